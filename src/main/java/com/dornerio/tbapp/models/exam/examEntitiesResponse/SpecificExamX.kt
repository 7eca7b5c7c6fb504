/*
 * Id and title pair with the same shape as SpecificExam, but a distinct type.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class SpecificExamX(
    val id: String,
    val title: String
)
