/*
 * Carries three nullable counts: correct, incorrect and skipped.
 */
package com.dornerio.tbapp.models.selvoLia

data class AttemptInfo(
    val correct: Int?,
    val incorrect: Int?,
    val skipped: Int?
)
