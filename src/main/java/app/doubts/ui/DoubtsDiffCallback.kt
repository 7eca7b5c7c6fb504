/*
 * Tells ListAdapter's DiffUtil which old and new entries are the same row and whether they
 * changed. Doubt rows match when id, answer id and comment id all agree, and they count as
 * unchanged when equal. Heading rows match only when both titles are the same object. Mixed types
 * never match.
 */
package app.doubts.ui

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.models.viewType.HeadingItemViewType

class DoubtsDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is DoubtItemViewType && newItem is DoubtItemViewType) {
           oldItem == newItem
        } else if (oldItem is HeadingItemViewType && newItem is HeadingItemViewType) {
           oldItem.title === newItem.title
        } else {
            false
        }
    }
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is DoubtItemViewType && newItem is DoubtItemViewType) {
            oldItem.id == newItem.id
                    && oldItem.answerId == newItem.answerId
                    && oldItem.commentId == newItem.commentId
        } else if (oldItem is HeadingItemViewType && newItem is HeadingItemViewType) {
            oldItem.title === newItem.title
        } else {
            false
        }
    }
}
