package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A question and its answer about a course.
 */
@Keep
data class Faq(
    @SerializedName("question")
    val question: String?,
    @SerializedName("answer")
    val answer: String?
)
