/*
 * Bundles the user's rank entry, an untyped list of rankers and a count of full tests attempted.
 */
package com.dornerio.tbapp.models.tests.leaderboard.testSeries

import com.dornerio.tbapp.models.tests.leaderboard.LeaderboardItem

data class LeaderboardDataForTestSeries (
    var myRankData: LeaderboardItem,
    var rankersData : List<Any>,
    var noOfFullTestAttempted: Int

)
