/*
 * Shows the search results for one term as tabs. The fragment reads a SearchesCategoryBundle from
 * its arguments, gets a SearchViewModel scoped to the activity, and asks it for the tab list.
 * Results arrive through the tabListForTest LiveData and go to handleRequestResult. A loading
 * result hides the loading area. A success builds the id-to-position map and a ViewPager with one
 * SearchesCategoryFragment per tab, linked to the TabLayout. An error shows the no-network or the
 * server-error empty state, and the retry buttons in both states run the fetch again.
 */
package com.dornerio.tbapp.search.tabLayout.searchTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.search.SearchTabType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.search.R
import com.dornerio.tbapp.ui.R.id as ViewIds
import com.dornerio.testapp.mobileverification.BaseMobileVerificationFragment
import app.search.binding.TestsTabBinding
import search.SearchViewModel
import search.SearchViewModelFactory
import ui.pager.FragmentManagerPagerAdapter

class SearchesCategoryTestFragment : BaseMobileVerificationFragment() {

    /**
     * Set in onCreateView, so any view access before then throws.
     */
    private lateinit var binding: TestsTabBinding
    /**
     * Set only when the arguments hold a parcelable under "search_bundle", so the fragment must be
     * created through newInstance before init runs.
     */
    private lateinit var searchesCategoryBundle: SearchesCategoryBundle
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * LiveData.
     */
    private lateinit var searchViewModel: SearchViewModel

    /** Tab data (ordered). */
    private lateinit var searchTabsList: ArrayList<SearchTabType>

    /** Lookup from tab id -> position in the tab list. */
    private val tabPositions: HashMap<String, Int> = HashMap()

    /**
     * Stays null until a success result with at least one tab.
     */
    private var pagerAdapter: FragmentManagerPagerAdapter? = null

    companion object {

        /**
         * The "search_bundle" key must match the key read in readBundleArguments.
         */
        fun newInstance(searchesCategoryBundle: SearchesCategoryBundle) = SearchesCategoryTestFragment().apply {
            arguments = Bundle().apply {
                putParcelable("search_bundle", searchesCategoryBundle)
            }
        }
    }

    /**
     * A null searchScreenType becomes an empty string, which is also what the view model factory
     * receives.
     */
    private fun getCategoryId(): String {
        return searchesCategoryBundle.searchScreenType.orEmpty()
    }

    private fun createTabFragment(categoryId: String, tabId: String): SearchesCategoryFragment {
        // Each tab's bundle carries the value passed in, the tab id, this screen's
        // searchScreenType and its target id.
        val bundle = SearchesCategoryBundle(categoryId, tabId, getCategoryId(), getTargetId())
        return SearchesCategoryFragment.newInstance(bundle)
    }

    private fun getTargetId(): String {
        // Reads the target id from the bundle stored by newInstance.
        // When it is absent, tabs receive an empty target id.
        return searchesCategoryBundle.targetId ?: ""
    }

    /**
     * Titles keep the list order, so title i belongs to tab i. Each tab.title is a string resource
     * id.
     */
    private fun getTabTitles(tabsList: ArrayList<SearchTabType>): List<String> {
        val titles = mutableListOf<String>()

        tabsList.forEach { tab ->
            titles.add(getString(tab.title))
        }

        return titles
    }

    private fun readBundleArguments() {
        // If the key is missing, searchesCategoryBundle stays uninitialized.
        arguments?.getParcelable<SearchesCategoryBundle>("search_bundle")?.let {
            searchesCategoryBundle = it
        }
    }

    private fun fetchSearchResults() {
        // Both values must be non-null. Otherwise no request is made and no view changes, so retry
        // does nothing either.
        val targetId = searchesCategoryBundle.targetId
        val term = searchesCategoryBundle.term
        if (targetId != null && term != null) {
            searchViewModel.fetchTabListForTest(term, targetId)
        }
    }

    private fun handleRequestResult(result: RequestResult<*>) {
        // Any other RequestResult subtype is ignored.
        when {
            result is RequestResult.Loading -> {
                hideEmptyState()
            }
            result is RequestResult.Success -> {
                handleSuccess(result)
            }
            result is RequestResult.Error -> {
                handleError(result)
            }
        }
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        // Null data returns at once and leaves the views as they were.
        val tabsList = result.data ?: return
        // searchTabsList is replaced only when the data is an ArrayList.
        if (tabsList is ArrayList<*>) {
            searchTabsList = tabsList as ArrayList<SearchTabType>
        }
        val tabsListArray = tabsList as ArrayList<SearchTabType>
        buildTabPositions(tabsListArray)
        // Tabs are set up only when there is at least one
        if (searchTabsList.size > 0) {
            setupTabs(tabsListArray)
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val e = result.throwable
        // Connectivity is checked when the error arrives. With a network the error counts as a
        // server error, and without one it counts as a network error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e)
        } else {
            onNetworkError(e)
        }
    }

    private fun hideEmptyState() {
        binding.loadingItems.visibility = View.GONE
    }

    private fun setupTabs(tabsList: ArrayList<SearchTabType>) {
        val fragmentList = createTabFragments(tabsList)
        // The child fragment manager and this fragment's lifecycle own the tab fragments.
        pagerAdapter = FragmentManagerPagerAdapter(childFragmentManager, lifecycle, fragmentList)
        binding.testsVp.adapter = pagerAdapter
        // Attach mediator to link tab layout with view pager
        val tabTitles = getTabTitles(tabsList)
        // tabTitles and the fragment list come from the same tabsList, so every pager position has
        // a title.
        TabLayoutMediator(binding.testsTl, binding.testsVp) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Apply margins to each tab
        for (i in 0 until binding.testsTl.tabCount) {
            // Child 0 of the TabLayout is the strip that holds the tab views. setMargins takes
            // left, top, right, bottom, so each tab gets 4, 8, 6 and 8 dp.
            val tab = (binding.testsTl.getChildAt(0) as ViewGroup).getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                UiUtils.dpToPxStatic(4),
                UiUtils.dpToPxStatic(8),
                UiUtils.dpToPxStatic(6),
                UiUtils.dpToPxStatic(8)
            )
            tab.requestLayout()
        }
    }

    private fun buildTabPositions(tabsList: ArrayList<SearchTabType>) {
        // Clearing first drops ids from an earlier result. A duplicate id keeps its last index, so
        // ids a, b, a give a→2 and b→1.
        tabPositions.clear()
        var index = 0
        for (tab in tabsList) {
            tabPositions[tab.id] = index++
        }
    }

    private fun init() {
        // The bundle must be read first, because the view model factory and the fetch both use it.
        // Observers are attached before the fetch so they see its results.
        readBundleArguments()
        initViews()
        initViewModel()
        initViewModelObservers()
        initNetworkContainer()
        fetchSearchResults()
    }

    private fun initNetworkContainer() {
        // Runs from onViewCreated, so view is set. A container missing from the layout makes the
        // chain stop without setting a listener.
        view?.findViewById<View?>(ViewIds.empty_state_no_network_container)
            ?.findViewById<TextView?>(R.id.retry)
            ?.setOnClickListener(::onNoNetworkRetryClick)
        view?.findViewById<View?>(ViewIds.empty_state_error_container)
            ?.findViewById<TextView?>(R.id.retry)
            ?.setOnClickListener(::onErrorRetryClick)
    }

    private fun initViewModel() {
        // The provider returns the activity's existing instance if there is one, so the factory
        // arguments only apply when the view model is first created.
        searchViewModel = ViewModelProvider(
            requireActivity(),
            SearchViewModelFactory(getCategoryId(), resources)
        )[SearchViewModel::class.java]
    }

    private fun initViewModelObservers() {
        // Both observers are tied to the view lifecycle. LiveData replays its latest value on
        // observe, so a result from an earlier fetch is handled again.
        searchViewModel.tabListForTest.observe(viewLifecycleOwner, ::onResultChanged)
        searchViewModel.searchBarVisibility.observe(viewLifecycleOwner, ::onLoadingChanged)
    }

    private fun initViews() {
        initNetworkContainer()
    }

    private fun onNetworkError(e: Throwable) {
        // loadingItems is made visible. The no-network container is shown, and the error and
        // progress containers are hidden.
        binding.loadingItems.visibility = View.VISIBLE
        val root = view
        root?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.visibility = View.VISIBLE
        root?.findViewById<View?>(ViewIds.empty_state_error_container)?.visibility = View.GONE
        root?.findViewById<View?>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(root?.findViewById<View>(ViewIds.empty_state_no_network_container))
        AppUtils.showError(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(e: Throwable) {
        // Same as onNetworkError with the two containers swapped. The toast text comes from the
        // throwable rather than a fixed string.
        binding.loadingItems.visibility = View.VISIBLE
        val root = view
        root?.findViewById<View?>(ViewIds.empty_state_error_container)?.visibility = View.VISIBLE
        root?.findViewById<View?>(ViewIds.empty_state_no_network_container)?.visibility = View.GONE
        root?.findViewById<View?>(ViewIds.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(root?.findViewById<View>(ViewIds.empty_state_error_container))
        val message = NetworkUtils2.getThrowableDetails(requireContext(), e)
        AppUtils.showError(requireContext(), message)
    }

    private fun retry() {
        fetchSearchResults()
    }

    //region event handlers
    private fun onNoNetworkRetryClick(view: View) = retry()

    private fun onErrorRetryClick(view: View) = retry()

    /**
     * Forwards each emitted value to handleRequestResult.
     */
    private fun onResultChanged(result: RequestResult<*>?) = handleRequestResult(result as RequestResult<*>)

    private fun onLoadingChanged(isLoading: Boolean?) {
        // Only true shows the tab frame. False or null leave its visibility unchanged.
        if (isLoading == true) {
            binding.testsTabFl.visibility = View.VISIBLE
        }
    }
    //endregion

    /**
     * Creates one results fragment per tab.
     */
    private fun createTabFragments(tabsList: ArrayList<SearchTabType>): MutableList<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        for (tab in tabsList) {
            fragmentList.add(
                createTabFragment(
                    searchesCategoryBundle.term ?: "",
                    tab.id
                )
            )
        }
        return fragmentList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned root is attached by the fragment system.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.searches_category_test_fragment,
            container,
            false
        )

        // The base class's return value is ignored, and the binding root is the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, once view and viewLifecycleOwner are available for the lookups and
        // observers in init.
        init()
    }
}
