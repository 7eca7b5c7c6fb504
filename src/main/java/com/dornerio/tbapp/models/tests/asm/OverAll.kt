/*
 * Gson model holding a title, a serial number and a list of cut-offs.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OverAll(
    @SerializedName("cutOffs") val cutOffs: List<CutOff>?,
    @SerializedName("SNo") val sNo: Int?,
    @SerializedName("title") val title: String?
)
