/*
 * Gson model of a leaderboard response; of its four fields, only the entry list is declared
 * nullable.
 */
package com.dornerio.tbapp.models.tests.leaderboard

import com.google.gson.annotations.SerializedName

data class GetLeaderBoardData(
    @SerializedName("curTime")
    var curTime: String,

    @SerializedName("data")
    var data: List<LeaderboardItem>?,

    @SerializedName("success")
    var success: Boolean,

    @SerializedName("message")
    var message: String
)
