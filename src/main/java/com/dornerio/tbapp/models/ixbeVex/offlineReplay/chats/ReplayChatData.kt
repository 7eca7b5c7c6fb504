/*
 * Holds the nullable messages list; @Keep preserves it during code shrinking.
 */
package com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReplayChatData(
    @SerializedName("messages")
    val messages: List<ReplayMessage>?
)
