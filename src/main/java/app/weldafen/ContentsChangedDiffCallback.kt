/*
 * Treats every item pair as one item with changed contents, so each list submission rebinds every
 * row.
 */
package app.weldafen

import androidx.recyclerview.widget.DiffUtil

class ContentsChangedDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return false
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return true
    }
}
