package app.course.adapters

import androidx.recyclerview.widget.DiffUtil

class NeverEqualItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    // Whether the two items represent the same object or not
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    // Always false, so every item is rebound on each update
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}
