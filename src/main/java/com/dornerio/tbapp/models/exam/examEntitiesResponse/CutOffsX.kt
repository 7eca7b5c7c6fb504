/*
 * Same shape as CutOffs, but its overAll field is typed OverAllX instead.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
data class CutOffsX(
    val isAdminNotified: Boolean,
    val isSectionalCutOffsAbsent: Boolean,
    val overAll: OverAllX
)
