/*
 * Groups two cut-off flags with one OverAll record, kept intact under shrinking by @Keep.
 */
package com.dornerio.tbapp.models.exam.belsanix

import androidx.annotation.Keep

@Keep
data class CutOffs(
    val isAdminNotified: Boolean,
    val isSectionalCutOffsAbsent: Boolean,
    val overAll: OverAll
)
