package com.dornerio.tbapp.models.leaderboard

import yj.SerializedName

/**
 * The "data" key maps to leaderBoard; other fields match by name.
 */
data class LeaderBoardResponse(
    val curTime: String,
    @SerializedName("data")
    val leaderBoard: LeaderBoard,
    val success: Boolean
)
