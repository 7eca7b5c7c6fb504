/*
 * Same fields and JSON keys as CutOff, but a separate type, so values of one cannot be passed as
 * the other.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CutOffX(
    @SerializedName("category")
    val category: String?,
    @SerializedName("lowerBound")
    val lowerBound: Int?,
    @SerializedName("upperBound")
    val upperBound: Int?
)
