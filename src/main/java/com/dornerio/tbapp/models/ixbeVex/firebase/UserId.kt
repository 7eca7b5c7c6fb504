package com.dornerio.tbapp.models.ixbeVex.firebase

/**
 * A participant of a live chat, by id.
 */
data class UserId(
    val id: String? = null
)
