/*
 * Binds a demo-capable video lesson row in an unpurchased list. It shows the title and date, and
 * marks a session whose start time has passed with a grey tag and the metaData text. For demo
 * items it also shows a reminder bell. Tapping the bell flags the bundle, switches the icon to the
 * registered state at once, and notifies the listener. The reminderSet field mirrors the bundle
 * flag for the current bind. Default tag colours and backgrounds captured at construction are
 * restored on every bind.
 */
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
     * Captured before any bind, so these hold the layout's own styling and can be restored for
     * items that are not past.
     */
    private val defaultItemClBackground = binding.itemCl.background
    private val defaultModuleTagColors = binding.moduleTag.textColors
    private val defaultModuleTagBackground = binding.moduleTag.background

    /**
     * Remembers a reminder tap so later rebinds of this item keep the registered icon even before
     * the model reports isRegistered; each bind takes it from the item's bundle.
     */
    private var reminderSet: Boolean = false

    /**
     * The registered state removes the click handler, so a reminder cannot be requested twice from
     * this row.
     */
    private fun bindRegisteredState() {
        binding.reminderIv.setImageResource(R.drawable.set_reminder_icon)
        binding.reminderIv.setOnClickListener(null)
    }

    private fun bindReminderButton(
        viewType: UnpurchasedModuleItemViewType,
        clickListener: UnpurchasedItemClickListener
    ) {
        binding.reminderIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_notification_bell_stroked)
        binding.reminderIv.setOnClickListener {
            onReminderClicked(viewType, this, clickListener, it)
        }
    }

    /**
     * The steps run in this order: flag the bundle, update the icon, record reminderSet, then
     * notify. Doing it this way means a rebind triggered by the listener already sees the flag.
     * The shown caller always passes this holder itself.
     */
    private fun onReminderClicked(
        item: UnpurchasedModuleItemViewType,
        holder: DemoVideoLessonViewHolder,
        onModuleClickListener: UnpurchasedItemClickListener,
        it: View
    ) {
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
        binding.videoClassTitleTv.text = videoLessonItemViewType.getTitle(itemView.context)
        binding.videoClassDateTv.text = videoLessonItemViewType.date
        binding.bundle = videoLessonItemViewType.selvoLiaModuleBundle
        // Taking the value from the bundle keeps a reminder tap alive across rebinds without
        // leaking to a different item bound into this holder.
        reminderSet = videoLessonItemViewType.selvoLiaModuleBundle.isSetReminderClicked


        binding.moduleTag.setTextColor(defaultModuleTagColors)
        binding.moduleTag.background = defaultModuleTagBackground
        val startTime = videoLessonItemViewType.startTime
        val curTime = videoLessonItemViewType.curTime

        // Both times must be present, and curTime must be strictly later. With equal times the tag
        // keeps its default style and the date stays as set.
        if (startTime != null && curTime != null) {
            if (curTime > startTime) {
                binding.moduleTag.setTextColor(Color.parseColor("#89959b"))
                binding.moduleTag.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_blue_grey_border)
                binding.videoClassDateTv.text = videoLessonItemViewType.metaData
            }
        }

        // Non-demo rows use INVISIBLE rather than GONE, so the bell's space is kept and the layout
        // does not shift.
        if (videoLessonItemViewType.selvoLiaModuleBundle.isDemo) {
            binding.reminderIv.visibility = View.VISIBLE

            if (videoLessonItemViewType.isRegistered || reminderSet) {
                bindRegisteredState()
            } else {
                bindReminderButton(videoLessonItemViewType, clickListener)
            }
        } else {
            binding.reminderIv.visibility = View.INVISIBLE
        }
        binding.itemCl.background = defaultItemClBackground
        // highlight the item whose page is open
        if (videoLessonItemViewType.isCurrentEntity) {
            binding.itemCl.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_user_background_grey)
            binding.root.setOnClickListener(null)
        } else {
            if (videoLessonItemViewType.isForNextActivity) {
                binding.itemCl.setPadding(0, 16, 0, 16)
            }
            binding.root.setOnDebouncedClickListener {
                clickListener.onItemClicked(videoLessonItemViewType.selvoLiaModuleBundle)
            }
        }

        // Every bind marks the bundle unavailable, mutating the shared model object.
        videoLessonItemViewType.selvoLiaModuleBundle.isModuleAvailable = false

        // Next-activity rows show a faint divider and hide the clickable container.
        if (videoLessonItemViewType.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.clickableContainer.visibility = View.GONE
            binding.bottomDivider.alpha = 0.6f
        }
    }

}
