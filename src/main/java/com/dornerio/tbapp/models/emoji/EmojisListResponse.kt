/*
 * Wraps one emoji list reply: a data payload plus success flag, message and time string, each
 * nullable and read from its own JSON key.
 */
package com.dornerio.tbapp.models.emoji

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EmojisListResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: EmojisListData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
