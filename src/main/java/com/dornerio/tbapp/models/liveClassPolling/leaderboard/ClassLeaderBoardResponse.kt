/*
 * Response envelope that Gson builds from the JSON keys curTime, data, message and success.
 */
package com.dornerio.tbapp.models.liveClassPolling.leaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must null-check success and data before use.
 */
@Keep data class ClassLeaderBoardResponse(

        @SerializedName("curTime") val curTime: String?,
        @SerializedName("data") val data: ClassLeaderBoardData?,
        @SerializedName("message") val message: String?,
        @SerializedName("success") val success: Boolean?
)
