/*
 * Gson reads the tag list from the "tags" key; it is null when the key is absent.
 */
package com.dornerio.tbapp.models.dnd

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.dnd.tag.TagsItem

@Keep
data class ChapterTagData(
        @SerializedName("tags")
        val  tags: List<TagsItem>?
)
