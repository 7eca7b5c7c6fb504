/*
 * Tells ListAdapter how to diff chip lists: any two chips count as the same slot, and a chip is
 * redrawn only when its attempt number or selection state changes.
 */
package analysis.holders

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.tests.analysis2.AttemptChipItem

class AttemptChipDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is AttemptChipItem && newItem is AttemptChipItem -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem is AttemptChipItem && newItem is AttemptChipItem) &&
              (oldItem.attemptNo == newItem.attemptNo && oldItem.isSelected == newItem.isSelected)

    }
}
