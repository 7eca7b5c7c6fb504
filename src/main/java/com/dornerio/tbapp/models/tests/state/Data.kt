package com.dornerio.tbapp.models.tests.state

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class Data(
    @c_2("currentQuestion")
    val currentQuestion: String?,
    @c_2("isActive")
    val isActive: Boolean?,
    @c_2("isRefresh")
    val isRefresh: Boolean?,
    @c_2("hasChosenSections")
    val hasChosenSections: Boolean?,
    @c_2("remT")
    var remT: Int?,
    @c_2("finalStuLang")
    var finalStuLang: String?,
    @c_2("isASM")
    var isASM: Boolean?,
    @c_2("showPassPitch")
    var showPassPitch: Boolean = false,
    @c_2("showProPitch")
    var showProPitch: Boolean = false,
    @c_2("stuActivityCount")
    var studentActivityCount: Int,
    @c_2("pypLimitReached")
    var pypLimitReached: Boolean = false,
    @c_2("isAnalysisGenerated")
    var isAnalysisGenerated: Boolean? = true,
    //reattempt
    @c_2("attemptsCompleted")
    var attemptsCompleted: Int,
    @c_2("isReattemptable")
    var isReattemptable: Boolean,
    @c_2("maxAllowedAttempts")
    var maxAllowedAttempts: Int
)
