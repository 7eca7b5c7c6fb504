package com.dornerio.tbapp.models.exam.examUnAttemptedCoursesResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Non-null fields will hold null at runtime if a reflective parser finds the key missing.
 */
@Keep
data class ExamUnAttemptedCourseResponse(
    @c_2("curTime")
    val curTime: String,
    @c_2("data")
    val data: Data,
    @c_2("message")
    val message: String,
    @c_2("success")
    val success: Boolean
)
