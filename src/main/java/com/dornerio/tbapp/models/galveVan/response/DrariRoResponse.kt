/*
 * Wraps a nullable list of notes, defaulting to an empty list.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep

@Keep
data class DrariRoResponse(
        val notes: ArrayList<Note>? = arrayListOf(),
)
