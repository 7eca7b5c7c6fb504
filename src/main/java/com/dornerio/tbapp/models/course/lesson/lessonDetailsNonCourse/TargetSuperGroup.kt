/*
 * Gson model that maps the "_id" key to id, plus a nullable isPrimary flag and title; missing keys
 * become null.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TargetSuperGroup(
    @SerializedName("_id")
    var id: String?,
    @SerializedName("isPrimary")
    var isPrimary: Boolean?,
    @SerializedName("title")
    var title: String?
)
