/*
 * Has the same envelope shape as SubmitFileModel but wraps SummaryData, with every property
 * defaulting to null.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model.summary

import androidx.annotation.Keep

@Keep
data class AssignmentSummary(
    val curTime: String? = null,
    val data: SummaryData? = null,
    val success: Boolean? = null,
    val message: String? = null
)
