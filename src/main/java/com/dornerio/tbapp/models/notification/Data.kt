package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only wrapper around notifications, which is null when the key is missing.
 */
@Keep
data class Data(
    @c_2("notifications")
    val notifications: Notifications?
)
