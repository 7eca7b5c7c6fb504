/*
 * View holder for one editable text note in the video notes list. Text equal to the marker
 * "new_note_$" means a freshly added note, so the field is shown empty, focused, and opened with
 * the soft keyboard. Each bind detaches the previous NotesTextWatcher, which is kept in the
 * EditText tag, and attaches a new one tied to this note, so edits are saved to the right note
 * after recycling. Enter and Delete key presses are turned into NotesChangedEvent posts for the
 * list to handle.
 */
package velmenex

import android.content.Context
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.InputRootBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.courseVideo.notes.models.NotesChangedEvent
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.repo.repositories.NotesRepository
import de.greenrobot.event.EventBus

class NoteViewHolder(
    private val binding: InputRootBinding,
    private val context: Context,
    private val tormeLixRepo:NotesRepository,
    private val moduleId:String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only when a marker note is bound.
     */
    lateinit var imm : InputMethodManager

    private fun bindEditor(note: Note) {
        var newNote:Boolean = false
        // When offline, the watcher is told the note is new, and that flag is passed on to every
        // updateNote call it makes.
        if(!NetworkUtils2.isNetworkAvailable(itemView.context))
            newNote = true
        val textWatcher = NotesTextWatcher(note,moduleId,tormeLixRepo,binding.noteTv,newNote)
        // The tag is how the next bind finds this watcher to remove it; without it a recycled
        // holder would gather watchers that keep writing into earlier notes.
        binding.noteTv.tag = textWatcher
        binding.noteTv.addTextChangedListener(textWatcher)
        binding.noteTv.setOnKeyListener { view, keycode, keyEvent ->
            onKeyPressed(note, textWatcher, view, keycode, keyEvent)
        }
    }

    fun bind(note: Note, requireActivity: FragmentActivity) {
        // Removed before setText, otherwise loading the new note's text would fire the old watcher
        // and save that text into the previously bound note.
        val previousTextWatcher = binding.noteTv.tag as TextWatcher?
        previousTextWatcher?.let { binding.noteTv.removeTextChangedListener(it) }
        // Text is set while no watcher is attached, so showing a note does not schedule a save.
        if(note.text != "new_note_\$") binding.noteTv.setText(note.text) else binding.noteTv.setText("")
        if(note.text == "new_note_\$"){
            imm = requireActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            binding.noteTv.setFocusableInTouchMode(true)
            binding.noteTv.requestFocus()
            // The keyboard is toggled only when the input method is not already active, so it is
            // not toggled closed.
            if(!imm.isActive()) {
                imm.toggleSoftInput(
                     InputMethodManager.SHOW_FORCED,
                    0
                );
            }
        }else{
            // Clears focus that a recycled holder may still hold from a marker note.
            binding.noteTv.clearFocus()
        }
        bindEditor(note)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Context,
            tormeLixRepo: NotesRepository,
            moduleId:String
        ): NoteViewHolder {
            val binding =
                DataBindingUtil.inflate<InputRootBinding>(inflater, getLayoutRes(), parent, false)
            return with(binding) { NoteViewHolder(this, context,tormeLixRepo,moduleId) }
        }

        fun getLayoutRes() = R.layout.video_notes_item
        /**
         * Always returns false, so the key is still passed on to the EditText after the events are
         * posted.
         */
        private fun onKeyPressed(
            note: Note,
            notesTextWatcher: NotesTextWatcher,
            v: View?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            // Only key-down counts, so one Enter press posts one event rather than one for down
            // and one for up.
            if(keyCode == KeyEvent.KEYCODE_ENTER && event!!.action == KeyEvent.ACTION_DOWN) EventBus.getDefault().post(NotesChangedEvent(note))
            if(keyCode == KeyEvent.KEYCODE_DEL && event!!.action == KeyEvent.ACTION_DOWN ) {
                // Posts a removal event when the note was just emptied or is still the marker. For
                // example, with text "a", the Delete press that clears it finds currentText still
                // "a" and posts nothing; the next Delete finds currentText "" against previousText
                // "a" and posts the removal.
                if((notesTextWatcher.currentText == "" && notesTextWatcher.currentText != notesTextWatcher.previousText) || notesTextWatcher.currentText == "new_note_\$") EventBus.getDefault()
                    .post(NotesChangedEvent(note,true))
            }
            return false
        }
    }
}
