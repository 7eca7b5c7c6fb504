/*
 * Fills one doubt-class row of a RecyclerView from a DoubtClassItemViewType through a single bind
 * method that writes text, visibility, colors, margins and a download widget onto the
 * AbstractDoubtClassItemBinding views. The steps run in a fixed order and several of them write
 * the same views, so later steps win: doubtClassTitleTv may get the date, then metaData, then
 * oldDate, and moduleListRescheduleTv is set by the reschedule flag and then again by
 * rescheduledInfo. Row taps go to the ModuleClickListener with the item's module bundle. Download
 * controls are handed to DownloadStateBinder together with the DownloadActionListener and the
 * holder's showDownload flag.
 */
package app.course.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.AbstractDoubtClassItemBinding
import app.paging.TextFormatter
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.resource_module.R
import download.DownloadStateBinder
import app.course.listener.ModuleClickListener

/**
 * showDownload is fixed for the life of the holder and is only forwarded to DownloadStateBinder,
 * while bind can run many times on the same holder for different items.
 */
class DoubtClassViewHolder3(
    private val binding: AbstractDoubtClassItemBinding,
    private val showDownload: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The status colors and background are captured once from the inflated layout, so bind can
     * restore them when a recycled holder that showed the started-class styling gets an item that
     * has not started.
     */
    private val defaultStatusTextColors = binding.statusTv.textColors
    private val defaultStatusBackground = binding.statusTv.background

    /**
     * isLessonElement chooses where cancel and reschedule notices appear: in liveTag, with
     * adjusted padding, when true, and in moduleListRescheduleTv when false.
     */
    @SuppressLint("SetTextI18n")
    fun bind(
        clickListener: ModuleClickListener,
        doubtClassItemViewType: DoubtClassItemViewType,
        downloadActionListener: DownloadActionListener?,
        isLessonElement: Boolean = false
    ) {
        // The text from getTitle goes into doubtClassDateTv and the date goes into
        // doubtClassTitleTv; the seen, started and rescheduled steps below can still overwrite
        // doubtClassTitleTv.
        binding.doubtClassDateTv.text = doubtClassItemViewType.getTitle(itemView.context)
        binding.doubtClassTitleTv.text = doubtClassItemViewType.date
        // A seen item shows the tick and switches doubtClassTitleTv to metaData. Every tag branch
        // below also applies the same -4 dp shift, so the row ends up shifted whatever its tag is.
        if (doubtClassItemViewType.isSeen) {
            binding.seenIv.visibility = View.VISIBLE
            binding.seenIv.setImageResource(R.drawable.ic_module_tick_mark)
            binding.doubtClassTitleTv.text = doubtClassItemViewType.metaData
            binding.doubtClassTitleTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else {
            binding.seenIv.visibility = View.GONE
        }

        // This only toggles the visibility of doubtClassTitleTv, whatever text that view ends up
        // holding.
        if (doubtClassItemViewType.isDateVisible){
            binding.doubtClassTitleTv.visibility = View.VISIBLE
        } else {
            binding.doubtClassTitleTv.visibility = View.GONE
        }

        // The tag string picks the badge: "is_live" and "starting_soon" hide statusTv and show
        // moduleTag, while any other value shows statusTv and hides moduleTag.
        if (doubtClassItemViewType.tag == "is_live") {
            binding.statusTv.visibility = View.GONE
            binding.moduleTag.visibility = View.VISIBLE
            binding.moduleTag.text = binding.root.context.getString(R.string.live_now)
            binding.moduleTag.isAllCaps = true
            binding.doubtClassTitleTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else if (doubtClassItemViewType.tag == "starting_soon") {
            binding.statusTv.visibility = View.GONE
            binding.moduleTag.visibility = View.VISIBLE
            binding.moduleTag.isAllCaps = false
            binding.moduleTag.text =
                TextFormatter.format(binding.root.context.getString(R.string.starting_soon_title))
            binding.doubtClassTitleTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else {
            binding.statusTv.visibility = View.VISIBLE
            binding.moduleTag.visibility = View.GONE
            binding.doubtClassTitleTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        }

        val startTime = doubtClassItemViewType.startTime
        val curTime = doubtClassItemViewType.curTime

        // The class counts as started only when both times are present and curTime is strictly
        // later than startTime. In that case statusTv gets a fixed color and a border drawable,
        // and doubtClassTitleTv switches to metaData. Equal times or a missing time restore the
        // captured defaults.
        if(startTime != null && curTime != null && curTime > startTime) {
            binding.statusTv.setTextColor(Color.parseColor("#89959b"));
            binding.statusTv.setBackgroundResource(R.drawable.bg_blue_grey_border)
            binding.doubtClassTitleTv.text = doubtClassItemViewType.metaData
        } else {
            binding.statusTv.setTextColor(defaultStatusTextColors)
            binding.statusTv.background = defaultStatusBackground
        }

        // downloadStateView is shown and bound only when availableForDownload is set; the
        // select-page and next-activity-page steps below hide it again regardless.
        if (doubtClassItemViewType.availableForDownload){
            binding.downloadStateView.visibility = View.VISIBLE
        } else {
            binding.downloadStateView.visibility = View.GONE
        }
        binding.listener = clickListener
        binding.moduleBundle = doubtClassItemViewType.selvoLiaModuleBundle
        // The id is overwritten from the bundle's moduleId on every bind. With no bundle, the ?.
        // call yields null and toString turns it into the text "null".
        doubtClassItemViewType.id = doubtClassItemViewType.selvoLiaModuleBundle?.moduleId.toString()
        binding.itemData = doubtClassItemViewType
        // Row taps do nothing when the item has no module bundle.
        itemView.setOnClickListener {
            doubtClassItemViewType.selvoLiaModuleBundle?.let { bundle ->
                clickListener.onModuleClicked(bundle)
            }
        }
        if (doubtClassItemViewType.availableForDownload) {
            DownloadStateBinder().bind(
                binding.downloadStateView,
                doubtClassItemViewType,
                doubtClassItemViewType.downloadState,
                downloadActionListener,
                showDownload
            )
        }

        // On the select page the card loses its drawable and elevation and takes the theme's
        // secondary background color. A hidden item keeps its slot in the list but is GONE with
        // 0×0 layout params, so it takes no space. A visible item gets match-parent width and 16
        // dp side margins.
        if(doubtClassItemViewType.isOnSelectPage){
            binding.root.background = null
            binding.root.setElevation(0f);
            var backgroundColor = ThemeUtils.resolveAttributeValue(binding.root.getContext(), R.attr.color_appSecondaryBackground);
            binding.root.setBackgroundColor(backgroundColor);
            if(doubtClassItemViewType.shouldVisible){
                binding.root.visibility = View.VISIBLE
                val params: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    UiUtils.dpToPxStatic(16),
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(16),
                    UiUtils.dpToPxStatic(0)
                )
                binding.root.layoutParams = params
            }else {
                binding.root.visibility = View.GONE
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
            binding.downloadStateView.visibility = View.GONE
        }
        // On the daily plan page, unless it is also the next-activity page, the card gets
        // bg_module_card and zero margins. This step runs after the select-page step, so it
        // replaces any margins set there.
        if(doubtClassItemViewType.isOnDailyPlanPage && !doubtClassItemViewType.isOnNextActivityPage) {
            binding.root.setBackgroundResource(R.drawable.bg_module_card)
            val params: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(
                UiUtils.dpToPxStatic(0),
                UiUtils.dpToPxStatic(0),
                UiUtils.dpToPxStatic(0),
                UiUtils.dpToPxStatic(0)
            )
            binding.root.layoutParams = params
        }
        if (doubtClassItemViewType.isOnNextActivityPage){
            // View.setPadding takes pixels, so the 16 here is raw pixels, unlike the dp
            // conversions used above.
            binding.itemCl.setPadding(0, 16, 0, 16)
            binding.downloadStateView.visibility = View.GONE
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6F
        }
        // The rescheduledInfo checks below run after this and, when isLessonElement is false, set
        // moduleListRescheduleTv again. For example, a rescheduled item with an empty
        // rescheduledInfo ends with the label hidden.
        if (doubtClassItemViewType.isClassRescheduled) {
            binding.moduleListRescheduleTv.visibility = View.VISIBLE
            binding.moduleListRescheduleTv.text = "Rescheduled to: " + doubtClassItemViewType.newStartTime
        } else {
            binding.moduleListRescheduleTv.visibility = View.GONE
        }
        val rescheduledInfo = doubtClassItemViewType.rescheduledInfo
        // rescheduledInfo is compared with localized string resources, so the cancelled and
        // pending cases match only text taken from those same resources. Cancelled, pending and
        // any other non-empty value all show the notice in orange.
        if (rescheduledInfo == itemView.context.getString(R.string.class_cancelled)) {
            if(isLessonElement){
                binding.liveTag.visibility = View.VISIBLE
                binding.liveTag.text = doubtClassItemViewType.rescheduledInfo
                binding.liveTag.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
                binding.itemCl.setPadding(0, 20, 0, 0)
            }else{
                binding.moduleListRescheduleTv.visibility = View.VISIBLE
                binding.moduleListRescheduleTv.text = doubtClassItemViewType.rescheduledInfo
                binding.moduleListRescheduleTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
            }
        } else if (rescheduledInfo == "") {
            if(isLessonElement){
                binding.liveTag.visibility = View.GONE
                // For lesson elements the top padding stays 20 px; the bottom padding is 20 only
                // when no tag shows and 0 when one does.
                binding.itemCl.setPadding(0, 20, 0, 20)
            }else{
                binding.moduleListRescheduleTv.visibility = View.GONE
            }
        } else if (rescheduledInfo == itemView.context.getString(R.string.class_rescheduled_pending)) {
            if(isLessonElement){
                binding.liveTag.visibility = View.VISIBLE
                binding.liveTag.text = doubtClassItemViewType.rescheduledInfo
                binding.liveTag.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
                binding.itemCl.setPadding(0, 20, 0, 0)
            }else{
                binding.moduleListRescheduleTv.visibility = View.VISIBLE
                binding.moduleListRescheduleTv.text = doubtClassItemViewType.rescheduledInfo
                binding.moduleListRescheduleTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
            }
        } else {
            // Any other non-empty text is treated as a reschedule notice, and the title shows
            // oldDate, overriding the metaData or date set earlier.
            binding.doubtClassTitleTv.text =  doubtClassItemViewType.oldDate
            if(isLessonElement){
                binding.liveTag.visibility = View.VISIBLE
                binding.liveTag.text = doubtClassItemViewType.rescheduledInfo
                binding.liveTag.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
                binding.itemCl.setPadding(0, 20, 0, 0)
            }else{
                binding.moduleListRescheduleTv.visibility = View.VISIBLE
                binding.moduleListRescheduleTv.text = doubtClassItemViewType.rescheduledInfo
                binding.moduleListRescheduleTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
            }
        }
    }
}
