/*
 * Treats every pair of items as different, so each submitted list diffs as full removals and
 * insertions.
 */
package analytics

import androidx.recyclerview.widget.DiffUtil

class DoubtDiffCallback:DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }


}
