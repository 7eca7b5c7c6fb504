/*
 * Wraps the nullable isFree flag that Gson reads from the JSON key of that name.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Access(
    @SerializedName("isFree")
    val isFree: Boolean?
)
