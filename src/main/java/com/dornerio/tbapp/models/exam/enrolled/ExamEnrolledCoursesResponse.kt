/*
 * Enrolled-courses response envelope wrapping the Data payload.
 */
package com.dornerio.tbapp.models.exam.enrolled

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Explicit key names keep the JSON mapping stable if the properties are renamed.
 */
@Keep
data class ExamEnrolledCoursesResponse(
        @SerializedName("curTime")
        val curTime: String,
        @SerializedName("data")
        val data: Data,
        @SerializedName("message")
        val message: String,
        @SerializedName("success")
        val success: Boolean
)
