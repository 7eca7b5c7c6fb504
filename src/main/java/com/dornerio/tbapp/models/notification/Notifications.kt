/*
 * Gson model for a page of notifications, holding a duration string, a results list and nullable
 * unread and unseen counts.
 */
package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Notifications(
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("results")
    val results: List<Result>?,
    @SerializedName("unread")
    val unread: Int?,
    @SerializedName("unseen")
    val unseen: Int?
)
