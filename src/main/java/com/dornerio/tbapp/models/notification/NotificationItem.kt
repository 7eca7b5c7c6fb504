/*
 * Gson model with a single flag. Without @SerializedName, Gson reads the JSON key "succes" as
 * spelled.
 */
package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep

@Keep
data class NotificationItem(
    val succes: Boolean
)
