/*
 * Maps the leaderboard response envelope, which carries the server time, a success flag, a message
 * and the payload.
 */
package com.dornerio.tbapp.models.tests.leaderboard.testSeries

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each field to the JSON key named in its annotation.
 */
data class GetTestSeriesLeaderBoardData(
    @SerializedName("curTime") var curTime : String,
    @SerializedName("data") var data : TestSeriesLeaderboardDataModel,
    @SerializedName("success") var success : Boolean,
    @SerializedName("message") var message : String
)
