package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields without c_2 names are filled in on the client after parsing; their defaults apply until
 * then.
 */
@Keep
data class Option(
    @c_2("prompt") val prompt: String?,
    @c_2("value") var value: String?,
    var questionId: String = "",
    var optionId: Int = 0,
    var formattedCurrentQuestion: String = "",
    var isOptionMarked: Boolean = false
)
