/*
 * Shows a horizontal row of search result cards inside one list item by hosting a nested
 * RecyclerView. Each holder owns one SearchResultsAdapter. The first bind attaches it, and each
 * later bind, including after recycling, only swaps its list.
 */
package search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dornerio.tbapp.ui.R
import app.layouts.CylaTixBaseBinding

/**
 * The context is passed on to the nested adapter and its cards.
 */
class CylaTixViewHolder(
    private val context: Context,
    private val binding: CylaTixBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var itemList: List<Any?>
    /**
     * Created once per holder and kept across binds, so a recycled row reuses the same adapter.
     */
    private var pypAdapter = SearchResultsAdapter(context)

    @Suppress("UNCHECKED_CAST")
    fun bind(targets: ArrayList<*>) {
        val adapter = binding.cylaTixRecyclerView.adapter
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        itemList = targets as MutableList<Any>
        // A null adapter marks the first bind of this view. Only then are the layout manager,
        // animator and adapter set. Later binds skip this block.
        if (adapter == null) {
            binding.cylaTixRecyclerView.layoutManager = layoutManager
            val categoriesAnimator = binding.cylaTixRecyclerView.itemAnimator
            if (categoriesAnimator is SimpleItemAnimator) {
                // Turning off change animations stops a changed card from cross-fading when a new
                // list replaces an item in place.
                categoriesAnimator.supportsChangeAnimations = false
            }

            binding.cylaTixRecyclerView.adapter = pypAdapter
        }
        // submitList diffs the new list against the previous one with TargetDiffCallback. Only
        // changed cards are rebound.
        pypAdapter.submitList(itemList as List<Any>)
    }

    companion object {
        /**
         * The layout is inflated without attaching to the parent, since RecyclerView adds the view
         * itself.
         */
        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): CylaTixViewHolder {
            val binding = DataBindingUtil.inflate<CylaTixBaseBinding>(inflater,
                R.layout.search_pyp_exam_categories_design, parent,false)
            return CylaTixViewHolder(context, binding)
        }
    }
}
