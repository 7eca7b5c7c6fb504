/*
 * Gson maps a reply's time, message and success flag by the JSON key names.
 */
package com.dornerio.tbapp.models.norraRio.postResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable, so a reply without a key gives null.
 */
@Keep
data class PostResponseBody(

    @field:SerializedName("curTime")
    val curTime: String?,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("success")
    val success: Boolean?
)
