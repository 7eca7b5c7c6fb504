/*
 * Gson wrapper for the "data" object, holding its single activity entry.
 */
package com.dornerio.tbapp.models.course.lesson.lessonNextActivityModules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("activity")
    var activity: Activity
)
