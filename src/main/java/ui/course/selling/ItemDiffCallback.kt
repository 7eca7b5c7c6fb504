/*
 * Reports every pair of items as different, so DiffUtil treats each submitted list as all removals
 * and insertions.
 */
package ui.course.selling

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {

	override fun areItemsTheSame(oldItem: Any, newItem: Any) = false

	override fun areContentsTheSame(oldItem: Any, newItem: Any) = false
}
