/*
 * Gson model of one instruction with a section number, text and time, all nullable; @Keep stops
 * code shrinking from removing or renaming it.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ASMInstruction(
    @SerializedName("sectionNumber")
    val sectionNumber: Int?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("time")
    val time: Int?
)
