/*
 * Diffs mixed-type lists by Details.name for both identity and content. Any pair where either item
 * is not a Details counts as the same item with unchanged content.
 */
package app.course.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.course.Details

class DetailsItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Details && newItem is Details) {
            oldItem.name == newItem.name
        } else
            true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Details && newItem is Details) {
            oldItem.name == newItem.name
        } else
            true
    }

}
