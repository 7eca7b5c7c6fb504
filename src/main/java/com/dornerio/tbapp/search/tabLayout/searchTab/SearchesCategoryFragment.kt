/*
 * Shows one category of search results as a list and loads more pages as the user scrolls down.
 * newInstance puts a parcelled bundle into the arguments. Once the view exists, init reads that
 * bundle back, wires the retry buttons and the scroll listener, and obtains a view model for this
 * fragment plus one shared across the activity before it starts observing. Each result is routed
 * by kind, and a successful list sets up the list if needed, replaces its contents, clears the
 * paging flag and reports the category as visible. Some types load from onResume rather than from
 * init.
 */
package com.dornerio.tbapp.search.tabLayout.searchTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analysis.holders.ReattemptDialogHelper
import app.paging.LiveDataUtils
import app.search.binding.CategoryListBinding
import app.util2.disableItemAnimations
import decoration.SearchesCategoryDivider
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.search.R
import com.dornerio.testapp.mobileverification.BaseMobileVerificationFragment
import categoryviewmodel.AllVideoViewModel
import categoryviewmodel.SearchesCategoryViewModel
import search.SearchResultAdapter
import search.SearchViewModel
import search.SearchViewModelFactory

class SearchesCategoryFragment : BaseMobileVerificationFragment() {

    companion object {
        /**
         * The key written here must match the one readArguments reads, or searchesCategoryBundle
         * is never assigned and its first use throws.
         */
        fun newInstance(searchesCategoryBundle: SearchesCategoryBundle): SearchesCategoryFragment {

            val args = Bundle()
            args.putParcelable("search_bundle", searchesCategoryBundle)
            val fragment = SearchesCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: CategoryListBinding
    private lateinit var searchesCategoryBundle: SearchesCategoryBundle
    /**
     * Allows only one next-page request at a time; it is set just before fetchNextPage and cleared
     * only when a non-null successful list arrives.
     */
    private var isFetching = false
    private lateinit var viewModel: SearchesCategoryViewModel
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var searchListLayoutManager: LinearLayoutManager
    private lateinit var searchListAdapter: SearchResultAdapter
    /**
     * False between onPause and onResume, and passed to the view model with every results request.
     */
    private var isActive = true

    /**
     * Valid only after readArguments has assigned the bundle, which init does before initViewModel
     * reads this.
     */
    private val screenType: String?
        get() = searchesCategoryBundle.searchScreenType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.searches_cateogory_fragment, container, false
        )

        return binding.root
    }

    override fun onPause() {
        isActive = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before retry so that the load started on resume is sent with isActive
        // true.
        isActive = true
        retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Only the four listed types reload here, with initialLoad true; other types were loaded once
     * in init and do nothing on resume.
     */
    fun retry() {
        when (searchesCategoryBundle.type!!) {
            "quizzes", "pyp", "freeTests", "testSeries" -> {
                loadSearchResults(true)
            }
        }
    }

    private fun loadSearchResults(initialLoad: Boolean) {
        // Term and type must be non-null or this throws; a null target id is sent as an empty
        // string.
        viewModel.fetchSearchResults(
            searchesCategoryBundle.term!!,
            searchesCategoryBundle.type!!,
            initialLoad,
            isActive,
            searchesCategoryBundle.targetId.orEmpty()
        )
    }

    private fun readArguments() {
        val localBundle = arguments
        // If the arguments or the parcel are absent, the bundle stays unassigned.
        if (localBundle != null) {
            val temp: SearchesCategoryBundle? = localBundle.getParcelable("search_bundle")
            if (temp != null) {
                searchesCategoryBundle = temp
            }
        }
    }

    private fun setupRecyclerView() {
        // The view can be recreated while the fragment instance survives, so the adapter is
        // built only once, then reused; each new list gets its own manager.
        if (binding.searchesCategoryRv.layoutManager == null) {
            searchListLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.searchesCategoryRv.layoutManager = searchListLayoutManager
        }
        if (!::searchListAdapter.isInitialized) {
            searchListAdapter = SearchResultAdapter(
                requireContext(),
                "Search Category",
                lifecycle,
                searchViewModel
            )
        }
        if (binding.searchesCategoryRv.adapter == null) {
            binding.searchesCategoryRv.adapter = searchListAdapter
            binding.searchesCategoryRv.disableItemAnimations()
        }

        // Checking the count keeps repeated successful results from stacking one divider per list.
        if (binding.searchesCategoryRv.itemDecorationCount == 0) {
            binding.searchesCategoryRv.addItemDecoration(
                SearchesCategoryDivider(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.drawable.horizontal_divider,
                    searchesCategoryBundle.type!!
                )
            )
        }
    }

    private fun attachScrollListener() {
        binding.searchesCategoryRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls (positive dy) can ask for another page.
                if (dy > 0) {
                    loadMoreIfNeeded()
                }
            }
        })
    }

    private fun dispatchResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading -> {
                onLoading()
            }
            is RequestResult.Success<*> -> {
                handleSuccess(requestResult)
            }
            is RequestResult.Error -> {
                onError()
            }
        }
    }

    private fun handleSuccess(success: RequestResult.Success<*>) {
        val res = success.data
        // A null payload is ignored, which leaves both the list and isFetching unchanged.
        if (res != null) {
            setupRecyclerView()
            // The cast expects the payload to be an ArrayList; any other list type throws here.
            searchListAdapter.submitList(res as ArrayList<Any>)
            isFetching = false
            // After every list arrives, the category is reported again if it is currently visible.
            fetchIfVisible()
        }
    }

    private fun showReattemptDialog(test: DataForReattemptingTest) {
        ReattemptDialogHelper.handleReattempt(
            dataForReattempt = test,
            activity = activity,
            context = context,
            manager = childFragmentManager,
        )
        // The reattempt value lives in the activity-scoped view model, so it is cleared once the
        // dialog has been handed off.
        searchViewModel.clearReattemptData()
    }

    private fun loadMoreIfNeeded() {
        // A request starts only when the list is near its end and none is pending; isFetching then
        // stays true until handleSuccess resets it.
        if (LiveDataUtils.isNearEnd(searchListLayoutManager) && !isFetching) {
            isFetching = true
            viewModel.fetchNextPage()
        }
    }

    private fun fetchIfVisible() {
        // Requires the fragment to be added and hinted visible, so tabs that are off screen do not
        // report. It runs both after a list arrives and when the hint changes.
        if (isAdded && userVisibleHint) {
            viewModel.onCategoryVisible(
                searchesCategoryBundle.type!!,
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNoNetworkRetry(view: View) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onErrorRetry(view: View) {
    }

    private fun onError() {
    }

    private fun onLoading() {
    }

    private fun init() {
        // The order matters: the bundle must be read before the view models, which take its screen
        // type, and the view models must exist before observers attach.
        readArguments()
        initViews()
        attachScrollListener()
        initViewModel()
        initViewModelObservers()

        // The four listed types wait for onResume to load through retry; every other type loads
        // once here with initialLoad false.
        when (searchesCategoryBundle.type!!) {
            "quizzes", "pyp", "freeTests", "testSeries" -> {
            }
            else -> {
                loadSearchResults(false)
            }
        }
    }

    private fun initNetworkContainer() {
        // Each empty-state container has its own retry text view, and the safe calls skip a
        // container or button that is not found.
        val viewNoNetwork = view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        viewNoNetwork?.findViewById<TextView>(R.id.retry)?.setOnClickListener {
            onNoNetworkRetry(it)
        }

        val viewError = view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
        viewError?.findViewById<TextView>(R.id.retry)?.setOnClickListener {
            onErrorRetry(it)
        }
    }

    private fun initViewModel() {
        // This view model is scoped to the fragment, so each category tab gets its own; the search
        // view model below is scoped to the activity and shared.
        viewModel = ViewModelProviders.of(this, AllVideoViewModel(screenType, resources))
            .get(SearchesCategoryViewModel::class.java)

        searchViewModel = ViewModelProviders.of(
            requireActivity(),
            SearchViewModelFactory(screenType, resources),
        ).get(SearchViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are attached again when init runs for a new view.
        viewModel.getSearchResults().observe(
            viewLifecycleOwner
        ) { dispatchResult(it as RequestResult<*>) }

        searchViewModel.reattemptData.observe(viewLifecycleOwner) { test ->
            test?.let {
                showReattemptDialog(it)
            }
        }
    }

    private fun initViews() {
        initNetworkContainer()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // A change in pager visibility also reports the category, through the same guard in
        // fetchIfVisible.
        super.setUserVisibleHint(isVisibleToUser)
        fetchIfVisible()
    }
}
