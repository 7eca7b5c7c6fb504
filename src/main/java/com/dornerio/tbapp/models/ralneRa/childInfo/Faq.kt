/*
 * One question-and-answer pair from a ChildPage's faq list, with both keys mapped by
 * SerializedName.
 */
package com.dornerio.tbapp.models.ralneRa.childInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Faq(
    @SerializedName("answer")
    val answer: String,
    @SerializedName("question")
    val question: String
)
