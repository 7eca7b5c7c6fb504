/*
 * Gson model of a category name with lower and upper integer bounds, each nullable.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CutOff(
    @SerializedName("category")
    val category: String?,
    @SerializedName("lowerBound")
    val lowerBound: Int?,
    @SerializedName("upperBound")
    val upperBound: Int?
)
