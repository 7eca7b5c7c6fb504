package com.dornerio.tbapp.models.course.enroll

/** result coming from the api */
data class CourseEnrollResponse(
    val success: Boolean,
    val message: String,
    val curTime: String
)
