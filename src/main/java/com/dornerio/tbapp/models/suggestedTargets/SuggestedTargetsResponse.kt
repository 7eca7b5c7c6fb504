/*
 * Gson model of a suggested-targets reply; the JSON "data" object is read into targetsData.
 */
package com.dornerio.tbapp.models.suggestedTargets

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuggestedTargetsResponse(
    val curTime: String,
    @SerializedName(value = "data")
    val targetsData: TargetsData,
    val message: String,
    val success: Boolean
)
