/*
 * Watches one note's EditText and saves edits after a pause. Each change cancels any pending save
 * and schedules a new one 500 ms later, which writes the text into the note and calls
 * NotesRepository.updateNote on an IO coroutine. It also keeps the text before and after the last
 * change, which NoteViewHolder reads to decide on removal.
 */
package velmenex

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note
import com.dornerio.tbapp.repo.repositories.NotesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotesTextWatcher(
    private val note: Note,
    val moduleId:String,
    val tormeLixRepo: NotesRepository,
    private val editText: EditText,
    val isNewNote: Boolean
) : TextWatcher {
    /**
     * Handler bound to the creating thread's looper; delayed saves run on that thread.
     */
    private val handler = Handler()
    var currentText: String? = note.text
        private set
    var previousText: String? = note.text
        private set

    override fun afterTextChanged(editable: Editable?) {

        editable?.let {
            currentText = it.toString()
            // Clears every pending save, so only the last edit within 500 ms is stored; typing "a"
            // then "ab" quickly saves only "ab".
            handler.removeCallbacksAndMessages(null)

            // Save after a short pause in typing; a trailing newline is undone instead
            if (currentText != "" && currentText!!.last() != '\n' && currentText != previousText)
                handler.postDelayed({ applyText(currentText!!, note) }, 500)
            if (currentText != "" && currentText!!.last() == '\n') {
                // Restoring the earlier text runs this watcher again, which schedules a save of
                // the restored text because it now differs from previousText, which ends with the
                // newline.
                editText.setText(previousText)
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // p0 is the text before the change.
        previousText = p0.toString()
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // no op
    }

    /**
     * Changes the shared Note object itself, so the list item reflects the edit before the
     * repository call completes.
     */
    private fun applyText(text: String, note: Note) {
        note.text = text
        persistNote(note)
    }

    private fun persistNote(note: Note) {
        // Runs the repository write on the IO dispatcher so the thread that posted the save does
        // not wait on it.
        CoroutineScope(Dispatchers.IO).launch {
            tormeLixRepo.updateNote(moduleId,note, isNewNote)
        }
    }

}
