/*
 * Leaderboard payload in which Gson maps leaderboard and userInfo from JSON keys.
 */
package com.dornerio.tbapp.models.liveClassPolling.leaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.liveClassPolling.summary.Ranker

@Keep data class ClassLeaderBoardData(

    @SerializedName("leaderboard") val leaderboard: List<Ranker>?,
    @SerializedName("userInfo") val userInfo: List<UserInfo>?,
    var topThreeRankers: List<Ranker>?,
    var topRankers: List<Ranker>?,
    var iAmInTopRankers: Boolean = false
)
