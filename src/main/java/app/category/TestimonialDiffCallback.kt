/*
 * Tells a ListAdapter whether two entries are the same item and whether their content changed. Two
 * StudentTestimonial entries match when they are equal and are unchanged when their testimonial
 * fields are equal, and any other pair counts as the same and unchanged.
 */
package app.category

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails.StudentTestimonial

class TestimonialDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is StudentTestimonial && newItem is StudentTestimonial) {
            oldItem == newItem
        } else {
            true
        }
    }
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is StudentTestimonial && newItem is StudentTestimonial) {
            oldItem.testimonial == newItem.testimonial
        } else {
            true
        }
    }
}
