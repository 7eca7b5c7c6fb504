/*
 * Tells DiffUtil which entries are the same item and whether they changed. SearchTerm entries
 * match by curTime and compare with equals, any two NoTermViewType entries match, and every other
 * pairing counts as different.
 */
package app.search.list

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.search.NoTermViewType
import com.dornerio.tbapp.models.search.SearchTerm

class SearchDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is SearchTerm && newItem is SearchTerm) {
            // Two terms with equal curTime are one item, even if other fields differ.
            oldItem.curTime == newItem.curTime
        } else if (oldItem is NoTermViewType) {
            newItem is NoTermViewType
        } else false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if ((oldItem is SearchTerm && newItem is SearchTerm)) {
            oldItem == newItem
        } else (oldItem is NoTermViewType && newItem is NoTermViewType)
    }

}
