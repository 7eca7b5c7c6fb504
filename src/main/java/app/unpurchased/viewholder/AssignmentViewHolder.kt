/*
 * Binds one assignment row in an unpurchased-module list. It shows the name and a major or minor
 * label, then restores the row background captured at construction before deciding on the grey
 * highlight, because recycled holders keep whatever the previous item set. The row that is already
 * open gets the grey background and no click handler. Every other row gets a debounced click that
 * passes the item's bundle to the listener.
 */
package app.unpurchased.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding5.UnpurchasedModuleBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedAssignmentModuleItemViewType

class AssignmentViewHolder(private val binding: UnpurchasedModuleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val defaultItemClBackground = binding.itemCl.background
    fun bind(clickListener: UnpurchasedItemClickListener, assignmentModuleItemViewType: UnpurchasedAssignmentModuleItemViewType) {
        binding.assignmentNameTv.text = assignmentModuleItemViewType.name
        binding.assignemntType.text = if (assignmentModuleItemViewType.isMajor) itemView.context.getString(
            R.string.major_assignment
        ) else itemView.context.getString(
            R.string.minor_assignment
        )

        binding.itemCl.background = defaultItemClBackground
        if (assignmentModuleItemViewType.isCurrentEntity) {
            binding.itemCl.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_user_background_grey)
            // Clearing the listener makes a tap on the currently open item do nothing, instead of
            // reopening it.
            binding.root.setOnClickListener(null)
        } else {
            if (assignmentModuleItemViewType.isForNextActivity) {
                // setPadding takes pixels, so these are 16 px top and bottom, and the horizontal
                // padding is forced to 0.
                binding.itemCl.setPadding(0, 16, 0, 16)
            }
            binding.root.setOnDebouncedClickListener {
                clickListener.onItemClicked(assignmentModuleItemViewType.selvoLiaModuleBundle)
            }
        }

        // The bundle layout variable is set last, after the imperative view changes above.
        binding.bundle = assignmentModuleItemViewType.selvoLiaModuleBundle
    }
}
