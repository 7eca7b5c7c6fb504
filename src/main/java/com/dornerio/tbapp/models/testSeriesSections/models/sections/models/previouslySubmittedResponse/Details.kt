package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Details(
    @c_2("availFrom")
    val availFrom: String,
    @c_2("availTill")
    val availTill: String,
    @c_2("course")
    val course: Course,
    @c_2("cutOffs")
    val cutOffs: CutOffs,
    @c_2("description")
    val description: Any,
    @c_2("duration")
    val duration: Int,
    @c_2("endTime")
    val endTime: String,
    @c_2("id")
    val id: String,
    @c_2("isFree")
    val isFree: Boolean,
    @c_2("isLive")
    val isLive: Boolean,
    @c_2("questionCount")
    val questionCount: Int,
    @c_2("specificExams")
    val specificExams: List<SpecificExam>,
    @c_2("startTime")
    val startTime: String,
    @c_2("title")
    val title: String,
    @c_2("totalMark")
    val totalMark: Int
)
