package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both bounds are kept as nullable strings; any numeric comparison needs parsing first.
 */
@Keep
data class Range(
    @c_2("end") val end: String?,
    @c_2("start") val start: String?
)
