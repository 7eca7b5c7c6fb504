/*
 * One question-and-answer pair, read by Gson from its question and answer keys.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Faq(
    @SerializedName("answer")
    val answer: String,
    @SerializedName("question")
    val question: String
)
