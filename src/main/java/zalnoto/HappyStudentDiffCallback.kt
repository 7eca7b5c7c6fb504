package zalnoto

import androidx.recyclerview.widget.DiffUtil

/**
 * Items of the same class are treated as the same item; contents are compared with equals.
 */
class HappyStudentDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }
}
