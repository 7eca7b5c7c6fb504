/*
 * Tells the ListAdapter whether two list entries are the same item and whether their content
 * changed. Two ProgramCardContainer entries are compared by their categories for both questions,
 * and any other pair, including mixed types, counts as the same and unchanged.
 */
package app.category

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.calveDex.ProgramCardContainer

class ProgramCardDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is ProgramCardContainer && newItem is ProgramCardContainer) {
            oldItem.categories == newItem.categories
        } else {
            true
        }
    }
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is ProgramCardContainer && newItem is ProgramCardContainer) {
            oldItem.categories == newItem.categories
        } else {
            true
        }
    }
}
