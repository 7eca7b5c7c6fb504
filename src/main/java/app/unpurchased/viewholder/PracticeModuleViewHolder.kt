/*
 * Fills one practice-module row from an UnpurchasedPracticeModuleItemViewType using
 * AbstractUnpurchasedModuleBinding. bind sets the title, date and bundle, and replaces the date
 * with metaData after the start time. It then highlights the current item or attaches a debounced
 * tap handler, and shows a divider for the next-activity row. Unlike NotesViewHolder, it marks
 * every bound module bundle unavailable, whatever the item's flags.
 */
package app.unpurchased.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.AbstractUnpurchasedModuleBinding
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedPracticeModuleItemViewType
import com.dornerio.tbapp.resource_module.R

class PracticeModuleViewHolder(private val binding: AbstractUnpurchasedModuleBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Original background, restored on each bind so the grey highlight does not stay on reused
     * rows.
     */
    private val defaultModelClickContainerBackground = binding.modelClickContainer.background
    fun bind(
        clickListener: UnpurchasedItemClickListener,
        module: UnpurchasedPracticeModuleItemViewType,
        enabled: Boolean
    ) {

        binding.practiceModuleTitleTv.text = module.getTitle(itemView.context)
        binding.practiceModuleDateTv.text = module.date
        binding.bundle = module.selvoLiaModuleBundle
        val startTime = module.startTime
        val curTime = module.curTime

        // Only a strictly later curTime with both values present swaps in metaData. For example,
        // start 5 and current 6 swaps, while start 5 and current 5 does not.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.practiceModuleDateTv.text = module.metaData
        }
        binding.modelClickContainer.background = defaultModelClickContainerBackground
        // The current item gets no click handler, so it cannot reopen itself.
        if (module.isCurrentEntity) {
            binding.modelClickContainer.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.rootLayout.setOnClickListener(null)
        } else {
            if (module.isForNextActivity) {
                binding.modelClickContainer.setPadding(0, 16, 0, 16)
            }
            binding.rootLayout.setDebouncedClickListener {
                clickListener.onItemClicked(module.selvoLiaModuleBundle)
            }
        }

        // This runs on every bind with no condition, after the tap handler is set up.
        module.selvoLiaModuleBundle.isModuleAvailable = false

        if (module.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6f
        }
    }

}
