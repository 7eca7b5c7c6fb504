/*
 * Holds a target's popularity and student count, read from the JSON keys shown.
 */
package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Stats(
    @SerializedName("popularity")
    val popularity: Int?,
    @SerializedName("studentCount")
    val studentCount: Int?
)
