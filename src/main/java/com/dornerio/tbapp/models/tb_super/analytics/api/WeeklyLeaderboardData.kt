/*
 * Models a weekly leaderboard for a goal: the caller's own entry, the ranked entries, student data
 * keyed by string, availability and the week's date strings.
 */
package com.dornerio.tbapp.models.tb_super.analytics.api

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard.StuMapsData
import java.util.HashMap

/**
 * Five parameters have no default, so there is no no-argument constructor, and Gson can leave
 * missing fields null despite the written defaults.
 */
data class WeeklyLeaderboardData(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("goalId")
    val goalId: String?,
    @SerializedName("available")
    val available: Boolean? = false,
    @SerializedName("availableFrom")
    val availableFrom: String? = "",
    @SerializedName("me")
    val me: Leaderboard?,
    @SerializedName("leaderboard")
    val leaderboard: List<Leaderboard>?,
    @SerializedName("stuMap")
    val stuMap: HashMap<String, StuMapsData>?,
    @SerializedName("startDate")
    val startDate: String? = "",
    @SerializedName("endDate")
    val endDate: String? = ""
)
