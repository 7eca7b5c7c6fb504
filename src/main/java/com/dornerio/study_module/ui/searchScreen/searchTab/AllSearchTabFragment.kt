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
 * The "All" tab of the study search: every section title followed by its cards, from the results
 * held by the activity's GalveVanSearchViewModel.
 */
class AllSearchTabFragment : Fragment() {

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
        val adapter = SearchResultsAdapter(requireContext(), childFragmentManager, viewModel, "all")
        list?.adapter = adapter
        // The results hold each section as a title and then one list with its cards.
        adapter.submitList(viewModel.getResults().flatMap { if (it is List<*>) it.filterNotNull() else listOf(it) })
    }

    /** Shows the result at the given position (the card the user opened before the refresh). */
    fun updateAllTabFilter(filterType: Int) {
        list?.scrollToPosition(filterType)
    }

    companion object {
        fun newInstance(): AllSearchTabFragment = AllSearchTabFragment()
    }
}
