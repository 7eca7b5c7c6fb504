/*
 * Gson model of an id and title; both are nullable, so missing keys stay null.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class T(
    @SerializedName("id")
    var id: String?,
    @SerializedName("title")
    var title: String?
)
