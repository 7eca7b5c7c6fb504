/*
 * Holds the scored result of one test attempt: counts of correct, wrong, partial and skipped
 * answers, marks, rank, reattempt limits, and flags that choose which pitches, popups and report
 * cards appear. Gson binds two constructor properties to JSON keys with different names.
 */
package com.dornerio.tbapp.models.tests.draroTo

import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.exam.examEntitiesResponse.Target
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.models.tests.asm.TargetSuperGroup
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

/**
 * Properties with defaults can be left out when constructing this class in Kotlin.
 */
data class DraroTo(
    val _id: String,
    val correct: Int,
    val createdOn: String,
    val expiresOn: String,
    val marks: Float,
    val partial: Int,
    val sid: String,
    val skipped: Int,
    val tid: String,
    val timeTaken: Int,
    val wrong: Int,
    val maxMarks: Float,
    val rank: Int =0,
    val totalStudents: Int =0,
    val speed: Int = 0,
    var name: String = "",
    var duration: Int,
    var analysisAfter: Long = 30,
    var isScholarship: Boolean = false,
    var isAnalysisGenerated: Boolean?,
    var IsOutlier : Boolean = false,
    var totalQues: Int = 0,
    val targetSuperGroup: List<TargetSuperGroup>,
    var target: ArrayList<Target>?,
    var isFree: Boolean?,
    var isLive: Boolean?,
    var shouldShowWAReportCard :Boolean = false,
    var shouldShowWAPopUp :Boolean = false,
    var globalWeldeZo : Boolean = false,
    var isReattemptable: Boolean,
    var attemptNo: Int,
    var maxAllowedAttempts: Int,
    var attemptsCompleted: Int,
    var isResumableForNextAttempt:Boolean,
    var isFromQuizAttempt: Boolean = false,
    var showPassPitch: Boolean = false,
    var showProPitch: Boolean = false,
    @SerializedName("onClickPopupForReattempt")
    var preventStartTestPopupDataForReattempt: PreventStartTestPopupData?,
    @SerializedName("reattemptPurchaseInfo")
    val reattemptPurchaseInfo: List<PurchaseInfo>?
) {
    /**
     * Properties declared in the body are left out of equals, hashCode, toString and copy. A copy
     * therefore gets a new endTime, type "QUIZ", an empty courseId and isLiveModule true, not the
     * source's values.
     */
    var endTime: Date = Date()
    /**
     * Remains "QUIZ" unless a caller assigns another type.
     */
    var type: String = "QUIZ"
    var courseId: String = ""
    var isLiveModule: Boolean = true
    /** Whether the attempt was flagged as unfair (the result card then shows the unfair-attempt state). */
    var isOutlier: Boolean = false
}
