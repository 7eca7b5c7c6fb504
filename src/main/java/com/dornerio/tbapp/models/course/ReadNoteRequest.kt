/*
 * Mutable request body naming a note and its parent, with empty-string defaults.
 */
package com.dornerio.tbapp.models.course

data class ReadNoteRequest(
    var notesId: String = "",
    var parentId: String = "",
    var parentType: String = ""

)
