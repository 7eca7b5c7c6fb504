/*
 * Gson model of score, accuracy and attempt figures, all as floats.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their keys: incorrect reads "inCorrect", attempt reads
 * "totalAttempted", tScore reads "tscore" and partiallyCorrect reads "partial"; the last is
 * non-null, so a missing key leaves 0.
 */
@Keep
data class Analysis(
    @SerializedName("score")
    val score: Float?,
    @SerializedName("accuracy")
    val accuracy: Float?,
    @SerializedName("correct")
    val correct: Float?,
    @SerializedName("inCorrect")
    val incorrect: Float?,
    @SerializedName("timeSpent")
    val timeSpent: Float?,
    @SerializedName("totalAttempted")
    val attempt: Float?,
    @SerializedName("tscore")
    var tScore: Float?,
    @SerializedName("partial")
    var partiallyCorrect: Float,
)
