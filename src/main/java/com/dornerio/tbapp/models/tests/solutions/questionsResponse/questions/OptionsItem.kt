/*
 * Gson model of one answer option, pairing the prompt shown to the user with its value.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse.questions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OptionsItem(
    @SerializedName("prompt") val prompt: String = "",
    @SerializedName("value") var value: String = "",
)
