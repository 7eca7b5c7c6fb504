package app.course.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Reports every pair as the same item with unchanged contents.
 */
class SectionDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}
