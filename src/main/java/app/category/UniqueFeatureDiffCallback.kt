/*
 * Reports every old and new pair as the same item with unchanged contents, so existing rows are
 * not rebound when a new list arrives.
 */
package app.category

import androidx.recyclerview.widget.DiffUtil

class UniqueFeatureDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true
}
