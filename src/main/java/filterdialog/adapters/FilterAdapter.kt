/*
 * Shows FilterItem rows with a single SearchViewHolder layout; each bind passes the item and the
 * shared FilterSharedViewModel to the holder, and new lists are diffed by FilterDiffCallback.
 */
package filterdialog.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.filter.FilterSharedViewModel
import com.example.filter_dialog.models.FilterItem
import filter.dialog.viewholders.SearchViewHolder

class FilterAdapter(private val sharedViewModel: FilterSharedViewModel): ListAdapter<FilterItem, SearchViewHolder>(
    FilterDiffCallback()
) {

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(getItem(position), sharedViewModel)
    }

    /**
     * Only one view type exists, so the second parameter is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SearchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SearchViewHolder.Factory.create(inflater, parent)
    }
}
