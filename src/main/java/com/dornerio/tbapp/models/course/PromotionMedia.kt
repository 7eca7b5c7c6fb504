/*
 * Holds one promotional media item read from JSON by Gson; every field is nullable and defaults to
 * null.
 */
package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves these field names so that Gson's reflection still matches them.
 */
@Keep
data class PromotionMedia(
        @SerializedName("facultyId")
        val facultyId: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null,
        @SerializedName("itemUrl")
        val itemUrl: String? = null,
        @SerializedName("itemId")
        val itemId: String? = null
)
