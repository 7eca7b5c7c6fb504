/*
 * One selectable filter row tied to a question state; type defaults to HEAD and count to zero.
 */
package com.dornerio.tbapp.models.practice.models

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState

data class FilterData(
    val questionState: CytaNoQuestionState,
    val title: String,
    var isSelected: Boolean,
    val type: String = HEAD,
    var count: Int = 0
) {
    companion object {
        val HEAD = "HEAD"
        val FILTER = "FILTER"
    }
}
