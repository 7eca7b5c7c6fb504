/*
 * A RecyclerView holder whose bind fills one row from an UnpurchasedTestItemViewType and wires the
 * row's tap to an UnpurchasedItemClickListener. The background captured at construction is
 * restored on each bind before the current-entity case changes it.
 */
package app.unpurchased.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.AbstractUnpurchasedQuizItemBinding
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedTestItemViewType
import com.dornerio.tbapp.resource_module.R

/**
 * Binds an active test row (unpurchased_course_item_test_active), the twin of TestViewHolder: the
 * title, the date (the meta text once the test has started), and a tap that reports the row's
 * bundle unless the row is the one open.
 */
class TestActiveHolder(private val binding: AbstractUnpurchasedQuizItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured once, so each bind can undo the grey background that an earlier current-entity row
     * left on this recycled view.
     */
    private val defaultItemClBackground = binding.itemCl.background

    fun bind(clickListener: UnpurchasedItemClickListener, testItemViewType: UnpurchasedTestItemViewType) {
        binding.quizTitleTv.text = testItemViewType.getTitle(itemView.context)
        binding.quizDateTv.text = testItemViewType.date
        binding.setModuleBundle(testItemViewType.selvoLiaModuleBundle)
        val startTime = testItemViewType.startTime
        val curTime = testItemViewType.curTime
        // Both times must be present: startTime 100 with curTime 150 shows metaData, while an
        // equal or missing time keeps the date.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.quizDateTv.text = testItemViewType.metaData
        }
        binding.itemCl.background = defaultItemClBackground
        if (testItemViewType.isCurrentEntity) {
            binding.itemCl.setBackgroundResource(R.drawable.bg_user_background_grey)
            // Clearing the listener drops the one an earlier bind set, so the open row does not
            // report taps.
            binding.rootLayout.setOnClickListener(null)
        } else {
            if (testItemViewType.isForNextActivity) {
                // setPadding takes raw pixels, not dp.
                binding.itemCl.setPadding(0, 16, 0, 16)
            }
            binding.rootLayout.setDebouncedClickListener {
                // The lambda captures this bind's item, so a recycled holder reports the bundle of
                // the row it now shows.
                clickListener.onItemClicked(testItemViewType.selvoLiaModuleBundle)
            }
        }
        if (testItemViewType.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            // The divider is shown at 60% opacity.
            binding.bottomDivider.alpha = 0.6f
        }
    }
}
