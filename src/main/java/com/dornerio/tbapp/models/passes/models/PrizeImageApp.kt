/*
 * Gson model with max and min strings, each empty when absent.
 */
package com.dornerio.tbapp.models.passes.models

import com.google.gson.annotations.SerializedName

data class PrizeImageApp(
    @SerializedName("max")
    val max: String = "",
    @SerializedName("min")
    val min : String = ""
)
