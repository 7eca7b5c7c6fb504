/*
 * Gson model of one chapter entry; every field is nullable, so JSON keys that are absent stay
 * null.
 */
package com.dornerio.tbapp.models.norraRio.api.chapters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Chapter(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?
)
