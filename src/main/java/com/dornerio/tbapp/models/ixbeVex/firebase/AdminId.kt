package com.dornerio.tbapp.models.ixbeVex.firebase

/**
 * An admin of a live chat, by id.
 */
data class AdminId(
    val id: String? = null
)
