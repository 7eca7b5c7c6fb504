/*
 * Because both checks return false for every pair, DiffUtil matches no old item to a new one, and
 * each submitted list removes and reinserts all rows.
 */
package scholarship.adapters

import androidx.recyclerview.widget.DiffUtil

class ScholarshipDetailDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}
