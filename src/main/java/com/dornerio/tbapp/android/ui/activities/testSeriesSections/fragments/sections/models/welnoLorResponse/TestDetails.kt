/*
 * Gson model describing one test: availability window, start and end times, duration, question
 * count, marks, cut-offs, course and targeted exams, with times kept as raw strings.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestDetails(
    @SerializedName("availFrom")
    val availFrom: String,
    @SerializedName("availTill")
    val availTill: String,
    @SerializedName("course")
    val course: Course,
    @SerializedName("cutOffs")
    val cutOffs: CutOffs,
    @SerializedName("description")
    val description: String,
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
