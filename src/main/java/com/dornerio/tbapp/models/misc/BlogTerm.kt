/*
 * Gson maps the JSON "Category" array to a nullable list.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlogTerm(
	@SerializedName("Category")
    val category: List<CategoryItem>?
)
