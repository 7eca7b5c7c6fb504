/*
 * Models the live panel server reply, with Gson mapping the JSON keys curTime, data and success
 * onto these fields.
 */
package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LivePanelResponse(
    @SerializedName("curTime")
    val curTime: String,
    @SerializedName("data")
    val data: LivePanelData,
    @SerializedName("success")
    val success: Boolean
)
