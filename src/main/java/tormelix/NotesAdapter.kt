/*
 * Shows a module's notes through a ListAdapter over mixed items: text notes, screenshot notes, an
 * add-notes row and a download row, diffed by NoteDiffCallback. getItemViewType returns a layout
 * resource id, and onCreateViewHolder turns that id into the matching view holder.
 * onBindViewHolder picks the bind call by holder class and casts the item to the type that holder
 * expects. The single NotesRepository and moduleId are passed only to text-note holders.
 */
package tormelix

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.courseVideo.notes.models.AddNotesItem
import com.dornerio.tbapp.models.courseVideo.notes.models.DownloadNotes
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note
import com.dornerio.tbapp.repo.repositories.NotesRepository

import velmenex.AddNotesViewHolder
import velmenex.DownloadNotesViewHolder
import velmenex.NoteViewHolder
import velmenex.ScreenshotNoteViewHolder


class NotesAdapter(private val context: Context, private val activity: FragmentActivity,
                   private val moduleId: String)
    : androidx.recyclerview.widget.ListAdapter<Any, RecyclerView.ViewHolder>(
    NoteDiffCallback(context)) {

    private val notesRepository = NotesRepository()

    /**
     * Made public so NoteItemDecoration can read the item at a given position.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val note = getItem(position)
        return when  {
            note is Note -> {
                // Any Note whose type is not exactly "text", image notes included, gets the
                // screenshot layout.
                if(note.type != "text")
                {
                    R.layout.video_notes_screenshot_item
                }
                else {
                    R.layout.video_notes_item
                }
            }

            note is AddNotesItem-> {
                R.layout.video_notes_add_notes_item
            }
            note is DownloadNotes -> {
                R.layout.video_notes_download_item
            }
            else -> {
                R.layout.video_notes_item
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder class follows from the view type chosen for this position, so each cast
        // matches the item kind that getItemViewType saw.
        when  {
            holder is NoteViewHolder -> {
                holder.bind(item as Note, activity)
            }

            holder is AddNotesViewHolder -> {
                holder.bind()
            }
            holder is ScreenshotNoteViewHolder -> {
                holder.bindNote(item as Note, activity)
            }
            holder is DownloadNotesViewHolder -> {
                holder.bind(item as DownloadNotes)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Get the layout inflater
        val layoutInflater = LayoutInflater.from(parent.context)

        var viewHolder: RecyclerView.ViewHolder? = null
        // Only the four layout ids returned by getItemViewType are handled. Any other viewType
        // leaves viewHolder null, and the !! below then throws.
        when(viewType) {
            R.layout.video_notes_item -> {
                // Build the video notes item ViewHolder
                viewHolder = NoteViewHolder
                    .create(layoutInflater,parent, context, notesRepository, moduleId)
            }

            R.layout.video_notes_add_notes_item -> {
                // Build the add notes item ViewHolder
                viewHolder = AddNotesViewHolder
                    .create(layoutInflater,parent, context)
            }

            R.layout.video_notes_screenshot_item -> {
                viewHolder = ScreenshotNoteViewHolder
                    .create(layoutInflater, parent, context)
            }
            R.layout.video_notes_download_item -> {
                viewHolder = DownloadNotesViewHolder
                    .create(layoutInflater, parent, context)
            }
        }

        return viewHolder!!
    }
}
