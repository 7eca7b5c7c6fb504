/*
 * Holds only the creation value from the JSON key "on", as a raw string.
 */
package com.dornerio.tbapp.models.dashboard.examsCovered

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Createdby(
    @SerializedName("on")
    val on: String?
)
