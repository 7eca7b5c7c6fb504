/*
 * Gson model pairing a marks count with a type; either may be null.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartialMarks(
    @SerializedName("marks") val marks: Int?,
    @SerializedName("type") val type: String?
)
