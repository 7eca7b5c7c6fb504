/*
 * Summarises one section with its title, progress and saved count, nullable counts per answer
 * outcome, and a mutable opened flag.
 */
package com.dornerio.tbapp.models.tests.solutions.drawer

data class TestSolutionNavDrawerSectionItem(
        var sectionTitle: String,
        var totalSectionProgress: Int,
        var savedCount: Int,
        var correctCount: Int?,
        var incorrectCount: Int?,
        var partialCorrectCount: Int?,
        var unattemptedCount: Int?,
        var isOpened: Boolean
)
