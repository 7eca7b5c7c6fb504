/*
 * Top-level Gson envelope: success flag, message, curTime string, and a Data holding the chapter
 * list, all nullable.
 */
package com.dornerio.tbapp.models.savedItems.api.chapters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubjectChaptersResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
