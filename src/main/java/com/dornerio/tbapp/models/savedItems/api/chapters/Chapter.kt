/*
 * Gson model of one chapter, mapping the JSON key "_id" to id; every field is nullable.
 */
package com.dornerio.tbapp.models.savedItems.api.chapters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Chapter(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("title")
    val title: String?
)
