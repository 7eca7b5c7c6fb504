/*
 * Groups a leaderboard's rankers with one entry's name, rank, answer result and time.
 */
package app.prinovex.model

import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker

/**
 * Only name has no default.
 */
data class LeaderBoardDataHolder(
    val shouldShowMyInfoInLeaderBoard: Boolean = true,
    val ranker: List<Ranker>? = null,
    val name: String,
    val icon: Int? = null,
    val rank: String? = null,
    val isCorrectAnswer: Boolean? = null,
    val timeTaken: String? = null,
    var userImage: String?=null
)
