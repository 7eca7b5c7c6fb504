/*
 * Tells ListAdapter how to diff the mixed list. Only a pair of DoubtSubjectItem values can match:
 * items match by Id and contents by equals, so heading rows are always treated as changed.
 */
package doubt.subjects

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.dnd.DoubtSubjectItem

class DoubtSubjectDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem !is DoubtSubjectItem || newItem !is DoubtSubjectItem) {
            false
        } else {
            oldItem == newItem
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is DoubtSubjectItem && newItem is DoubtSubjectItem) {
            oldItem.Id == newItem.Id
        } else {
            false
        }
    }
}
