/*
 * Describes one emoji, mapping the JSON keys id, name, unicode and url onto fields;
 * offlineEmojiPath has no serialized name and defaults to null.
 */
package com.dornerio.tbapp.models.emoji

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Emoji(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String?,
        @SerializedName("unicode")
        val unicode: String?,
        @SerializedName("url")
        val url: String?,
        val offlineEmojiPath: String? = null
)
