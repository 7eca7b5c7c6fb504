package com.dornerio.tbapp.models.currentAffair.dailyNews

import com.google.gson.annotations.SerializedName as c_2

/**
 * Notes may be null, distinct from an empty list.
 */
data class NotesList(
    @c_2("notes")
    val notes: List<Note>?
)
