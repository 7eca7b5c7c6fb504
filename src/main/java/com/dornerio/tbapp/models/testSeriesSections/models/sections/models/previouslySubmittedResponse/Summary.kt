/*
 * Gson model of one attempt's result: correct answers, marks scored, rank among all students and
 * the attempt time as a string.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models.previouslySubmittedResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * markScored is a Double, so fractional marks parse, while correct, rank and totalStudents must
 * arrive as JSON integers.
 */
@Keep
data class Summary(
    @SerializedName("attemptedOn")
    val attemptedOn: String,
    @SerializedName("correct")
    val correct: Int,
    @SerializedName("markScored")
    val markScored: Double,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("totalStudents")
    val totalStudents: Int
)
