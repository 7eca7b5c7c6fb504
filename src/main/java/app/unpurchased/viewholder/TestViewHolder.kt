package app.unpurchased.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.TestInactiveBinding
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedTestItemViewType
import com.dornerio.tbapp.resource_module.R

/**
 * Binds a test row; enabled is not read here.
 */
class TestViewHolder(private val binding: TestInactiveBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        clickListener: UnpurchasedItemClickListener,
        testItemViewType: UnpurchasedTestItemViewType,
        enabled: Boolean
    ) {
        binding.title.text = testItemViewType.getTitle(itemView.context)
        binding.timeText.text = testItemViewType.date
        binding.bundle = testItemViewType.selvoLiaModuleBundle
        val startTime = testItemViewType.startTime
        val curTime = testItemViewType.curTime

        // Once curTime is past startTime, metaData replaces the date; if either is null the date
        // is kept.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.timeText.text = testItemViewType.metaData
        }
        // The current row gets the grey background and no tap handler; other rows report their
        // bundle.
        if (testItemViewType.isCurrentEntity) {
            binding.layoutBase.setBackgroundResource(R.drawable.bg_user_background_grey)
        } else {
            if (testItemViewType.isForNextActivity) {
                binding.layoutBase.setPadding(0, 16, 0, 16)
            }
            binding.allItemsCl.setDebouncedClickListener {
                clickListener.onItemClicked(testItemViewType.selvoLiaModuleBundle)
            }
        }

        // Always marks the bundle unavailable, changing the bound object for anything else that
        // holds it.
        testItemViewType.selvoLiaModuleBundle.setModuleAvailable(false)

        if (testItemViewType.isForNextActivity) {
            binding.divider.visibility = View.VISIBLE
            binding.divider.alpha = 0.6f
        }
    }

}
