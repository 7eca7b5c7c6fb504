/*
 * The top-level quiz reply: success flag, message, time string and QuizResponseData payload.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * curTime is kept as a raw String and is not parsed here.
 */
@Keep
data class QuizResponse (
    @SerializedName("curTime")val curTime : String,
    @SerializedName("data")val data : QuizResponseData,
    @SerializedName("message")val message : String,
    @SerializedName("success")val success : Boolean
)
