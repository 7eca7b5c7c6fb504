/*
 * View holder for a "download notes" row. bind shows the notes title and makes a tap anywhere on
 * the row post a DownloadNotesEvent on the default EventBus, leaving it to subscribers to start
 * the download.
 */
package velmenex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LinearImageTextBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.courseVideo.notes.models.DownloadNotes
import com.dornerio.tbapp.models.courseVideo.notes.models.DownloadNotesEvent
import de.greenrobot.event.EventBus

class DownloadNotesViewHolder(
    private val binding: LinearImageTextBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(notes: DownloadNotes) {
        // Only the title comes from the model; the image in the row stays as the layout defines
        // it.
        binding.messageText.text = notes.title
        binding.root.setOnClickListener {
            onDownloadClicked(it)
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Context
        ): DownloadNotesViewHolder {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val binding =
                DataBindingUtil.inflate<LinearImageTextBinding>(
                    inflater,
                    getLayoutRes(),
                    parent,
                    false
                )
            return with(binding) {
                DownloadNotesViewHolder(
                    this,
                    context
                )
            }
        }

        fun getLayoutRes() = R.layout.video_notes_download_item

        /**
         * The posted event carries no data, so every download row produces the same event
         * whichever one is tapped.
         */
        private fun onDownloadClicked(view: View) {
            EventBus.getDefault().post(DownloadNotesEvent())
        }
    }
}
