/*
 * Gson response for goal tag stats, kept from shrinking by @Keep. Every field is nullable, so data
 * and success need null checks before use.
 */
package com.dornerio.tbapp.models.tb_super.tag_stats

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoalTagStatsResponse(
    @SerializedName("curTime")
    var curTime: String?,
    @SerializedName("data")
    var data: Data?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
)
