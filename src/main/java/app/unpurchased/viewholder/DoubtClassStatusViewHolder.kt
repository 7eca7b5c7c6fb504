/*
 * Binds one doubt-class row onto a data-bound layout: title and date, a live or starting-soon
 * badge or else the module tag, restyling once the start time has passed, the row tap, and the
 * download view. The constructor captures the layout's original backgrounds and tag colors, and
 * every bind restores them before applying item styling, so a recycled holder does not show the
 * previous item's look. Steps run in a fixed order and later ones override earlier ones: the
 * past-start step replaces the date text, and the next-activity step hides the download view shown
 * just before it.
 */
package app.unpurchased.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.DoubtClassModuleBinding
import app.paging.TextFormatter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedDoubtClassItemViewType
import com.dornerio.tbapp.resource_module.R
import download.DownloadStateBinder

class DoubtClassStatusViewHolder(private val binding: DoubtClassModuleBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once at construction, before any bind, so these hold the inflated layout's own styling
     * that bind puts back.
     */
    private val defaultItemLayoutBackground = binding.itemLayout.background
    private val defaultModuleTagColors = binding.moduleTag.textColors
    private val defaultModuleTagBackground = binding.moduleTag.background

    fun bind(clickListener: UnpurchasedItemClickListener, item: UnpurchasedDoubtClassItemViewType) {
        binding.doubtClassTitleTv.text = item.getTitle(itemView.context)
        binding.doubtClassDateTv.text = item.date
        binding.module = item.selvoLiaModuleBundle

        if (item.isDateVisible)
            binding.doubtClassDateTv.visibility = View.VISIBLE
        else
            binding.doubtClassDateTv.visibility = View.GONE

        if (item.selvoLiaModuleBundle.isDemo)
            binding.demoTagTv.visibility = View.VISIBLE
        else
            binding.demoTagTv.visibility = View.GONE

        // Exactly one of moduleTag and liveTag ends up visible; any tag other than the two
        // literals falls to the else branch.
        when (item.tag) {
            "is_live" -> {
                binding.moduleTag.visibility = View.GONE
                binding.liveTag.visibility = View.VISIBLE
                binding.liveTag.text = binding.root.context.getString(R.string.live_now)
                // Set in both badge branches because the same view alternates between uppercase
                // live text and formatted starting-soon text across rebinds.
                binding.liveTag.isAllCaps = true
                // All three branches apply the same -4 dp shift, converted to pixels as an Int
                // before becoming the float translation.
                binding.doubtClassDateTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            }
            "starting_soon" -> {
                binding.moduleTag.visibility = View.GONE
                binding.liveTag.visibility = View.VISIBLE
                binding.liveTag.isAllCaps = false
                binding.liveTag.text =
                    TextFormatter.format(binding.root.context.getString(R.string.starting_soon_title))
                binding.doubtClassDateTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            }
            else -> {
                binding.moduleTag.visibility = View.VISIBLE
                binding.liveTag.visibility = View.GONE
                binding.doubtClassDateTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            }
        }

        // Reset before the start-time check so a row that is not past its start shows default
        // styling even if this holder last showed an elapsed class.
        binding.moduleTag.setTextColor(defaultModuleTagColors)
        binding.moduleTag.background = defaultModuleTagBackground
        val startTime = item.startTime
        val curTime = item.curTime

        // Needs both times non-null and curTime strictly later; with startTime 100 and curTime 101
        // the row is restyled, while equal times keep the defaults.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.moduleTag.setTextColor(Color.parseColor("#89959b"))
            binding.moduleTag.setBackgroundResource(R.drawable.bg_blue_grey_border)
            // Overwrites the date text set at the top of bind.
            binding.doubtClassDateTv.text = item.metaData
        }

        binding.itemLayout.background = defaultItemLayoutBackground
        if (item.isCurrentEntity) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.itemLayout.setOnClickListener(null)
        } else {
            // setPadding takes pixels, so these are 16 px top and bottom, not dp.
            if (item.isForNextActivity) binding.itemLayout.setPadding(0, 16, 0, 16)
            // The current entity is highlighted instead of clickable.
            binding.itemLayout.setOnDebouncedClickListener(block = {
                clickListener.onItemClicked(item.selvoLiaModuleBundle)
            })
        }

        if (item.availableForDownload) {
            binding.downloadStateView.visibility = View.VISIBLE
            // The layout's listener variable is set only for downloadable rows.
            binding.listener = clickListener
        } else binding.downloadStateView.visibility = View.GONE

        if (item.availableForDownload) {
            DownloadStateBinder().bind(binding.downloadStateView, item, -1, null)
        }

        // Placed after the download step so next-activity rows hide downloadStateView even when
        // that step showed it.
        if (item.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.downloadStateView.visibility = View.GONE
            binding.bottomDivider.alpha = 0.6f
        }

        if (item.isClassRescheduled) {
            binding.rescheduleTv.visibility = View.VISIBLE
            binding.rescheduleTv.text = "Rescheduled to: ${item.newStartTime}"
        } else {
            binding.rescheduleTv.visibility = View.GONE
        }
    }


}
