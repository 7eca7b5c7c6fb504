/*
 * Gson fills one currentLeaders entry, with each field null if absent; it matches Leaderboard
 * field for field but is a distinct type.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CurrentLeader(
        @SerializedName("marks")
        val marks: Double?,
        @SerializedName("rank")
        val rank: Int?,
        @SerializedName("sid")
        val sid: String?
)
