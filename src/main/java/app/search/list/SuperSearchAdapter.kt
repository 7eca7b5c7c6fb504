/*
 * Shows a list of mixed items, updated through SearchDiffCallback. Every item reports the
 * super_search_term_item layout as its view type. onCreateViewHolder maps that type to a
 * SuperSearchTermViewHolder, and onBindViewHolder passes the item to that holder as a
 * SuperSearchTerm.
 */
package app.search.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.search.SearchTerm
import com.dornerio.tbapp.models.search.SuperSearchTerm
import com.dornerio.tbapp.search.R

class SuperSearchAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(
    SearchDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        val item = getItem(position)
        // The view type is the layout resource id itself, so onCreateViewHolder can switch on it
        // directly.
        return when (item) {
            is SearchTerm -> R.layout.super_search_term_item
            else -> R.layout.super_search_term_item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is SuperSearchTermViewHolder -> {
                // Holders of any other type are left unbound.
                holder.bind(item as SuperSearchTerm)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.super_search_term_item -> SuperSearchTermViewHolder.Factory.create(layoutInflater, parent)
            else -> return EmptyItemViewHolder.create(parent)
        }
    }

}
