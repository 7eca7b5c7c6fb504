/*
 * Gson model of three nullable integers read from the keys compQuesFrom, compQuesTo and
 * comprehensionSizeApp.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CompDetail(
    @SerializedName("compQuesFrom")
    val compQuesFrom: Int?,
    @SerializedName("compQuesTo")
    val compQuesTo: Int?,
    @SerializedName("comprehensionSizeApp")
    val comprehensionSizeApp: Int?
)
