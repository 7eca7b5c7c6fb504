/*
 * Gson wrapper that holds the notifications block of a list response.
 */
package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("notifications")
    val notifications: Notifications?
)
