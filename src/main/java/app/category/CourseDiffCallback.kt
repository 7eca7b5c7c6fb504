package app.category

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are compared by equality, so rows whose items differ in a new list are rebound.
 */
class CourseDiffCallback :DiffUtil.ItemCallback<Any>(){

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

}
