package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Either section may be null when the response omits it.
 */
@Keep
data class Data(
    @c_2("comparison")
    val comparison: Comparison?,
    @c_2("overallStats")
    val overallStats: OverallStats?
)
