/*
 * Gson model of a live-class question: annotated properties take the named JSON keys, while que,
 * summary and publishedQuestion are matched by their property names.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.dornerio.tbapp.models.liveClassPolling.Que
import com.dornerio.tbapp.models.liveClassPolling.firebase.PublishedQuestion
import com.dornerio.tbapp.models.liveClassPolling.summary.PrinoVexSummary
import com.google.gson.annotations.SerializedName

/**
 * qid, startTime and publishedQuestion have no default values, so code that builds this object
 * must pass them.
 */
@Keep
data class LiveQuestionInfo(
    @SerializedName("duration")
    var duration: Int? = 0,
    @SerializedName("optionsOnly")
    var optionsOnly: Boolean? = false,
    @SerializedName("qid")
    var qid: String?,
    @SerializedName("startTime")
    var startTime: Float?,
    @SerializedName("publishedTime")
    var publishedTime:String? = null,
    var que: Que?=null,
    var summary: PrinoVexSummary? = null,
    val publishedQuestion: PublishedQuestion?
)
