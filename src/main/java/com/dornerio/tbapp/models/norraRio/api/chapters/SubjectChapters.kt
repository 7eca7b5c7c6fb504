/*
 * Top-level response envelope: Gson fills success, message, curTime and the nested Data, whose
 * chapter list holds Chapter entries; any key missing from the JSON leaves its field null.
 */
package com.dornerio.tbapp.models.norraRio.api.chapters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubjectChapters(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
