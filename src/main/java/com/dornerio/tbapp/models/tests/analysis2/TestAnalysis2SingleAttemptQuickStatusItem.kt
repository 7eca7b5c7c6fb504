/*
 * Groups the summary figures for one test attempt into a mutable data class: rank beside a student
 * count, score beside a total score, question counts, and accuracy, percentile, average and best
 * score held as strings.
 */
package com.dornerio.tbapp.models.tests.analysis2

import com.dornerio.tbapp.models.tests.analysis2.tests.CutOffsItem

/**
 * Only isCutOffCleared and infoTooltipText have defaults, so every other field must be passed at
 * construction; tScore is the only nullable field.
 */
data class TestAnalysis2SingleAttemptQuickStatusItem(
    var securedRank: Int,
    var totalStudents: Int,
    var scoreSecured: Float,
    var totalScore: Float,
    var accuracy: String,
    var attemptedQuesCount: Int,
    var totalQuesCount: Int,
    var percentile: String,
    var avgScore: String,
    var bestScore: String,
    var isCutOffCleared: Boolean = false,
    var overAllCutOffList: ArrayList<CutOffsItem>,
    var isASM: Boolean,
    var tScore: Float?,
    var correctQuestionCount: Int,
    var incorrectQuestionCount: Int,
    var attemptNo: Int,
    var infoTooltipText: String = ""
)
