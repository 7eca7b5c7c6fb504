/*
 * One leaderboard entry: a student's id, name, image, rank, points and several counts, all
 * non-nullable.
 */
package com.dornerio.tbapp.models.leaderboard

data class LeaderBoardDetail(
    val appCount: Int,
    val count: Int,
    val image: String,
    val name: String,
    val nonAppCount: Int,
    val point: Int,
    val rank: Int,
    val sid: String,
    val sum: Int
)
