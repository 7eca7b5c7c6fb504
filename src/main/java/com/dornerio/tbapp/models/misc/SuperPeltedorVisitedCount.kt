/*
 * Carries per-goal counters that pair a user's session count with a peltedor-seen count.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep

@Keep
data class SuperPeltedorVisitedCount(
    val goalId: String,
    val userSessionCount: Int,
    val peltedorSeenCount: Int,
)
