/*
 * Fills one notes row from an UnpurchasedNotesItemViewType. bind writes the title, date and bundle
 * into NotesItemBaseBinding, swaps the date for metaData once the start time has passed, and
 * applies either the current-item highlight or a debounced tap handler. It also writes back into
 * the item's module bundle, marking it unavailable when the item is inactive, so binding changes
 * model state as well as views.
 */
package app.unpurchased.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.NotesItemBaseBinding
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedNotesItemViewType
import com.dornerio.tbapp.resource_module.R

class NotesViewHolder(private val binding: NotesItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Kept from inflation so bind can put the default background back when the holder is reused.
     */
    private val defaultItemLayoutBackground = binding.itemLayout.background
    fun bind(clickListener: UnpurchasedItemClickListener, notesItemViewType: UnpurchasedNotesItemViewType) {
        binding.notesTitleText.text = notesItemViewType.getTitle(itemView.context)
        binding.notesDateText.text = notesItemViewType.date

        binding.bundle = notesItemViewType.selvoLiaModuleBundle
        if (notesItemViewType.isDateVisible) {
            binding.notesDateText.visibility = View.VISIBLE
        } else {
            binding.notesDateText.visibility = View.GONE
        }

        val startTime = notesItemViewType.startTime
        val curTime = notesItemViewType.curTime

        // With startTime 10 and curTime 20 the date becomes metaData. If curTime is 10 or either
        // value is null, the date stays.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.notesDateText.text = notesItemViewType.metaData
        }

        binding.itemLayout.background = defaultItemLayoutBackground
        // The highlight goes on itemLayout, but the click listener is set on rootLayout.
        if (notesItemViewType.isCurrentEntity) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.rootLayout.setOnClickListener(null)
        } else {
            if (notesItemViewType.isForNextActivity) {
                binding.itemLayout.setPadding(0, 16, 0, 16)
            }
            binding.rootLayout.setDebouncedClickListener {
                clickListener.onItemClicked(notesItemViewType.selvoLiaModuleBundle)
            }
        }

        // This only ever sets the flag to false. An active item leaves whatever value the bundle
        // already holds.
        if (!notesItemViewType.isActive) {
            notesItemViewType.selvoLiaModuleBundle.isModuleAvailable = false
        }

        if (notesItemViewType.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6f
        }
    }
}
