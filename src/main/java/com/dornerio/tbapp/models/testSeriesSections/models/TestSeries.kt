/*
 * Combines parsed details and student stats with a mutable pricing that defaults to a zeroed
 * Pricing when the constructor is given none.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.tests.Details
import com.dornerio.tbapp.models.tests.StudentStats

@Keep
data class TestSeries(
    @SerializedName("details")
    val details: Details,
    @SerializedName("studentStats")
    val studentStats: StudentStats,
    var pricing: Pricing = Pricing(0.0f, 0.0f, 0.0f, false, ""),
)
