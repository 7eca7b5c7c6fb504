/*
 * Holds one student's score and timing figures; every field is nullable, so any may be absent.
 */
package com.dornerio.tbapp.models.exam.belsanix

import androidx.annotation.Keep

@Keep
data class StudentDetails(
    val createdOn: String?,
    val tid: String?,

    val sid: String?,

    val marks: Int?,
    val correct: Int?,
    val totalAnswered: Int?,
    val timeTaken: Int?,
    val isQuiz: Boolean?
)
