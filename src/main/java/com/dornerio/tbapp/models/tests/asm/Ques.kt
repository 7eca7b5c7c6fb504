package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Range start and end are strings, not numbers, and options may be null.
 */
@Keep
data class Ques(
    @c_2("comp") val comp: String?,
    @c_2("options") val options: List<Option>?,
    @c_2("Range") val range: Range?,
    @c_2("value") val value: String?
)
