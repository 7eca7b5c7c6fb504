package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TargetInfo(
    @c_2("age")
    val age: String?,
    @c_2("createdOn")
    val createdOn: String = "",
    @c_2("_id")
    val id: String = "",
    @c_2("lastDateToApply")
    val lastDateToApply: String?,
    @c_2("lastUpdated")
    val lastUpdated: String?,
    @c_2("location")
    val location: String?,
    @c_2("noOfRegCandidates")
    val noOfRegCandidates: Int = 0,
    @c_2("noOfVacancies")
    val noOfVacancies: Int?,
    @c_2("notificationPdf")
    val notificationPdf: String?,
    @c_2("organisation")
    val organisation: String?,
    @c_2("postName")
    val postName: String = "",
    @c_2("qualification")
    val qualification: String?,
    @c_2("registrationStart")
    val registrationStart: String?,
    @c_2("salary")
    val salary: String?,
    @c_2("stages")
    val stages: List<Stage>?,
    @c_2("targetId")
    val targetId: String?,
    @c_2("updatedOn")
    val updatedOn: String?,

    @c_2("year")
    val year: Int?,
    val icon: Int = 0
)
