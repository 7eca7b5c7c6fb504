/*
 * One marketing pitch with a type, a count held as text, a heading and two flags; isPrimary
 * defaults to false and the rest default to null.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import androidx.annotation.Keep

@Keep
data class GoalFacultyMarketingPitch(
    val type: String? = null,
    val count: String? = null,
    val showInSummary: Boolean? = null,
    val isPrimary: Boolean? = false,
    val heading: String? = null,
)
