/*
 * Holds one live test as Gson decodes it from JSON. Each @SerializedName binds a property to its
 * wire key, so names like id and tidMysql can differ from "_id" and "tid_mysql". Times and dates
 * stay raw strings with no parsing here, and nested objects decode into their own classes.
 */
package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveTest(
    @SerializedName("availFrom")
    val availFrom: String,
    @SerializedName("availTill")
    val availTill: String,
    @SerializedName("containMAMCQ")
    val containMAMCQ: Boolean,
    @SerializedName("course")
    val course: Course,
    @SerializedName("createdOn")
    val createdOn: String,
    @SerializedName("cutOffs")
    val cutOffs: CutOffs,
    @SerializedName("description")
    val description: Any,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("isInClass")
    val isInClass: Boolean,
    @SerializedName("mirrorParentTest")
    val mirrorParentTest: MirrorParentTest,
    @SerializedName("servesOn")
    val servesOn: String,
    @SerializedName("specificExams")
    val specificExams: List<SpecificExam>,
    @SerializedName("stage")
    val stage: String,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("tid_mysql")
    val tidMysql: Int,
    @SerializedName("title")
    val title: String
)
