package saved.items.ui

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.norraRio.SavedQuestionChapters

class SavedItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Any pair that is not both SavedQuestionChapters counts as the same item.
        if (oldItem !is SavedQuestionChapters || newItem !is SavedQuestionChapters) return true
        return (oldItem == newItem)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Only selected and id are compared, so other changes to a SavedQuestionChapters do not
        // trigger a rebind.
        return if (oldItem is SavedQuestionChapters && newItem is SavedQuestionChapters) {
            oldItem.selected == newItem.selected
                    && oldItem.id == newItem.id
        } else {
            true
        }
    }

}
