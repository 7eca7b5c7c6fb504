/*
 * Gson model for a feature entry, with a title, subtitle, icon URL and a clientToShow string.
 */
package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Feature(
        @SerializedName("clientToShow")
    val clientToShow: String,
        @SerializedName("iconUrl")
    val iconUrl: String,
        @SerializedName("subtitle")
    val subtitle: String,
        @SerializedName("title")
    val title: String
)
