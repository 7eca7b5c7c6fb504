/*
 * Holds one feature item with an icon URL, title and subtitle, read by Gson from the matching
 * keys.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Feature(
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("title")
    val title: String
)
