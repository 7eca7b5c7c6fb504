/*
 * Gson model of a lesson's descriptive properties: name, description, times and availability
 * window as raw strings, plus GlobalConcept and TargetSuperGroup lists.
 */
package com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The first eight fields are nullable and must be passed to the constructor, while duration,
 * iconUrl and isLive default to 0, "" and false.
 */
@Keep
data class Properties(
    @SerializedName("availFrom")
    var availFrom: String?,
    @SerializedName("availTill")
    var availTill: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("endTime")
    var endTime: String?,
    @SerializedName("globalConcepts")
    var globalConcepts: List<GlobalConcept>?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("startTime")
    var startTime: String?,
    @SerializedName("targetSuperGroup")
    var targetSuperGroup: List<TargetSuperGroup>?,

    @SerializedName("duration")
    var duration: Long = 0,
    @SerializedName("iconUrl")
    var iconUrl: String? = "",
    @SerializedName("isLive")
    var isLive: Boolean = false,
)
