package app.course.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Both checks return false, so DiffUtil removes and re-inserts every item on each update.
 */
class NeverEqualDiffCallback : DiffUtil.ItemCallback<Any>() {

    // Whether the two items represent the same object or not
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Never matching items means no item survives an update as the same row.
        return false
    }

    // Always false, so every item is rebound on each update
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}
