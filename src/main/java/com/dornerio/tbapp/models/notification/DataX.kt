package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Counts are non-nullable Int, unlike the nullable unread and unseen in Notifications.
 */
@Keep
data class DataX(
    @c_2("total")
    val total: Int,
    @c_2("unread")
    val unread: Int,
    @c_2("unseen")
    val unseen: Int
)
