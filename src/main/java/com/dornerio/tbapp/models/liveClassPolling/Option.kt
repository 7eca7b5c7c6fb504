/*
 * Answer option of a poll question: only prompt and value carry JSON names, while the other fields
 * are mutable display state such as checked, disabled and attendance count.
 */
package com.dornerio.tbapp.models.liveClassPolling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Option(
    @SerializedName("prompt")
    val prompt: String? = "",
    @SerializedName("value")
    val value: String? = "",
    var isChecked: Boolean = false,
    var isForQuestionView: Boolean = true,
    val isCorrectOption: Boolean? = true,
    var numOfUsersAttended: Double = 0.0,
    var questionType: String = "mcq",
    var isDisabled: Boolean = false
)
