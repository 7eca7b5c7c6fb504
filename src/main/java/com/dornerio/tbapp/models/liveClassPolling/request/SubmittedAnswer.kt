/*
 * Gson-mapped answer record with the same three answer fields as SubmitAnswerRequest, minus the
 * manual flag and method.
 */
package com.dornerio.tbapp.models.liveClassPolling.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * multiMarkedOptions stays null unless it is set, since no empty list is built by default.
 */
@Keep
data class SubmittedAnswer(
    @SerializedName("markedOption")
    val markedOption: String?,
    @SerializedName("time")
    val time: Int?,
    @SerializedName("multiMarkedOptions")
    var multiMarkedOptions: List<String>? = null
)
