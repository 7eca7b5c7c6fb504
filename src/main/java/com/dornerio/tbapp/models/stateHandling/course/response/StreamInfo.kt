/*
 * Pairs two optional strings read from the JSON keys bt and st, and either may be null.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StreamInfo(
    @SerializedName("bt") val bt: String?,
    @SerializedName("st") val st: String?
)
