/*
 * Wraps the array read from "notes"; the list itself may be null.
 */
package com.dornerio.tbapp.models.currentAffair.dailyNews

import com.google.gson.annotations.SerializedName

data class NotesList(
    @SerializedName("notes")
    val notes: List<Note>?
)
