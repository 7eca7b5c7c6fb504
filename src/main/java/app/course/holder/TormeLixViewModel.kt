/*
 * Runs a module's note operations through TormeLixRepo on viewModelScope and reports results
 * through LiveData. getUserModuleNotes asks the repository whether the module's notes are
 * accessible, then loads the offline notes and passes that flag on as fetchMissingImages, so
 * notesState moves from Loading to Success or Error. For image notes that have a URL but no local
 * file, downloadMissingImages saves the picture and stores the note through updateNote.
 * postScreenshot goes the other way: it uploads the local file, writes the returned URL into the
 * note and also saves it through updateNote.
 */
package app.course.holder

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.TormeLixRepo
import app.ui3.Event2
import kotlinx.coroutines.launch

class TormeLixViewModel(
    val context: Context
) : ViewModel() {

    val repository = TormeLixRepo()

    // ---------------- LiveData States ----------------
    val notesState = MutableLiveData<RequestResult<Any>>()
    private val actionState = MutableLiveData<RequestResult<Any>>()
    /**
     * Holds the last list loaded by getOfflineUserModuleNotes. downloadMissingImages walks this
     * list, so it only sees notes that have been loaded, and an empty list before the first load.
     */
    var notes: List<Any> = ArrayList()
    val uploadState = MutableLiveData<RequestResult<Any>>()
    val dataSignal = MutableLiveData<Any>()
    val noteUpdatedState = MutableLiveData<Event2<Boolean>>()

    /**
     * Fire-and-forget: any failure is swallowed and nothing is published, so callers get no result
     * or error signal. deleteNote and updateNote behave the same way.
     */
    fun addNote(moduleId: String, note: Note, isDemoCourse: Boolean) {
        viewModelScope.launch {
            try {
                repository.addNote(moduleId, note, isDemoCourse)
            } catch (_: Throwable) {}
        }
    }

    fun deleteNote(moduleId: String, note: Note, isDemoCourse: Boolean) {
        viewModelScope.launch {
            try {
                repository.deleteNote(moduleId, note, isDemoCourse)
            } catch (_: Throwable) {}
        }
    }

    fun updateNote(moduleId: String, note: Note, isDemoCourse: Boolean) {
        viewModelScope.launch {
            try {
                repository.updateNote(moduleId, note, isDemoCourse)
            } catch (_: Throwable) {}
        }
    }

    fun getOfflineUserModuleNotes(moduleId: String, fetchMissingImages: Boolean = false) {
        viewModelScope.launch {
            try {
                // Setting value directly works here because viewModelScope runs on the main
                // dispatcher.
                notesState.value = RequestResult.Loading("loading")
                notes = repository.getOfflineUserModuleNotes(moduleId)

                notesState.value = RequestResult.Success(notes)

                // Runs after Success is posted, so observers get the notes before any missing
                // image paths are filled in.
                if (fetchMissingImages) downloadMissingImages(moduleId)

            } catch (e: Exception) {
                notesState.value = RequestResult.Error(e)
            }
        }
    }

    fun getUserModuleNotes(moduleId: String) {
        viewModelScope.launch {
            try {
                val accessible = repository.getUserModuleNotes(moduleId)
                // For example, accessible == true calls getOfflineUserModuleNotes(moduleId, true),
                // which also downloads missing images.
                loadOfflineNotes(accessible, moduleId)
            } catch (e: Exception) {
                notesState.value = RequestResult.Error(e)
            }
        }
    }

    private fun loadOfflineNotes(accessible: Boolean, moduleId: String) {
            // Starts its own coroutine with its own catch, so the caller's try does not cover
            // errors from this load.
            getOfflineUserModuleNotes(moduleId, accessible)
    }


    fun isNoteUpdated(moduleId: String) {
        viewModelScope.launch {
            try {
                val updated = repository.isNoteUpdated(moduleId)
                noteUpdatedState.value = Event2(updated)
            } catch (e: Exception) {
                // Any failure is reported as "not updated".
                noteUpdatedState.value=Event2(false)
            }
        }
    }


    fun postScreenshot(note: Note, moduleId: String) {
        viewModelScope.launch {
            try {

                // Throws if offlineImagePath is null; the catch below reports it on uploadState,
                // so no upload happens.
                val imageFile = ImageUtils.createMultipartFromPath(note.offlineImagePath!!)
                val uploadImageResponse = repository.uploadNotesScreenshot(imageFile)
                applyUploadedImage(uploadImageResponse, note, moduleId)

            } catch (e: Exception) {
                uploadState.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Changes the passed note in place, then always saves it with isDemoCourse = false.
     */
    private fun applyUploadedImage(uploadImageResponse: UploadImageResponse, note: Note, moduleId: String){
        note.apply {
            imageUrl = uploadImageResponse.imageUrl.url
        }
        updateNote(
            moduleId,
            note,
            isDemoCourse = false
        )
    }

    private fun downloadMissingImages(moduleId: String) {
        // Each matching note gets its own coroutine, so one failed download does not stop the
        // others. A note matches only if its type is "image", its offlineImagePath is empty and
        // its imageUrl is not.
        notes.forEach { note ->
            if (note is Note &&
                note.type == "image" &&
                TextUtils.isEmpty(note.offlineImagePath) &&
                !TextUtils.isEmpty(note.imageUrl)
            ) {
                viewModelScope.launch {
                    try {
                        val bmp = ImageUtils.downloadImageFromUrl(note.imageUrl!!)

                        // If no bitmap comes back, nothing is saved and the note stays unchanged.
                        if (bmp != null) {
                            val path = ImageUtils.saveBitmap(context, bmp, moduleId)
                            // This changes the same note object that is held in notes.
                            note.offlineImagePath = path
                            updateNote(
                                moduleId,
                                note,
                                isDemoCourse = false
                            )
                        }

                    } catch (e: Exception) {
                        // silently ignore image download errors
                    }
                }
            }
        }
    }
}
