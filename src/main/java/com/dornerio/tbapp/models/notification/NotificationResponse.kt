package com.dornerio.tbapp.models.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle a missing success or data.
 */
@Keep
data class NotificationResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: Data?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
