/*
 * Pairs a sid with the maxAccuracy value, a Double that accepts fractional JSON numbers; absent
 * keys give null.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MaxAccuracy(
        @SerializedName("sid")
        val sid: String?,
        @SerializedName("value")
        val value: Double?
)
