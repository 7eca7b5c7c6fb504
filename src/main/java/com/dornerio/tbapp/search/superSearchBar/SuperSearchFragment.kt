/*
 * The view model is scoped to the fragment and built with a repository over its resources, and its
 * LiveData streams drive both lists. The course-list state fills the terms list. A successful
 * search hides that list and fills the results. A selected position swaps the results for that
 * entry of the result map. A search runs on submit, whether the query was typed or set from a term
 * event that arrives over EventBus, which is registered only between onStart and onStop.
 */
package com.dornerio.tbapp.search.superSearchBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.binding.SuperSearchFragmentBinding
import app.search.list.GalveVanAdapter
import app.search.list.SearchViewModel
import app.search.list.SpacingItemDecoration
import app.search.list.SuperSearchAdapter
import app.search.list.SuperSearchViewModel
import app.search3.SuperSearchRepository
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.search.R
import de.greenrobot.event.EventBus

/**
 * The super search screen: a search box for the goal, the terms last searched on this device until
 * a term is searched, then the goal's results for that term by section (SuperSearchViewModel);
 * "view all" shows a whole section.
 */
class SuperSearchFragment : BaseFragment() {

    private lateinit var viewModel: SuperSearchViewModel
    private lateinit var resultsAdapter: GalveVanAdapter
    private val termsAdapter = SuperSearchAdapter()
    private lateinit var searchView: SearchView
    private lateinit var terms: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<SuperSearchFragmentBinding>(inflater, R.layout.super_search_fragment, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { SuperSearchViewModel(SuperSearchRepository(resources)) }
        })[SuperSearchViewModel::class.java]
        searchView = view.findViewById<SearchView>(R.id.search_view)
        terms = view.findViewById<RecyclerView>(R.id.search_term_rv)
        val results = view.findViewById<RecyclerView>(R.id.search_rv)
        resultsAdapter = GalveVanAdapter(requireContext(), childFragmentManager, viewModel, null, null, SOURCE)
        results.layoutManager = LinearLayoutManager(requireContext())
        results.addItemDecoration(SpacingItemDecoration(requireContext()))
        results.adapter = resultsAdapter
        terms.layoutManager = LinearLayoutManager(requireContext())
        terms.adapter = termsAdapter
        searchView.queryHint = arguments?.getString(SuperSearchActivity.GOAL_TITLE)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A null submission becomes an empty term, so submitting an empty box still sends a
            // search.
            override fun onQueryTextSubmit(query: String?): Boolean {
                search(query.orEmpty())
                return true
            }

            // Returning false leaves text changes to the default handling, so typing alone never
            // searches.
            override fun onQueryTextChange(newText: String?) = false
        })
        viewModel.getCourseListState().observe(viewLifecycleOwner) {
            // Only success states update the list, so loading or failed states leave it as it was;
            // null entries are dropped before it reaches the adapter.
            if (it is RequestResult.Success) termsAdapter.submitList((it.data as List<*>).filterNotNull())
        }
        viewModel.getSearchState().observe(viewLifecycleOwner) {
            if (it is RequestResult.Success) {
                terms.isVisible = false
                resultsAdapter.submitList(viewModel.searchResults.filterNotNull())
            }
        }
        // A position with no entry in the result map shows an empty list rather than failing.
        viewModel.getSelectedPosition().observe(viewLifecycleOwner) { position ->
            resultsAdapter.submitList(viewModel.getSearchResultMap()[position].orEmpty().filterNotNull())
        }
        // Enrolment changes rebind every results row without replacing the list.
        viewModel.getEnrolledCourse().observe(viewLifecycleOwner) { resultsAdapter.notifyDataSetChanged() }
        viewModel.getUnEnrolledCourse().observe(viewLifecycleOwner) { resultsAdapter.notifyDataSetChanged() }
        // Starts the load whose success state the first observer above turns into the terms list.
        viewModel.loadCourseList()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering in onStop pairs with the register in onStart, so a stopped fragment gets
        // no term events and a second onStart does not register twice.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** A recent term was tapped: search it again. */
    fun onEventMainThread(event: SearchViewModel) {
        // Passing true submits the query, which fires onQueryTextSubmit and so runs the same
        // search path as a typed query.
        searchView.setQuery(event.term.term, true)
    }

    private fun search(term: String) {
        // The term is stored on the view model before the request goes out.
        viewModel.setQueryTerms(term)
        // Example: submitting "algebra" for goal "g1" sends term "algebra", limit 15 and goalId
        // "g1"; without a goal id argument, goalId is empty.
        viewModel.searchCourses(
            SearchRequest(term = term, limit = 15, goalId = arguments?.getString(SuperSearchActivity.GOAL_ID).orEmpty())
        )
    }

    companion object {
        private const val SOURCE = "Super Search"

        /**
         * The class name serves as the fragment tag that SuperSearchActivity passes when showing
         * it.
         */
        fun tag(): String = SuperSearchFragment::class.java.name
    }
}
