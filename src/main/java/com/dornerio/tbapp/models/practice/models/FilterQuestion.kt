/*
 * Pairs a question state with a name and a selection flag that starts false.
 */
package com.dornerio.tbapp.models.practice.models

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState

data class FilterQuestion(
    var id: CytaNoQuestionState,
    var name: String,
    var isSelected: Boolean = false
)
