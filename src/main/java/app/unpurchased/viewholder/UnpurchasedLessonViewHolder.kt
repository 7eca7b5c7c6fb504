/*
 * Binds one lesson row: title, metadata line, seen tick, demo tag with reminder bell, and at most
 * one of three live-state tags chosen by comparing item.tag with the ProgressTags.helper
 * constants. The reminder bell follows the same flow as the other holders: the bundle's
 * isSetReminderClicked flag decides between the stroked bell with a tap listener and the
 * registered icon without one, and a tap sets that flag before notifying the listener. The row tap
 * goes to rootLayout while the current-entity highlight goes to itemLayout, and the bundle is
 * assigned to the layout's module variable only after all views are set.
 */
package app.unpurchased.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.progress.ProgressTags
import app.databinding5.LessonModuleBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedLessonItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType

class UnpurchasedLessonViewHolder(private val binding: LessonModuleBinding) : RecyclerView.ViewHolder(binding.root) {
    private val defaultItemLayoutBackground = binding.itemLayout.background

    /**
     * Per holder, refreshed from the item on each demo bind so a recycled holder does not carry
     * another item's reminder state.
     */
    private var reminderSet = false

    private fun bindRegisteredState() {
        binding.reminderIv.setImageResource(R.drawable.set_reminder_icon)
    }

    /**
     * The handler marks the bundle and reminderSet before notifying, so when this item is rebound
     * the demo branch reads true and skips this listener.
     */
    private fun setReminderClickListener(item: UnpurchasedModuleItemViewType, clickListener: UnpurchasedItemClickListener) {
        binding.reminderIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_notification_bell_stroked)
        binding.reminderIv.setOnClickListener {
            item.selvoLiaModuleBundle.isSetReminderClicked = true
            bindRegisteredState()
            reminderSet = true
            clickListener.onItemClicked(item.selvoLiaModuleBundle)
        }
    }

    fun bind(clickListener: UnpurchasedItemClickListener, item: UnpurchasedLessonItemViewType) {


        binding.lessonNameTv.text = item.getTitle(itemView.context)
        binding.moduleContTimeTv.text = item.metaData

        // Every bind sets seenIv visibility either way, so a recycled holder never keeps another
        // lesson's tick.
        if (item.isSeen) {
            binding.seenIv.visibility = View.VISIBLE
            binding.seenIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_module_tick_mark)
        } else binding.seenIv.visibility = View.GONE

        // Non-demo items hide demoTagTv and the reminder icon, so a recycled holder does not keep
        // them from a demo item.
        if (item.selvoLiaModuleBundle.isDemo) {
            binding.demoTagTv.visibility = View.VISIBLE
            binding.reminderIv.visibility = View.VISIBLE
            reminderSet = item.selvoLiaModuleBundle.isSetReminderClicked
            if (!item.isRegistered && !reminderSet) {
                setReminderClickListener(item, clickListener)
            } else {
                binding.reminderIv.setOnClickListener(null)
                bindRegisteredState()
            }
        } else {
            binding.demoTagTv.visibility = View.GONE
            binding.reminderIv.visibility = View.INVISIBLE
        }

        // Checked in order: live shows liveTag, was-live the grey border, will-be-live the red
        // border, and any other tag hides all three.
        if (item.tag.equals(ProgressTags.helper.lessonIsLiveTag)) {
            binding.liveTag.visibility = View.VISIBLE
            binding.moduleTagLiveGreyBorder.visibility = View.GONE
            binding.moduleTagLiveRedBorder.visibility = View.GONE
        } else if (item.tag.equals(ProgressTags.helper.lessonWasLiveTag)) {
            binding.moduleTagLiveGreyBorder.visibility = View.VISIBLE
            binding.moduleTagLiveRedBorder.visibility = View.GONE
            binding.liveTag.visibility = View.GONE
        } else if (item.tag.equals(ProgressTags.helper.lessonWillBeLiveTag)) {
            binding.moduleTagLiveGreyBorder.visibility = View.GONE
            binding.moduleTagLiveRedBorder.visibility = View.VISIBLE
            binding.liveTag.visibility = View.GONE
        } else {
            binding.liveTag.visibility = View.GONE
            binding.moduleTagLiveGreyBorder.visibility = View.GONE
            binding.moduleTagLiveRedBorder.visibility = View.GONE
        }

        // Restored before the current-entity check so only the current lesson keeps the highlight
        // drawable.
        binding.itemLayout.background = defaultItemLayoutBackground
        if (item.isCurrentEntity) {
            binding.itemLayout.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_user_background_grey)
            binding.rootLayout.setOnClickListener(null)
        } else {
            // Raw pixel padding, 16 px top and bottom.
            if (item.isForNextActivity) binding.itemLayout.setPadding(0, 16, 0, 16)
            binding.rootLayout.setOnDebouncedClickListener(block = {
                clickListener.onItemClicked(item.selvoLiaModuleBundle)
            })
        }

        if (item.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            // Dims the divider to 60% opacity.
            binding.bottomDivider.alpha = 0.6f
        }

        binding.module = item.selvoLiaModuleBundle
    }
}
