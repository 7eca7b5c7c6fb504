/*
 * Outer replay-chat response whose fields are all nullable, so success and data need null checks
 * before reading messages.
 */
package com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReplayChatResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: ReplayChatData?,
    @SerializedName("success")
    val success: Boolean?
)
