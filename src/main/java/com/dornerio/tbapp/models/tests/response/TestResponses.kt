/*
 * Wraps a server reply whose data maps string keys to QuestionResponse entries; every field is
 * nullable, so absent keys leave null.
 */
package com.dornerio.tbapp.models.tests.response

import androidx.annotation.Keep
import java.util.HashMap
import com.google.gson.annotations.SerializedName

@Keep
data class TestResponses(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: HashMap<String, QuestionResponse>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
