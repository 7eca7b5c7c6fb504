/*
 * Gson fills one leaderboard entry with fractional marks, a whole-number rank and sid, each null
 * when absent.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Leaderboard(
        @SerializedName("marks")
        val marks: Double?,
        @SerializedName("rank")
        val rank: Int?,
        @SerializedName("sid")
        val sid: String?
)
