/*
 * Gson model of a response envelope: a server time string, a message, a success flag and a data
 * payload that may be null.
 */
package com.dornerio.tbapp.models.scholarshipTest.marketing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScholarshipTestMarketing(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
