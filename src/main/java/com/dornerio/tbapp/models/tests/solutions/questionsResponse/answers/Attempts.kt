/*
 * Holds a question's counts of correct, incorrect, partial and skipped attempts, read by Gson;
 * Stats holds one of these.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.answers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Attempts (
    @SerializedName("correct")
    val correct: Int = 0,
    @SerializedName("incorrect")
    val incorrect: Int = 0,
    @SerializedName("partial")
    val partial: Int = 0,
    @SerializedName("skipped")
    val skipped: Int = 0
)
