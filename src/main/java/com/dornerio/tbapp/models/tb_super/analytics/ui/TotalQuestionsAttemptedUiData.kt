/*
 * Holds the counts, ratios and display strings for a questions-attempted analytics view as mutable
 * fields. All counts and ratios start at zero.
 */
package com.dornerio.tbapp.models.tb_super.analytics.ui

/**
 * emptyState defaults to true, so a new instance counts as empty until a caller sets it. Each
 * number and its text form are separate fields.
 */
data class TotalQuestionsAttemptedUiData(
        var emptyState: Boolean = true,
        var totalQuestionsAttempted: Long = 0L,
        var lastWeekQuestionsAttempted: Long = 0L,
        var lastWeekQuestionsAttemptedText: String = "",
        var correctQuestions: Long = 0L,
        var incorrectQuestions: Long = 0L,
        var timeTaken: Long = 0L,
        var accuracy: Double = 0.0,
        var accuracyPercentText: String = "",
        var speed: Double = 0.0,
        var speedText: String = ""
)
