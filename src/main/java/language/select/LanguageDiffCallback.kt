package language.select

import androidx.recyclerview.widget.DiffUtil

/**
 * Every pair counts as the same item with the same contents, so a new list never redraws rows that
 * are already bound.
 */
class LanguageDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}
