/*
 * Tells ListAdapter's DiffUtil how to compare the mixed notes list of Note, AddNotesItem and
 * DownloadNotes entries. Items of different kinds never match. Items of the same kind match by
 * equality. For notes, the content check looks only at the fields that each note type displays.
 */
package tormelix

import android.content.Context
import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.courseVideo.notes.models.AddNotesItem
import com.dornerio.tbapp.models.courseVideo.notes.models.DownloadNotes
import com.dornerio.tbapp.models.courseVideo.notes.models.entities.Note

class NoteDiffCallback(private val context: Context) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Note && newItem is Note) {
            oldItem == newItem
        } else if (oldItem is AddNotesItem && newItem is AddNotesItem) {
            oldItem == newItem
        } else if (oldItem is DownloadNotes && newItem is DownloadNotes) {
            oldItem == newItem
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Contents match only for two text notes with equal text, or for two image notes with
        // equal offline path and URL. Notes of any other type always report a change and are
        // rebound.
        return if (oldItem is Note && newItem is Note) {
            (oldItem.type == newItem.type && oldItem.type == "text" && oldItem.text == newItem.text) ||
            (oldItem.type == newItem.type && oldItem.type == "image" &&
                oldItem.offlineImagePath == newItem.offlineImagePath && oldItem.imageUrl == newItem.imageUrl)
        } else if (oldItem is AddNotesItem && newItem is AddNotesItem) {
            oldItem == newItem
        } else if (oldItem is DownloadNotes && newItem is DownloadNotes) {
            oldItem == newItem
        } else{
            false
        }
    }

}
