/*
 * Diffs the adapter's mixed list: only two TestSeriesBranchItem entries can match, by id, and
 * their contents also compare isSelected.
 */
package testseries.branch

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesBranchItem

class BranchDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldNewSame = oldItem is TestSeriesBranchItem && newItem is TestSeriesBranchItem
        // Two non-branch items never count as the same item.
        if (oldNewSame == false) {
            return false
        }
        oldItem as TestSeriesBranchItem
        newItem as TestSeriesBranchItem
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldNewSame = oldItem is TestSeriesBranchItem && newItem is TestSeriesBranchItem
        if (oldNewSame == false) {
            return false
        }
        oldItem as TestSeriesBranchItem
        newItem as TestSeriesBranchItem
        // A selection change on the same id counts as changed content, so that row is rebound and
        // its border redrawn.
        return oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
    }
}
