/*
 * Holds one leaderboard row, with rank and score kept as strings, not numbers.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep

@Keep
data class LeaderboardData (
    var rank : String,
    var name : String,
    var score : String
)
