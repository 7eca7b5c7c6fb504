package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The cut-offs of one section of an exam, by section number.
 */
@Keep
data class Sectional(
    @c_2("cutOffs") val cutOffs: List<CutOff>?,
    @c_2("SNo") val sNo: Int?,
    @c_2("title") val title: String?
)
