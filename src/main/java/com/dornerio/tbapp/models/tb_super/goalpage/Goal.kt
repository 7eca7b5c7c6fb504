package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.StudentStories
import com.google.gson.annotations.SerializedName

/**
 * Kept so field names survive shrinking; SerializedName maps "_id" and "properties" to goalId and
 * goalProperties. studentStories, expiry and goalTitle are var, so they can be filled in after
 * parsing.
 */
@Keep
data class Goal(
    @SerializedName("_id") val goalId: String,
    val stats: GoalStats,
    @SerializedName("properties") val goalProperties: GoalProperties?,
    @SerializedName("studentStories") var studentStories: ArrayList<StudentStories>? = null,
    val isEnrolled: Boolean = false,
    val isSubscribed: Boolean = false,
    @SerializedName("currPdf") val currPdf: List<CurrPdf>?,
    @SerializedName("brochurePdf") val brochurePdf: ArrayList<CurrPdf>?,
    @SerializedName("studyPlanPdf") val studyPlanPdf: ArrayList<CurrPdf>? = null,
    var expiry: String? = null,
    var goalTitle: String? = null
)
