/*
 * Response envelope that holds a success flag, a message, a server time string and the Data
 * payload, each null when its key is absent.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OnGetLessonDetailsForNonCourseEntities(
    @SerializedName("curTime")
    var curTime: String?,
    @SerializedName("data")
    var `data`: Data?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
)
