/*
 * Describes one test entry as Gson reads it: identity, title, duration, marks, attempts, test and
 * PDF availability, free flag, targets and popup data. The keys onClickPopup and
 * onClickPopupForReattempt fill the two PreventStartTestPopupData fields.
 */
package com.dornerio.tbapp.models.tests.pypSubmodule.Test

import androidx.annotation.Keep
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.google.gson.annotations.SerializedName

/**
 * Only id, title and isFree are non-null, and languages is typed Any, which leaves its JSON shape
 * open. isLast and canUnlockPYP lack SerializedName, so Gson matches them by field name; like
 * target they are vars and can be set after parsing.
 */
@Keep
data class Test(
    @SerializedName("description")
    val description: String?,
    @SerializedName("onClickPopup")
    val preventStartTestPopupData: PreventStartTestPopupData ?= null,
    @SerializedName("onClickPopupForReattempt")
    var preventStartTestPopupDataForReattempt: PreventStartTestPopupData ?= null,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("id")
    val id: String,
    @SerializedName("languages")
    val languages: Any?,
    @SerializedName("questionCount")
    val questionCount: Int?,
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String?,
    @SerializedName("totalAttempts")
    val totalAttempts: Int?,
    @SerializedName("totalMark")
    val totalMark: Int?,
    @SerializedName("isPdfAvailable")
    val isPdfAvailable: Boolean?,
    @SerializedName("isTestAvailable")
    val isTestAvailable: Boolean?,
    @SerializedName("isFree")
    val isFree: Boolean,
    @SerializedName("pdfId")
    val pdfId: String?,
    @SerializedName("target")
    var target: List<IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test.Target>?,
    var isLast: Boolean? = false,
    var canUnlockPYP: Boolean? = false
)
