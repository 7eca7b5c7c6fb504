package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * How many items of each kind a course module holds.
 */
@Keep
data class Count(
    @SerializedName("Live Class") val liveClass: Int?,
    @SerializedName("Video") val video: Int?,
    @SerializedName("Notes") val notes: Int?,
    @SerializedName("Test") val test: Int?,
    @SerializedName("Quiz") val quiz: Int?
)
