/*
 * Gson-mapped pair of strings, a type tag and the value it qualifies.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Description(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: String
)
