package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a missing key in the payload yields null rather than a parse
 * failure.
 */
@Keep
data class OverAll(
    @c_2("cutOffs") val cutOffs: List<CutOff>?,
    @c_2("SNo") val sNo: Int?,
    @c_2("title") val title: String?
)
