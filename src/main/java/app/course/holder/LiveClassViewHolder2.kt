/*
 * Binds one live-class row from a LiveClassItemViewType. It sets the seen mark and date text, then
 * a status tag or the reschedule label chosen from the tag string, then time-based greying. After
 * that come the module bundle, the download control and page-specific layout. The item itself
 * becomes the binding's presenter, and its id is rewritten from the bundle's module id on every
 * bind. Later steps override earlier visibility, so the select and next-activity pages hide the
 * download control even for downloadable items.
 */
package app.course.holder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.PurchasedDoubtClassSecondaryBinding
import download.DownloadStateBinder
import app.course.listener.ModuleClickListener
import app.paging.TextFormatter
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.resource_module.R

class LiveClassViewHolder2(private val binding: PurchasedDoubtClassSecondaryBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These are read once from the inflated layout and restored in the not-started branch below,
     * so a recycled holder drops any grey styling.
     */
    private val defaultRescheduleColors = binding.rescheduleText.textColors
    private val defaultRescheduleBackground = binding.rescheduleText.background

    fun bindData(
        clickListener: ModuleClickListener,
        liveClassItemViewType: LiveClassItemViewType,
        downloadActionListener: DownloadActionListener?
    ) {
        binding.titleText.text = liveClassItemViewType.getTitle(itemView.context)
        binding.dateText.text = liveClassItemViewType.date
        // A seen class shows a tick and metaData in place of the date. The time check below can
        // set metaData again.
        if (liveClassItemViewType.isSeen) {
            binding.seenImage.visibility = View.VISIBLE
            binding.seenImage.setImageResource(R.drawable.ic_module_tick_mark)
            binding.dateText.text = liveClassItemViewType.metaData
            binding.dateText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else {
            binding.seenImage.visibility = View.GONE
        }
        if (liveClassItemViewType.isDateVisible) {
            binding.dateText.visibility = View.VISIBLE
        } else {
            binding.dateText.visibility = View.GONE
        }
        when {
            // Every branch here shifts dateText 4dp left, so after a bind its translationX is
            // always -4dp, whatever the seen state.
            liveClassItemViewType.tag == "is_live" -> {
                binding.rescheduleText.visibility = View.GONE
                binding.tagText.visibility = View.VISIBLE
                binding.tagText.text = binding.root.context.getString(R.string.live_now)
                binding.tagText.isAllCaps = true
                binding.dateText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            }
            liveClassItemViewType.tag == "starting_soon" -> {
                binding.rescheduleText.visibility = View.GONE
                binding.tagText.visibility = View.VISIBLE
                binding.tagText.isAllCaps = false
                binding.tagText.text = TextFormatter.format(binding.root.context.getString(R.string.starting_soon_title))
                binding.dateText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            }
            else -> {
                binding.rescheduleText.visibility = View.VISIBLE
                binding.tagText.visibility = View.GONE
                binding.dateText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            }
        }
        // A null startTime or curTime is treated as not yet started.
        // When the current time is past the start, the reschedule text is greyed and the date line
        // shows metaData.
        if ((liveClassItemViewType.startTime?.let { liveClassItemViewType.curTime?.compareTo(it) } ?: 0) > 0) {
            binding.rescheduleText.setTextColor(Color.parseColor("#89959b"))
            binding.rescheduleText.setBackgroundResource(R.drawable.bg_blue_grey_border)
            binding.dateText.text = liveClassItemViewType.metaData
        } else {
            binding.rescheduleText.setTextColor(defaultRescheduleColors)
            binding.rescheduleText.background = defaultRescheduleBackground
        }

        binding.bundle = liveClassItemViewType.selvoLiaModuleBundle
        // When the bundle is null, toString() runs on a nullable value and the id becomes the text
        // "null".
        liveClassItemViewType.id = liveClassItemViewType.selvoLiaModuleBundle?.moduleId.toString()
        binding.presenter = liveClassItemViewType

        if (liveClassItemViewType.availableForDownload) {
            binding.downloadStateView.visibility = View.VISIBLE
        } else {
            binding.downloadStateView.visibility = View.GONE
        }

        // For downloadable items only, a new DownloadStateBinder wires the download view to this
        // item's current downloadState and the listener.
        if (liveClassItemViewType.availableForDownload)
            DownloadStateBinder()
                .bind(
                    binding.downloadStateView,
                    liveClassItemViewType,
                    liveClassItemViewType.downloadState,
                    downloadActionListener
                )

        // Select page: the card background and elevation are dropped for the theme's secondary
        // color, a hidden row collapses to 0x0, and a shown row gets full width with 16dp side
        // margins. The download view is hidden here even if it was made visible above.
        if (liveClassItemViewType.isOnSelectPage == true) {
            binding.root.background = null
            binding.root.elevation = 0f
            val color = ThemeUtils.resolveAttributeValue(binding.root.context, R.attr.color_appSecondaryBackground)
            binding.root.setBackgroundColor(color)
            if (liveClassItemViewType.shouldVisible) {
                binding.root.visibility = View.VISIBLE
                val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                params.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                binding.root.layoutParams = params
            } else {
                binding.root.visibility = View.GONE
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
            binding.downloadStateView.visibility = View.GONE
        }
        // This also hides the download control and shows the bottom divider at 60% opacity.
        if (liveClassItemViewType.isOnNextActivityPage == true) {
            binding.downloadStateView.visibility = View.GONE
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = .6F
        }
    }
}
