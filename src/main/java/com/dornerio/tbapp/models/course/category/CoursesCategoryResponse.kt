/*
 * Envelope that pairs category data with success, message and current-time strings.
 */
package com.dornerio.tbapp.models.course.category

data class CoursesCategoryResponse(
    val success : String,
    val data: CoursesCategoryData,
    val message: String,
    val curTime: String

)
