/*
 * Models one doubt tag whose id, type, title and count come from JSON, plus a tagType and parent
 * and ancestor links that default to empty or null.
 */
package com.dornerio.tbapp.models.dnd.tag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoubtTag(
    @SerializedName("_id")
    var id: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("title")
    var name: String?,
    @SerializedName("count")
    var count: Int?,
    var tagType: String = "",
    var parentTag: ParentsItem?=null,
    var ancestorTag: DoubtTag? = null
){
    companion object {
        /**
         * These three values equal the JSON keys used in DoubtData.
         */
        const val DOUBT_TYPE_SUBJECT = "subject"
        const val DOUBT_TYPE_CHAPTER = "chapter"
        const val DOUBT_TYPE_OTHER = "other"

        const val DOUBT_TAG_SUGGESTION = "SUGGESTION"
        const val DOUBT_TAG_RELATED = "RELATED"
        const val DOUBT_TAG_SEARCH = "SEARCH"
        const val DOUBT_TAG_SELECTED = "SELECTED"
        const val DOUBT_TAG_OTHER = "OTHER"
    }
}
