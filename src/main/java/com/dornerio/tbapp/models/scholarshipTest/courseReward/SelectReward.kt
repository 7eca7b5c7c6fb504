/*
 * Gson model of a course-reward selection response, holding a success flag, a message and the
 * server time around one SelectRewardItem, with every field nullable.
 */
package com.dornerio.tbapp.models.scholarshipTest.courseReward

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SelectReward(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: SelectRewardItem?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
