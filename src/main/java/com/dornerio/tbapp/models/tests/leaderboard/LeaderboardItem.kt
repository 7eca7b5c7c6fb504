/*
 * Gson model of one leaderboard entry: identity, rank, score, total, picture, follow counts and
 * timestamp.
 */
package com.dornerio.tbapp.models.tests.leaderboard

import com.google.gson.annotations.SerializedName

data class LeaderboardItem(
    @SerializedName("followeeCount")
    var followeeCount: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("id")
    var id: String,
    @SerializedName(value = "marks", alternate = ["percentile"])
    var marks: Float,
    @SerializedName("dp")
    var dp: String,
    @SerializedName("followerCount")
    var followerCount: Int,
    @SerializedName("timestamp")
    var timestamp: String,
    @SerializedName("isFollowee")
    var isFollowee: Boolean,
    @SerializedName("totalMarks")
    var totalMarks: Float
)
