/*
 * Holds a numeric answer with stats, result status and leaderboard, and every field defaults to
 * null.
 */
package app.prinovex.model

data class NumericPrinoVexDataHolder(
    val inputAnswer: Double?= null,
    val statsPercentage: Double?= null,
    val prinoVexResultStatus: PrinoVexResultStatus?= null,
    val map: Map<String, Double>?= null,
    val leaderBoardDataHolder: LeaderBoardDataHolder?= null
)
