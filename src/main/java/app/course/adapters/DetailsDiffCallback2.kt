/*
 * Diffs Details lists by name alone: two Details with the same name count as the same item with
 * unchanged contents. Any pair that is not two Details also counts as the same and unchanged.
 */
package app.course.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.course.Details

class DetailsDiffCallback2: DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return if (oldItem is Details && newItem is Details) {
            oldItem.name == newItem.name
        } else {
            true
        }
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        if (oldItem is Details && newItem is Details) {
            return oldItem.name == newItem.name
        }
        else return true
    }
}
