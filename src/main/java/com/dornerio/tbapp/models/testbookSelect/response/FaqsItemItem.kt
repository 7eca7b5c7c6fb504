/*
 * One FAQ entry holding a question, an answer and a language, all nullable.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class FaqsItemItem(
    val question: String? = null,
    val answer: String? = null,
    val language: String? = null
)
