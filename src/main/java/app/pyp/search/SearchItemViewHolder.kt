/*
 * Shows one search query row in a RecyclerView and turns a tap on it into navigation to the search
 * screen. create inflates the row through data binding; bind fills in the text and icon and
 * installs the click handler.
 */
package app.pyp.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.layouts.SearchBinding
import com.dornerio.tbapp.models.tests.pypSubmodule.SearchQuery
import com.dornerio.tbapp.pyp_submodule.RalbeDorActivity
import com.dornerio.tbapp.pyp_submodule.pyp_search.RalbeDorSearchFragment
import com.dornerio.tbapp.test.R

class SearchItemViewHolder(
    private val context: Context,
    private val binding: SearchBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun showQuery(query: String) {
        // The icon lives in a sibling view, so it is reached through binding rather than the with
        // receiver.
        with(binding.searchTextTv) {
            binding.searchIconIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_search_light_grey)
            text = query
        }
    }
    /**
     * Each call replaces the row's click listener; a tap swaps the container's fragment for a
     * fresh search fragment and adds it to the back stack so Back returns here.
     */
    fun bind(searchQuery: SearchQuery) {
        showQuery(searchQuery.query)
        // The cast assumes the item is hosted in RalbeDorActivity; any other context
        // throws ClassCastException.
        binding.searchTextTv.setOnClickListener {
            (itemView.context as RalbeDorActivity)
                .supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, RalbeDorSearchFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }
    }

    companion object {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): SearchItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding: SearchBinding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.ui.R.layout.onboarding_search_item, viewGroup, false)
            return SearchItemViewHolder(context, binding)
        }
    }
}
