/*
 * Counts correct, incorrect, partial and skipped answers; each count may be null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class AttemptInfo(
	val correct: Int? = null,
	val incorrect: Int? = null,
	val partial: Int? = null,
	val skipped: Int? = null
)
