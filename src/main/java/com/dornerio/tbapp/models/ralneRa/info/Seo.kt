/*
 * Gson model grouping Meta and Og objects from the JSON keys meta and og.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Seo(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("og")
    val og: Og
)
