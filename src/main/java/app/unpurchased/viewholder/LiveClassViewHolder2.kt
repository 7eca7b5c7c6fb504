/*
 * Fills one live-class row of a RecyclerView list from an UnpurchasedLiveClassItemViewType,
 * writing its title, date, module bundle, state tag, timing, download availability and reschedule
 * info into UnpurchasedModuleListItemBinding. Rows are recycled, so the holder captures the
 * layout's original backgrounds and text colors when it is built and restores them before each
 * step that may restyle a view. Taps on a row that is not the current item go through a debounced
 * listener to UnpurchasedItemClickListener.onItemClicked with the item's module bundle. The same
 * listener is also handed to the binding when the download view is shown.
 */
package app.unpurchased.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.UnpurchasedModuleListItemBinding
import download.DownloadStateBinder
import app.paging.TextFormatter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLiveClassItemViewType
import com.dornerio.tbapp.resource_module.R

class LiveClassViewHolder2(
    private val binding: UnpurchasedModuleListItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured once from the freshly inflated layout, so bind can remove the grey current-item
     * highlight when this holder is reused for another row.
     */
    private val defaultItemClBackground = binding.itemCl.background
    /**
     * Original text colors of the reschedule label, put back on every bind before the
     * elapsed-start check may recolor it.
     */
    private val defaultRescheduleDateTvColors = binding.rescheduleDateTv.textColors
    private val defaultRescheduleDateTvBackground = binding.rescheduleDateTv.background

    fun bind(clickListener: UnpurchasedItemClickListener, liveClassItemViewType: UnpurchasedLiveClassItemViewType) {
        binding.liveTagTv.text =
            liveClassItemViewType.getTitle(itemView.context)
        binding.moduleTagTv.text = liveClassItemViewType.date

        binding.module = liveClassItemViewType.selvoLiaModuleBundle

        // Set in both branches because a recycled row may carry the other state.
        if (liveClassItemViewType.isDateVisible) {
            binding.moduleTagTv.visibility = View.VISIBLE
        } else {
            binding.moduleTagTv.visibility = View.GONE
        }

        if (liveClassItemViewType.selvoLiaModuleBundle.isDemo) {
            binding.itemTitleTv.visibility = View.VISIBLE
        } else {
            binding.itemTitleTv.visibility = View.GONE
        }

        // The tag picks the date label. "is_live" shows dateTv with the live_now string in caps,
        // and "starting_soon" shows dateTv with the formatted starting_soon_title string in normal
        // case. Any other value shows rescheduleDateTv instead. isAllCaps is set in both dateTv
        // branches so a reused row does not keep the previous case, and every branch shifts
        // moduleTagTv by the same -4 dp.
        when (liveClassItemViewType.tag) {
            "is_live" -> {
                binding.rescheduleDateTv.visibility = View.GONE
                binding.dateTv.visibility = View.VISIBLE
                binding.dateTv.text = binding.root.context.getString(R.string.live_now)
                binding.dateTv.isAllCaps = true
                binding.moduleTagTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            }
            "starting_soon" -> {
                binding.rescheduleDateTv.visibility = View.GONE
                binding.dateTv.visibility = View.VISIBLE
                binding.dateTv.isAllCaps = false
                binding.dateTv.text = TextFormatter.format(binding.root.context.getString(R.string.starting_soon_title))
                binding.moduleTagTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            }
            else -> {

                binding.rescheduleDateTv.visibility = View.VISIBLE
                binding.dateTv.visibility = View.GONE

                binding.moduleTagTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            }
        }

        // Reset first so a row that showed the elapsed styling does not keep it when reused for a
        // class that has not started.
        binding.rescheduleDateTv.setTextColor(defaultRescheduleDateTvColors)
        binding.rescheduleDateTv.background = defaultRescheduleDateTvBackground
        val startTime = liveClassItemViewType.startTime
        val curTime = liveClassItemViewType.curTime

        // The styling applies only when both times are known and the current time is strictly past
        // the start. With startTime 100 and curTime 150, the label is restyled and the module tag
        // shows metaData. Equal times or a null value keep the plain date.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.rescheduleDateTv.setTextColor(Color.parseColor("#89959b"))
            binding.rescheduleDateTv.setBackgroundResource(R.drawable.bg_blue_grey_border)
            binding.moduleTagTv.text = liveClassItemViewType.metaData
        }

        // Restored before the current-item check, so only the current row ends up grey.
        binding.itemCl.background = defaultItemClBackground
        // The current item is highlighted and its click listener removed, so tapping the row
        // already open does nothing.
        if (liveClassItemViewType.isCurrentEntity) {
            binding.itemCl.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.itemCl.setOnClickListener(null)
        } else {
            if (liveClassItemViewType.isForNextActivity) {
                // setPadding takes pixels, so this adds 16 px above and below, not 16 dp.
                binding.itemCl.setPadding(0, 16, 0, 16)
            }
            binding.itemCl.setDebouncedClickListener {
                clickListener.onItemClicked(liveClassItemViewType.selvoLiaModuleBundle)
            }
        }

        // The click listener is handed to the binding only when the download view is visible.
        if (liveClassItemViewType.availableForDownload) {
            binding.downloadStateView.visibility = View.VISIBLE
            binding.listener = clickListener
        } else {
            binding.downloadStateView.visibility = View.GONE
        }

        if (liveClassItemViewType.availableForDownload) {
            DownloadStateBinder().bind(binding.downloadStateView, liveClassItemViewType, -1, null)
        }

        // Runs after the download blocks, so a next-activity row hides the download view even when
        // availableForDownload showed it.
        if (liveClassItemViewType.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.downloadStateView.visibility = View.GONE
            binding.bottomDivider.alpha = 0.6f
        }

        // newStartTime is shown as it is, after a fixed prefix.
        if (liveClassItemViewType.isClassRescheduled) {
            binding.demoLabelTv.visibility = View.VISIBLE
            binding.demoLabelTv.text = "Rescheduled to: ${liveClassItemViewType.newStartTime}"
        } else {
            binding.demoLabelTv.visibility = View.GONE
        }
    }
}
