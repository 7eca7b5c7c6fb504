/*
 * Holds two nullable answer counts read from JSON under the keys named in SerializedName.
 */
package com.dornerio.tbapp.models.events

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("answerCount")
    val answerCount: Int?,
    @SerializedName("bestAnswerCount")
    val bestAnswerCount: Int?
)
