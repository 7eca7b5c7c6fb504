/*
 * Binds one doubt-class row in a RecyclerView from a DoubtClassItemViewType. It sets the title and
 * date first. It then shows a status tag or an upcoming label, chosen from the tag string. Next
 * come time-based greying and page-specific layout, and last a reschedule notice. Later steps
 * overwrite the dateText set by earlier ones, so the order of steps decides which date text is
 * shown.
 */
package app.course.holder

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.DoubtClassInactiveBinding
import app.course.listener.ModuleClickListener
import app.paging.TextFormatter
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.resource_module.R

class DoubtClassViewHolder2(private val binding: DoubtClassInactiveBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * These are read once from the inflated layout. Each bind restores them before the time check,
     * so a recycled holder never keeps the grey styling a started class left on upcomingText.
     */
    private val defaultUpcomingColors = binding.upcomingText.textColors
    private val defaultUpcomingBackground = binding.upcomingText.background

    fun bindData(
        clickListener: ModuleClickListener,
        doubtClassItemViewType: DoubtClassItemViewType,
        showRescheduleText: Boolean = false
    ) {
        binding.titleText.text = doubtClassItemViewType.getTitle(itemView.context)
        binding.dateText.text = doubtClassItemViewType.date
        // The bundle must be non-null, since the !! throws otherwise. apply marks the item's own
        // bundle object inactive before it goes to the binding, so the change stays on that
        // object.
        val selvoLiaModuleBundle = doubtClassItemViewType.selvoLiaModuleBundle!!.apply { this.isActive = false }
        binding.presenter = clickListener
        binding.bundle = selvoLiaModuleBundle
        // The tag string picks which label shows. "is_live" and "starting_soon" show tagText and
        // hide upcomingText. Any other tag, null included, shows upcomingText instead. isAllCaps
        // is set in both tag branches because a recycled view keeps its last value.
        when {
            doubtClassItemViewType.tag == "is_live" -> {
                binding.upcomingText.visibility = View.GONE
                binding.tagText.visibility = View.VISIBLE
                binding.tagText.text = binding.root.context.getString(R.string.live_now)
                binding.tagText.isAllCaps = true
            }
            doubtClassItemViewType.tag == "starting_soon" -> {
                binding.upcomingText.visibility = View.GONE
                binding.tagText.visibility = View.VISIBLE
                binding.tagText.isAllCaps = false
                binding.tagText.text = TextFormatter.format(binding.root.context.getString(R.string.starting_soon_title))
            }
            else -> {
                binding.upcomingText.visibility = View.VISIBLE
                binding.tagText.visibility = View.GONE
            }
        }
        binding.upcomingText.setTextColor(defaultUpcomingColors)
        binding.upcomingText.background = defaultUpcomingBackground
        val startTime = doubtClassItemViewType.startTime
        // Everything in this block, including the page-specific layout below, runs only when
        // startTime is non-null.
        if (startTime != null) {
            // The elvis operator binds tighter than >, so this reads as
            // (curTime?.compareTo(startTime) ?: 0) > 0. A null curTime gives 0 and leaves the
            // label untouched. If curTime compares greater than startTime (say 1000 against 900),
            // the label is greyed and dateText switches to metaData.
            if (doubtClassItemViewType.curTime?.compareTo(startTime) ?: 0 > 0) {
                binding.upcomingText.setTextColor(Color.parseColor("#89959b"))
                binding.upcomingText.setBackgroundResource(R.drawable.bg_blue_grey_border)
                binding.dateText.text = doubtClassItemViewType.metaData
            }
            // Repeats the check above; a null curTime counts as 0 here too.
            if (doubtClassItemViewType.startTime?.let { doubtClassItemViewType.curTime?.compareTo(it) } ?: 0 > 0) {
                binding.upcomingText.setTextColor(Color.parseColor("#89959b"))
                binding.upcomingText.setBackgroundResource(R.drawable.bg_blue_grey_border)
                binding.dateText.text = doubtClassItemViewType.metaData
            }
            // On the select page the card background and elevation give way to the theme's
            // secondary background color. A hidden row is both GONE and given 0x0 layout params,
            // so it takes no space in the list. A shown row gets full width with 16dp side
            // margins.
            if (doubtClassItemViewType.isOnSelectPage == true) {
                binding.root.background = null
                binding.root.elevation = 0f
                val color = ThemeUtils.resolveAttributeValue(binding.root.context, R.attr.color_appSecondaryBackground)
                binding.root.setBackgroundColor(color)
                if (doubtClassItemViewType.shouldVisible) {
                    binding.root.visibility = View.VISIBLE
                    val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    params.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                    binding.root.layoutParams = params
                } else {
                    binding.root.visibility = View.GONE
                    binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            if (doubtClassItemViewType.isOnNextActivityPage == true) {
                // setPadding takes pixels, so these 16s are raw pixels, not dp, applied to the top
                // and bottom only.
                binding.itemLayout.setPadding(0, 16, 0, 16)
                binding.thumbnailImage.visibility = View.GONE
                binding.bottomDivider.visibility = View.VISIBLE
                binding.bottomDivider.alpha = .6F
            }
            // The card styling needs isOnNextActivityPage to be exactly false, so a null flag
            // skips it just as true does.
            if (doubtClassItemViewType.isOnDailyPlanPage == true && doubtClassItemViewType.isOnNextActivityPage == false) {
                binding.root.setBackgroundResource(R.drawable.bg_module_card)
                val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                params.setMargins(UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0))
                binding.root.layoutParams = params
            }
        }
        // rescheduledInfo is matched in order against localized strings. The cancelled and
        // pending-reschedule messages are shown as they are, and an empty string hides the notice.
        // Any other value is treated as a reschedule message shown with the old date.
        // showRescheduleText picks either the full-width rescheduleText, which also cuts the
        // layout's bottom padding to 0, or the compact reschedulePillText.
        when (doubtClassItemViewType.rescheduledInfo) {
            itemView.context.getString(R.string.class_cancelled) -> {
                if (showRescheduleText) {
                    binding.rescheduleText.visibility = View.VISIBLE
                    binding.rescheduleText.text = doubtClassItemViewType.rescheduledInfo
                    binding.rescheduleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
                    binding.itemLayout.setPadding(0, 20, 0, 0)
                } else {
                    binding.reschedulePillText.visibility = View.VISIBLE
                    binding.reschedulePillText.text = doubtClassItemViewType.rescheduledInfo
                    binding.reschedulePillText.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
                }
            }
            "" -> {
                // With no notice, the full-width variant restores the 20px top and bottom padding
                // that the other branches cut to 0 at the bottom.
                if (showRescheduleText) {
                    binding.rescheduleText.visibility = View.GONE
                    binding.itemLayout.setPadding(0, 20, 0, 20)
                } else {
                    binding.reschedulePillText.visibility = View.GONE
                }
            }
            itemView.context.getString(R.string.class_rescheduled_pending) -> {
                if (showRescheduleText) {
                    binding.rescheduleText.visibility = View.VISIBLE
                    binding.rescheduleText.text = doubtClassItemViewType.rescheduledInfo
                    binding.rescheduleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
                    binding.itemLayout.setPadding(0, 20, 0, 0)
                } else {
                    binding.reschedulePillText.visibility = View.VISIBLE
                    binding.reschedulePillText.text = doubtClassItemViewType.rescheduledInfo
                    binding.reschedulePillText.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
                }
            }
            else -> {
                // This overrides whatever date or metaData was set above, so a rescheduled class
                // shows its old date next to the message.
                binding.dateText.text = doubtClassItemViewType.oldDate
                if (showRescheduleText) {
                    binding.rescheduleText.visibility = View.VISIBLE
                    binding.rescheduleText.text = doubtClassItemViewType.rescheduledInfo
                    binding.rescheduleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
                    binding.itemLayout.setPadding(0, 20, 0, 0)
                } else {
                    binding.reschedulePillText.visibility = View.VISIBLE
                    binding.reschedulePillText.text = doubtClassItemViewType.rescheduledInfo
                    binding.reschedulePillText.setTextColor(ContextCompat.getColor(itemView.context, R.color.pumpkin_orange))
                }
            }
        }
    }
}
