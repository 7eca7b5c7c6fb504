/*
 * Holds a parsed response envelope of server time, payload, message and success flag; any field
 * may be null.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SelectDashboardLeaderboardData(

    @SerializedName("curTime")
    val curTime: String?,

    @SerializedName("data")
    val data: Data?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("success")
    val success: Boolean?
)
