/*
 * Carries one class leaderboard as Gson parses it from JSON, with @SerializedName mapping each key
 * (so the "_id" key fills id) and nesting this package's sibling types.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable: a missing or null key reads as null, and a null inside either list
 * becomes a null element.
 */
@Keep
data class ClassLeaderboardData(
        @SerializedName("classId")
        val classId: String?,
        @SerializedName("currentLeaders")
        val currentLeaders: List<CurrentLeader?>?,
        @SerializedName("_id")
        val id: String?,
        @SerializedName("leaderboard")
        val leaderboard: List<Leaderboard?>?,
        @SerializedName("maxAccuracy")
        val maxAccuracy: MaxAccuracy?,
        @SerializedName("maxQsAtt")
        val maxQsAtt: MaxQsAtt?,
        @SerializedName("maxTScore")
        val maxTScore: MaxTScore?,
        @SerializedName("maxTimeSpent")
        val maxTimeSpent: MaxTimeSpent?,
        @SerializedName("boardInfo")
        val boardInfo: BoardInfo?,
        @SerializedName("currBoardInfo")
        val currBoardInfo: CurrBoardInfo?,
        @SerializedName("stuMap")
        val stuMap: HashMap<String, StuMapsData?>?
)
