package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Same envelope as NotificationResponse, but data carries counts only.
 */
@Keep
data class NotificationCountResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: DataX?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
