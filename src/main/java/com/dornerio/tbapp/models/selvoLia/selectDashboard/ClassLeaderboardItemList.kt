/*
 * Holds two leaderboard lists, currentLeaderboard and leaderboard, each with its own separately
 * stored length.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep

/**
 * The lengths have no default and are never computed from the lists.
 */
@Keep
data class ClassLeaderboardItemList(
    var currentLeaderboard: List<ClassLeaderboardItemDetails> = ArrayList(),
    var currentLeaderboardLength: Int,
    var leaderboard: List<ClassLeaderboardItemDetails> = ArrayList(),
    var leaderboardLength: Int,
    var defaultShimmerLoadingItemCount: Int = 4,
    var classId: String = "",
    var settingAdapter: Boolean = false
)
