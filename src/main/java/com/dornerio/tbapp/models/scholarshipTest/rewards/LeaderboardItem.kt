/*
 * Gson model of one leaderboard row, mapping profile, follow counts, marks, rank and reward fields
 * from JSON.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The reward and rewardType keys land in scholReward and scholRewardType; totalMarks, isLast and
 * isFirst have no SerializedName, so Gson uses their own names, and being var they can be set
 * after parsing.
 */
@Keep
data class LeaderboardItem(
    @SerializedName("dp")
    val dp: String?,
    @SerializedName("followeeCount")
    val followeeCount: Int?,
    @SerializedName("followerCount")
    val followerCount: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isFollowee")
    val isFollowee: Boolean?,
    @SerializedName("marks")
    val marks: Double?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("reward")
    val scholReward: String?,
    @SerializedName("rewardType")
    val scholRewardType: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
    var totalMarks: Float,
    var isLast: Boolean = false,
    var isFirst: Boolean = false
)
