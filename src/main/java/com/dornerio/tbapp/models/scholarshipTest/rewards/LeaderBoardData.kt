/*
 * Gson model of a leaderboard response envelope; every field, including the list of leaderboard
 * items, is nullable, so callers must null-check.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LeaderBoardData(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: List<LeaderboardItem>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
