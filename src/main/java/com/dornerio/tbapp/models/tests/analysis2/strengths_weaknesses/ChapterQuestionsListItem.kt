/*
 * Mutable data class wrapping one list whose elements may be of any type.
 */
package com.dornerio.tbapp.models.tests.analysis2.strengths_weaknesses

data class ChapterQuestionsListItem(
    var list: List<Any>
)
