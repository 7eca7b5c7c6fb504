/*
 * Title header text; both Int fields default to null, and the last can be reassigned.
 */
package com.dornerio.tbapp.models.exam.prilaVia

data class PrilaViaTitleHeader(
    val tbPassStudentCount: String,
    val tbPassSelectionInText : Int? = null,
    val tbPassExamTitle : String,
    var tbPassDescriptionEndingText : Int? = null
)
