/*
 * Wraps the nullable "tags" list read from a search response's "data" object.
 */
package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("tags")
    val tags: List<TagsItem>?
)
