/*
 * Binds an active practice-module row: the title, the date line, a seen tick, the listener and the
 * module bundle, followed by page-specific styling. The date line is written by bindDate first and
 * may then be overwritten with metaData, either when the item is seen or when curTime is after
 * startTime. The default root background is captured once and restored on each bind. The overlay
 * is explicitly hidden when the row is not on the next-activity page, so a reused holder does not
 * stay dimmed.
 */
package app.course.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.PracticeModuleItemBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener

class PracticeModuleViewHolder2(private val binding: PracticeModuleItemBinding) : RecyclerView.ViewHolder(binding.root) {
    private val defaultRootLayoutBackground = binding.rootLayout.background

    /**
     * Sets the date text and visibility. The later steps may change the text but never the
     * visibility.
     */
    private fun bindDate(itemBinding: PracticeModuleItemBinding, type: PracticeModuleItemViewType) {
        itemBinding.dateTv.text = type.date
        if (type.isDateVisible) itemBinding.dateTv.visibility = View.VISIBLE else itemBinding.dateTv.visibility = View.GONE
    }


    fun bind(clickListener: ModuleClickListener,  practiceModuleItemViewType: PracticeModuleItemViewType) {
        binding.titleTv.text = practiceModuleItemViewType.getTitle(itemView.context)
        // This must run before the seen and time checks, because both of those may overwrite the
        // text set here.
        bindDate(binding, practiceModuleItemViewType)
        if (practiceModuleItemViewType.isSeen) {
            binding.seenIv.visibility = View.VISIBLE
            binding.seenIv.setImageResource(R.drawable.ic_module_tick_mark)
            // The seen state replaces the date text with metaData but keeps the visibility chosen
            // by bindDate, so a hidden date line stays hidden.
            binding.dateTv.text = practiceModuleItemViewType.metaData
            binding.typeTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else {
            binding.seenIv.visibility = View.GONE
            binding.typeTv.translationX = UiUtils.dpToPxStatic(0).toFloat()
        }

        // Show the metadata instead of the date once the current time is past the start time
        val timeCompare = practiceModuleItemViewType.startTime?.let {
            practiceModuleItemViewType.curTime?.compareTo(
                    it
            )
        }
        // A missing time leaves the date as is; a positive result means the
        // current time is after the start.
        if (timeCompare != null && timeCompare > 0) {
            binding.dateTv.text = practiceModuleItemViewType.metaData
        }

        binding.rootLayout.background = defaultRootLayoutBackground
        // The current entity is drawn grey with no listener. Every other row gets the listener,
        // plus 16 raw pixels of vertical padding on the next-activity page.
        if (practiceModuleItemViewType.isCurrentEntity) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.moduleListener = null
        } else {
            if (practiceModuleItemViewType.isOnNextActivityPage)
                binding.rootLayout.setPadding(0, 16, 0, 16)
            binding.moduleListener = clickListener
        }

        // There is no !! here, so a null bundle is passed to the binding as is.
        binding.module = practiceModuleItemViewType.selvoLiaModuleBundle

        // Hidden select-page rows collapse to 0x0 layout params so they take no space in the list.
        if (practiceModuleItemViewType.isOnSelectPage) {
            binding.root.background = null
            binding.root.elevation = 0f
            val bgColor = ThemeUtils.resolveAttributeValue(binding.root.context, R.attr.color_appSecondaryBackground)
            binding.root.setBackgroundColor(bgColor)
            if (practiceModuleItemViewType.shouldVisible) {
                binding.root.setVisibility(View.VISIBLE)
                val lp = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                binding.root.layoutParams = lp
            } else {
                binding.root.setVisibility(View.GONE)
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }

        // This runs after the select-page block, so its card background wins when both flags are
        // set.
        if (practiceModuleItemViewType.isOnDailyPlanPage && !practiceModuleItemViewType.isOnNextActivityPage) {
            binding.root.setBackgroundResource(R.drawable.bg_module_card)
            val lp = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0))
            binding.root.layoutParams = lp
        }

        // Dim the item when it is shown on the next-activity page
        if (practiceModuleItemViewType.isOnNextActivityPage) {
            binding.overlayView.setVisibility(View.VISIBLE)
            binding.overlayView.setAlpha(0.6f)

        } else {
            // Hiding the overlay here undoes the dimming a reused holder may carry from a previous
            // next-activity item.
            binding.overlayView.setVisibility(View.GONE)
        }


    }


}
