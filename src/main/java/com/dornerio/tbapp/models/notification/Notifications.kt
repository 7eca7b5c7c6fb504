package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The unread and unseen counts here may be null, unlike in DataX.
 */
@Keep
data class Notifications(
    @c_2("duration")
    val duration: String?,
    @c_2("results")
    val results: List<Result>?,
    @c_2("unread")
    val unread: Int?,
    @c_2("unseen")
    val unseen: Int?
)
