/*
 * Top-level Gson model nesting a Comparison and an OverallStats under their JSON keys; either may
 * be null.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("comparison")
    val comparison: Comparison?,
    @SerializedName("overallStats")
    val overallStats: OverallStats?
)
