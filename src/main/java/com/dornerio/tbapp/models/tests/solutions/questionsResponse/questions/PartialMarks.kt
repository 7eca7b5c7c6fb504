/*
 * Gson model for partial marking, holding a marks amount and its type string, both defaulted when
 * absent.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartialMarks(
    @SerializedName("marks") val marks: Double = 0.0,
    @SerializedName("type") val type: String = "",
)
