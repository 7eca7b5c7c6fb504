/*
 * Holds eleven nullable integer result figures such as marks, rank and speed; each defaults to
 * null, so any subset can be given.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class DraroTo(
    val timeTaken: Int? = null,
    val correct: Int? = null,
    val incorrect: Int? = null,
    val totalStudents: Int? = null,
    val rank: Int? = null,
    val accuracy: Int? = null,
    val marks: Int? = null,
    val totalMarks: Int? = null,
    val partial: Int? = null,
    val speed: Int? = null,
    val skipped: Int? = null
)
