/*
 * Tells ListAdapter how to diff items: any two DoubtItemViewType values count as the same item and
 * match in content when equal, while any other pair counts as neither.
 */
package app.doubts.ui2

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.viewType.DoubtItemViewType

class DoubtItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {

        return oldItem is DoubtItemViewType
                && newItem is DoubtItemViewType
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {

        if (oldItem is DoubtItemViewType && newItem is DoubtItemViewType) {
            return oldItem == newItem
        }

        return false
    }
}
