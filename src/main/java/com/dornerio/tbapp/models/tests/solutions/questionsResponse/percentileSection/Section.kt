/*
 * Holds one test section's result, read by Gson from JSON: the student's score, rank, percentile,
 * accuracy, time and answer counts, plus two nested Analysis objects for the topper and the
 * average. Each property takes its value from the JSON key named in its @SerializedName, so Kotlin
 * names such as attempt or incorrect can be renamed without changing the wire format.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.percentileSection

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Section(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("percentile")
    val percentile: Float?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("score")
    val score: Float?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("totalStudents")
    val totalStudents: Int?,
    @SerializedName("containsPartialMarkingQues")
    var doesContainPartialQues: Boolean = false,
    @SerializedName("maxScore")
    val maxScore: Float?,
    @SerializedName("totalQuesCount")
    val totalQuesCount: Int?,
    @SerializedName("totalTimeAllotted")
    val totalTimeAllotted: Int?,
    @SerializedName("accuracy")
    val accuracy: Float?,
    @SerializedName("timeSpent")
    val timeSpent: Float?,
    @SerializedName("correct")
    val correct: Float?,
    @SerializedName("inCorrect")
    val incorrect: Float?,
    @SerializedName("totalAttemptedCount")
    val attempt: Int?,
    @SerializedName("tscore")
    var tScore: Float?,
    @SerializedName("partial")
    var partiallyCorrect: Float,
    @SerializedName("topperAnalysis")
    val topperAnalysis: Analysis?,
    @SerializedName("averageAnalysis")
    val averageAnalysis: Analysis?
)
