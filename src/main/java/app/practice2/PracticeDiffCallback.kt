/*
 * Reports every pair of items as different, so each submitted list replaces all rows.
 */
package app.practice2

import androidx.recyclerview.widget.DiffUtil

class PracticeDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return false
    }
}
