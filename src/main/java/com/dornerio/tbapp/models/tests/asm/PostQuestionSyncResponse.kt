/*
 * Gson model of a reply carrying a success flag, a message, a time string and a DataX payload.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostQuestionSyncResponse(
    @SerializedName("curTime") val curTime: String?,
    @SerializedName("data") val data: DataX?,
    @SerializedName("message") val message: String?,
    @SerializedName("success") val success: Boolean?
)
