/*
 * Renders one doubt class entry from a DoubtClassItemViewType: title, date or metadata, a seen
 * tick, a live or starting-soon tag, a download control and page-specific styling. bind runs its
 * blocks in a fixed order, and later blocks overwrite earlier ones. As a result the date text may
 * be replaced by metaData twice, and the last two page blocks hide the download view even after
 * the download check has shown it. The default tag colours and background are kept from
 * construction so they can be restored on recycled rows.
 */
package app.course.holder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.paging.TextFormatter
import app.databinding5.PurchasedDoubtClassBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.resource_module.R
import download.DownloadStateBinder
import app.course.listener.ModuleClickListener

class DoubtClassViewHolder(private val binding: PurchasedDoubtClassBinding,
                           private val compact: Boolean = false
): RecyclerView.ViewHolder(
        binding.root
) {
    /**
     * Read from the freshly inflated layout before any bind, so the grey styling for started
     * classes can be undone when the holder is reused.
     */
    private val defaultTagColors = binding.moduleTagText.textColors
    private val defaultTagBackground = binding.moduleTagText.background

    fun bind(clickListener: ModuleClickListener, doubtClassItemViewType: DoubtClassItemViewType,
             downloadActionListener: DownloadActionListener?
    ) {
        binding.titleText.text = doubtClassItemViewType.getTitle(itemView.context)
        binding.dateText.text = doubtClassItemViewType.date
        // The -4 dp shift set here is repeated in every tag branch below, so the date ends up
        // shifted whether or not the class is seen.
        if (doubtClassItemViewType.isSeen){
            binding.seenImage.visibility = View.VISIBLE
            binding.seenImage.setImageResource(R.drawable.ic_module_tick_mark)
            binding.dateText.text = doubtClassItemViewType.metaData
            binding.dateText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else {
            binding.seenImage.visibility = View.GONE
        }
        if (doubtClassItemViewType.isDateVisible) {
            binding.dateText.visibility = View.VISIBLE
        } else {
            binding.dateText.visibility = View.GONE

        }
        // "is_live" shows the live label in capitals, "starting_soon" shows the formatted
        // starting-soon text in normal case, and any other tag, null included, shows the module
        // tag instead. isAllCaps is set in both live branches so a recycled view keeps the right
        // case.
        if ("is_live" == doubtClassItemViewType.tag) {
            binding.moduleTagText.visibility = View.GONE
            binding.liveTagText.visibility = View.VISIBLE
            binding.liveTagText.text = binding.root.context.getString(R.string.live_now)
            binding.liveTagText.isAllCaps = true
            binding.dateText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else if ("starting_soon" == doubtClassItemViewType.tag) {
            binding.moduleTagText.visibility = View.GONE
            binding.liveTagText.visibility = View.VISIBLE
            binding.liveTagText.isAllCaps = false
            binding.liveTagText.text = TextFormatter.format(binding.root.context.getString(R.string.starting_soon_title))
            binding.dateText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else {
            binding.moduleTagText.visibility = View.VISIBLE
            binding.liveTagText.visibility = View.GONE
            binding.dateText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        }
        // difference is null when either time is null, and the tag then keeps its default look. When
        // it is positive (current time after start), the tag is greyed out and the metadata replaces
        // the date.
        val difference = doubtClassItemViewType.startTime?.let {
            doubtClassItemViewType.curTime?.compareTo(it)
        }
        if (difference != null && difference > 0){
            binding.moduleTagText.setTextColor(Color.parseColor("#89959b"))
            binding.moduleTagText.setBackgroundResource(R.drawable.bg_blue_grey_border)
            binding.dateText.text = doubtClassItemViewType.metaData
        } else {
            binding.moduleTagText.setTextColor(defaultTagColors)
            binding.moduleTagText.background = defaultTagBackground
        }
        if (doubtClassItemViewType.availableForDownload){
            binding.downloadStateView.visibility = View.VISIBLE
        } else {
            binding.downloadStateView.visibility = View.GONE
        }
        // Besides setting the layout's bundle and presenter, this writes the bundle's moduleId
        // into the item's id; with a null bundle the id becomes the text "null".
        binding.apply {
            bundle = doubtClassItemViewType.selvoLiaModuleBundle
            doubtClassItemViewType.id = doubtClassItemViewType.selvoLiaModuleBundle?.moduleId.toString()
            presenter = doubtClassItemViewType
        }
        if (doubtClassItemViewType.availableForDownload){
            DownloadStateBinder().bind(binding.downloadStateView,doubtClassItemViewType ,doubtClassItemViewType.downloadState, downloadActionListener, compact)
        }
        // On the select page the card look is replaced by a flat secondary background. Hidden
        // items get zero-sized layout params as well as GONE so they take no space, and visible
        // ones get full-width params with 16 dp side margins.
        if (doubtClassItemViewType.isOnSelectPage){
            binding.root.background = null
            binding.root.elevation = 0f
            val bgColor = ThemeUtils.resolveAttributeValue(binding.root.context, R.attr.color_appSecondaryBackground)
            binding.root.setBackgroundColor(bgColor)
            if(doubtClassItemViewType.shouldVisible) {
                binding.root.visibility = View.VISIBLE
                val lp = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                binding.root.layoutParams = lp
            } else {
                binding.root.visibility = View.GONE
                binding.root.layoutParams = RecyclerView.LayoutParams(0,0)
            }
            binding.downloadStateView.visibility = View.GONE
        }
        // Overrides the availableForDownload check above and shows a faded divider under the
        // entry.
        if(doubtClassItemViewType.isOnNextActivityPage) {
            binding.downloadStateView.visibility = View.GONE
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6f
        }
    }
}
