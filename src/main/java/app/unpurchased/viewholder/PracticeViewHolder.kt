/*
 * Fills one practice row from an UnpurchasedPracticeModuleItemViewType using
 * NotesItemVariantBaseBinding, splitting the work between bind and the private bindSchedule. bind
 * sets the title and bundle, then hands the date, its visibility, the elapsed-start metaData swap
 * and the next-activity divider to bindSchedule. Afterwards it sets the bundle again and applies
 * the current-item highlight or a debounced tap handler. Unlike PracticeModuleViewHolder, it does
 * not change the bundle's availability flag.
 */
package app.unpurchased.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.NotesItemVariantBaseBinding
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedPracticeModuleItemViewType
import com.dornerio.tbapp.resource_module.R

class PracticeViewHolder(
    private val binding: NotesItemVariantBaseBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured at construction so each bind starts from the layout's own background.
     */
    private val defaultItemLayoutBackground = binding.itemLayout.background

    /**
     * Handles only the timing-related views. It receives the binding as a parameter and is called
     * only with this holder's own binding.
     */
    private fun bindSchedule(
        scheduleBinding: NotesItemVariantBaseBinding,
        type: UnpurchasedPracticeModuleItemViewType
    ) {
        scheduleBinding.let { it ->
            it.notesDateText.text = type.date
            if (type.isDateVisible) {
                it.notesDateText.visibility = View.VISIBLE
            } else {
                it.notesDateText.visibility = View.GONE
            }

            val startTime = type.startTime
            val curTime = type.curTime

            // metaData replaces the date only when both times exist and curTime is greater. With
            // start 3 and current 4 it is replaced. With a null start it is not.
            if (startTime != null && curTime != null && curTime > startTime) {
                it.notesDateText.text = type.metaData
            }

            if (type.isForNextActivity) {
                it.bottomDivider.visibility = View.VISIBLE
                it.bottomDivider.alpha = 0.6f
            }
        }
    }

    fun bind(clickListener: UnpurchasedItemClickListener, practiceModuleItemViewType: UnpurchasedPracticeModuleItemViewType) {
        binding.notesTitleText.text = practiceModuleItemViewType.getTitle(itemView.context)
        binding.bundle = practiceModuleItemViewType.selvoLiaModuleBundle

        bindSchedule(binding, practiceModuleItemViewType)
        // The bundle is assigned a second time with the same value after bindSchedule has run.
        binding.bundle = practiceModuleItemViewType.selvoLiaModuleBundle

        binding.itemLayout.background = defaultItemLayoutBackground
        // The highlight goes on itemLayout and the click handling on rootLayout. The current item
        // gets no handler.
        if (practiceModuleItemViewType.isCurrentEntity) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.rootLayout.setOnClickListener(null)
        } else {
            if (practiceModuleItemViewType.isForNextActivity) {
                binding.itemLayout.setPadding(0, 16, 0, 16)
            }
            binding.rootLayout.setDebouncedClickListener {
                clickListener.onItemClicked(practiceModuleItemViewType.selvoLiaModuleBundle)
            }
        }
    }
}
