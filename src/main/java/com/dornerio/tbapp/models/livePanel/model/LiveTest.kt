package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class LiveTest(
    @c_2("availFrom")
    val availFrom: String,
    @c_2("availTill")
    val availTill: String,
    @c_2("containMAMCQ")
    val containMAMCQ: Boolean,
    @c_2("course")
    val course: Course,
    @c_2("createdOn")
    val createdOn: String,
    @c_2("cutOffs")
    val cutOffs: CutOffs,
    @c_2("description")
    val description: Any,
    @c_2("duration")
    val duration: Int,
    @c_2("endTime")
    val endTime: String,
    @c_2("_id")
    val id: String,
    @c_2("isInClass")
    val isInClass: Boolean,
    @c_2("mirrorParentTest")
    val mirrorParentTest: MirrorParentTest,
    @c_2("servesOn")
    val servesOn: String,
    @c_2("specificExams")
    val specificExams: List<SpecificExam>,
    @c_2("stage")
    val stage: String,
    @c_2("startTime")
    val startTime: String,
    @c_2("tid_mysql")
    val tidMysql: Int,
    @c_2("title")
    val title: String
)
