/*
 * Top-level Gson model wrapping a Data payload with server time, message and success flag. Keep
 * protects the mapped field names from shrinking.
 */
package com.dornerio.tbapp.models.exam.examUnAttemptedCoursesResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ExamUnAttemptedCourseResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
