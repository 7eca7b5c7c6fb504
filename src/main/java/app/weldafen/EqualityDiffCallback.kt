/*
 * Diffs items by equals for both checks, so an item with any changed field is removed and
 * reinserted rather than updated.
 */
package app.weldafen

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class EqualityDiffCallback : DiffUtil.ItemCallback<Any>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
