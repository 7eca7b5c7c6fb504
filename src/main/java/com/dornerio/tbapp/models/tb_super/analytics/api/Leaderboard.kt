/*
 * Describes one leaderboard entry whose fields Gson fills by matching the JSON keys named in each
 * annotation, so any key may be absent.
 */
package com.dornerio.tbapp.models.tb_super.analytics.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep lets code shrinking leave these members intact for Gson's reflection.
 */
@Keep
data class Leaderboard(
        @SerializedName("sid")
                val sId: String?,
        @SerializedName("timeSpent")
                val timeSpent: Long? = 0,
        @SerializedName("rank")
                val rank: Int?,
        @SerializedName("maxStreak")
                val maxStreak: Int?
)
