package app.category

import androidx.recyclerview.widget.DiffUtil

/**
 * Every pair counts as identical, so a new list with the same length never rebinds existing rows;
 * only inserted or removed tail items update.
 */
class CourseDiffCallback :DiffUtil.ItemCallback<Any>(){

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }

}
