/*
 * Holds one stage's test-series performance, pairing each current metric (accuracy, attempt rate,
 * percentile, rank, average score) with its previous value, alongside question counts and that
 * stage's analysis cards.
 */
package com.dornerio.tbapp.models.tests

import androidx.annotation.Keep

import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisCardData

@Keep
data class TestSeriesStageWiseStats(
    var stage:String,

    val accuracy:Float,

    val prevAccuracy:Float,

    val attemptRate:Float,

    val prevAttemptRate:Float,

    val averagePercentile:Float,

    val fullTestsMaxMarks:Float,

    val prevAveragePercentile:Float,

    val rank:Int,

    val totalStudents:Int,

    val prevRank:Int,

    val totalQuestionsAttempted:Int,

    val totalQuestionsCorrect:Int,

    val totalQuestions:Int,

    var fullTestAttempted: Int = 0,

    var isStageSelected: Boolean = false,

    var averageScore: Float = 0f,

    var prevAverageScore: Float = 0f,

    var maxScore: Float = 0f,
){
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var listOfAnalysisCard: List<TestSeriesAnalysisCardData> = arrayListOf()
}
