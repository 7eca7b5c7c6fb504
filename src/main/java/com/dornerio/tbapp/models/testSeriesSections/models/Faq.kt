/*
 * Holds one FAQ entry whose question and answer Gson fills from the matching JSON keys.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Faq(
    @SerializedName("answer")
    val answer: String,
    @SerializedName("question")
    val question: String
)
