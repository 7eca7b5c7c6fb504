/*
 * Holds last week's totals of time, questions, tests and notes, each defaulting to zero.
 */
package com.dornerio.tbapp.models.tb_super.analytics.api

data class LastWeek(val timeSpent: Long = 0, val questionsAttempted: Long = 0, val testsAttempted: Long = 0, val notesAttempted: Long = 0)
