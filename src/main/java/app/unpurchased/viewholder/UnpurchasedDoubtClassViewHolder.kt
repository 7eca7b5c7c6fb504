/*
 * Binds one doubt-class row in a second layout that adds a reminder bell for demo items. Defaults
 * captured at construction are restored on each bind before item styling, and the past-start check
 * restyles the demo tag and swaps the date line for metaData. The reminder flow runs through the
 * module bundle: bind reads isSetReminderClicked into reminderSet and shows the stroked bell with
 * a listener only for unregistered, untapped demo items. A tap sets that flag, swaps the icon and
 * notifies the same listener the row tap uses. Each bind also writes isModuleAvailable = false
 * onto the bundle.
 */
package app.unpurchased.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.UnpurchasedModuleItemBinding2
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedDoubtClassItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType

class UnpurchasedDoubtClassViewHolder(private val binding: UnpurchasedModuleItemBinding2) : RecyclerView.ViewHolder(binding.root) {
    private val defaultItemClBackground = binding.itemCl.background
    private val defaultDemoTagTvColors = binding.demoTagTv.textColors
    private val defaultDemoTagTvBackground = binding.demoTagTv.background

    /**
     * Per holder, refreshed from the item on each demo bind so a recycled holder does not carry
     * another item's reminder state.
     */
    private var reminderSet = false

    /**
     * Registered look: only swaps the bell icon and leaves listener handling to the caller.
     */
    private fun bindRegisteredState() {
        binding.imageView7.setImageResource(R.drawable.set_reminder_icon)
    }

    private fun setReminderClickListener(item: UnpurchasedModuleItemViewType, clickListener: UnpurchasedItemClickListener) {
        binding.imageView7.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_notification_bell_stroked)
        binding.imageView7.setOnClickListener {
            // Stored on the bundle, not only in the holder, so a later rebind of this item reads
            // it in the demo branch and shows the registered icon with no listener.
            item.selvoLiaModuleBundle.isSetReminderClicked = true
            bindRegisteredState()
            reminderSet = true
            clickListener.onItemClicked(item.selvoLiaModuleBundle)
        }
    }

    fun bind(clickListener: UnpurchasedItemClickListener, item: UnpurchasedDoubtClassItemViewType, withAnimation: Boolean) {
        binding.dateTv.text = item.getTitle(itemView.context)
        binding.moduleTagTv.text = item.date
        // Shown for every item here; only its colors and background vary.
        binding.demoTagTv.visibility = View.VISIBLE
        binding.module = item.selvoLiaModuleBundle
        if (item.selvoLiaModuleBundle.isDemo) {
            binding.itemTitleTv.visibility = View.VISIBLE
        } else {
            binding.itemTitleTv.visibility = View.GONE
        }
        binding.demoTagTv.setTextColor(defaultDemoTagTvColors)
        binding.demoTagTv.background = defaultDemoTagTvBackground
        val startTime = item.startTime
        val curTime = item.curTime

        // Both times must be non-null and curTime strictly later, otherwise the defaults restored
        // just above stay.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.demoTagTv.setTextColor(Color.parseColor("#89959b"))
            binding.demoTagTv.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_blue_grey_border)
            binding.moduleTagTv.text = item.metaData
        }
        binding.module = item.selvoLiaModuleBundle

        if (item.selvoLiaModuleBundle.isDemo) {
            binding.imageView7.visibility = View.VISIBLE
            reminderSet = item.selvoLiaModuleBundle.isSetReminderClicked
            if (!item.isRegistered && !reminderSet) {
                setReminderClickListener(item, clickListener)
            } else {
                // Clears any reminder listener left from an earlier item bound to this holder.
                binding.imageView7.setOnClickListener(null)
                bindRegisteredState()
            }
        } else {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            binding.imageView7.visibility = View.INVISIBLE
        }

        binding.itemCl.background = defaultItemClBackground
        if (item.isCurrentEntity) {
            binding.itemCl.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_user_background_grey)
            binding.rootLayout.setOnClickListener(null)
        } else {
            if (item.isForNextActivity) binding.itemCl.setPadding(0, 16, 0, 16)
            // The current entity gets no row click listener.
            binding.rootLayout.setOnDebouncedClickListener {
                clickListener.onItemClicked(item.selvoLiaModuleBundle)
            }
        }
        // Mutates the shared bundle on every bind, whatever its earlier value.
        item.selvoLiaModuleBundle.isModuleAvailable = false

        if (item.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.itemLayout.visibility = View.GONE
            binding.bottomDivider.alpha = 0.6f
        } else {
            // Restores itemLayout for rows not flagged as next activity, since a recycled holder
            // may have hidden it.
            binding.itemLayout.visibility = View.VISIBLE
        }

        if (item.isClassRescheduled) {
            // In this layout liveTagTv carries the reschedule text.
            binding.liveTagTv.visibility = View.VISIBLE
            binding.liveTagTv.text = "Rescheduled to: ${item.newStartTime}"
        } else {
            binding.liveTagTv.visibility = View.GONE
        }
    }
}
