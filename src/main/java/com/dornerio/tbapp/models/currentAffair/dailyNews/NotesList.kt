package com.dornerio.tbapp.models.currentAffair.dailyNews

import yj.c_2

/**
 * Notes may be null, distinct from an empty list.
 */
data class NotesList(
    @c_2("notes")
    val notes: List<Note>?
)
