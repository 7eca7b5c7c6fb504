/*
 * Top-level leaderboard response; Gson reads the JSON key "data" into leaderBoard through
 * SerializedName.
 */
package com.dornerio.tbapp.models.leaderboard

import com.google.gson.annotations.SerializedName

data class LeaderBoardResponse(
    val curTime: String,
    @SerializedName("data")
    val leaderBoard: LeaderBoard,
    val success: Boolean
)
