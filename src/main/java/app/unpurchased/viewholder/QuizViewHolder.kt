/*
 * Fills one quiz row from an UnpurchasedQuizItemViewType using UnpurchasedQuizBinding. bind sets
 * the title, date and bundle and toggles the date's visibility. It replaces the date with metaData
 * after the start time, and applies either the grey current-item highlight or a debounced tap
 * handler on rootLayout. Unlike QuizModuleViewHolder, it leaves the bundle's availability flag
 * untouched and honours isDateVisible.
 */
package app.unpurchased.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.UnpurchasedQuizBinding
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedQuizItemViewType
import com.dornerio.tbapp.resource_module.R

class QuizViewHolder(private val binding: UnpurchasedQuizBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Saved from inflation to undo the current-item highlight on reuse.
     */
    private val defaultItemLayoutBackground = binding.itemLayout.background
    fun bind(clickListener: UnpurchasedItemClickListener, quizItemViewType: UnpurchasedQuizItemViewType) {
        binding.quizTitleText.text = quizItemViewType.getTitle(itemView.context)
        binding.quizDateText.text = quizItemViewType.date

        binding.bundle = quizItemViewType.selvoLiaModuleBundle
        // Set in both branches so a recycled row never keeps the previous item's visibility.
        if (quizItemViewType.isDateVisible) {
            binding.quizDateText.visibility = View.VISIBLE
        } else {
            binding.quizDateText.visibility = View.GONE
        }

        val startTime = quizItemViewType.startTime
        val curTime = quizItemViewType.curTime

        // For example, start 100 and current 200 shows metaData. A null time or curTime not above
        // start keeps the date.
        if (startTime != null && curTime != null && curTime > startTime) {
            binding.quizDateText.text = quizItemViewType.metaData
        }

        binding.itemLayout.background = defaultItemLayoutBackground
        if (quizItemViewType.isCurrentEntity) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.rootLayout.setOnClickListener(null)
        } else {
            if (quizItemViewType.isForNextActivity) {
                // setPadding uses pixels, so this adds 16 px above and below the item layout.
                binding.itemLayout.setPadding(0, 16, 0, 16)
            }
            binding.rootLayout.setDebouncedClickListener {
                clickListener.onItemClicked(quizItemViewType.selvoLiaModuleBundle)
            }
        }

        if (quizItemViewType.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6f
        }
    }
}
