/*
 * Groups a list of emoji under an id read from the "_id" key and a type string, with every field
 * nullable.
 */
package com.dornerio.tbapp.models.emoji

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EmojisListData(
        @SerializedName("emoji")
        val emoji: List<Emoji>?,
        @SerializedName("_id")
        val id: String?,
        @SerializedName("type")
        val type: String?
)
