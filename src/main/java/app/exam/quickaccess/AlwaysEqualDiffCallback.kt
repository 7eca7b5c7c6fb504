/*
 * Treats every old and new item as the same, with unchanged contents, so only a change in list
 * size produces updates.
 */
package app.exam.quickaccess

import androidx.recyclerview.widget.DiffUtil

class AlwaysEqualDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true

}
