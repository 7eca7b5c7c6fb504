/*
 * Tells DiffUtil that no old and new item ever match, so each submitted list diffs as full removal
 * and insertion.
 */
package analysis.adapters

import androidx.recyclerview.widget.DiffUtil

class LeaderBoardDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return false
    }
}
