package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.dornerio.tbapp.models.liveClassPolling.Que
import com.dornerio.tbapp.models.liveClassPolling.firebase.PublishedQuestion
import com.dornerio.tbapp.models.liveClassPolling.summary.PrinoVexSummary
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only the annotated fields map to response keys; que, summary and publishedQuestion are set
 * separately and carry no key.
 */
@Keep
data class LiveQuestionInfo(
    @c_2("duration")
    var duration: Int? = 0,
    @c_2("optionsOnly")
    var optionsOnly: Boolean? = false,
    @c_2("qid")
    var qid: String?,
    @c_2("startTime")
    var startTime: Float?,
    @c_2("publishedTime")
    var publishedTime:String? = null,
    var que: Que?=null,
    var summary: PrinoVexSummary? = null,
    val publishedQuestion: PublishedQuestion?
)
