package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.StudentStories
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept so field names survive shrinking; c_2 maps "_id" and "properties" to goalId and
 * goalProperties. studentStories, expiry and goalTitle are var, so they can be filled in after
 * parsing.
 */
@Keep
data class Goal(
    @c_2("_id") val goalId: String,
    val stats: GoalStats,
    @c_2("properties") val goalProperties: GoalProperties?,
    @c_2("studentStories") var studentStories: ArrayList<StudentStories>? = null,
    val isEnrolled: Boolean = false,
    val isSubscribed: Boolean = false,
    @c_2("currPdf") val currPdf: List<CurrPdf>?,
    @c_2("brochurePdf") val brochurePdf: ArrayList<CurrPdf>?,
    @c_2("studyPlanPdf") val studyPlanPdf: ArrayList<CurrPdf>? = null,
    var expiry: String? = null,
    var goalTitle: String? = null
)
