/*
 * Maps a trending-exams JSON reply, with a success flag, a message, a curTime string and data that
 * holds the targets.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so Gson leaves it null when its key is missing from the JSON.
 */
@Keep
data class PypTrendingExamsResponse(
    @SerializedName("curTime")
    var curTime: String?,
    @SerializedName("data")
    var data: TrendingExamsData?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
) {
    @Keep
    data class TrendingExamsData(
        @SerializedName("targets")
        var targets: List<Target>?
    )
}
