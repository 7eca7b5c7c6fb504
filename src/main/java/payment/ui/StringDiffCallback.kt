/*
 * Lets a list adapter diff string items: two items count as the same, and as unchanged, only when
 * both are equal strings.
 */
package payment.ui

import androidx.recyclerview.widget.DiffUtil

internal class StringDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return oldItem is String && newItem is String && oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return oldItem is String && newItem is String && oldItem == newItem

    }
}
