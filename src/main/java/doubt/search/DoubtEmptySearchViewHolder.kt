/*
 * Shows the search term, wrapped in double quotes, in an included row when a doubt-filter search
 * finds nothing.
 */
package doubt.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.NoSearchFoundBaseBinding
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.models.dnd.DoubtEmptySearchItem

/** The doubt-filter search's empty result: the term that matched no subject or chapter. */
class DoubtEmptySearchViewHolder(private val binding: NoSearchFoundBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DoubtEmptySearchItem) {
        // For a query of algebra, the text reads "algebra" with its quotes.
        binding.searchTermInclude.searchTermTv.text = "\"" + item.query + "\""
    }

    companion object {
        /**
         * Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): DoubtEmptySearchViewHolder =
            DoubtEmptySearchViewHolder(DataBindingUtil.inflate(inflater, R.layout.doubt_no_search_item, parent, false))
    }
}
