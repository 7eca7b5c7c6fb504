/*
 * Gson model of one daily note whose "note" field is a single CANote. Its mutable read and
 * bookmark flags flow into NewsCard through toNewsCard.
 */
package com.dornerio.tbapp.models.currentAffair.dailyNews

import com.google.gson.annotations.SerializedName

data class Note(
    @SerializedName("_id")
    val id: String?,
    val backLink: String?,
    val added: Added?,
    @SerializedName("note")
    val caNote: CANote?,
    val image: String?,
    val servesOn: String?,
    val studentTags: Any?,
    val video: String?,
    val languages: List<String>?,
    var read: Boolean = false,
    var isBookmarked: Boolean = false
)
