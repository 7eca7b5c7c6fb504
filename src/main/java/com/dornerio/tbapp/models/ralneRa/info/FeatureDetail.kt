/*
 * Wraps a single type string, mapped by Gson from the type key.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeatureDetail(
    @SerializedName("type")
    val type: String
)
