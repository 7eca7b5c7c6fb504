/*
 * Tells DiffUtil that no old and new item ever match, so each submitted list diffs as full removal
 * and insertion.
 */
package analysis.adapters

import androidx.recyclerview.widget.DiffUtil

class MixedDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}
