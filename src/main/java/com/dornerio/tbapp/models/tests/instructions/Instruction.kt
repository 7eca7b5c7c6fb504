/*
 * Holds one instruction text from the JSON value key, possibly null.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Instruction(
    @SerializedName("value") val value: String?
)
