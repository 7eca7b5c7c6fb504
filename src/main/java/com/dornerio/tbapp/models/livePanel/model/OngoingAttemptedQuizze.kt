package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class OngoingAttemptedQuizze(
    @c_2("AllowedEnd")
    val allowedEnd: Int,
    @c_2("Client")
    val client: String,
    @c_2("CurrentQuestion")
    val currentQuestion: String,
    @c_2("EndTime")
    val endTime: Int,
    @c_2("Feedback")
    val feedback: String,
    @c_2("ID")
    val iD: String,
    @c_2("Lang")
    val lang: String,
    @c_2("LastSync")
    val lastSync: Int,
    @c_2("Questions")
    val questions: Any,
    @c_2("SID")
    val sID: String,
    @c_2("StartTime")
    val startTime: Int,
    @c_2("TID")
    val tID: String
)
