/*
 * Turns a list of Note objects into JSON and back; null input is tolerated on both sides, and any
 * parse failure yields an empty list, not an exception.
 */
package app.converters

import com.google.gson.reflect.TypeToken
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note
import json.GsonHolder

class NoteConverter {
    fun toJson(notesList: List<Note>?): String? {
        return notesList?.let { GsonHolder.getInstance().toJson(it) }
    }

    fun fromJson(jsonString: String?): List<Note>? {
        return try {
            // A null string gives an empty list, not null, so a stored null reads back as empty.
            if (jsonString == null) emptyList()
            else {
                val token = NoteListTypeToken().type
                GsonHolder.getInstance().fromJson(jsonString, token)
            }
        } catch (e: Exception) {
            // Malformed JSON or a failed mapping is swallowed here as an empty list.
            emptyList()
        }
    }

    class NoteListTypeToken : TypeToken<List<Note>>() {}
}
