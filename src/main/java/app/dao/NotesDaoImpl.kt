/*
 * Stores and reads each module's notes in the moduleNotes table, and every method is a suspend
 * call whose work is moved onto Dispatchers.IO. One NoteConverter serialises the notes list to
 * JSON in saveNote and parses it back in fromRow. updateSyncStatus changes only the offlineUpdated
 * flag of an existing row.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase
import app.converters.NoteConverter
import app.dao.DaoSupport.bool
import app.dao.DaoSupport.string
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Notes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * NotesDao on the moduleNotes table of AppDatabase: a module's notes (JSON list) keyed by
 * moduleId, with offlineUpdated set while they are not yet synced to the server.
 */
class NotesDaoImpl(private val db: RoomDatabase) : NotesDao {

    private val converter = NoteConverter()

    override suspend fun saveNote(notes: Notes) = withContext(Dispatchers.IO) {
        val row = ContentValues().apply {
            put("moduleId", notes.moduleId)
            // A null JSON result is stored as "[]", so the column holds an empty list rather than
            // null.
            put("notes", converter.toJson(notes.notes) ?: "[]")
            put("updatedOn", notes.updatedOn)
            put("offlineUpdated", notes.offlineUpdated)
        }
        // REPLACE: saving a module again overwrites its earlier row instead of adding a second
        // one.
        DaoSupport.insert(db, "moduleNotes", DaoSupport.REPLACE, listOf(row))
        // Returning Unit discards the result of DaoSupport.insert.
        Unit
    }

    override suspend fun getAllNotes(): List<Notes?>? = withContext(Dispatchers.IO) {
        DaoSupport.query(db, "SELECT * FROM `moduleNotes`", emptyArray(), ::fromRow)
    }

    override suspend fun getNote(noteId: String?): Notes? = withContext(Dispatchers.IO) {
        // Gives null when no row has that moduleId. Since moduleId is the key, at most one row can
        // match.
        DaoSupport.query(db, "SELECT * FROM `moduleNotes` WHERE `moduleId` = ?", arrayOf(noteId), ::fromRow).firstOrNull()
    }

    override suspend fun updateSyncStatus(synced: Boolean, noteId: String?) = withContext(Dispatchers.IO) {
        // true is written as 1 and false as 0.
        DaoSupport.update(db, "UPDATE `moduleNotes` SET `offlineUpdated` = ? WHERE `moduleId` = ?", arrayOf(if (synced) 1 else 0, noteId))
        Unit
    }

    private fun fromRow(c: Cursor) = Notes(
        c.string("moduleId") ?: "",
        converter.fromJson(c.string("notes")) ?: ArrayList(),
        c.string("updatedOn"),
        c.bool("offlineUpdated")
    )

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
