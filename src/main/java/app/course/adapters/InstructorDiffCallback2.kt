/*
 * Reports every pair as different, so DiffUtil removes and reinserts all rows on each list update.
 */
package app.course.adapters

import androidx.recyclerview.widget.DiffUtil

class InstructorDiffCallback2: DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ) = false

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ) = false
}
