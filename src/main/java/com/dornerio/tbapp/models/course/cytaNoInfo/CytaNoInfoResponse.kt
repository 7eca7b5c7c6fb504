/*
 * Gson target for a response envelope with a Data payload, a curTime kept as raw text, a message
 * string and a success flag.
 */
package com.dornerio.tbapp.models.course.cytaNoInfo

import com.google.gson.annotations.SerializedName

data class CytaNoInfoResponse(
    @SerializedName("data")
    var data: Data,
    @SerializedName("curTime")
    var curTime: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("success")
    var success: Boolean
)
