/*
 * Shows a mixed list of search terms and a no-terms placeholder, using the layout resource id as
 * the view type. onCreateViewHolder picks the matching holder from that id, and onBindViewHolder
 * casts the item to the type that holder expects. Diffing between submitted lists goes through
 * SearchTermDiffCallback.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.search.NoTermViewType
import com.dornerio.tbapp.models.search.ZenraLinTerm
import com.dornerio.tbapp.models.search.SearchTerm
import com.dornerio.tbapp.test.R

class SearchTermAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        SearchTermDiffCallback()
    ) {

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when {
            // Only a NoTermViewType that is not a SearchTerm gets the placeholder layout. Every
            // other item, whatever its type, falls to the term layout.
            item !is SearchTerm && item is NoTermViewType -> R.layout.no_search_terms_layout

            else -> R.layout.pyp_search_term_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == R.layout.pyp_search_term_item) {
            viewHolder = ZenraLinTermViewHolder.create(inflater, parent)
        } else if (viewType == R.layout.no_search_terms_layout) {
            viewHolder = NoSearchTermsViewHolder.create(inflater, parent)
        }
        // Any view type other than the two layout ids leaves this null and throws here.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Items shown by the term holder must be ZenraLinTerm, and the casts throw otherwise.
        when (holder) {
            is ZenraLinTermViewHolder -> holder.bind(item as ZenraLinTerm)
            is NoSearchTermsViewHolder -> holder.bind(item as NoTermViewType)
        }
    }
}
