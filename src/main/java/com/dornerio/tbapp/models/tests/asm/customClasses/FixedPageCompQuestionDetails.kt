/*
 * Holds nested component and question lists; each default is a one-element list wrapping an empty
 * list, not an empty list.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class FixedPageCompQuestionDetails(
        var compList: List<List<Any>> = listOf(ArrayList()),
        var questionsList: List<List<Any>> = listOf(ArrayList())
)
