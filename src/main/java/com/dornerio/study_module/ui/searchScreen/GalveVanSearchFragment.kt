/*
 * Runs a search screen: a submitted term goes to an activity-scoped view model, whose result
 * LiveData drives every change to the screen. Each successful, non-empty result rebuilds the pager
 * from scratch: an "All" tab plus one tab per recognised section title in the result list. Empty
 * results show a no-results message, and failed results show a network or server error panel with
 * a retry button. Analytics are sent when a search is submitted, when results are empty or fail,
 * and as a summary after each success. EventBus events received between onStart and onStop record
 * a clicked card so a later result can reopen its tab, and close events rerun the last search.
 */
package com.dornerio.study_module.ui.searchScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import dispatcher.AnalyticsDispatcher
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.study_module.R
import com.dornerio.study_module.ui.searchScreen.searchTab.AllSearchTabFragment
import com.dornerio.study_module.ui.searchScreen.searchTab.SearchTabCategoryFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.models.events.EventStudyPractice
import com.dornerio.tbapp.models.events.EventStudySearch
import com.dornerio.tbapp.models.galveVan.bundle.OpenTalneVikSubscriptionActivityBundle
import com.dornerio.tbapp.models.galveVan.bundle.GalveVanSearchBundle
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.VerticalCard
import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import app.analytics.CountedTextItem
import app.analytics.CourseEventAttributes
import app.analytics.QuestionResponse2
import app.analytics.events.SearchEvent
import app.analytics.events.SearchExceptionEvent
import events.SearchSummaryEvent
import app.prefs.AppPrefs
import app.search.EventWrapper
import app.galvevan.search.GalveVanSearchRepository
import app.study.tabs.TabFragmentAdapter
import app.ui3.ToastUtils
import de.greenrobot.event.EventBus
import study.databinding.AbstractMainTabsBinding
import ui.galvevan.search.GalveVanSearchViewModel
import app.paging.ViewModelFactory
import retrofit2.HttpException

/**
 * Screen state is kept in fields because the query listener, the LiveData observers and the
 * EventBus handlers all run at different times and read the same values.
 */
class GalveVanSearchFragment : BaseFragment() {

    /**
     * Holds the last submitted term and stays empty until the first submit. runSearch sends no
     * request while it is empty, and retry resubmits it.
     */
    private var query: String = ""
    lateinit var binding: AbstractMainTabsBinding
    private lateinit var viewModel: GalveVanSearchViewModel

    private val fragments = arrayListOf<Fragment>()

    private val tabTitles = arrayListOf<String>()

    /**
     * Replaced with the view model's paged cache on every non-empty success result.
     */
    private var pageItems = hashMapOf<Int, List<Any>>()

    private val categories = mutableSetOf<String>()
    /**
     * The adapter, mediator and callback are kept so that setupTabs can detach or unregister the
     * previous ones before it builds new ones.
     */
    private var pagerAdapter: TabFragmentAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private var pageChangeCallback: PageChangeCallback? = null

    /**
     * Both values come from the "pageBundle" argument. singleScreen stays null when there is no
     * bundle and is passed as is in every SearchRequest.
     */
    private var subjectId = ""
    private var singleScreen: Int? = null

    /**
     * Set by the card click event and never reset here, so after the first click every later
     * success result jumps to cardType.
     */
    private var clicked = false

    /**
     * Used directly as a pager page index: 0 for clicks from "all", or 1, 2 or 3 by card class for
     * "specific" clicks.
     */
    private var cardType = 0

    /**
     * Passed to the adapter's updateFragmentFilter together with cardType after the tabs are
     * rebuilt.
     */
    private var cardPosition = 0

    private var clickType = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val tabBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.study_tab_search_fragment, container, false
        )

        // The cast throws ClassCastException if the layout produces any other binding class.
        binding = tabBinding as AbstractMainTabsBinding

        return binding.root
    }

    /**
     * Runs after onCreateView, so both binding and view exist; initNetworkContainer looks up views
     * through view and would attach nothing without it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /**
     * Order matters: arguments are read before any search can use singleScreen, and the view model
     * must exist before the observers are attached.
     */
    private fun init() {
        readArguments()
        initViewModel()
        initViewModelObservers()
        initViews()
        setSearchHint()
        initClickListeners()
        initNetworkContainer()
        setupSearchListener()
    }

    private fun initViewModel() {
        // The host activity is the store owner, so this fragment gets the instance already held
        // for that activity, and the factory lambda runs only when none exists yet.
        viewModel = requireActivity().let {
            ViewModelProvider(
                it, ViewModelFactory(GalveVanSearchViewModel::class) {
                    GalveVanSearchViewModel(GalveVanSearchRepository(resources))
                }
            ).get(GalveVanSearchViewModel::class.java)
        }
    }

    private fun initViewModelObservers() {
        // LiveData hands its current value to a new observer, so a recreated view re-renders the
        // last result without a new request.
        viewModel.getSearchResultLiveData().observe(viewLifecycleOwner) { onResultChanged(it) }
        viewModel.getViewMorePositionLiveData().observe(viewLifecycleOwner) { selectTab(it) }
        // Any emission opens the subscription screen; the emitted value is ignored.
        viewModel.getReferrerLiveData().observe(viewLifecycleOwner) { showSubscriptionScreen() }
    }

    private fun initClickListeners() {
        // search_close_btn is the SearchView's own clear button. Replacing its listener means it
        // only clears text when there is some, then keeps focus in the field.
        binding.tabContentBinding.searchView.findViewById<ImageView>(
            R.id.search_close_btn
        ).setOnClickListener {
            if (binding.tabContentBinding.searchView.query.isNotEmpty()) {
                clearQuery()
            }
        }

        binding.tabContentBinding.navigationIcon.setOnClickListener {
            activity?.onBackPressed()
            // Called right after the back press so the closing screen fades instead of using the
            // default transition.
            requireActivity().overridePendingTransition(
                com.dornerio.tbapp.resource_module.R.anim.fade_in,
                com.dornerio.tbapp.resource_module.R.anim.fade_out
            )
        }
    }

    private fun initViews() {
        binding.tabContentBinding.navigationIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_menu_back)
        binding.tabContentBinding.searchView.requestFocus()
    }

    private fun clearQuery() {
        binding.tabContentBinding.searchView.apply {
            setQuery("", false)
            requestFocus()
        }
    }

    private fun setSearchHint() {
        binding.tabContentBinding.searchView.queryHint =
            getString(com.dornerio.tbapp.resource_module.R.string.study_tab_search_hint)
    }

    /**
     * The loading/error include starts hidden. Both empty-state panels share the same retry
     * behaviour, which resubmits the stored query.
     */
    private fun initNetworkContainer() {
        binding.includeView.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.findViewById<TextView>(
            com.dornerio.tbapp.ui.R.id.retry
        )?.setOnClickListener {
            retry()
        }

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.findViewById<TextView>(
            com.dornerio.tbapp.ui.R.id.retry
        )?.setOnClickListener {
            retry()
        }
    }

    /**
     * Shows only the no-network panel, hides the spinner and adds a toast; no analytics event is
     * sent on this path.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Shows only the server-error panel, toasts the throwable's details and reports the error to
     * analytics.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()

        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
        val errorDetails = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showToast(requireContext(), errorDetails)
        postServerError(throwable)
    }

    /**
     * HTTP failures also record the error code and API, falling back to -1 and an empty string;
     * other throwables leave those attributes at their defaults.
     */
    private fun postServerError(throwable: Throwable) {
        val eventAttributes = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
            fileLineNo = getFileLineNo()
            trackSearchResult(errorMsg)
            setConstantAttributes(requireContext())
            if (throwable is HttpException) {
                errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
                api = RetrofitErrorUtils.getApi(throwable) ?: ""
            }
        }

        postErrorEvent(eventAttributes, throwable)
    }

    /**
     * Setting the text with submit=true fires onQueryTextSubmit, so a retry also replaces whatever
     * is typed now and logs another "enterKey" search event.
     */
    private fun retry() {
        binding.tabContentBinding.searchView.apply {
            setQuery(query, true)
        }
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace selects the frame above this method, so the recorded
        // location depends on the call depth. Calling this from a different nesting level changes
        // which method and line get reported.
        val stackTraceClassName = Throwable().stackTrace[1].className
        val className = stackTraceClassName.substring(stackTraceClassName.lastIndexOf(".") + 1)
        val methodName = Throwable().stackTrace[1].methodName
        val lineNumber = Throwable().stackTrace[1].lineNumber
        return "$className.$methodName():$lineNumber"
    }

    private fun onResultChanged(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> handleError(result)
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val throwable = result.throwable

        // The panel is chosen from the connectivity at the time the result arrives, not from the
        // type of the throwable.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) onServerError(throwable)
        else onNetworkError(throwable)
    }

    /**
     * When the data is not an ArrayList, no tabs are built and the summary is still sent with 0
     * items and no missing categories.
     */
    private fun handleSuccess(result: RequestResult.Success<*>) {
        binding.tabContentFrame?.visibility = View.VISIBLE
        binding.includeView.visibility = View.GONE
        binding.titleSubtitle.root.visibility = View.GONE

        var itemCount: Int = 0
        var missingCategories = ""
        val items = result.data

        hideLoading()

        if (items is ArrayList<*>) {

            // Computed before the empty check, so an empty list reports all three categories as
            // missing.
            missingCategories = getMissingCategories(items)
            val content = items

            if (items.isNotEmpty()) {
                pageItems = viewModel.getPagedCache()
                setupTabs(content)
                // Must run after setupTabs, because the new adapter replaces the one the page
                // index and filter would otherwise apply to.
                if(clicked){
                    binding.tabViewPager.currentItem = cardType
                    pagerAdapter?.updateFragmentFilter(cardType,cardPosition)
                }

                // Counts cards only; for [title, card, card, title, card] the count is 3.
                itemCount = countItems(content)
            } else {
                showNoResults()
                trackSearchResult("No Results")
            }
        }

        trackSearchSummary(itemCount, missingCategories)
    }

    private fun setupTabs(items: ArrayList<*>) {
        val fragmentManager = childFragmentManager
        val lifecycle = this.lifecycle

        // The old mediator and callback are dropped first so they stay bound to neither the
        // replaced adapter nor the tab layout.
        tabMediator?.detach()
        pageChangeCallback?.let { binding.tabViewPager.unregisterOnPageChangeCallback(it) }

        // A fresh adapter on each result discards the child fragments from the previous search.
        pagerAdapter = TabFragmentAdapter(fragmentManager, lifecycle)

        binding.tabViewPager.adapter = pagerAdapter

        addTabs(items)

        // The mediator reads tabTitles by position, which works because addTabs adds exactly one
        // title with each fragment.
        tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.tabViewPager
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.also { it.attach() }

        // A new callback is registered on every result, after the previous one is removed.
        pageChangeCallback = PageChangeCallback().also {
            binding.tabViewPager.registerOnPageChangeCallback(it)
        }
    }

    private fun countItems(items: ArrayList<*>): Int {
        return items.filter { it !is LandingScreenTitleWithPosition }.count()
    }

    /**
     * The set keeps insertion order, so for a list whose cards only have the categories "lessons"
     * and "practice" this returns "chapters", and with no cards it returns "lessons, chapters,
     * practice". Card classes other than the three checked here remove nothing.
     */
    private fun getMissingCategories(items: ArrayList<*>): String {
        val cats = mutableSetOf<String>()
        cats.add("lessons")
        cats.add("chapters")
        cats.add("practice")

        items.forEach {
            when (it) {
                is SimpleCard -> {
                    cats.remove(it.category)
                }
                is VerticalCard -> {
                    cats.remove(it.category)
                }
                is LanneVexCard -> {
                    cats.remove(it.category)
                }
            }
        }

        if (cats.size == 0) return ""
        return cats.toList().toString().removePrefix("[").removeSuffix("]")
    }

    /**
     * The "All" tab always comes first. Later tabs follow the order of the matching section titles
     * in the result, and titles that match none of the three strings add no tab.
     */
    private fun addTabs(items: ArrayList<*>) {
        // Tabs are rebuilt on every result, so titles from an earlier search must not remain
        tabTitles.clear()

        pagerAdapter?.addFragment(AllSearchTabFragment.newInstance())

        tabTitles.add("All")

        items.forEach {
            // Acts as a continue, so only section title items can create tabs.
            if (it !is LandingScreenTitleWithPosition) return@forEach
            val pos = it
            if (pos.title == resources.getString(com.dornerio.tbapp.resource_module.R.string.chapters)) {
                pagerAdapter?.addFragment(
                    SearchTabCategoryFragment.newInstance(
                        pos.position,"galveVanChapter"
                    )
                )
                tabTitles.add(pos.title)
            }

            if (pos.title == resources.getString(com.dornerio.tbapp.resource_module.R.string.practice)) {
                pagerAdapter?.addFragment(
                    SearchTabCategoryFragment.newInstance(
                        pos.position,"galveVanPractice"
                    )
                )
                tabTitles.add(pos.title)
            }
            if (pos.title == resources.getString(com.dornerio.tbapp.resource_module.R.string.pdfs_title)) {
                pagerAdapter?.addFragment(
                    SearchTabCategoryFragment.newInstance(
                        pos.position, "galveVanNote"
                    )
                )
                tabTitles.add(pos.title)
            }
        }
    }

    private fun selectTab(position: Int) {
        binding.tabViewPager.currentItem = position
    }

    /**
     * The content frame stays hidden until the next result arrives. searchKey only labels the
     * analytics event, which trackSearch also skips for an empty query.
     */
    private fun runSearch(searchKey: String) {
        if(query.isNotEmpty()){
            viewModel.getSearchResponse(
                SearchRequest(
                    term = query,
                    singleScreen = singleScreen
                )
            )
            binding.tabContentFrame?.visibility = View.GONE
        }
        trackSearch(searchKey)
    }

    private fun showSubscriptionScreen() {
        AnalyticsDispatcher.dispatch(requireContext()
            .to(OpenTalneVikSubscriptionActivityBundle(false, from = "PracticeSearch", referrer = "ValnoVex"))) }

    private fun setupSearchListener() {
        binding.tabContentBinding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning false lets SearchView also run its default submit handling.
            override fun onQueryTextSubmit(query: String?): Boolean {
                "query - $query"
                // A null query leaves the stored query unchanged and starts no search.
                if (query != null) {
                    this@GalveVanSearchFragment.query = query
                    runSearch("enterKey")
                }

                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                "newText - $newText"
                return false
            }
        })
    }

    private fun trackSearch(searchKey: String) {
        // An empty query sends no event, so retries before the first submit are not logged.
        if (this.query.isEmpty()) return

        val questionResponse = QuestionResponse2().apply {
            questionId = query
            questionText = "Study Lesson - ${AppPrefs.galveVanGroupName}"
            answerOption = searchKey
        }

        AnalyticsRouter.trackEvent(SearchEvent(questionResponse), context)
    }

    private fun trackSearchResult(result: String) {
        // SearchExceptionEvent sends courseTitle as the search term, courseId as the screen and
        // screen as the label.
        val eventAttr = CourseEventAttributes().apply {
            courseId = "Study Lesson - ${AppPrefs.galveVanGroupName}"
            courseTitle = query
            screen = result
        }

        AnalyticsRouter.trackEvent(SearchExceptionEvent(eventAttr), context)
    }

    private fun trackSearchSummary(count: Int, result: String) {
        val countedTextItem = CountedTextItem().apply {
            category = result
            url = "Study Lesson - ${AppPrefs.galveVanGroupName}"
            name = query
            this.count = count
        }
        AnalyticsRouter.trackEvent(SearchSummaryEvent(countedTextItem), context)
    }

    private fun readArguments() {
        val bundle: GalveVanSearchBundle? = arguments?.getParcelable("pageBundle")

        if (bundle != null) {
            subjectId = bundle.subjectId
            singleScreen = bundle.singleScreen
        }
    }

    /**
     * Replaces the {term} placeholder with the text now in the search field, in quotes; for cells
     * the message shows "cells".
     */
    private fun showNoResults() {
        binding.tabContentFrame.visibility = View.GONE
        binding.titleSubtitle.root.visibility = View.VISIBLE

        binding.titleSubtitle.titleText.text = getString(
            com.dornerio.tbapp.resource_module.R.string.no_results_found_for_term
        ).replace("{term}", "\"" + binding.tabContentBinding.searchView.query + "\"")
    }

    /**
     * Shows the spinner inside the include and hides both error panels and the tab content, so
     * only one state is visible at a time.
     */
    private fun showLoading() {
        binding.includeView?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.tabContentFrame?.visibility = View.GONE
    }

    /**
     * Undoes showLoading and shows the tab content; handleSuccess may hide it again through
     * showNoResults.
     */
    private fun hideLoading() {
        binding.includeView?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.tabContentFrame.visibility = View.VISIBLE
    }

    fun finishActivity() {
        activity?.finish()
    }

    private class PageChangeCallback : ViewPager2.OnPageChangeCallback()

    public companion object {
        val className: String = GalveVanSearchFragment::class.java.name

        /**
         * The screen type and the bundle are stored under separate keys; readArguments reads only
         * "pageBundle", and a null bundle leaves the defaults.
         */
        fun newInstance(searchScreen: String, bundle: GalveVanSearchBundle?): GalveVanSearchFragment {
            val jobT = GalveVanSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "search_screen_type",
                        searchScreen
                    )
                    putParcelable("pageBundle", bundle)
                }
            }

            return jobT
        }

    }

    /**
     * Named for EventBus's main-thread delivery. Any "from" value other than "specific" or "all"
     * leaves the previous cardType, and an unknown card class under "specific" does too.
     */
    fun onEventMainThread(event: EventStudySearch.OnClick) {
        clicked = true
        cardPosition = event.cardPosition
        clickType = event.type

        if(event.from == "specific"){
            when (event.data) {
                is SimpleCard -> {
                    cardType = 1
                }
                is VerticalCard -> {
                    cardType = 2
                }
                is LanneVexCard -> {
                    cardType = 3
                }
            }
        }
        else if(event.from == "all"){
            cardType = 0
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops focus from the search field when the screen is paused.
        binding.tabContentBinding.searchView.clearFocus()
    }

    override fun onStart() {
        super.onStart()
        // Registration only lasts from onStart to onStop, so events posted while the fragment is
        // stopped are not received here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Closing a lesson or practice screen reruns the stored search so the results are fresh.
     */
    fun onEventMainThread(event: EventLessonExplore.OnClose) {
        retry()
    }
    fun onEventMainThread(event: EventStudyPractice.OnClose) {
        retry()
    }

    fun onEventMainThread(searchAnalyticsEvent: EventWrapper) {
        // The guard avoids an UninitializedPropertyAccessException when this event arrives before
        // init has created the view model.
        if (this::viewModel.isInitialized) {
            viewModel.sendSearchAnalytics(searchAnalyticsEvent)
        }
    }
}
