/*
 * Bundles a multiple-choice question's options with an optional result status and leaderboard.
 */
package app.prinovex.model

import com.dornerio.tbapp.models.liveClassPolling.Option

data class MCQDataHolder(
    val options: List<Option>,
    val status: PrinoVexResultStatus? = null,
    val leaderboard: LeaderBoardDataHolder? = null
)
