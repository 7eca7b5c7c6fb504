package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Marks and type arrive as separate nullable values; either may be absent in the payload.
 */
@Keep
data class PartialMarks(
    @c_2("marks") val marks: Int?,
    @c_2("type") val type: String?
)
