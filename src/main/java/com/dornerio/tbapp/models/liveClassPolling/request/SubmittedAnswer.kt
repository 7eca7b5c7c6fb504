package com.dornerio.tbapp.models.liveClassPolling.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Mirrors SubmitAnswerRequest's answer fields without the manual flag or method.
 */
@Keep
data class SubmittedAnswer(
    @c_2("markedOption")
    val markedOption: String?,
    @c_2("time")
    val time: Int?,
    @c_2("multiMarkedOptions")
    var multiMarkedOptions: List<String>? = null
)
