/*
 * Holds the nullable list of Target objects read from the JSON "targets" key.
 */
package com.dornerio.tbapp.models.search.trendingExams

import com.dornerio.tbapp.models.common.Target
import com.google.gson.annotations.SerializedName

data class TrendingExamsData(
    @SerializedName("targets")
    val targets: List<Target>?
)
