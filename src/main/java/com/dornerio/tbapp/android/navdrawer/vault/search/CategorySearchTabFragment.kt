/*
 * Shows one category's search results in a vertical RecyclerView whose adapter runs in "specific"
 * mode, set up the same way as the all-results tab: onCreateView inflates the binding and
 * onActivityCreated then prepares the list and submits the results. Unlike that tab it accepts a
 * nullable result list and does not register for events.
 */
package com.dornerio.tbapp.android.navdrawer.vault.search

import landing.adapter.SearchResultAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.RecyclerListBinding4
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.BaseFragment
import app.vault.search.SearchItemDecoration
import app.vault.search.UserLibrarySearchViewModel

class CategorySearchTabFragment(private val searchResult: List<Any>?, private val type: String, private val viewModel: UserLibrarySearchViewModel) : BaseFragment() {
    lateinit var binding: RecyclerListBinding4
    private var items: List<Any> = ArrayList()
    private lateinit var mSearchAdapter: SearchResultAdapter
    private lateinit var mSearchLayoutManager: LinearLayoutManager
    private var query: String ?= ""


    private fun init() {
        setupRecyclerView()
        submitSearchResults()
    }


    private fun setupRecyclerView() {
        // Each block runs at most once per view, which keeps a repeated init() from resetting the
        // list.
        if (binding.list.layoutManager == null) {
            mSearchLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.list.layoutManager = mSearchLayoutManager
            binding.list.itemAnimator = null
        }

        // The adapter is built once per fragment instance and survives view recreation; if no
        // fragment manager is attached it stays uninitialised and the adapter assignment below
        // throws.
        if (!::mSearchAdapter.isInitialized) {
            fragmentManager?.run {
                mSearchAdapter = SearchResultAdapter(requireContext(), this, viewModel,"specific")
            }
        }
        if (binding.list.adapter == null) {
            binding.list.adapter = mSearchAdapter
        }
        if (binding.list.itemDecorationCount == 0) {
            binding.list.addItemDecoration(SearchItemDecoration(requireContext()))
        }
    }

    private fun submitSearchResults() {
        // A null result leaves items as the empty ArrayList, or the list from an earlier call, so
        // the adapter always receives a non-null list.
        searchResult?.let {
            items = it
        }
        mSearchAdapter.submitList(items)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.saved_item_search_tab_fragment, container, false)
        return binding.root
    }

    companion object Factory {
        /**
         * The list argument becomes searchResult and may be null.
         */
        fun create(list: List<Any>?, type: String, viewModel: UserLibrarySearchViewModel) = CategorySearchTabFragment(list, type, viewModel)

    }
}
