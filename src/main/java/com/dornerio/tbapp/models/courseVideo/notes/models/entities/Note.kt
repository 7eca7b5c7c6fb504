/*
 * Models one note as either an image or a text note, by its type. Equality and hashing cover every
 * field except ct.
 */
package com.dornerio.tbapp.models.courseVideo.notes.models.entities

import androidx.annotation.Keep

@Keep
data class Note(
    var noteId: Int = 0,
    val type: String,
    var offlineImagePath: String?,
    var imageUrl: String?,
    var text: String?,
    var timeStamp: String?,
    var updatedOn: String?,
    var ct: String? = null
) {
    companion object {
        const val NEW_NOTE = "new_note_$"
        const val TYPE_IMAGE = "image"
        const val TYPE_TEXT = "text"
    }

    // ct is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields a null class, so this check rejects null as well as objects of any
        // other class.
        if (other?.javaClass != javaClass) return false
        other as Note
        if (noteId != other.noteId) return false
        if (type != other.type) return false
        if (offlineImagePath != other.offlineImagePath) return false
        if (imageUrl != other.imageUrl) return false
        if (text != other.text) return false
        if (timeStamp != other.timeStamp) return false
        if (updatedOn != other.updatedOn) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash matches equals by mixing the same fields in the same order. With noteId 0 and
        // every nullable field null, the result is type.hashCode() times 31^5, because each null
        // adds 0.
        var result = noteId
        result = 31 * result + type.hashCode()
        result = 31 * result + (offlineImagePath?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (timeStamp?.hashCode() ?: 0)
        result = 31 * result + (updatedOn?.hashCode() ?: 0)
        return result
    }
}
