package com.dornerio.tbapp.models.ralneRa.childInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * One question and answer pair; both strings are required and non-null.
 */
@Keep
data class Faq(
    @JsonName("answer")
    val answer: String,
    @JsonName("question")
    val question: String
)
