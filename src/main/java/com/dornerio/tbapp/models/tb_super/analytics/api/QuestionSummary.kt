/*
 * Counts total, correct and incorrect questions plus time, all defaulting to zero.
 */
package com.dornerio.tbapp.models.tb_super.analytics.api

data class QuestionSummary(val total: Long = 0, val correct: Long = 0, val incorrect: Long = 0, val time: Long = 0)
