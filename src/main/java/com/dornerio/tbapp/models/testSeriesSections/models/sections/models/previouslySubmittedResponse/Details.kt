/*
 * Gson model of one test's details inside the previously-submitted-tests payload, each property
 * read from the JSON key named in its annotation. Availability window, start and end times stay
 * raw strings, and nothing here parses or checks them.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Details(
    @SerializedName("availFrom")
    val availFrom: String,
    @SerializedName("availTill")
    val availTill: String,
    @SerializedName("course")
    val course: Course,
    @SerializedName("cutOffs")
    val cutOffs: CutOffs,
    @SerializedName("description")
    val description: Any,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("isFree")
    val isFree: Boolean,
    @SerializedName("isLive")
    val isLive: Boolean,
    @SerializedName("questionCount")
    val questionCount: Int,
    @SerializedName("specificExams")
    val specificExams: List<SpecificExam>,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("totalMark")
    val totalMark: Int
)
