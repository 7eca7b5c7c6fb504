/*
 * Response wrapper with a success flag, a message and a category list that may be null.
 */
package com.dornerio.tbapp.models.course

data class CategoriesResponse(
        val success : Boolean,
        val data : ArrayList<CategoryData>?,
        val message : String)
