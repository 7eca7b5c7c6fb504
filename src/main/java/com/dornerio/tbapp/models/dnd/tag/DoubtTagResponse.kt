/*
 * Envelope of a doubt tag response: server time, success flag and message, with the tag groups
 * read from "data".
 */
package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoubtTagResponse(
    @SerializedName("curTime")
    val curTime: String? = "",
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("data")
    val doubtData: DoubtData?
)
