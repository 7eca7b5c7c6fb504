package com.dornerio.tbapp.models.courses.allcourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Course cards in the app's response envelope.
 */
@Keep
data class CoursesResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: Data
)
