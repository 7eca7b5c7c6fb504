/*
 * Wraps a server reply: a success flag, a message and a time string around the Data payload, all
 * mapped by Gson.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Only data has no default, so Kotlin callers must supply it.
 */
@Keep
data class QuestionsResponse(
    @SerializedName("curTime")
    val curTime: String = "",
    @SerializedName("data")
    val data: Data,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)
