package zalnoto

import androidx.recyclerview.widget.DiffUtil

/**
 * Both checks always return true, so DiffUtil treats any two items as the same and unchanged.
 */
class HappyStudentDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}
