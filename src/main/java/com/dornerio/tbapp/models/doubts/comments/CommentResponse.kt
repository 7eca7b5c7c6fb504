/*
 * Every field has a default, so Gson uses the no-argument constructor and omitted keys keep these
 * defaults.
 */
package com.dornerio.tbapp.models.doubts.comments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentResponse(
    @SerializedName("curTime") val curTime: String? = "",
    @SerializedName("data") val data: Data? = null,
    @SerializedName("success") val success: Boolean? = false,
    @SerializedName("message") val message: String? = ""
)
