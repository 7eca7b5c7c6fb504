/*
 * Gson model of start and end as nullable strings, not numbers.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Range(
    @SerializedName("end") val end: String?,
    @SerializedName("start") val start: String?
)
