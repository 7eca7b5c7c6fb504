/*
 * Holds one question's text and Option list with its attempted answer, mark flag, section number
 * and id.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

import com.dornerio.tbapp.models.tests.asm.Option

data class ASMFixedCompQuestionPlusOptions(
    var question: String = "",
    var optionsList: List<Option> = ArrayList(),
    var attemptedOption: String,
    var isMarked: Boolean,
    var sectionNumber: Int,
    var questionId: String
)
