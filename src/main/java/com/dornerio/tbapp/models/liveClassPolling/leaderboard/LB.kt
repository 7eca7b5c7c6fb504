/*
 * Record of a show flag plus wt and ut, defaulting to false and zero.
 */
package com.dornerio.tbapp.models.liveClassPolling.leaderboard

import androidx.annotation.Keep

@Keep
data class LB(
    val show:Boolean = false,
    val wt:Int = 0,
    val ut:Long = 0
)
