/*
 * Gson model of comparison figures; @SerializedName ties each property to a fixed JSON key.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Comparison(
    @SerializedName("correctQs")
    val correctQs: Int?,
    @SerializedName("quesCount")
    val quesCount: Int?,
    @SerializedName("scoresCollected")
    val scoresCollected: Double?,
    @SerializedName("timeSpent")
    val timeSpent: Int?,
    @SerializedName("watchLogs")
    val watchLogs:  ArrayList<WatchLogs>?,
    @SerializedName("weekComp")
    val weekComp: WeeklyAverage?
)
