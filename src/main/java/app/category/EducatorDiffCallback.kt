package app.category

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails.EducatorsInfo

/**
 * Tells ListAdapter how to match and compare EducatorsInfo items. Any pair where either item is
 * not EducatorsInfo counts as the same item with the same contents, so such items are never
 * rebound by a diff.
 */
class EducatorDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is EducatorsInfo && newItem is EducatorsInfo) {
            // Only the name is compared, so an educator whose other fields change but whose name
            // stays the same is not rebound.
            oldItem.name == newItem.name
        } else true
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is EducatorsInfo && newItem is EducatorsInfo) {
            // Identity uses EducatorsInfo's equals, so this compares whatever that class's
            // equality covers.
            oldItem == newItem
        } else true
    }
}
