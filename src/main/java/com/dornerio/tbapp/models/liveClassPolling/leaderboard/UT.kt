/*
 * Wraps a single non-null ut string that has no default value.
 */
package com.dornerio.tbapp.models.liveClassPolling.leaderboard

import androidx.annotation.Keep

@Keep
data class UT(
    val ut: String
)
