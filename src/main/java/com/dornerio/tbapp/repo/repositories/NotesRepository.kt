/*
 * Keeps each module's notes in the local database through NotesDao, merges them with notes fetched
 * from the server, and builds the request that posts them back. addNote, updateNote and deleteNote
 * each read the stored Notes for a module, change the list by position, renumber noteId to match
 * the index and save the whole Notes again. The network methods run on ioDispatcher, start async
 * blocks that receive this repository, and pass the results to cacheNotesList, replaceCachedNotes
 * or addSavedStudentNotesList. Those three share the in-memory cachedNotes and savedStudentNotes
 * lists. Before posting, image notes that only have an offline file are uploaded so they carry a
 * url.
 */
package com.dornerio.tbapp.repo.repositories

import android.text.TextUtils
import app.dao.NotesDao
import app.helper.ImageUtil
import app.prefs.AppPrefs
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.courseVideo.notes.models.AddNotesItem
import com.dornerio.tbapp.models.courseVideo.notes.models.GetUserModuleNotesResponse.GetUserModuleNotesResponse
import com.dornerio.tbapp.models.courseVideo.notes.models.GetUserModuleNotesResponse.Note as ResponseNote
import com.dornerio.tbapp.models.courseVideo.notes.models.PostNoteList
import com.dornerio.tbapp.models.courseVideo.notes.models.PostUserModuleNotesBody
import com.dornerio.tbapp.models.courseVideo.notes.models.PostUserModulesResponse.PostUserModuleNotesResponse
import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Notes
import com.dornerio.tbapp.models.vault.savedNotes.SavedNotes
import com.dornerio.tbapp.models.vault.savedNotes.StudentNote
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class NotesRepository : BaseRepository() {

    internal val service = StudentsRepo()
    private var notesDao: NotesDao =
        AppDatabase.getInstance().chatDao
    /**
     * Holds the module's notes without the trailing AddNotesItem; cacheNotesList fills it and
     * replaceCachedNotes compares the next fetch against it.
     */
    private var cachedNotes: MutableList<Any> = mutableListOf()
    /**
     * Grows across calls to addSavedStudentNotesList, so pages fetched one after another are
     * appended rather than replaced.
     */
    private val savedStudentNotes = mutableListOf<Any>()

    private fun mergeNote(
        localNote: Note,
        updateNote: ResponseNote
    ): Note {
        // A change of type discards the local note and builds a new one from the response; its
        // noteId is 0 until updateDbNotes renumbers the list.
        val newNote = if (localNote.type != updateNote.type) {
            createNoteFromResponse(updateNote)
        } else {
            when (localNote.type) {
                "text" -> {
                    // Text notes are changed in place, and the same instance is returned in both
                    // branches.
                    if (localNote.text != updateNote.value) {
                        localNote.text = updateNote.value
                        localNote
                    } else {
                        localNote
                    }
                }

                else -> {
                    // A new image url makes the stored offline copy stale, so the file is deleted
                    // and the path cleared; the !! requires offlineImagePath to be non-null here.
                    if (localNote.imageUrl != updateNote.value) {
                        localNote.imageUrl = updateNote.value
                        ImageUtil.deleteFile(localNote.offlineImagePath!!)
                        localNote.offlineImagePath = ""
                        localNote
                    } else {
                        localNote
                    }
                }
            }
        }

        return newNote
    }

    private fun isSameNote(
        localNotes: List<Note>,
        updateNote: Note
    ): Boolean {
        // noteId is used as an index, so it must equal the note's list position; deleteNote checks
        // the bound before calling. Text notes match only on equal text, image notes match on type
        // alone, and any other type never matches.
        val compareNote = localNotes[updateNote.noteId]
        return updateNote.type == compareNote.type && when (updateNote.type) {
            "text" -> {
                updateNote.text == compareNote.text
            }

            "image" -> {
                true
            }

            else -> {
                false
            }
        }
    }

    private fun createNoteFromResponse(updateNote: ResponseNote): Note {

        // Placeholder id; callers renumber the list after building notes.
        val noteId = 0
        // The response value goes into a different constructor slot for text notes than for other
        // types, and every other string starts empty.
        return if (updateNote.type == "text") {
            Note(noteId, updateNote.type, "", "", updateNote.value, "", "")
        } else {
            Note(noteId, updateNote.type, "", updateNote.value, "", "", "")
        }
    }

    /**
     * Returns true when the new list differs in size or differs at any position by equals, then
     * replaces the cache either way. Example: cache [a, b] and new [a, c] differ at index 1, so
     * the result is true.
     */
    internal fun replaceCachedNotes(item: Notes): Boolean {

        val newNotes: List<Any> = item.notes

        val oldNotes: List<Note> =
            cachedNotes.filterIsInstance<Note>()

        // Both branches below overwrite this starting value.
        var isNoteUpdated = true

        if (oldNotes.size < newNotes.size || oldNotes.size > newNotes.size) {
            isNoteUpdated = true
        } else {
            var isEqualNotes = true
            cachedNotes.forEachIndexed { index, _ ->
                if (cachedNotes[index] != newNotes[index]) {
                    isEqualNotes = false
                }
            }

            isNoteUpdated = !isEqualNotes
        }

        // The cache is swapped only after the comparison, so the next call compares against this
        // fetch.
        cachedNotes.clear()
        cachedNotes.addAll(newNotes)

        return isNoteUpdated
    }

    internal fun addSavedStudentNotesList(item: SavedNotes): List<Any> {

        // A missing data object or list gives an empty list, and null entries are dropped.
        val newNotes: List<StudentNote> = item.data?.studentNotes?.filterNotNull() ?: emptyList()
        val previousNotes = savedStudentNotes
        newNotes.forEach {
            // Relies on StudentNote equality, so notes already held are skipped; notes lacking
            // parentId or entityId are never kept.
            if (previousNotes.contains(it).not()) {
                if (it.parentId != null && it.entityId != null)
                    savedStudentNotes.add(it)
            }
        }

        // Returns the shared list itself, so later additions show up in lists handed out earlier.
        return savedStudentNotes
    }

    /**
     * This updates the cached notes and add the add_note item to the list of notes
     */
    internal fun cacheNotesList(item: Notes): List<Any> {
        // The returned list adds an AddNotesItem after the notes only when there is at least one
        // note, while cachedNotes gets just the notes.
        val notesList = mutableListOf<Any>()
        cachedNotes.clear()
        notesList.addAll(item.notes)
        cachedNotes.addAll(notesList)
        if (notesList.isNotEmpty()) {
            notesList.add(AddNotesItem())
        }

        return notesList
    }


    /**
     * this method reset the note id while generating the note list. the note id is later used to update the note from the
     * saved value.
     */
    private fun reindexNotes(notesList: MutableList<Any>) {
        // Indexes count every entry, so noteId equals the position that updateNote, deleteNote and
        // isSameNote use.
        notesList.forEachIndexed { index, item ->
            if (item is Note) {
                item.noteId = index
            }
        }
    }

    /**
     * This method takes the lates response from the API and merge the note from the local database and store it in the
     * database
     */
    internal suspend fun updateNotesFromResponse(
        item: GetUserModuleNotesResponse,
        moduleId: String
    ): Boolean {
        val updatedNotes = item.data.moduleNotes.note
        return updateDbNotes(updatedNotes, moduleId)
    }

    internal suspend fun updateDbNotes(
        updatedNotes: List<ResponseNote>?,
        moduleId: String
    ): Boolean {
        val newNotesList = mutableListOf<Note>()
        var notesToUpdate : Notes? = null
        var isDbUpdated = false
        // When nothing is stored this is an empty Notes, so a non-empty response takes the first
        // branch below.
        val localNotes = getNotesFromDb(moduleId)
        val localNotesList = localNotes.notes
        val localNotesSize = localNotesList.size
        // A null list leaves the database untouched and returns false.
        if (updatedNotes != null) {
            val updatedNotesSize = updatedNotes.size
            // When the server has more notes than the database, local notes are discarded and
            // every note is rebuilt from the response, losing any offline image paths. When the
            // server has fewer, the local notes are kept as they are and the return value is
            // false.
            if (localNotesSize < updatedNotesSize) {
                isDbUpdated = true
                updatedNotes.forEach {
                    val newNote = createNoteFromResponse(it)
                    newNotesList.add(newNote)
                }
            } else if (localNotesSize == updatedNotesSize) {
                // Local and server notes are paired by position. Example: local [text "a"] and
                // server [text "b"] give text "b", which differs from oldText, so the result is
                // true.
                localNotesList.forEachIndexed { index, note ->
                    val updatedNote = updatedNotes[index]
                    val oldText = note.text
                    val oldImageUrl = note.imageUrl
                    val newNote = mergeNote(note, updatedNote)
                    // mergeNote may mutate and return the same instance, so the text and image url
                    // are compared with their values from before the merge.
                    if (newNote !== note || newNote.text != oldText || newNote.imageUrl != oldImageUrl) {
                        isDbUpdated = true
                    }
                    newNotesList.add(newNote)
                }
            } else {
                newNotesList.addAll(localNotesList)
            }

            // Renumbers so each noteId equals its position for later edits.
            newNotesList.forEachIndexed { index, note ->
                note.noteId = index
            }

            notesToUpdate = Notes(moduleId, newNotesList, "", false)
            // The list is saved even when no note changed.
            notesDao.saveNote(notesToUpdate)
        }

        return isDbUpdated
    }

    suspend fun addNote(moduleId: String, note: Note, isOfflineUpdated: Boolean) {
        // Inserts at noteId when it falls inside the list, otherwise appends. Example: with 3
        // notes, noteId 1 is inserted at 1 and the old notes 1 and 2 become 2 and 3; noteId 5 is
        // appended and renumbered to 3.
        val localNotes = getNotesFromDb(moduleId)
        val notesList = localNotes.notes.toMutableList()
        // The caller's flag is stored with the module so that getModuleIdList can find modules
        // with edits made offline.
        localNotes.offlineUpdated = isOfflineUpdated
        if (note.noteId < notesList.size) {
            notesList.add(note.noteId, note)
        } else {
            notesList.add(note)
        }
        // The cast keeps the same list object, so the renumbering applies to notesList.
        reindexNotes(notesList as MutableList<Any>)
        localNotes.notes = notesList
        notesDao.saveNote(localNotes)
    }

    suspend fun updateNote(moduleId: String, note: Note, offlineUpdated: Boolean) {
        val localNotes = getNotesFromDb(moduleId)
        localNotes.offlineUpdated = offlineUpdated
        val notesList = localNotes.notes.toMutableList()

        // An empty list takes the note whatever its noteId. A noteId past the end changes no note,
        // but the Notes is still saved with the new flag.
        if (notesList.isEmpty()) {
            notesList.add(note)
        } else if (note.noteId < notesList.size) {
            notesList[note.noteId] = note
        }

        localNotes.notes = notesList
        notesDao.saveNote(localNotes)
    }

    suspend fun deleteNote(moduleId: String, note: Note, isOfflineUpdated: Boolean) {
        val localNotes = getNotesFromDb(moduleId)
        localNotes.offlineUpdated = isOfflineUpdated
        val notesList = localNotes.notes.toMutableList()

        // Removes only when the stored note at noteId matches the given one. Otherwise it returns
        // before saving, so the flag set above is not stored. The deleted image file is taken from
        // the passed note's path.
        if (note.noteId < notesList.size && isSameNote(notesList, note)) {
            notesList.removeAt(note.noteId)
            if (note.type == "image") {
                note.offlineImagePath?.let { ImageUtil.deleteFile(it) }
            }
        } else {
            return
        }

        reindexNotes(notesList as MutableList<Any>)
        localNotes.notes = notesList
        notesDao.saveNote(localNotes)
    }

    /**
     * The persist block receives the fetch block's Deferred, and the call returns the persist
     * block's Boolean.
     */
    suspend fun getUserModuleNotes(moduleId: String): Boolean = withContext(ioDispatcher) {
        val getUserModuleNotesResponse = async(
            block = UserModuleNotesAsync(
                this@NotesRepository,
                moduleId
            )
        )

        val isUserModuleNotesPersisted =
            async(
                block = UserModuleNotesPersist(
                    this@NotesRepository,
                    getUserModuleNotesResponse,
                    moduleId
                )
            )

        isUserModuleNotesPersisted.await()
    }

    /**
     * this returns the list of notes from offline db
     */
    suspend fun getOfflineUserModuleNotes(moduleId: String): List<Any> = withContext(ioDispatcher){
        val notes = async(
            block = OfflineNotesAsync(
                this@NotesRepository,
                moduleId
            )
        )

        // The returned list ends with AddNotesItem when the module has notes.
        return@withContext cacheNotesList(notes.await())
    }

    suspend fun isNoteUpdated(moduleId: String): Boolean = withContext(ioDispatcher){
        val note = async(block = NoteUpdateFetch(
            this@NotesRepository,
            moduleId
        ))
        // True when the fetched notes differ from the cached ones.
        return@withContext replaceCachedNotes(note.await())
    }
    suspend fun getSavedModuleNotes(pageNo: Int, perPage: Int): List<Any> =
        withContext(ioDispatcher) {
            val savedNotes = async(
                block = SavedModuleNotesFetch(
                    this@NotesRepository,
                    pageNo, perPage
                )
            )
            // The page is merged into the accumulated list, and the whole list is returned.
            return@withContext addSavedStudentNotesList(savedNotes.await())
        }

    suspend fun getModuleIdList(): ArrayList<String> {
        // A null list and null entries are ignored, and only modules flagged offlineUpdated are
        // collected, in DAO order.
        val allSavedNotes = notesDao.getAllNotes().orEmpty().filterNotNull()
        val idList = arrayListOf<String>()
        allSavedNotes.forEach {
            if (it.offlineUpdated) {
                idList.add(it.moduleId)
            }
        }
        return idList
    }

    suspend fun updateOfflineStatus(updateStatus: Boolean, moduleId: String) {
        notesDao.updateSyncStatus(updateStatus, moduleId)
    }

    /**
     * The empty default is not stored here; a row appears only when a caller saves it.
     */
    suspend fun getNotesFromDb(moduleId: String): Notes =
        notesDao.getNote(moduleId) ?: Notes(moduleId, mutableListOf(), "", false)

    suspend fun downloadImageAndPostNotes(
        moduleId: String,
        entityId: String,
        isStudyText: Boolean,
        parentId: String,
        parentType: String,
        durationVal: String
    ): PostUserModuleNotesResponse {
        return withContext(ioDispatcher) {
            // Images are uploaded first so getPostNotesItem reads their urls from the saved notes.
            downloadImageUrls(moduleId)
            val body = getPostNotesItem(
                moduleId = moduleId,
                itemId = entityId,
                isStudyText = isStudyText,
                courseId = parentId,
                itemType = parentType,
                durationVal = durationVal
            )

            service.postUserModuleNotes(body)
        }
    }

    suspend fun downloadImageUrls(moduleId: String) {
        val notes = getNotesFromDb(moduleId)
        val notesList = notes.notes

        notesList.forEach {
            // Only image notes with an empty url are uploaded; the !! requires a non-null offline
            // path and image part.
            if (it.type == "image" && TextUtils.isEmpty(it.imageUrl)) {
                val imagePart = ImageUtil.createImagePart(it.offlineImagePath!!)
                try {
                    val urlResponse = withContext(
                        ioDispatcher,
                        DownloadImageUrlsCoroutine(this@NotesRepository, imagePart!!)
                    )
                    // The note object is changed in place, and the Notes is saved once the loop
                    // ends.
                    it.imageUrl = urlResponse.imageUrl.url
                } catch (t: Throwable) {
                    // a failed upload leaves the image url empty
                }
            }
        }
        // Saved even when no upload happened.
        notes.notes = notesList
        notesDao.saveNote(notes)
    }

    /**
     * Builds the request body from the notes stored for the module.
     */
    suspend fun getPostNotesItem(
        moduleId: String,
        itemId: String,
        isStudyText: Boolean,
        courseId: String,
        itemType: String,
        durationVal: String
    ): PostUserModuleNotesBody {
        val notesToSave = mutableListOf<PostNoteList>()
        var userModuleNotesBody: PostUserModuleNotesBody
        val notes = getNotesFromDb(moduleId)

        // Text notes send their text and all other types send imageUrl, and both must be non-null
        // because of !!.
        notes.notes.forEach { note ->

            val value = if (note.type == "text") {
                note.text!!
            } else note.imageUrl!!

            notesToSave.add(PostNoteList(note.type, value, false))
        }

        // For study text the item is courseId with the caller's itemType; otherwise it is itemId
        // with the fixed type "course".
        userModuleNotesBody = if (isStudyText) {
            PostUserModuleNotesBody(
                moduleId = moduleId,
                userId = AppPrefs.getUserId(),
                notesDto = notesToSave,
                itemId = courseId,
                itemType = itemType,
                duration = durationVal
            )
        } else {
            PostUserModuleNotesBody(
                moduleId = moduleId,
                userId = AppPrefs.getUserId(),
                notesDto = notesToSave,
                itemId = itemId,
                itemType = "course",
                duration = durationVal
            )
        }
        return userModuleNotesBody
    }

    /**
     * The upload block is started and awaited at once on ioDispatcher.
     */
    suspend fun uploadNotesScreenshot(image: MultipartBody.Part): UploadImageResponse = withContext(ioDispatcher) {
        val imageUrlResponse = async(block = NotesScreenshotUpload(this@NotesRepository, image))

        imageUrlResponse.await()
    }
}
