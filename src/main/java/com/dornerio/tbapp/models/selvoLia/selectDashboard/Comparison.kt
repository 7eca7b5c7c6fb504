package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so an absent JSON key yields null rather than a failure.
 */
@Keep
data class Comparison(
    @c_2("correctQs")
    val correctQs: Int?,
    @c_2("quesCount")
    val quesCount: Int?,
    @c_2("scoresCollected")
    val scoresCollected: Double?,
    @c_2("timeSpent")
    val timeSpent: Int?,
    @c_2("watchLogs")
    val watchLogs:  ArrayList<WatchLogs>?,
    @c_2("weekComp")
    val weekComp: WeeklyAverage?
)
