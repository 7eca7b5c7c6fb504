/*
 * Pairs an exam id with a name rather than a title; @Keep preserves the fields.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class SpecificExamXX(
    val id: String,
    val name: String
)
