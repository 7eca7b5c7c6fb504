/*
 * Holds two Doubles, actual and value, nested under the rating key of Summary; either may be null.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Rating(
    @SerializedName("actual")
    val actual: Double?,
    @SerializedName("value")
    val value: Double?
)
