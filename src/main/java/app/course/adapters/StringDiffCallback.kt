/*
 * Diffs lists by plain string equality, so a string's value is both its identity and its contents.
 * Pairs that are not both strings count as the same item, unchanged.
 */
package app.course.adapters

import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback: DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return if (oldItem is String && newItem is String) {
            oldItem == newItem
        } else {
            true
        }
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        if (oldItem is String && newItem is String) {
            return oldItem == newItem
        }
        else return true
    }
}
