/*
 * Holds a category count reply: success as a string, category list and message.
 */
package com.dornerio.tbapp.models.course.allCourses

data class CategoryCountResponse(
        val success: String,
        val data: MutableList<CategoryData>,
        val message: String
)
