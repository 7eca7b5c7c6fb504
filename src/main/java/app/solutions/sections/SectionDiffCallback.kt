/*
 * Compares section items for the ListAdapter. Two items are the same when both are SectionData
 * with equal ids. Their contents match only if isSelected also matches, so a change in selection
 * rebinds that row. Any item that is not SectionData never matches anything.
 */
package app.solutions.sections

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.model.SectionData

class SectionDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is SectionData &&
                newItem is SectionData &&
                oldItem.id == newItem.id

    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem is SectionData &&
                newItem is SectionData &&
                oldItem.id == newItem.id &&
                oldItem.isSelected == newItem.isSelected
    }
}
