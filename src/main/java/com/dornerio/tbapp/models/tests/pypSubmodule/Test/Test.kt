package com.dornerio.tbapp.models.tests.pypSubmodule.Test

import androidx.annotation.Keep
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.google.gson.annotations.SerializedName as c_2

/**
 * id, title and isFree are non-null, so code reading them assumes the payload always sends them.
 * isLast and canUnlockPYP have no JSON key and are set in the app after parsing; both start as
 * false.
 */
@Keep
data class Test(
    @c_2("description")
    val description: String?,
    @c_2("onClickPopup")
    val preventStartTestPopupData: PreventStartTestPopupData ?= null,
    @c_2("onClickPopupForReattempt")
    var preventStartTestPopupDataForReattempt: PreventStartTestPopupData ?= null,
    @c_2("duration")
    val duration: Int?,
    @c_2("id")
    val id: String,
    @c_2("languages")
    val languages: Any?,
    @c_2("questionCount")
    val questionCount: Int?,
    @c_2("title")
    val title: String,
    @c_2("status")
    val status: String?,
    @c_2("totalAttempts")
    val totalAttempts: Int?,
    @c_2("totalMark")
    val totalMark: Int?,
    @c_2("isPdfAvailable")
    val isPdfAvailable: Boolean?,
    @c_2("isTestAvailable")
    val isTestAvailable: Boolean?,
    @c_2("isFree")
    val isFree: Boolean,
    @c_2("pdfId")
    val pdfId: String?,
    @c_2("target")
    var target: List<IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test.Target>?,
    var isLast: Boolean? = false,
    var canUnlockPYP: Boolean? = false
)
