/*
 * Holds one leaderboard row's display values; by default a row has rank 0, shows " - " as its rank
 * text, and is not marked as the viewer's own.
 */
package com.dornerio.tbapp.models.tb_super.analytics.ui

data class LeaderboardUiData(
    val studentId: String = "",
    val studentName: String = "",
    val studentImage: String = "",
    val timeSpent: Float = 0f,
    val rank: Int = 0,
    val rankText: String = " - ",
    val isSelf: Boolean = false,
    val maxStreakText: String = ""
)
