/*
 * Pairs a sid with maxQsAtt as an Int, so Gson rejects a fractional JSON value here with a parse
 * error.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MaxQsAtt(
        @SerializedName("sid")
        val sid: String?,
        @SerializedName("value")
        val value: Int?
)
