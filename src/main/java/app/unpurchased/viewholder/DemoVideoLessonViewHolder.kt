package app.unpurchased.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.UnpurchasedVideoModuleBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedVideoLessonItemViewType
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener

class DemoVideoLessonViewHolder(private val binding: UnpurchasedVideoModuleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Remembers a reminder tap so later rebinds of this holder keep the registered icon even
     * before the model reports isRegistered.
     */
    private var reminderSet: Boolean = false

    private fun bindRegisteredState() {
        binding.typeIcon.setImageResource(R.drawable.set_reminder_icon)
    }

    private fun bindReminderButton(
        viewType: UnpurchasedModuleItemViewType,
        clickListener: UnpurchasedItemClickListener
    ) {
        binding.typeIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_notification_bell_stroked)
        binding.typeIcon.setOnClickListener {
            onReminderClicked(viewType, this, clickListener, it)
        }
    }

    private fun onReminderClicked(
        item: UnpurchasedModuleItemViewType,
        holder: DemoVideoLessonViewHolder,
        onModuleClickListener: UnpurchasedItemClickListener,
        it: View
    ) {
        // The bundle is flagged before the callback so the listener can tell this click is a
        // reminder request, not an open.
        item.selvoLiaModuleBundle.isSetReminderClicked = true
        holder.bindRegisteredState()
        reminderSet = true
        onModuleClickListener.onItemClicked(item.selvoLiaModuleBundle)
    }

    fun bind(
        clickListener: UnpurchasedItemClickListener,
        videoLessonItemViewType: UnpurchasedVideoLessonItemViewType,
        showDivider: Boolean
    ) {
        binding.demoTagText.text = videoLessonItemViewType.getTitle(itemView.context)
        binding.dateText.text = videoLessonItemViewType.date
        binding.bundle = videoLessonItemViewType.selvoLiaModuleBundle


        val startTime = videoLessonItemViewType.startTime
        val curTime = videoLessonItemViewType.curTime

        if (startTime != null && curTime != null) {
            // Once the start time has passed, the title is greyed and the date line shows the meta
            // text instead.
            if (curTime > startTime) {
                binding.titleText.setTextColor(Color.parseColor("#89959b"))
                binding.titleText.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_blue_grey_border)
                binding.dateText.text = videoLessonItemViewType.metaData
            }
        }

        // Only demo lessons show the reminder icon; INVISIBLE keeps its space for alignment.
        if (videoLessonItemViewType.selvoLiaModuleBundle.isDemo) {
            binding.typeIcon.visibility = View.VISIBLE

            if (videoLessonItemViewType.isRegistered || reminderSet) {
                bindRegisteredState()
            } else {
                bindReminderButton(videoLessonItemViewType, clickListener)
            }
        } else {
            binding.typeIcon.visibility = View.INVISIBLE
        }
        // highlight the item whose page is open
        if (videoLessonItemViewType.isCurrentEntity) {
            binding.itemContainer.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_user_background_grey)
        } else {
            if (videoLessonItemViewType.isForNextActivity) {
                binding.itemContainer.setPadding(0, 16, 0, 16)
            }
            binding.allItemsCl.setOnDebouncedClickListener {
                clickListener.onItemClicked(videoLessonItemViewType.selvoLiaModuleBundle)
            }
        }

        // Mutates the shared bundle on every bind, marking the module unavailable.
        videoLessonItemViewType.selvoLiaModuleBundle.isModuleAvailable = false

        // In the next-activity list the divider replaces the clickable container.
        if (videoLessonItemViewType.isForNextActivity) {
            binding.divider.visibility = View.VISIBLE
            binding.clickableContainer.visibility = View.GONE
            binding.divider.alpha = 0.6f
        }
    }

}
