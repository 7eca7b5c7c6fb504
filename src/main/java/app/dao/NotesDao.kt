/*
 * Suspending Room access to saved notes, covering REPLACE saves, reads of all notes or one, and a
 * flag that records whether a note has been synced.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Notes

@Dao
interface NotesDao {
    /**
     * Saving a note whose key already exists replaces the whole stored row, including its
     * sync_to_service column.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveNote(notes: Notes)

    @Query("SELECT * from notes")
    suspend fun getAllNotes(): List<Notes?>?

    @Query("SELECT * from notes where noteId = :noteId")
    suspend fun getNote(noteId: String?): Notes?

    @Query("UPDATE notes SET sync_to_service = :synced where noteId = :noteId")
    suspend fun updateSyncStatus(synced: Boolean, noteId: String?)
}
