package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A test with its sections and questions, in the app's response envelope.
 */
@Keep
data class TestQuestions(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: Data?
)
