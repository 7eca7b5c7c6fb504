/*
 * Compares list items by hashCode alone, so two items with equal hash codes count as both the same
 * item and unchanged.
 */
package app.galvevan

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class GalveVanDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem.hashCode() == newItem.hashCode()

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem.hashCode() == newItem.hashCode())
}
