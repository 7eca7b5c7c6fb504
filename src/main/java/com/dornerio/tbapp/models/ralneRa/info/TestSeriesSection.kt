/*
 * Pairs a test-series section name with its count, decoded from JSON by Gson.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TestSeriesSection(
    @SerializedName("count")
    val count: Int,
    @SerializedName("section")
    val section: String
)
