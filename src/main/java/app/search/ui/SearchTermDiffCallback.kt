/*
 * Tells DiffUtil when rows of the mixed search list match. Search terms are matched by curTime and
 * compared by equality, while any two placeholders count as equal content.
 */
package app.search.ui

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.search.NoTermViewType
import com.dornerio.tbapp.models.search.SearchTerm

class SearchTermDiffCallback :
    DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is SearchTerm && newItem is SearchTerm) {
            oldItem == newItem
        } else oldItem is NoTermViewType
                && newItem is NoTermViewType
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is SearchTerm && newItem is SearchTerm) {
            oldItem.curTime == newItem.curTime
        } else {
            // Placeholders and mixed pairs never count as the same item, so areContentsTheSame is
            // not consulted for them.
            false
        }
    }
}
