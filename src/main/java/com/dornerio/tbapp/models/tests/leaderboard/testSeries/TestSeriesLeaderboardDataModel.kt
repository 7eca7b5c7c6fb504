/*
 * Leaderboard payload with the user's own entry and the list of rankers.
 */
package com.dornerio.tbapp.models.tests.leaderboard.testSeries

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tests.leaderboard.LeaderboardItem

@Keep
data class TestSeriesLeaderboardDataModel (

    val me: LeaderboardItem,
    val rankers: List<LeaderboardItem>
)
