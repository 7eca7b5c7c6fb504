/*
 * Wraps the class leaderboard reply in a curTime, data, message and success envelope, with a
 * nullable ClassLeaderboardData payload.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassLeaderboard(
    @SerializedName("curTime")
    val curTime: String?,

    @SerializedName("data")
    val data: ClassLeaderboardData?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("success")
    val success: Boolean?
)
