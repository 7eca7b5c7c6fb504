/*
 * Tells the list differ whether two entries stand for the same row and whether that row's shown
 * data changed, for section titles and saved items.
 */
package landing.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.savedItems.SavedItemData
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition

class LandingDiffCallback :
    DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        // A match needs both entries to be the same one of these two types. Any other pairing
        // gives false, including two entries of another shared type, so the differ treats them as
        // removed and inserted.
        return when {
            // Identity rests on the title alone. Two title rows with equal titles but different
            // positions count as one row, and areContentsTheSame then reports the change.
            oldItem is LandingScreenTitleWithPosition && newItem is LandingScreenTitleWithPosition -> oldItem.title == newItem.title
            oldItem is SavedItemData && newItem is SavedItemData -> oldItem.title == newItem.title
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return when {
            oldItem is LandingScreenTitleWithPosition && newItem is LandingScreenTitleWithPosition -> oldItem.equals(newItem)
            oldItem is SavedItemData && newItem is SavedItemData -> oldItem.equals(newItem)
            else -> false
        }
    }
}
