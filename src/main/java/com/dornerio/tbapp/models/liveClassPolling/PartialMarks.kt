/*
 * Gson-mapped partial-marking rule holding marks as an Int and its type as a string, both possibly
 * null.
 */
package com.dornerio.tbapp.models.liveClassPolling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartialMarks(
    @SerializedName("marks")
    val marks: Int?,
    @SerializedName("type")
    val type: String?
)
