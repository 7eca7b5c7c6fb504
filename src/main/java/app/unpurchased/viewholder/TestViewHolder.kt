/*
 * Fills one test row from an UnpurchasedTestItemViewType using TestInactiveBinding. bind sets the
 * title, date and bundle, and swaps the date for metaData once the start time has passed. It then
 * highlights the current item on itemCl or attaches a debounced tap handler on rootLayout. Finally
 * it marks the bundle unavailable on every bind and adds a faded divider for the next-activity
 * row.
 */
package app.unpurchased.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.TestInactiveBinding
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedTestItemViewType
import com.dornerio.tbapp.resource_module.R

class TestViewHolder(private val binding: TestInactiveBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Original itemCl background, reapplied each bind before the highlight decision.
     */
    private val defaultItemClBackground = binding.itemCl.background

    fun bind(
        clickListener: UnpurchasedItemClickListener,
        testItemViewType: UnpurchasedTestItemViewType,
        enabled: Boolean
    ) {
        binding.testTitleTv.text = testItemViewType.getTitle(itemView.context)
        binding.testDateTv.text = testItemViewType.date
        binding.bundle = testItemViewType.selvoLiaModuleBundle
        val startTime = testItemViewType.startTime
        val curTime = testItemViewType.curTime

        // The swap needs both times present and curTime strictly later. For example, start 1 and
        // current 2 swaps, while current 1 does not.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.testDateTv.text = testItemViewType.metaData
        }
        binding.itemCl.background = defaultItemClBackground
        // The current item is highlighted and has no tap handler, so it cannot be reopened from
        // its own row.
        if (testItemViewType.isCurrentEntity) {
            binding.itemCl.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.rootLayout.setOnClickListener(null)
        } else {
            if (testItemViewType.isForNextActivity) {
                binding.itemCl.setPadding(0, 16, 0, 16)
            }
            binding.rootLayout.setDebouncedClickListener {
                clickListener.onItemClicked(testItemViewType.selvoLiaModuleBundle)
            }
        }

        // This runs on every bind regardless of the item's flags.
        testItemViewType.selvoLiaModuleBundle.isModuleAvailable = false

        if (testItemViewType.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6f
        }
    }

}
