/*
 * Mutable holder for a single MoreExams string.
 */
package com.dornerio.tbapp.models.whatExam

data class MoreExamsDataClass (
    var MoreExams: String
)
