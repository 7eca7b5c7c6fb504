package saved.items.ui

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.norraRio.SavedQuestionChapters
import com.dornerio.tbapp.models.savedItems.SavedItemChapter

class SavedItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Two SavedItemChapters are the same item when their ids match.
        if (oldItem is SavedItemChapter && newItem is SavedItemChapter) return oldItem.id == newItem.id
        // Any pair that is not both SavedQuestionChapters counts as the same item when of the same class.
        if (oldItem !is SavedQuestionChapters || newItem !is SavedQuestionChapters) return oldItem.javaClass == newItem.javaClass
        return (oldItem == newItem)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Only selected and id are compared, so other changes to a SavedQuestionChapters do not
        // trigger a rebind.
        return if (oldItem is SavedQuestionChapters && newItem is SavedQuestionChapters) {
            oldItem.selected == newItem.selected
                    && oldItem.id == newItem.id
        } else {
            oldItem == newItem
        }
    }

}
