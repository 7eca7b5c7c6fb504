/*
 * Holds one section's name, integer progress, and attempted, marked and unattempted question
 * texts, each defaulting to empty or zero.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class CollapsedNavItemData(
        var sectionName: String = "",
        var sectionProgress: Int = 0,
        var attemptedQuestions: String = "",
        var markedQuestions: String = "",
        var unattemptedQuestions: String = ""
)
