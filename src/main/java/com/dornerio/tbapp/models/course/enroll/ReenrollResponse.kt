/*
 * Kept from shrinking so Gson can map the curTime, message and success keys, any of which may be
 * null.
 */
package com.dornerio.tbapp.models.course.enroll

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReenrollResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
