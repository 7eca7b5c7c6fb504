/*
 * Fills one secondary quiz row from an UnpurchasedQuizItemViewType using
 * UnpurchasedQuizSecondaryBinding. bind puts the title string into dateText and the date into
 * titleText, then replaces titleText with metaData once the start time has passed. It then applies
 * the current-item highlight or a debounced tap handler, marks the bundle unavailable on every
 * bind, and shows a divider for the next-activity row.
 */
package app.unpurchased.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.UnpurchasedQuizSecondaryBinding
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedQuizItemViewType
import com.dornerio.tbapp.resource_module.R

class QuizModuleViewHolder(private val binding: UnpurchasedQuizSecondaryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Default background, restored before the current-item check so recycled rows lose an earlier
     * highlight.
     */
    private val defaultItemLayoutBackground = binding.itemLayout.background
    fun bind(
        clickListener: UnpurchasedItemClickListener,
        quizItemViewType: UnpurchasedQuizItemViewType,
        enabled: Boolean
    ) {
        binding.dateText.text = quizItemViewType.getTitle(itemView.context)
        binding.titleText.text = quizItemViewType.date

        binding.bundle = quizItemViewType.selvoLiaModuleBundle

        val startTime = quizItemViewType.startTime
        val curTime = quizItemViewType.curTime

        // This targets titleText, which holds the date here. With start 7 and current 9 it shows
        // metaData, and with equal times it keeps the date.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.titleText.text = quizItemViewType.metaData
        }

        binding.itemLayout.background = defaultItemLayoutBackground
        // The current item is greyed and made untappable by clearing the rootLayout listener.
        if (quizItemViewType.isCurrentEntity) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.rootLayout.setOnClickListener(null)
        } else {
            if (quizItemViewType.isForNextActivity) {
                binding.itemLayout.setPadding(0, 16, 0, 16)
            }

            binding.rootLayout.setDebouncedClickListener {
                clickListener.onItemClicked(quizItemViewType.selvoLiaModuleBundle)
            }
        }

        // This runs unconditionally, after the tap handler has captured the same bundle.
        quizItemViewType.selvoLiaModuleBundle.isModuleAvailable = false
        if (quizItemViewType.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6f
        }
    }
}
