/*
 * Same four fields and defaults as Option, without its prompt and value.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep

@Keep
data class ReportQuestionIssuesList(
    var questionId: String = "",
    var optionId: Int = 0,
    var formattedCurrentQuestion: String = "",
    var isOptionMarked: Boolean = false
)
