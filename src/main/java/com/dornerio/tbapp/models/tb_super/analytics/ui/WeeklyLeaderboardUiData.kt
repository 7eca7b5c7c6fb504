/*
 * Holds a weekly leaderboard view's state: the current user's entry, top and bottom entry lists,
 * and availability and end-of-list flags.
 */
package com.dornerio.tbapp.models.tb_super.analytics.ui

/**
 * Both availability flags default to true and isEndOfList defaults to false. The leader lists
 * default to null rather than empty.
 */
data class WeeklyLeaderboardUiData(
        var isLeaderboardAvailable: Boolean = true,
        var leaderboardAvailableTime: Long? = 0,
        var weekLabel: String? = "",
        var me: LeaderboardUiData? = null,
        var topLeaders: List<LeaderboardUiData>? = null,
        var bottomLeaders: ArrayList<LeaderboardUiData>? = null,
        var isLeaderboardDataAvailable: Boolean = true,
        var isEndOfList: Boolean = false
)
