package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName names are filled in on the client after parsing; their defaults apply until
 * then.
 */
@Keep
data class Option(
    @SerializedName("prompt") val prompt: String?,
    @SerializedName("value") var value: String?,
    var questionId: String = "",
    var optionId: Int = 0,
    var formattedCurrentQuestion: String = "",
    var isOptionMarked: Boolean = false
)
