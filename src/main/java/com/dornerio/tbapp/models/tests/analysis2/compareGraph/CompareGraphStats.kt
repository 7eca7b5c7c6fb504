/*
 * Holds one participant's comparison figures: name, picture URL, score, accuracy, answer counts,
 * time and optional tScore.
 */
package com.dornerio.tbapp.models.tests.analysis2.compareGraph

data class CompareGraphStats(
    var userName: String,
    var dpUrl: String,
    var score: Float,
    var accuracy: Float,
    var incorrect: Int,
    var correct: Int,
    var time: Float,
    var attempts: Int,
    var partial: Int,
    var tScore: Int?
)
