/*
 * Wrapper around an optional Summary, which defaults to null.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model.summary

import androidx.annotation.Keep

@Keep
data class SummaryData(
    val summary: Summary? = null
)
