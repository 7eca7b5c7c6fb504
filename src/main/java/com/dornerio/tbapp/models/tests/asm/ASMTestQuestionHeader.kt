/*
 * Mutable per-question state; every property has a default, so it can be built empty with blank
 * strings, false and section zero.
 */
package com.dornerio.tbapp.models.tests.asm

data class ASMTestQuestionHeader(
    var questionId: String = "",
    var questionNumber: String = "",
    var formattedCurrentQuestion: String = "",
    var isMarked: Boolean = false,
    var attemptedOption: String = "",
    var sectionNumber: Int = 0
)
