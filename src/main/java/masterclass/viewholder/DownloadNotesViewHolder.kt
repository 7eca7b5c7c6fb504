/*
 * create inflates item_download_notes_layout. bind then sets the row's label, hides the row unless
 * some resource group has entries, and wires a debounced tap that hands the whole grouped list to
 * a ResourcesListener.
 */
package masterclass.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.TextBaseBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl
import com.dornerio.tbapp.models.courseVideo.rating.DownloadNotesItem

/**
 * The "Pdf notes" row of the masterclass video page; a tap hands the lesson's resource groups to
 * the listener. Hidden when the lesson has no resources.
 */
class DownloadNotesViewHolder(
    private val binding: TextBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    interface ResourcesListener {
        fun onResourcesSelected(resourcesList: List<List<ResourceUrl>>)
    }

    fun bind(item: DownloadNotesItem, listener: ResourcesListener) {
        // Groups that are all empty count as no notes: [[], []] hides the row, [[], [url]] shows
        // it, and an empty outer list hides it.
        val hasNotes = item.resourceList.any { it.isNotEmpty() }
        binding.root.visibility = if (hasNotes) View.VISIBLE else View.GONE
        binding.text.text = binding.root.context.getString(R.string.pdf_notes)
        // Set on every bind, so a recycled row reports the item it now shows. Empty groups are
        // passed on as they are.
        binding.root.setOnDebouncedClickListener {
            listener.onResourcesSelected(item.resourceList)
        }
    }

    companion object {
        private val LAYOUT_RES = R.layout.item_download_notes_layout

        fun create(inflater: LayoutInflater, parent: ViewGroup): DownloadNotesViewHolder {
            val binding = DataBindingUtil.inflate<TextBaseBinding>(inflater, LAYOUT_RES, parent, false)
            return DownloadNotesViewHolder(binding)
        }
    }
}
