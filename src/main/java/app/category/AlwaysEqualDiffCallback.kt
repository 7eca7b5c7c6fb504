/*
 * Reports every item pair as the same item with equal contents, so rows never rebind.
 */
package app.category

import androidx.recyclerview.widget.DiffUtil

class AlwaysEqualDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true
}
