/*
 * Tells ListAdapter which old and new entries match, using equality for every pair.
 */
package app.dalbenex

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.Category

class CategoryDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is Category && newItem is Category) {
            oldItem == newItem
        } else {
            oldItem == newItem
        }
    }

    /**
     * Two Category entries compare their contents by equality. Any other pair counts as unchanged,
     * so those rows are not rebound once matched.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        if (oldItem is Category && newItem is Category) {
            return oldItem == newItem
        }
        return true
    }
}
