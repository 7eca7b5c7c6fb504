/*
 * Reports every pair of items as different, so DiffUtil treats each submitted list as all removals
 * and insertions.
 */
package analysis.compare

import androidx.recyclerview.widget.DiffUtil

class CompareGraphDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return false
    }
}
