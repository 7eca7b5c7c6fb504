/*
 * Groups a list of Category entries with a time string and a success flag.
 */
package com.dornerio.tbapp.models.passes.models

data class CoursesCategory(
    val curTime: String,
    val categories: List<Category>,
    val success: Boolean
)
