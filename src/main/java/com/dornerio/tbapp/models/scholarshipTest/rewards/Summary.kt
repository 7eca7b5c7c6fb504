/*
 * Gson model of a summary record with timing strings, marks and accuracy, status flags, ids and
 * reward fields, all nullable.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Summary(
    @SerializedName("accuracy")
    val accuracy: Int?,
    @SerializedName("client")
    val client: String?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("exam")
    val exam: String?,
    @SerializedName("ExpectedEndTime")
    val expectedEndTime: String?,
    @SerializedName("feedback")
    val feedback: Feedback?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("isIgnored")
    val isIgnored: Boolean?,
    @SerializedName("isLive")
    val isLive: Boolean?,
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("marks")
    val marks: Int?,
    @SerializedName("Responses")
    val responses: Any?,
    @SerializedName("reward")
    val scholReward: String?,
    @SerializedName("rewardType")
    val scholRewardType: String?,
    @SerializedName("sectionalAnalysis")
    val sectionalAnalysis: Any?,
    @SerializedName("sid")
    val sid: String?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("tid")
    val tid: String?
)
