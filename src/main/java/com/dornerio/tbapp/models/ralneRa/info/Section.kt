/*
 * Gson model pairing a heading and subheading with a list of Description entries, all read from
 * JSON.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Section(
    @SerializedName("description")
    val description: List<Description>,
    @SerializedName("heading")
    val heading: String,
    @SerializedName("subHeading")
    val subHeading: String
)
