/*
 * A progress record whose status defaults to "incomplete" and whose extraDays defaults to zero.
 */
package com.dornerio.tbapp.select.assignmentModule.data.model

import androidx.annotation.Keep

@Keep
data class AssignmentProgress(
    val status: String = "incomplete",
    val extraDays: Int = 0
)
