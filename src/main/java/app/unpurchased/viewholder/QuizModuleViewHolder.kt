package app.unpurchased.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.UnpurchasedQuizSecondaryBinding
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedQuizItemViewType
import com.dornerio.tbapp.resource_module.R

/**
 * Secondary quiz row; enabled is not read, and no date visibility flag is applied.
 */
class QuizModuleViewHolder(private val binding: UnpurchasedQuizSecondaryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        clickListener: UnpurchasedItemClickListener,
        quizItemViewType: UnpurchasedQuizItemViewType,
        enabled: Boolean
    ) {
        binding.notesTitle.text = quizItemViewType.getTitle(itemView.context)
        binding.notesTagTimtestBase.text = quizItemViewType.date

        binding.bundle = quizItemViewType.selvoLiaModuleBundle

        val startTime = quizItemViewType.startTime
        val curTime = quizItemViewType.curTime

        // Once curTime is past startTime, metaData replaces the date; if either is null the date
        // stays.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.notesTagTimtestBase.text = quizItemViewType.metaData
        }

        // The current row gets the grey background and no click handler.
        if (quizItemViewType.isCurrentEntity) {
            binding.moduleBase.setBackgroundResource(R.drawable.bg_user_background_grey)
        } else {
            if (quizItemViewType.isForNextActivity) {
                binding.moduleBase.setPadding(0, 16, 0, 16)
            }

            binding.allItemsCl.setDebouncedClickListener {
                clickListener.onItemClicked(quizItemViewType.selvoLiaModuleBundle)
            }
        }

        // Always marks the bundle unavailable, which changes the shared bundle object, not just
        // this row.
        quizItemViewType.selvoLiaModuleBundle.setModuleAvailable(false)
        if (quizItemViewType.isForNextActivity) {
            binding.divider.visibility = View.VISIBLE
            binding.divider.alpha = 0.6f
        }
    }
}
