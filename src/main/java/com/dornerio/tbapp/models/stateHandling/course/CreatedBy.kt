/*
 * Carries only the "on" value of a creator record, and it stays null when that key is absent.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreatedBy(
    @SerializedName("on")
    val on: String?
)
