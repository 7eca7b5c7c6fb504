/*
 * Binds one live-class row: title and date text, a demo-only tag, past-start restyling of liveTag,
 * a reminder bell for demo items, the current-entity highlight or tap listener, the next-activity
 * divider and reschedule text. Styling captured at construction is restored on each bind before
 * being overridden, so recycled holders start from the layout defaults. For demo items the
 * bundle's isSetReminderClicked flag decides whether the bell gets a listener; a tap sets that
 * flag, swaps the icon and forwards the bundle to the same listener the row tap uses. Each bind
 * also writes isModuleAvailable = false onto the bundle.
 */
package app.unpurchased.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.UnpurchasedModuleBindingBase
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLiveClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType

class UnpurchasedLiveClassViewHolder(private val binding: UnpurchasedModuleBindingBase) : RecyclerView.ViewHolder(binding.root) {
    private val defaultModuleTagLayoutBackground = binding.moduleTagLayout.background
    private val defaultLiveTagColors = binding.liveTag.textColors
    private val defaultLiveTagBackground = binding.liveTag.background

    /**
     * Per holder, refreshed from the item on each demo bind so a recycled holder does not carry
     * another item's reminder state.
     */
    private var reminderSet = false

    private fun bindRegisteredState() {
        binding.reminderIcon.setImageResource(R.drawable.set_reminder_icon)
    }

    private fun setReminderClickListener(item: UnpurchasedModuleItemViewType, clickListener: UnpurchasedItemClickListener) {
        binding.reminderIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_notification_bell_stroked)
        // Order: mark the bundle, show the registered icon, then notify; the bundle flag is what
        // later binds read.
        binding.reminderIcon.setOnClickListener {
            item.selvoLiaModuleBundle.isSetReminderClicked = true
            bindRegisteredState()
            reminderSet = true
            clickListener.onItemClicked(item.selvoLiaModuleBundle)
        }
    }

    fun bind(clickListener: UnpurchasedItemClickListener, item: UnpurchasedLiveClassItemViewType, withAnimation: Boolean) {
        binding.rescheduleDate.text = item.getTitle(itemView.context)
        binding.ixbeVexTitle.text = item.date
        // Both tags start visible on every bind so a non-demo row undoes the hiding done for a
        // demo row.
        binding.liveTag.visibility = View.VISIBLE
        binding.moduleTag.visibility = View.VISIBLE
        binding.bundle = item.selvoLiaModuleBundle

        // Demo items show only the demo tag; liveTag and moduleTag are hidden even though they
        // were just made visible.
        if (item.selvoLiaModuleBundle.isDemo) {
            binding.demoTag.visibility = View.VISIBLE
            binding.liveTag.visibility = View.GONE
            binding.moduleTag.visibility = View.GONE
        } else binding.demoTag.visibility = View.GONE

        // The reset and the restyle below act on liveTag whether or not the demo branch hid it.
        binding.liveTag.setTextColor(defaultLiveTagColors)
        binding.liveTag.background = defaultLiveTagBackground
        val startTime = item.startTime
        val curTime = item.curTime

        // Example: startTime 5 and curTime 6 restyle liveTag and replace the date line with
        // metaData; a null on either side skips this.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.liveTag.setTextColor(Color.parseColor("#89959b"))
            binding.liveTag.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_blue_grey_border)
            binding.ixbeVexTitle.text = item.metaData
        }

        if (item.selvoLiaModuleBundle.isDemo) {
            binding.reminderIcon.visibility = View.VISIBLE
            reminderSet = item.selvoLiaModuleBundle.isSetReminderClicked
            // Registered items, or ones already tapped, show the registered icon without a
            // listener.
            if (!item.isRegistered && !reminderSet) {
                setReminderClickListener(item, clickListener)
            } else {
                binding.reminderIcon.setOnClickListener(null)
                bindRegisteredState()
            }
        } else {
            binding.reminderIcon.visibility = View.INVISIBLE
        }

        binding.moduleTagLayout.background = defaultModuleTagLayoutBackground
        if (item.isCurrentEntity) {
            // The highlight goes on moduleTagLayout while the tap listener belongs to itemLayout.
            binding.moduleTagLayout.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_user_background_grey)
            binding.itemLayout.setOnClickListener(null)
        } else {
            // Padding in pixels on moduleTagLayout, set only for non-current next-activity rows.
            if (item.isForNextActivity) binding.moduleTagLayout.setPadding(0, 16, 0, 16)
            binding.itemLayout.setOnDebouncedClickListener(block = {
                clickListener.onItemClicked(item.selvoLiaModuleBundle)
            })
        }
        item.selvoLiaModuleBundle.isModuleAvailable = false

        if (item.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            // Otherwise bind leaves downloadStateView as the layout or an earlier bind set it.
            binding.downloadStateView.visibility = View.GONE
            binding.bottomDivider.alpha = 0.6f
        }

        if (item.isClassRescheduled) {
            // ixbeVexDate carries the reschedule text, while ixbeVexTitle carries the date or
            // metaData.
            binding.ixbeVexDate.visibility = View.VISIBLE
            binding.ixbeVexDate.text = "Rescheduled to: ${item.newStartTime}"
        } else {
            binding.ixbeVexDate.visibility = View.GONE
        }
    }
}
