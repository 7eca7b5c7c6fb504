package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The cut-offs of one section of an exam, by section number.
 */
@Keep
data class Sectional(
    @SerializedName("cutOffs") val cutOffs: List<CutOff>?,
    @SerializedName("SNo") val sNo: Int?,
    @SerializedName("title") val title: String?
)
