/*
 * Gson model of one tag's results, holding its questions, score, time and correct percentage.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only correctPercentage is non-null, and it defaults to 0.0f when it is built in Kotlin without
 * that argument.
 */
@Keep
data class Tag constructor(
    @SerializedName("questions") var questions: List<Question>?,
    @SerializedName("score") var score: Float?,
    @SerializedName("tag") var tag: String?,
    @SerializedName("time") var time: Float?,
    @SerializedName("correctPercentage") var correctPercentage: Float = 0.0f
)
