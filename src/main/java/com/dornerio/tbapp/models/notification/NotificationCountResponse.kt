/*
 * Gson envelope for the notification-count call, carrying the server time, a success flag, a
 * message and the counts in data.
 */
package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationCountResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: DataX?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
