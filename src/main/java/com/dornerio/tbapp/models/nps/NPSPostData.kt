/*
 * Maps a response whose data field is a plain string; the backticks around data leave its name
 * unchanged.
 */
package com.dornerio.tbapp.models.nps

import com.google.gson.annotations.SerializedName

data class NPSPostData(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val `data`: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
