/*
 * Treats no two items as equal, so DiffUtil replaces and rebinds every row whenever a new list is
 * submitted.
 */
package app.course.adapters

import androidx.recyclerview.widget.DiffUtil

class TestimonialDiffCallback: DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ) = false

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ) = false
}
