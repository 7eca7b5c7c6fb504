/*
 * Top-level Gson response in which the JSON "data" key maps to practiceCourseData, alongside
 * curTime and success.
 */
package com.dornerio.tbapp.models.practice.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PracticeCoursesResponse(
    val curTime: String,
    @SerializedName("data") val practiceCourseData: PracticeCourseData,
    val success: Boolean
)
