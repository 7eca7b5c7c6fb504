/*
 * Wraps a response with a time string, message and success flag, and places the chosen optional
 * sections under data; all may be null.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetChosenOptionalSectionResponseBody (
    @SerializedName("curTime")
    val curTime: String?,

    @SerializedName("data")
    val data: ChosenOptionalSectionResponseBody?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("success")
    val success: Boolean?
)
