package com.dornerio.tbapp.models.norraRio.postResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a missing key in the response leaves null rather than failing.
 */
@Keep
data class PostResponseBody(

    @field:c_2("curTime")
    val curTime: String?,

    @field:c_2("message")
    val message: String?,

    @field:c_2("success")
    val success: Boolean?
)
