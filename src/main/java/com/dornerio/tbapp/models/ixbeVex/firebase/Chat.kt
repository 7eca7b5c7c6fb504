/*
 * Holds one chat message record as a Kotlin data class, with optional attachment, emoji, sender,
 * timing and moderation fields plus role and message-type string constants.
 */
package com.dornerio.tbapp.models.ixbeVex.firebase

import com.dornerio.tbapp.models.ixbeVex.model.Student

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; equals and
 * hashCode cover all properties, including var ones changed after construction.
 */
data class Chat(
    val attachmentURL: String? = null,
    var emojiUrl: String? = null,
    val imgURL: String? = null,
    var dbtImg: String? = null,
    val emoID: String? = null,
    var msgType: String? = null,
    var student: Student? = null,
    var showAsHidden: Boolean = false,
    var createdOnServerTimestamp: Any? = null,
    var currentLiveTime: Long = -1,
    val cot: Any? = null,
    val isDeleted: Boolean = false,
    val isD: Boolean = false,
    val isHidden: Boolean = false,
    val iH: Boolean = false,
    val isMuted: Boolean = false,
    val iM: Boolean = false,
    val role: String? = null,
    val r: String? = null,
    val sentTimestamp: Long? = null,
    val st: Long? = null,
    val text: String? = null,
    val t: String? = null,
    val userId: String? = null,
    val uid: String? = null,
    val parentId: String? = null,
    val pid: String? = null,
    val _id: String? = null,
    var operation: String? = null,
    val isReported: Boolean = false,
    val selfUser: Boolean = false,
    val isBlocked:Boolean = false
) {
    /**
     * Plain string constants for role and msgType values; the class never checks fields against
     * them, so any string is accepted.
     */
    companion object {
        const val ROLE_PARTICIPANT = "participant"
        const val ROLE_INSTRUCTOR = "instructor"
        const val ROLE_ADMIN = "admin"
        const val TYPE_DOUBT = "type_doubt"
        const val TYPE_EMOJI = "type_emoji"
    }
}
