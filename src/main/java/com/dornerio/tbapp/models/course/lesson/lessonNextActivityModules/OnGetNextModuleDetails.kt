/*
 * Top-level Gson response with a success flag, message, curTime, and data wrapping the activity
 * that holds the next module.
 */
package com.dornerio.tbapp.models.course.lesson.lessonNextActivityModules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnGetNextModuleDetails(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("curTime")
    var curTime: String,
    @SerializedName("data")
    var data: Data
)
