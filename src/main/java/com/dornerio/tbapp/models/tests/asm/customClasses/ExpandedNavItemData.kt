/*
 * Carries the same five section fields as the collapsed variant, each defaulting to an empty
 * string or zero.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class ExpandedNavItemData(
        var sectionName: String = "",
        var sectionProgress: Int = 0,
        var attemptedQuestions: String = "",
        var markedQuestions: String = "",
        var unattemptedQuestions: String = ""
)
