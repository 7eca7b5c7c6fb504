/*
 * Wraps a faculty request's outcome: a success flag, an optional message and the required data.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import androidx.annotation.Keep

@Keep
data class GoalFacultyResponse(
    val success: Boolean = false,
    val message: String? = "",
    val data: GoalFacultyData
)
