/*
 * Gson model holding one nullable integer read from the JSON key remT.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataX(
    @SerializedName("remT")
    val remT: Int?
)
