/*
 * Shows a list of search results, handed in through the constructor, in a vertical RecyclerView
 * whose adapter runs in "all" mode. onCreateView inflates the binding, and onActivityCreated then
 * calls init, which prepares the list and submits the results, so the binding exists before init
 * touches it. From onStart to onStop the fragment is registered on the default EventBus, and each
 * EventWrapper it receives goes to the view model's trackSearchEvent.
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
import de.greenrobot.event.EventBus
import app.search.EventWrapper
import app.vault.search.SearchItemDecoration
import app.vault.search.UserLibrarySearchViewModel

class AllResultSearchTabFragment(private val searchResult: List<Any>,private val viewModel : UserLibrarySearchViewModel) : BaseFragment() {
    lateinit var binding: RecyclerListBinding4
    private val items = mutableListOf<Any>()
    private lateinit var mSearchAdapter: SearchResultAdapter
    private lateinit var mSearchLayoutManager: LinearLayoutManager
    private var query: String ?= ""


    /**
     * The order matters: submitSearchResults reads mSearchAdapter, a lateinit that
     * setupRecyclerView assigns, so reversing the two calls throws.
     */
    private fun init() {
        setupRecyclerView()
        submitSearchResults()
    }


    private fun setupRecyclerView() {
        // Checking for an existing layout manager keeps the one already set when setup runs again
        // on the same view; a null item animator makes submitted changes appear without animation.
        if (binding.list.layoutManager == null) {
            mSearchLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.list.layoutManager = mSearchLayoutManager
            binding.list.itemAnimator = null
        }

        if (!::mSearchAdapter.isInitialized) {
            val fragmentManager = fragmentManager
            fragmentManager?.run {
                // The adapter is created only while a fragment manager is attached; if it is null,
                // mSearchAdapter stays uninitialised and assigning it to the list throws.
                mSearchAdapter = SearchResultAdapter(requireContext(), this, viewModel,"all")
            }
        }
        // Because the adapter is kept across views, a newly inflated list is given the same
        // adapter instance here.
        if (binding.list.adapter == null) {
            binding.list.adapter = mSearchAdapter
        }
        // Counting decorations keeps repeated setup from stacking a second SearchItemDecoration.
        if (binding.list.itemDecorationCount == 0) {
            binding.list.addItemDecoration(SearchItemDecoration(requireContext()))
        }
    }

    private fun submitSearchResults() {
         mSearchAdapter.submitList(searchResult)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.saved_item_search_tab_fragment, container, false)
        return binding.root
    }

    /**
     * The greenrobot EventBus calls methods named onEventMainThread on the main thread, choosing
     * them by the EventWrapper parameter type.
     */
    fun onEventMainThread(searchAnalyticsEvent: EventWrapper) {
        viewModel.trackSearchEvent(searchAnalyticsEvent)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object Factory {
        fun create(searchResult: List<Any>,viewModel: UserLibrarySearchViewModel) = AllResultSearchTabFragment(searchResult,viewModel)

    }
}
