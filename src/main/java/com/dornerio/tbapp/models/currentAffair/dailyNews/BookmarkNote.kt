/*
 * Gson model of a bookmarked note. Unlike Note, its "note" field is a list of per-language
 * entries, so the caller picks which title and text to show.
 */
package com.dornerio.tbapp.models.currentAffair.dailyNews

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BookmarkNote(
    @SerializedName("_id")
    val id: String?,
    val backLink: String?,
    val added: Added?,
    @SerializedName("note")
    val caNote: List<BookmarkCANote>?,
    val image: String?,
    val servesOn: String?,
    val studentTags: Any?,
    val video: String?,
    val languages: List<String>?,
    var read: Boolean = false,
    var isBookmarked: Boolean = false
)
