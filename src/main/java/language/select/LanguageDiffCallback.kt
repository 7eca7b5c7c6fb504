package language.select

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are matched by equality and equal items count as having the same contents, so a new list
 * only redraws rows whose entries changed.
 */
class LanguageDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}
