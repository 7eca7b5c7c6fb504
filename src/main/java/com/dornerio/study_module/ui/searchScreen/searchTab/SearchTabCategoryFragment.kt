package com.dornerio.study_module.ui.searchScreen.searchTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galvevan.search.GalveVanSearchRepository
import app.paging.ViewModelFactory
import ui.galvevan.search.GalveVanSearchViewModel
import ui.galvevan.search.SearchResultsAdapter

/**
 * One section tab of the study search (chapters, practice or notes): the cards that the search
 * stored under the section's position.
 */
class SearchTabCategoryFragment : Fragment() {

    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            list = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(
            requireActivity(), ViewModelFactory(GalveVanSearchViewModel::class) {
                GalveVanSearchViewModel(GalveVanSearchRepository(resources))
            }
        )[GalveVanSearchViewModel::class.java]
        val adapter = SearchResultsAdapter(requireContext(), childFragmentManager, viewModel, "specific")
        list?.adapter = adapter
        adapter.submitList(viewModel.getPagedCache()[requireArguments().getInt(POSITION)].orEmpty())
    }

    /** Shows the card at the given position (the card the user opened before the refresh). */
    fun updateCategoryFilter(filterType: Int) {
        list?.scrollToPosition(filterType)
    }

    companion object {
        private const val POSITION = "position"
        private const val TYPE = "type"

        /** position: the section's key in the search's paged results; type: e.g. "galveVanChapter". */
        fun newInstance(position: Int, type: String): SearchTabCategoryFragment =
            SearchTabCategoryFragment().apply {
                arguments = Bundle().apply {
                    putInt(POSITION, position)
                    putString(TYPE, type)
                }
            }
    }
}
