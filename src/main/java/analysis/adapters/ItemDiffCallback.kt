/*
 * Tells DiffUtil that no two items ever match, so every list update counts as removing all old
 * rows and inserting all new ones.
 */
package analysis.adapters

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}
