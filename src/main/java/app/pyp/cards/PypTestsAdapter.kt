/*
 * Drives the year-wise paper list as a ListAdapter over mixed items and picks one of three holders
 * by each item's class. getItemViewType returns a layout id per item class, and onCreateViewHolder
 * maps that same id back to a holder factory, so both when blocks must list the same layouts.
 * onBindViewHolder casts each item to the type its holder expects and forwards the screen-wide
 * settings given to the constructor. Collapsed rows also receive this adapter so their clicks can
 * trigger redraws, while expanded rows toggle their own flag on tap.
 */
package app.pyp.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.common.pyp.PypCollapsedStateViewType
import com.dornerio.tbapp.models.common.pyp.PypExpandedStateViewType
import com.dornerio.tbapp.models.viewType.RalbeDorUploadViewType
import com.dornerio.tbapp.ui.R
import ralbedor.RalbeDorViewModel

/**
 * Items are compared by PypDiffCallback whenever submitList replaces the list.
 */
class PypTestsAdapter(
    private val viewModel: RalbeDorViewModel,
    private val requireFragmentManager: FragmentManager,
    private val targetId: String,
    private val lifecycle: LifecycleOwner,
    private var isUpdated: Boolean,
    private var mockBookmarkButtonText: String?,
    private var mockBookmarkButtonBackground: String?,
    private val fromScreen: String,
) : ListAdapter<Any, RecyclerView.ViewHolder>(PypDiffCallback()) {

    /**
     * The casts hold because the holder type was chosen by getItemViewType from the class of the
     * item at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is YearWiseTestViewHolder) {
            holder.bind(item as PypExpandedStateViewType, targetId, lifecycle, isUpdated, mockBookmarkButtonText, mockBookmarkButtonBackground, fromScreen)

            // The listener reads the holder's current position when tapped.
            holder.itemView.setOnClickListener {
                // The position is read at tap time so the toggle lands on the right row after
                // insertions or removals. NO_POSITION means the holder is no longer bound to a
                // position, so the tap is ignored.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onYearClicked(item, currentPosition, it)
                }
            }
        } else if (holder is CollapsedStateViewHolder) {
            holder.bind(item as PypCollapsedStateViewType, this, targetId, lifecycle, isUpdated, mockBookmarkButtonText, mockBookmarkButtonBackground, fromScreen)
        } else if (holder is PypUploadViewHolder) {
            holder.bind(item as RalbeDorUploadViewType, false)
        }
    }

    /**
     * Flips the flag on the list's own item object, so the change persists. notifyItemChanged then
     * rebinds the row, and YearWiseTestViewHolder.bind reads the new flag.
     */
    private fun onYearClicked(item: PypExpandedStateViewType, position: Int, it: View) {
        item.expanded = !item.expanded
        notifyItemChanged(position)
    }

    /**
     * Layout resource ids double as view-type ids, which keeps each type distinct; the result of
     * the super call is discarded, and an unknown item class maps to 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when (item) {
            is PypExpandedStateViewType -> {
                R.layout.item_pyp_individual_yearwise_target
            }

            is PypCollapsedStateViewType -> {
                R.layout.item_pyp_individual_targets_collapsed_state
            }

            is RalbeDorUploadViewType -> {
                com.dornerio.tbapp.test.R.layout.pyp_upload_pyp_card
            }
            else -> {
                return 0
            }
        }
    }

    /**
     * Each branch hands the parent's context and the shared view model to the matching holder's
     * create.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_pyp_individual_yearwise_target -> {
                YearWiseTestViewHolder.create(parent.context, inflater, parent, viewModel)
            }
            R.layout.item_pyp_individual_targets_collapsed_state -> {
                CollapsedStateViewHolder.create(parent.context, inflater, parent, viewModel)
            }
            com.dornerio.tbapp.test.R.layout.pyp_upload_pyp_card -> {
                PypUploadViewHolder.create(parent.context, inflater, parent, viewModel)
            }
            else -> null!!
        }
    }
}
