/*
 * Runs a search screen in which a toolbar SearchView feeds typed text through a debounced Rx
 * stream, and a submit starts a full search whose tabbed results fill a ViewPager2. Typed text
 * asks the view model for offline suggestions, and a submit asks it for server suggestions.
 * Results come back as RequestResult values through LiveData, and each handler edits the shared
 * searchTerms list before handing it to SearchTermListAdapter. The fragment arguments fix the
 * screen type, target id, initial term and tab name, which choose the hint, the default tab and
 * several analytics fields. Clicks raised inside child views arrive through EventBus and become
 * analytics events or tab changes; because a submit completes the query stream,
 * observeQueryChanges is called again later to keep typing live.
 */
package com.dornerio.tbapp.search

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassLandingBundle
import com.dornerio.tbapp.masterclass.v2.ui.landingScreen.MasterclassLandingActivity
import com.dornerio.tbapp.models.search.SearchClickedEvent
import com.dornerio.tbapp.models.search.SearchTabType
import com.dornerio.tbapp.models.search.SearchTerm
import com.dornerio.tbapp.models.search.ZenraLinTerm
import com.dornerio.tbapp.models.search.searchSuggestions.SearchSuggestionsResponse
import com.dornerio.tbapp.models.search.searchSuggestions.Suggestion
import com.dornerio.tbapp.models.search.trendingExams.TrendingExamsData
import com.dornerio.tbapp.models.search.trendingExams.TrendingExamsResponse
import com.dornerio.tbapp.models.galveVan.bundle.OpenTalneVikSubscriptionActivityBundle
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.search.tabLayout.AllSearchResultFragment
import com.dornerio.tbapp.search.tabLayout.searchTab.SearchesCategoryBundle
import com.dornerio.tbapp.search.tabLayout.searchTab.SearchesCategoryFragment
import com.dornerio.tbapp.search.tabLayout.searchTab.SearchesCategoryTestFragment
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR
import app.analytics.CountedTextItem
import app.analytics.CourseEventAttributes
import app.analytics.LongEventAttributes
import app.analytics.QuestionResponse2
import events.SearchSummaryEvent
import app.analytics.events.SearchEvent
import app.analytics.events.SearchExceptionEvent
import app.analytics.events.SeriesClickEvent
import app.search.binding.SearchResultsBinding
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.pager.FragmentManagerPagerAdapter
import app.prefs.AppPrefs
import retrofit2.HttpException
import search.SearchModule
import search.SearchViewModel
import search.SearchViewModelFactory
import app.search.events.SearchTermClickedEvent
import search.ViewMoreClickEvent
import search.SearchTermListAdapter
import app.search.ui.SpacingItemDecoration
import app.search.EventWrapper
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Hosts the search toolbar, the term list shown before a search and the results pager; it must be
 * created through newInstance so that its arguments are present.
 */
class SearchFragment : BaseFragment() {

    // View binding variable to access UI elements.
    private lateinit var binding: SearchResultsBinding

    // RecyclerView variables for search terms.
    private lateinit var searchTermListLayoutManager: LinearLayoutManager
    /**
     * Created once in initSearchTermList with the view model, then fed searchTerms through
     * submitList followed by notifyDataSetChanged.
     */
    private lateinit var searchTermListAdapter: SearchTermListAdapter

    // Keeps track of search terms (list of items).
    private var searchTerms = ArrayList<Any>()

    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment's view and is
     * shared with anything else that asks the same activity for it.
     */
    private lateinit var viewModel: SearchViewModel

    /**
     * One-shot flag: it is set when a recent term is clicked, and showLoading reads it and clears
     * it so that the next Loading result skips the enter-key analytics event.
     */
    private  var suppressTracking: Boolean = false



    /**
     * Assigned only in showSearchResults, so findTabIndex expects a search result to have been
     * shown before a view-more click arrives.
     */
    private lateinit var searchTabsList: ArrayList<SearchTabType>
    /**
     * Rebuilt on every multi-tab result; it pages over child fragments created with the query text
     * of that search.
     */
    private var tabsPagerAdapter : FragmentManagerPagerAdapter? = null
    /**
     * Maps each tab id to its pager position, rebuilt from scratch for every result by
     * buildTabIndexMap; setTabByName looks tabs up here.
     */
    private val tabIndexes = HashMap<String, Int>()

    /**
     * Holds every query-stream subscription made by observeQueryChanges and is cleared in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()



    ////////////////////////////////////
    // Initialization and Setup
    ////////////////////////////////////
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the whole screen before any deep-link search, so the query listener exists when
        // the initial term is submitted.
        init()
                // Does nothing unless the search_term argument is non-empty.
                runDeepLinkSearch()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false)
        return binding.root
    }

    /**
     * The order matters: the view model must exist before the observers and before the adapter,
     * which is built with it. The query listener is installed before the click listeners and the
     * network views are set up.
     */
    private fun init() {
        initViews()
        // Runs before initViewModelObservers, which reads the viewModel field, and before
        // initSearchTerms, whose adapter takes the view model.
        initViewModel()
        initViewModelObservers()
        // Builds the recycler first, then asks for the initial items that will be shown in it.
        initSearchTerms()
        observeQueryChanges()
        initClickListeners()
        initNetworkContainer()
        // Focus is requested again after every listener is in place; initViews already requested
        // it once.
        binding.searchToolbar.searchView.requestFocus()
    }

    private fun initSearchTerms() {
        initSearchTermList()
        loadInitialState()
    }

    /**
     * Also reused by resetSearch. Nothing is loaded when there is no screen-type argument.
     */
    private fun loadInitialState(){
        val screenType = getSearchScreenType()
        if (screenType != null) {
            // Its result arrives through examTabs and is drawn by showRecentSearchTerms.
            viewModel.loadSearchTypeItems(screenType)
            // An empty package name is used when the context is gone; AppUtils.isCalveDexPackage
            // then decides whether trending exams are fetched.
            val packageName = context?.applicationContext?.packageName ?: ""
            if (!AppUtils.isCalveDexPackage(packageName)) {
                viewModel.fetchTrendingExams()
            }
        }
    }

    private fun initClickListeners() {
        // Replacing the SearchView's own close-button listener means that a tap on an empty query
        // does nothing at all.
        binding.searchToolbar.searchView.findViewById<ImageView>(R.id.search_close_btn)
            .setOnClickListener {
                if (binding.searchToolbar.searchView.query.isNotEmpty()) {
                    resetSearch()
                }
            }

        // Applies the fade animations right after onBackPressed so that they belong to the
        // transition that this back press starts.
        binding.searchToolbar.backButton.setOnClickListener {
            activity?.onBackPressed()
            // Apply fade transition
            requireActivity().overridePendingTransition(ResourceR.anim.fade_in, ResourceR.anim.fade_out)
        }
        // Resubmits the current text, which ends the query stream and starts a full search,
        // exactly as a keyboard submit does.
        binding.searchButton.setOnClickListener {
            resetQuery()
        }
    }

    /**
     * Starts with the error panel hidden and points both retry buttons at retry, which resubmits
     * the current query.
     */
    private fun initNetworkContainer() {
        // The view is non-null here because init runs from onViewCreated, after onCreateView has
        // returned the root.
        binding.networkStatesView.visibility = View.GONE
        val emptyStateNoNetworkContainer =
            view?.findViewById<View>(UiR.id.empty_state_no_network_container)
        emptyStateNoNetworkContainer?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener { retry() }
        val emptyStateErrorContainer =
            view?.findViewById<View>(UiR.id.empty_state_error_container)
        emptyStateErrorContainer?.findViewById<TextView>(R.id.retry)
            ?.setOnClickListener { retry() }
    }

    private fun initViewModel() {
        // The factory is only used if the activity has no SearchViewModel yet; an existing
        // instance keeps its original screen type and resources.
        viewModel = ViewModelProvider(requireActivity(),
                SearchViewModelFactory(getSearchScreenType(), resources)
        ).get(SearchViewModel::class.java)
        // The target id and screen type are pushed on every view creation, so an instance that was
        // reused still receives this fragment's arguments.
        viewModel.setTargetId(getTargetId())
        viewModel.searchScreenType = getSearchScreenType()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and added again on the next onViewCreated.
     */
    private fun initViewModelObservers() {
        // Observe search results.
        viewModel.searchTabs.observe(viewLifecycleOwner) { result ->
            handleSearchResult(result)
        }

        // Despite its name, examTabs delivers the recent-search items that appear before a search
        // is made.
        viewModel.examTabs.observe(viewLifecycleOwner) { result ->
            handleRecentSearchResult(result)
        }

        viewModel.trendingExams.observe(viewLifecycleOwner) { result ->
            handleTrendingExams(result)
        }

        viewModel.searchSuggestions.observe(viewLifecycleOwner) { result ->
            handleSuggestions(result)
        }

       // Offline suggestions only refill searchTerms; they appear once a later handler submits the
       // list to the adapter.
       viewModel.offlineSuggestions.observe(viewLifecycleOwner) { result ->
            handleSearchTermsResult(result)
        }

        // Observe last query.
        viewModel.lastQuery.observe(viewLifecycleOwner) { lastQuery ->
            onQueryRestored(lastQuery)
        }

        // Any emission opens the subscription screen; the emitted value is ignored.
        viewModel.startTestPopupShown.observe(viewLifecycleOwner) {
            openProSubscription()
        }


    }

    private fun initViews() {
        // Adds a back button to the search bar.
        binding.searchToolbar.backButton.setImageResource(ResourceR.drawable.ic_menu_back)
        // Screen types other than the six listed here keep the hint set by the layout.
        val type = getSearchScreenType()
        type?.let {
            when (it) {
                "test_page" -> binding.searchToolbar.searchView.queryHint =
                    getString(ResourceR.string.search_tests_and_test_series)
                "global_page" -> binding.searchToolbar.searchView.queryHint =
                    getString(ResourceR.string.search_globally)
                "course_page" -> binding.searchToolbar.searchView.queryHint =
                    getString(ResourceR.string.search_courses)
                "select_page" -> binding.searchToolbar.searchView.queryHint =
                    getString(ResourceR.string.search_all_your_select_courses)
                "skill_page" -> binding.searchToolbar.searchView.queryHint =
                    getString(ResourceR.string.search_all_your_select_skill_courses)
                "quizzes_page" -> binding.searchToolbar.searchView.queryHint =
                    getString(ResourceR.string.search_all_your_quizzes)
            }
        }
        binding.searchToolbar.searchView.requestFocus()
    }
    ////////////////////////////////////
    // Query Handling
    ////////////////////////////////////

    /**
     * Handle query changes, apply debounce and update search terms
     */
    private fun observeQueryChanges() {
        // A fresh subject and listener are made on every call, because a submit completes the
        // previous stream and a completed PublishSubject drops later text. For example, typing
        // "ab" quickly and then pausing emits only "ab", 400 ms after the last key. Debounce
        // delivers on a computation thread, so observeOn is needed before views are touched.
        disposables.add(
                SearchViewQueryObservable.observeQueryText(binding.searchToolbar.searchView)
                        .debounce(400, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { onQueryDebounced() }  // Runs once the query stream completes
                        .subscribe { onQueryEmitted(it) })
    }


    /**
     * Runs only when the stream completes, which means on a submit. It then reads the current text
     * and asks for server suggestions unless that text is blank.
     */
    private fun onQueryDebounced() {
        val query = binding.searchToolbar.searchView.query.toString()
        if (query.isNotEmpty() && !query.isBlank() ) {
            fetchSearchSuggestions(query)
        }
    }

    /**
     * Runs for each debounced, distinct text. Blank text hides the see-all bar; any other text is
     * stored in the view model and used to look up offline suggestions.
     */
    private fun onQueryEmitted(query: String) {
        if (query.isBlank() || query.isEmpty()) {
            hideSearchTermContainer()
        } else {
            setSearchTerm(query)
         fetchOfflineSuggestions(query)
        }

    }

    /**
     * Restores the view model's saved query without triggering a search or any suggestions.
     */
    private fun onQueryRestored(lastQuery: String?) {
        // The listener is removed first, so setQuery below emits nothing into the old stream.
        binding.searchToolbar.searchView.setOnQueryTextListener(null)
        binding.searchToolbar.searchView.setQuery(lastQuery, false)
        // A new listener and stream are attached after the text is restored, so typing works
        // again.
        observeQueryChanges()
    }

    ////////////////////////////////////
    // Search Handling
    ////////////////////////////////////

    private fun resetQuery() {
        // Calling setQuery with submit set to true fires onQueryTextSubmit, which completes the
        // stream and leads to the full search; clearFocus then closes the keyboard.
        binding.searchToolbar.searchView.run {
            setQuery(binding.searchToolbar.searchView.query, true)
            clearFocus()
        }
    }

    /**
     * Brings back the state shown before any search: initial items, the term list, no results, and
     * an empty, focused search box.
     */
    private fun resetSearch() {
        loadInitialState()
        showSearchTermRecycler()
        hideResults()
        binding.searchToolbar.searchView.setQuery("", false)
        binding.searchToolbar.searchView.requestFocus()
    }

    fun setSearchTermFromResult(searchTerm: ZenraLinTerm) {
        // Submitting the term starts a search exactly as if the user had typed it and pressed
        // enter.
        binding.searchToolbar.searchView.setQuery(searchTerm.term, true)
    }

    private fun setSearchTerm(query: String) {
        viewModel.setSearchTerm(query)
    }



    private fun setTabByName(tabKey: String) {
        // A key that the current result lacks leaves the page unchanged.
        tabIndexes[tabKey]?.let { binding.searchFragment.viewpager.setCurrentItem(it) }
    }


    private fun restoreTabForScreen() {
        // Picks the default tab for each screen type once the pager exists; unknown types stay on
        // page 0.
        when (getSearchScreenType()) {
            "test_page" -> setTabByName("tests")
            "global_page" -> {
                val allTabKey = "all_result" // Bind the tab key to a variable
                // Only the global screen records the chosen search type, and only if the result
                // contains the all_result tab.
                tabIndexes[allTabKey]?.let { // Check if the tab index exists
                    binding.searchFragment.viewpager.setCurrentItem(it) // Set the current item
                    viewModel.recordSearchType(allTabKey)        // Record the search type
                }
            }
            "course_page", "select_page", "skill_page" -> setTabByName("courses")
            "quizzes_page" -> setTabByName("quizzes")
        }
    }

    fun handleBackPress() {
        // From any later tab the first one is shown; from the first tab the hosting activity is
        // finished.
        if (binding.searchFragment.viewpager.currentItem > 0) {
            binding.searchFragment.viewpager.setCurrentItem(0, true)
        } else {
            activity?.finish()
        }
    }




    ////////////////////////////////////
    // Fetching Data
    ////////////////////////////////////



    private fun fetchSearchSuggestions(query: String?) {
        // A null query is ignored.
        query?.let { viewModel.fetchSearchSuggestions(it) }
    }


    private fun fetchOfflineSuggestions(query: String?) {
        // A null query is ignored; the result comes back through offlineSuggestions.
        query?.let { viewModel.fetchOfflineSuggestions(it) }
    }

    ////////////////////////////////////
    // Handling Search Results
    ////////////////////////////////////
    /**
     * Handles search terms result and updates the UI accordingly
     */
    private fun handleSearchTermsResult(result: RequestResult<*>) {
        // The cast assumes that Success data is a list. Null entries are skipped, and the previous
        // contents are replaced in place without redrawing.
        when (result) {
            is RequestResult.Success<*> -> {
                val terms = result.data
                // Clearing in place keeps the same list object that the adapter was last given.
                searchTerms.clear()
                (terms as List<*>).forEach { it?.let { searchTerms.add(it) } }

            }
            is RequestResult.Error<*> -> {
                onRequestError()
            }
            else -> {}
        }
    }

    private fun handleSuggestions(result: RequestResult<*>) {
        // Loading only hides the network panel, and errors are ignored through onRequestError.
        when (result) {
            is RequestResult.Loading -> {
                hideLoadingIndicator()
            }
            is RequestResult.Success<*> -> {
                showSuggestions(result)
            }
            is RequestResult.Error<*> -> {
                onRequestError()
            }

        }
    }

    /**
     * This is the full-search channel: Loading shows the searching state, Success builds tabs or
     * the no-results view, and Error shows network or server error screens.
     */
    private fun handleSearchResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                showLoading(result)
            }
            is RequestResult.Success<*> -> {
                showSearchResults(result)
            }
            is RequestResult.Error<*> -> {
                handleSearchError(result)
            }
        }
    }

    /**
     * Recent terms are drawn on success; loading and error states are handled as they are for
     * suggestions.
     */
    private fun handleRecentSearchResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                hideLoadingIndicator()
            }
            is RequestResult.Success<*> -> {
                showRecentSearchTerms(result)
            }
            is RequestResult.Error<*> -> {
                onRequestError()
            }
        }
    }

    /**
     * Data that is not a TrendingExamsResponse, or that has null data, adds nothing.
     */
    private fun handleTrendingExams(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> hideLoadingIndicator()
            is RequestResult.Success<*> -> showTrendingExams(result)
            is RequestResult.Error<*> -> onRequestError()
        }
    }

    // Failures of these requests are not shown to the user.
    private fun onRequestError() {}


    /**
     * Each success appends one more title and data pair after whatever searchTerms already holds,
     * then redraws the whole list.
     */
    private fun showTrendingExams(result: RequestResult.Success<*>) {
        val trendingExamsResponse = result.data as? TrendingExamsResponse
        trendingExamsResponse?.data?.let { data ->
            // Add the title first
            searchTerms.add(TestSeriesExploreSectionTitle(ResourceR.string.trending_exams))


            // Add the trending exams data to the list
            searchTerms.add(data)


            // The adapter shows the list in place: hand it over and redraw it
            searchTermListAdapter.submitList(searchTerms)
            // A full redraw is needed because submitList receives the same list object each time.
            searchTermListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Data of any other type is ignored.
     */
    private fun showSuggestions(result: RequestResult.Success<*>) {

        val response = result.data
        if (response is SearchSuggestionsResponse) {
            // Shows the term list and hides the results, reattaching the query stream along the
            // way.
            hideSearchHeader()
            // Only an explicitly empty list takes this branch. Null data or null suggestions fall
            // through to the else branch, where take adds nothing.
            if (response.data?.suggestions?.isEmpty() == true) {
                clearSearchItems()
                // Passing false labels the button as a search for the typed text, e.g. Search
                // "abc", as long as the text is not blank.
                showSearchTermList(false)
                searchTermListAdapter.submitList(searchTerms)
                searchTermListAdapter.notifyDataSetChanged()
            } else {
                // The suggestions of an earlier submit are dropped, then at most 9 are appended.
                // Each records the text typed at the time and its 0-based position for click
                // tracking. Positions count null entries too, so they match the server's order.
                var position = 0
                // Recent terms and trending items stay in place; only earlier suggestions are
                // swapped out.
                searchTerms.removeAll { it is Suggestion }
                // For example, with 12 suggestions and a null at index 2, the first 9 are taken, 8
                // of them are added with positions 0, 1, 3 to 8, and the last 3 are dropped.
                response.data?.suggestions?.take(9)?.forEach {
                    it?.searchedText = binding.searchToolbar.searchView.query.toString()
                    it?.suggestionClickedPosition = position
                    it?.let { searchSuggestion -> searchTerms.add(searchSuggestion) }
                    position++
                } // Take the first 9 items
                // When suggestions are added the button reads "see all results", because true is
                // passed.
                if (searchTerms.isNotEmpty()) {
                    showSearchTermList(true)
                    searchTermListAdapter.submitList(searchTerms)
                    searchTermListAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Reports the adapter's count, which can differ from searchTerms until the next submit.
     */
    private fun getSearchItemCount(): Int {
        return searchTermListAdapter.itemCount
    }

    private fun showRecentSearchTerms(result: RequestResult.Success<*>) {
        // Null data leaves the list unchanged.
        result.data?.let {
            // Trending exams that arrived first stay, below the recent terms.
            val trending = searchTerms.filter { item -> item is TrendingExamsData || item == TestSeriesExploreSectionTitle(ResourceR.string.trending_exams) }
            // The trending items are copied out before clearing, because clear empties the very
            // list they came from.
            clearSearchItems()
            // From here on, searchTerms is the same list object as the result data, so later adds
            // and clears change that object.
            searchTerms = it as ArrayList<Any>
            searchTerms.addAll(trending)
            // No notifyDataSetChanged follows, unlike the other handlers; the list is still
            // submitted and the recycler is shown.
            searchTermListAdapter.submitList(searchTerms)
            showSearchTermRecycler()
            // Scrolls back to the first row so the recent terms are visible.
            searchTermListLayoutManager.smoothScrollToPosition(binding.searchTermRecycler, null, 0)
        }
    }

    /**
     * Displays the search results and initializes the view pager
     */
    private fun showSearchResults(result: RequestResult.Success<*>) {
        result.data?.let {
            // A result whose data is not an ArrayList leaves searchTabsList as it was.
            if (it is ArrayList<*>) searchTabsList = it as ArrayList<SearchTabType>
            val tabList = it as ArrayList<SearchTabType>
            // Rebuilt before the pager so that tab lookups match this result's order.
            buildTabIndexMap(tabList)
            // The submit that led here completed the query stream; a new one is attached so that
            // typing after the results still emits.
            observeQueryChanges()
            when {
                // For example, [all_result, tests] has size 2 and builds the pager, while a single
                // tab is treated as no results.
                searchTabsList.size > 1 -> {
                    initViewPager(tabList)
                    showSearchResultsArea()
                    hideSearchContainer()
                    hideNoResults()
                    hideSearchPanel()
                    trackSearchResults(
                        getRemainingTabIds(tabList),
                        binding.searchToolbar.searchView.query.toString()
                    )

                }
                else -> {
                    // Reports the text "No Results" as the error.
                    showNoResults()
                    hideSearchContainer()
                    hideResults()
                    hideErrorView()
                    hideSearchPanel()
                    trackSearchError("No Results")
                }
            }
        }
    }






    /**
     * Initializes the view pager with appropriate tabs
     */
    private fun initViewPager(dynamicTabs: ArrayList<SearchTabType>) {
        // Each fragment is created with the query text at this moment.
        val tabFragments = createTabFragments(dynamicTabs)

        tabsPagerAdapter = FragmentManagerPagerAdapter(
            childFragmentManager,
            lifecycle,
            tabFragments
        )

        binding.searchFragment.viewpager.adapter = tabsPagerAdapter

        // Titles are taken from the list of localized names, in the same order as the tabs.
        TabLayoutMediator(binding.searchFragment.tabLayout, binding.searchFragment.viewpager) { tab, position ->
            tab.text = getTabTitles(dynamicTabs)[position]
        }.attach()

        if (tabFragments.isNotEmpty()) {
            // Keeps every other page created; for example, 4 tabs give a limit of 3.
            binding.searchFragment.viewpager.offscreenPageLimit = tabFragments.size - 1
        }


        // A tab_name argument takes priority over the screen type's default tab.
        if(!TextUtils.isEmpty(getTabName())){
            // Selection runs on the main thread after a 300 ms delay; a name with no matching tab
            // leaves the current page.
            CoroutineScope(Dispatchers.Main).launch{
                delay(300)
                selectTabByName()
            }
        }
        else{
            // Posting delays the default selection until the tab layout has processed its pending
            // work.
            binding.searchFragment.tabLayout.post() {
                restoreTabForScreen()
            }          }

        // Another listener is added each time the pager is built for a result.
        binding.searchFragment.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when {
                    // The text is compared with the literal "Tests", not with a string resource.
                    tab?.text?.equals("Tests") == true -> {
                        viewModel.setSearchBarVisible(true)
                    }

                    // The daily live class tab hides the see-all bar and shows a panel whose query
                    // text opens the masterclass landing screen.
                    tab?.text?.equals(getString(R.string.daily_live_class)) == true -> {
                        binding.seeAllResultsLayout.visibility = View.GONE
                        binding.searchFragment.nonSearchLayout.container.visibility = View.VISIBLE

                        binding.searchFragment.nonSearchLayout.queryText.setOnClickListener {
                            openMasterclassLanding()
                        }
                    }

                    else -> {
                        binding.searchFragment.nonSearchLayout.container.visibility = View.GONE
                        viewModel.setSearchBarVisible(false)
                    }
                }
            }


            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }




    /**
     * Lists the known tab ids that this result does not include, in random order;
     * trackSearchResults sends them as the category.
     */
    private fun getRemainingTabIds(tabList: ArrayList<SearchTabType>): List<String> {
        // There are 17 known ids. For example, a result with all_result and tests leaves 15 ids,
        // shuffled differently on each call.
        val allTabIds = mutableListOf(
            "all_result",
            "tests",
            "testSeries",
            "courses",
            "articles",
            "videos",
            "quizzes",
            "targets",
            "pyp",
            "practice",
            "galveVanLesson",
            "galveVanPractice",
            "galveVanChapter",
            "lesson",
            "faculties",
            "goalCards",
            "masterClassLessons"
        )

        // Create a set of selected tab IDs for constant-time lookups
        val selectedTabIds = tabList.map { it.id }.toSet()

        // Filter out selected tab IDs from the full list
        val remainingTabIds = allTabIds.filterNot { it in selectedTabIds }

        return remainingTabIds.shuffled()
    }

    /**
     * Resolves each tab's title resource, keeping the tab order.
     */
    private fun getTabTitles(tabList: ArrayList<SearchTabType>): List<String> {
        val titles = mutableListOf<String>()
        for (tab in tabList) {
            titles.add(getString(tab.title)) // Get the localized string
        }
        return titles
    }

    /**
     * The whole setup runs only while the adapter is unset, so the decoration and adapter are
     * attached once per fragment instance.
     */
    private fun initSearchTermList() {
        if (!::searchTermListAdapter.isInitialized) {

        if (!::searchTermListLayoutManager.isInitialized) {
            // Builds a vertical list that is not reversed.
            searchTermListLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        binding.searchTermRecycler.layoutManager = searchTermListLayoutManager
        binding.searchTermRecycler.addItemDecoration(SpacingItemDecoration())

            searchTermListAdapter = SearchTermListAdapter(viewModel)
            // With no item animator, the frequent notifyDataSetChanged calls redraw without
            // animation.
            binding.searchTermRecycler.itemAnimator = null
            binding.searchTermRecycler.adapter = searchTermListAdapter
        }
    }


    /**
     * Tabs that yield a null fragment are skipped, so the result can be shorter than tabList.
     */
    private fun createTabFragments(tabList: ArrayList<SearchTabType>): ArrayList<Fragment> {
        val tabFragments = ArrayList<Fragment>()

        for (tab in tabList) {
            // Only all_result and tests have their own fragment types; every other id gets a
            // category fragment with that id as its type.
            val fragment = when (tab.id) {
                "all_result" -> AllSearchResultFragment.newInstance(getSearchScreenType())
                "tests" -> {
                    binding.searchToolbar.searchView.query?.let { createTestsFragment(it.toString(), tab.id) }
                }
                else -> {
                    binding.searchToolbar.searchView.query?.let {  createSearchesCategoryFragment(it.toString(), tab.id)
                    }
              }
            }
            fragment?.let { tabFragments.add(it) }
        }
        return tabFragments
    }



    ///////////////////////////////////////
    ////UI Elements Initialization and UI Visibility Management
    ///////////////////////////////////////

    private fun showSearchTermList(showClearBtn: Boolean) {
        // Blank text hides the see-all bar whatever the flag is.
        val query = binding.searchToolbar.searchView.query.toString()
        val isValidQuery = !query.isBlank() && query.isNotEmpty()
        if (isValidQuery) {
            showSearchTermContainer()

            // True shows "see all results"; false shows the typed text, as in Search "abc".
            if (showClearBtn) {
                updateSearchButtonText("")
            } else {
                updateSearchButtonText(query)
            }
        } else {
            hideSearchTermContainer()
        }
    }


    /**
     * Hides the results pager area.
     */
    private fun hideResults() {
        binding.searchFragment.root.visibility = View.GONE
    }

    /**
     * Hides only the network and error panel.
     */
    private fun hideSearchPanel() {
        binding.networkStatesView.visibility = View.GONE

    }


    /**
     * Hides only the term recycler.
     */
    private fun hideSearchContainer(){
        binding.searchTermRecycler.visibility = View.GONE
    }

    /**
     * Shows the term list in place of the results, then reattaches the query stream.
     */
    private fun hideSearchHeader() {
        showSearchTermRecycler()
        hideResults()
        observeQueryChanges()
    }

    /**
     * This hides the same panel that hideSearchPanel hides.
     */
    private fun hideLoadingIndicator() {
        binding.networkStatesView.visibility = View.GONE
    }


    /**
     * Hides the see-all bar that holds the search button.
     */
    private fun hideSearchTermContainer(){
        binding.seeAllResultsLayout.visibility = View.GONE
    }

    private fun showSearchTermContainer() {
        binding.seeAllResultsLayout.visibility = View.VISIBLE
    }

    /**
     * Hides the see-all bar, the error panel, the loading state and the no-results view before
     * showing the recycler.
     */
    private fun showSearchTermRecycler() {
        hideSearchTermContainer()
        hideSearchPanel()
        hideErrorView()
        hideNoResults()
        binding.searchTermRecycler.visibility = View.VISIBLE
    }

    /**
     * Null or empty text shows the see_all_results string; any other text shows Search "text".
     */
    private fun updateSearchButtonText(query: String?) {
        if (query.isNullOrEmpty()) {
            binding.searchButton.text = getString(R.string.see_all_results)
        } else {
            binding.searchButton.text = "Search \"$query\""
        }
    }



    /**
     * Hides the no-results view.
     */
    private fun hideNoResults() {

        binding.noResultView.root.visibility = View.GONE

    }

    /**
     * Fills the term into the message with quotes, e.g. ...for "abc".
     */
    private fun showNoResults() {
        binding.noResultView.root.visibility = View.VISIBLE
        binding.noResultView.noResultText.text = getString(ResourceR.string.no_results_found_for_term)
            .replace("{term}", "\"${binding.searchToolbar.searchView.query}\"")
    }

    /**
     * Clearing focus closes the keyboard before the results become visible.
     */
    private fun showSearchResultsArea() {
        binding.searchToolbar.searchView.clearFocus()
        binding.searchFragment.root.visibility = View.VISIBLE
    }

    /**
     * Replaces {term} in the loading text without quotes, e.g. "abc" becomes abc, then hides every
     * other area.
     */
    private fun showSearchingState(searchQuery: String) {
        binding.loadingState.loadingText.text =
            getString(ResourceR.string.searching_results_for_term).replace("{term}", searchQuery)
        hideSearchContainer()
        hideResults()
        hideNoResults()
        hideSearchPanel()
        binding.loadingState.root.visibility = View.VISIBLE
    }

    private fun showLoading(result: RequestResult.Loading<*>) {
        // The Loading result is expected to carry the query string as its data.
        val searchQuery = result.data as String
        // When the flag was set by a recent-term click, this search is not tracked again and the
        // flag is reset; otherwise the search is tracked with the trigger "enterKey".
        if (!suppressTracking) trackPreviousSearch(
            searchQuery,
            "enterKey"
        ) else suppressTracking = false

        showSearchingState(searchQuery)
    }

    private fun handleSearchError(result: RequestResult.Error<*>) {
        val error = result.error
        // The choice depends on connectivity at the moment the error arrives, not on the
        // exception's type.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }


    /**
     * Shows the no-network container, hides the error and progress containers, and shows the
     * network_not_found message.
     */
    private fun onNetworkError(exception: Throwable) {
        binding.networkStatesView.visibility = View.VISIBLE

        // Show "No Internet connection" screen.
       view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
       view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =
            View.GONE
       view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility =
            View.GONE

        // Display a custom error message.
        AppUtils.showError(requireContext(), getString(ResourceR.string.network_not_found))
        hideErrorView()
    }

    /**
     * Shows the error container, reports the message derived from the exception, and then records
     * the failure for analytics.
     */
    private fun onServerError(exception: Throwable) {
        binding.networkStatesView.visibility = View.VISIBLE

        // Show "Oops, something went wrong" screen.
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
                View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE

        // Display a custom error message.
        val errorMessage = NetworkUtils2.getErrorMessage(requireContext(), exception)
        // The same message is also used as the analytics errorMsg in postServerError.
        AppUtils.showError(requireContext(), errorMessage)
        hideErrorView()

        // Track this server error and its details.
        postServerError(exception)
    }

    /**
     * Despite its name, this hides the loading state.
     */
    private fun hideErrorView() {
        binding.loadingState.root.visibility = View.GONE
    }
    /**
     * Clears the current search items from the data structures.
     */
    private fun clearSearchItems() {
        searchTerms.clear() // Clear the list of search terms.
    }

    private fun retry(){
        // Retrying resubmits the current text just as the search button does.
        resetQuery()
    }

    /**
     * Builds the error-state analytics attributes and also sends a search-exception event carrying
     * the same message.
     */
    private fun postServerError(exception: Throwable) {
        val eventAttributes =  ErrorStateEventAttributes() // Initialize instance

        // Records the screen name as AnalyticsRouter currently reports it.
        val screenName: String = AnalyticsRouter.getCurrentScreenName() // Define the screenName
        eventAttributes.screen = screenName
        eventAttributes.errorMsg = NetworkUtils2.getErrorMessage(context, exception)
        eventAttributes.fileLineNo = getFileLineNo()
        trackSearchError(eventAttributes.errorMsg)
        eventAttributes.setConstantAttributes(requireContext())
        // HTTP failures also carry a status code, -1 when none is found, and the API value, empty
        // when it is null.
        if (exception is HttpException) {
            eventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(exception) ?: -1
            eventAttributes.api = RetrofitErrorUtils.getApi(exception).orEmpty()
        }
        postErrorEvent(eventAttributes, exception)
    }

    /**
     * Builds a caller description in the form Class.method():line.
     */
    private fun getFileLineNo(): String {
        // Frame index 1 of a new Throwable's stack is taken as the caller. On any runtime, frame 0
        // is this method, so frame 1 is postServerError. For example, this yields
        // "SearchFragment.postServerError():<line>".
        val fullClassName = Throwable().stackTrace[1].className
        // lastIndexOf returns -1 when there is no dot, so substring(0) keeps the whole name;
        // "a.b.SearchFragment" becomes "SearchFragment".
        val firstCutIndex = fullClassName.lastIndexOf(".")


        // Three Throwables are created, but each is made inside this method, so index 1 names the
        // same caller every time.
        return "${fullClassName.substring(firstCutIndex + 1)}.${Throwable().stackTrace[1].methodName}():${ Throwable().stackTrace[1].lineNumber}"
    }

    ///////////////////////////////////////
    /// SearchEvents Tracking
    //////////////////////////////////////


    private fun trackPreviousSearch(previousSearch: String, triggerType: String) {
        // Reuses a generic attribute type: questionText holds the query, questionType holds the
        // screen type, and answerOption holds the trigger.
        val eventAttributes = QuestionResponse2() // Initialize a new instance

        eventAttributes.questionText = previousSearch
        // A missing screen type becomes the text "null" through toString.
        eventAttributes.questionType = getSearchScreenType().toString()
        eventAttributes.answerOption = triggerType

        AnalyticsRouter.trackEvent(SearchEvent(eventAttributes), context)
    }

    /**
     * Sends a summary of a search that returned tabs.
     */
    private fun trackSearchResults(categories: List<String>, searchQuery: String) {
        val eventAttributes = CountedTextItem() // Initialize a new instance

       // The list text has its brackets removed, so [tests, pyp] becomes "tests, pyp".
       eventAttributes.category = categories.toString().removePrefix("[").removeSuffix("]")
        eventAttributes.url = getSearchScreenType().toString()
        eventAttributes.name = searchQuery
       // A target id that is not an integer is sent as 0; for example, "123" gives 123 while ""
       // and "abc" give 0.
       eventAttributes.count = if (viewModel.savedTargetId.toIntOrNull() != null) {
            viewModel.savedTargetId.toInt()
        } else 0

        AnalyticsRouter.trackEvent(SearchSummaryEvent(eventAttributes), context)
    }

    /**
     * Reuses course attributes: courseId holds the screen type, courseTitle holds the query, and
     * screen holds the error message.
     */
    private fun trackSearchError(errorMessage: String) {
        val eventAttributes = CourseEventAttributes() // Initialize a new instance

       eventAttributes.courseId = getSearchScreenType().toString()
       eventAttributes.courseTitle =binding.searchToolbar.searchView.query.toString()
       eventAttributes.screen = errorMessage

        AnalyticsRouter.trackEvent(SearchExceptionEvent(eventAttributes), context)
    }

    /**
     * Maps click details onto generic fields: searchId goes to accountId, prodId to orderStatus,
     * prodName to orderDate, category to orderId, position to itemCount, and type to invoiceId.
     */
    private fun trackSearchClick(searchId: String, prodId: String, prodName: String, category: String,
                                 position: Int, type: String) {
        val eventAttributes = LongEventAttributes() // Initialize a new instance

       eventAttributes.accountId = searchId
       eventAttributes.orderStatus = prodId
       eventAttributes.orderDate = prodName
       eventAttributes.orderId = category
       eventAttributes.itemCount = position
       eventAttributes.accountName = getSearchScreenType().toString()
       eventAttributes.currency = binding.searchToolbar.searchView.query.toString()
       eventAttributes.invoiceId = type

        AnalyticsRouter.trackEvent(SeriesClickEvent(eventAttributes), context)
    }

    /**
     * Creates a fragment for displaying searches based on a given query.
     */
    private fun createSearchesCategoryFragment(searchQuery: String, type: String): SearchesCategoryFragment {
        // The bundle carries the query, the tab id as type, the screen type and the target id.
        val bundle = SearchesCategoryBundle(searchQuery, type, getSearchScreenType(), getTargetId())
        return SearchesCategoryFragment.newInstance(bundle)
    }


    /**
     * Builds the tests tab from the same kind of bundle, using named arguments.
     */
    private fun createTestsFragment(searchQuery: String, type: String): SearchesCategoryTestFragment {
        val bundle = SearchesCategoryBundle(
            term = searchQuery,
            type = type,
            searchScreenType = getSearchScreenType(),
            targetId = getTargetId()
        )
        return SearchesCategoryTestFragment.newInstance(bundle)
    }

    /**
     * Jumps without an animation because the currentItem setter is used.
     */
    private fun setCurrentTab(index: Int) {
        binding.searchFragment.run { viewpager.run { currentItem = index } }
    }

    /**
     * Build a Map<TabKey, Index> once to avoid hard-coded indexes.
     */
    private fun buildTabIndexMap(tabList: ArrayList<SearchTabType>) {
        // Starts empty so that ids from an earlier result cannot point at stale positions.
        tabIndexes.clear()
        // For example, [all_result, tests, courses] maps tests to 1; if an id appears twice, its
        // last position wins.
        tabList.forEachIndexed { idx, item ->
            tabIndexes[item.id] = idx
        }
    }

    /**
     * Reports the view-more click to the view model and then jumps to the matching tab.
     */
    private fun onViewAllClicked(b: ViewMoreClickEvent ) {
        val tabIndex = findTabIndex(b)
        // Nothing is reported when the fragment has no context.
        context?.let { viewModel.sendViewMoreClick(b.tabType, getSearchScreenType().toString(), it) }
        // Returns early when no tab matches, since the index is -1.
        if(tabIndex>=0)setCurrentTab(tabIndex)
    }

    private fun findTabIndex( b :ViewMoreClickEvent) :Int{
        // Takes the last tab with the same id, or -1 when none matches.
        return searchTabsList.indexOfLast { it.id == b.tabType.id }
    }

    /**
     * Opens the masterclass landing screen with the stored group tag, or an empty one, an empty
     * goal id and this screen as the source.
     */
    private fun openMasterclassLanding() {
        MasterclassLandingActivity.start(
            binding.root.context,
            MasterclassLandingBundle(
                selectedGroupTagId = getSelectedGroupTagIDForMasterclass(),
                goalId = "",
                openedFrom = "Search Fragment",
            )
        )
    }

    private fun selectTabByName() {
        // Matching goes from top to bottom and stops at the first name that matches.
        when {
            // Deep-link tab names are matched ignoring case and then mapped to tab ids. For
            // example, "lessons" maps to galveVanLesson and "exams" to targets. Unmatched names
            // leave the default page.
            getTabName().equals("courses", ignoreCase = true) -> setTabByName("courses")
            getTabName().equals("quizzes", ignoreCase = true) -> setTabByName("quizzes")
            getTabName().equals("pyp", ignoreCase = true) -> setTabByName("pyp")
            getTabName().equals("videos", ignoreCase = true) -> setTabByName("videos")
            getTabName().equals("articles", ignoreCase = true) -> setTabByName("articles")
            getTabName().equals("tests", ignoreCase = true) -> setTabByName("tests")
            getTabName().equals("lessons", ignoreCase = true) -> setTabByName("galveVanLesson")
            getTabName().equals("test series", ignoreCase = true) -> setTabByName("testSeries")
            getTabName().equals("all", ignoreCase = true) -> setTabByName("all_result")
            getTabName().equals("exams", ignoreCase = true) -> setTabByName("targets")
            getTabName().equals("practice", ignoreCase = true) -> setTabByName("galveVanPractice")
            getTabName().equals("faculties", ignoreCase = true) -> setTabByName("faculties")
            getTabName().equals("goalCards", ignoreCase = true) -> setTabByName("goalCards")
            getTabName().equals("masterClassLessons", ignoreCase = true) -> setTabByName("masterClassLessons")
        }
    }

    /**
     * Passes the context, a subscription bundle and a navigation target to
     * SearchModule.initSearchChannel as a single Triple.
     */
    private fun openProSubscription() = SearchModule.initSearchChannel(
        Triple(
            requireContext(),
            OpenTalneVikSubscriptionActivityBundle(
                false,
                from = "PracticeSearch",
                referrer = "ValnoVex"
            ),
            SearchModule.SearchNavTarget.OPEN_PASS_PRO_SUBS_FRAGMENT
        )
    )

    /**
     * A missing stored value becomes an empty string.
     */
    private fun getSelectedGroupTagIDForMasterclass(): String {
        return AppPrefs.getSelectedGroupTagIDForMasterclass().orEmpty()
    }

    /**
     * EventBus delivers events to methods named onEventMainThread on the main thread while the
     * fragment is registered between onStart and onStop.
     */
    fun onEventMainThread(searchAnalyticsEvent: EventWrapper) {
        viewModel.trackSearchEvent(searchAnalyticsEvent)
    }

    /**
     * Forwards the click details to trackSearchClick unchanged.
     */
    fun onEventMainThread(searchClickedEvent: SearchClickedEvent) {
        trackSearchClick(
            searchClickedEvent.searchId,
            searchClickedEvent.prodId,
            searchClickedEvent.prodName,
            searchClickedEvent.category,
            searchClickedEvent.position,
            searchClickedEvent.type
        )
    }

    /**
     * A view-more click from a child list switches to that list's tab.
     */
    fun onEventMainThread(viewAllEvent: ViewMoreClickEvent) {
        onViewAllClicked(viewAllEvent)
    }


    /**
     * A click on a recent term tracks it as a previous search, shows the searching state, and
     * submits the term.
     */
    fun onEventMainThread(searchTermClickedEvent: SearchTermClickedEvent) {
        val searchTerm: ZenraLinTerm = searchTermClickedEvent.searchTerm
        trackPreviousSearch(
            searchTerm.term.toString(),
            "previous search"
        )

        // The next search is already tracked as a previous search,
        // so skip tracking it as an enter-key search.
        suppressTracking = true
        // The term list is hidden before the search starts.
        hideSearchContainer()
        // A null term skips the searching text but is still passed to setSearchTermFromResult.
        searchTerm.term?.let { showSearchingState(it) }
        // This submit completes the query stream and leads to a Loading result, which sees
        // suppressTracking set.
        setSearchTermFromResult(searchTerm)
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart, so events posted while the fragment is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregisters the handler pair that onStart registered.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dropping focus when paused keeps the keyboard from staying up over another screen.
     */
    override fun onPause(){
        super.onPause()
        binding.searchToolbar.searchView.clearFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the query-stream subscriptions.
        disposables.clear()
        // Also clears the stored global search id when the fragment is destroyed.
        AppPrefs.saveGlobalSearchId(null)
    }

    /**
     * Returns null when the argument or the arguments bundle is missing.
     */
    private fun getSearchScreenType(): String? {
        return arguments?.getString(SEARCH_SCREEN_TYPE)
    }

    /**
     * Returns null when the argument is absent.
     */
    private fun getInitialSearchTerm():String?{
        return arguments?.getString(SEARCH_TERM)
    }

    /**
     * A missing target id becomes an empty string.
     */
    private fun getTargetId(): String {
        return arguments?.getString(TARGET_ID) ?:""
    }

    /**
     * A missing tab name becomes an empty string, which initViewPager treats as no deep-link tab.
     */
    private fun getTabName(): String {
        val arguments = this.arguments
        return arguments?.getString(TAB_NAME)?:""
    }


    /**
     * Argument keys are private, so newInstance is the only way to fill them.
     */
    companion object {
        /**
         * The tag is the fully qualified class name.
         */
        private val TAG: String = SearchFragment::class.java.name
        private const val SEARCH_SCREEN_TYPE: String = "search_screen_type"
        private const val TARGET_ID :String ="target_id"
        private const val SEARCH_TERM :String ="search_term"
        private const val TAB_NAME :String ="tab_name"
        fun getTag(): String {
            return TAG
        }
        /**
         * All four values are stored as strings under their keys; an empty searchTerm or tabName
         * disables the matching deep-link step.
         */
        fun newInstance( searchScreen: String,targetId: String ,searchTerm :String,tabName :String ): SearchFragment {
            val searchFragment = SearchFragment()
            val args = Bundle()
            args.run {
                putString(SEARCH_SCREEN_TYPE, searchScreen)
                putString(TARGET_ID, targetId)
                putString(SEARCH_TERM, searchTerm)
                putString(TAB_NAME, tabName)
            }
            searchFragment.arguments = args
            return searchFragment
        }
    }
    /**
     * Submits the initial term so that the search follows the same listener path as a typed
     * submit.
     */
    private fun runDeepLinkSearch() {
        if (!TextUtils.isEmpty(getInitialSearchTerm())) {
            // The submit happens 50 ms after the view is created.
            CoroutineScope(Dispatchers.IO).launch {
                delay(50)
                binding.searchToolbar.searchView.setQuery(getInitialSearchTerm(),true)
            }

        }
    }

    /**
     * Emits the typed text of a [SearchView] and completes when the query is submitted.
     */
    object SearchViewQueryObservable {
        /**
         * Each call replaces any query listener that was already on the SearchView.
         */
        fun observeQueryText(searchView: SearchView): Observable<String> {
            // A PublishSubject only reaches current subscribers, so text typed before a
            // subscription is lost.
            val subject: PublishSubject<String> = PublishSubject.create()
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Any submit, including one with empty text, completes the stream instead of
                // emitting the text; subscribers read the text from the view.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // After completion, later onNext calls are dropped until observeQueryText is
                    // called again.
                    subject.onComplete()
                    searchView.clearFocus()
                    return true
                }

                // Every non-null change is emitted at once; debouncing happens downstream in
                // observeQueryChanges.
                override fun onQueryTextChange(newText: String?): Boolean {
                    if (newText != null) {
                        subject.onNext(newText)
                    }
                    // Returning true marks the change as handled by this listener.
                    return true
                }
            })
            // The subject is returned as an Observable, so callers can only subscribe to it.
            return subject
        }
    }

}
