/*
 * Runs a search over the user's saved library and shows the results as tabs. A query submitted in
 * the toolbar SearchView goes to UserLibrarySearchViewModel, and each emission of its results
 * LiveData comes back through handleResult, which switches between loading, error, empty and
 * tabbed views. On success the pager is rebuilt: one all-results page, then one category page for
 * each LandingScreenTitleWithPosition header, filled from the view model's position map and linked
 * to the tabs by a TabLayoutMediator. EventBus events, received only between onStart and onStop,
 * re-run the current query through retry, show removal toasts or open a delete dialog. Server
 * errors are also reported to analytics.
 */
package com.dornerio.tbapp.android.navdrawer.vault.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.models.events.vault.EventSavedSavedItem
import com.dornerio.tbapp.models.savedItems.DeleteItemData
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition
import com.dornerio.tbapp.models.galveVan.request.SearchRequest
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.saved_module.saved_notes.removeSavedItem.RemoveSavedItemDialogFragment
import app.databinding3.TabPagerWithListBinding
import app.valtara.AppContextHolder
import app.paging.LiveDataUtils
import app.ui3.ToastUtils
import app.vault.VaultViewModelFactory
import app.vault.search.UserLibrarySearchViewModel
import ui.pager.FragmentListAdapter
import de.greenrobot.event.EventBus
import retrofit2.HttpException

class UserLibrarySearchFragment : BaseFragment() {
    private var query: String = ""
    private lateinit var binding: TabPagerWithListBinding
    private lateinit var viewModel: UserLibrarySearchViewModel
    private var adapter: FragmentListAdapter? = null
    /**
     * Items grouped by a header's position, replaced from the view model on each non-empty
     * success; a header whose position has no key gives its category page a null list.
     */
    private var itemsByPosition = HashMap<Int, List<Any>>()
    /**
     * Flat result list read from getGlobalSearchResults on success; it keeps its old contents if
     * that LiveData does not hold a Success wrapping an ArrayList.
     */
    private var results: List<Any> = ArrayList()
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    /**
     * Last page shown, set by the page callback; -1 means no page has been seen yet, so no tab is
     * restored after a rebuild.
     */
    private var currentPosition = -1
    private var currentTitle = ""
    /**
     * Kept so that the previous mediator can be detached before a new one is attached on each
     * rebuild.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun getBinding(): TabPagerWithListBinding {
        return binding
    }

    fun setBinding(binding: TabPagerWithListBinding) {
        this.binding = binding
    }

    fun getTitles(): ArrayList<String> {
        return titles
    }

    fun finishActivity() {
        activity?.finish()
    }

    /**
     * init runs here, after onCreateView has assigned the lateinit binding and while
     * viewLifecycleOwner is available for the observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /**
     * The view model must exist before initViewModelObservers uses it, and initNetworkContainer
     * finds its views through view, which is set by this point.
     */
    private fun init() {
        initViews()
        initViewModel()
        initViewModelObservers()
        initSearchHint()
        initClickListeners()
        initNetworkContainer()
        initSearchListener()
    }

    private fun initClickListeners() {
        // Clearing only happens when there is text; clearSearchQuery empties the field without
        // submitting, so no search runs.
        binding.toolbar.searchView
            .findViewById<ImageView>(com.dornerio.tbapp.R.id.search_close_btn)
            .setOnClickListener {
                if (binding.toolbar.searchView.query.isNotEmpty())
                    clearSearchQuery()
            }
        binding.toolbar.toolbarNavigationIv.setOnClickListener {
            // The fade transition is applied right after the back press so that the exit uses it.
            activity?.onBackPressed()
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    private fun initNetworkContainer() {
        binding.anchor.visibility = View.GONE
        // The no-network and error empty states each contain a retry view with the same id, and
        // both are wired to retry, which resubmits the current text.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.apply {
            findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
        }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.apply {
            findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
        }
    }

    private fun initViewModel() {
        val application = AppContextHolder.getInstance()
        val resources = resources
        val factory = VaultViewModelFactory(application, resources)
        viewModel = ViewModelProvider(this, factory).get(UserLibrarySearchViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // The search results stream drives the whole state switch, while the result count is
        // passed to selectTab and used directly as a pager index.
        LiveDataUtils.toLiveData(viewModel.getSearchResults()).observe(viewLifecycleOwner) {
            handleResult(it)
        }
        viewModel.getResultCount().observe(viewLifecycleOwner) {
            selectTab(it)
        }
    }

    private fun initViews() {
        binding.toolbar.toolbarNavigationIv.setImageResource(R.drawable.ic_menu_back)
        binding.toolbar.searchView.visibility = View.VISIBLE
        // Focus is requested so the user can start typing at once.
        binding.toolbar.searchView.requestFocus()
    }

    private fun initSearchHint() {
        binding.toolbar.searchView.queryHint = getString(R.string.saved_item_search_hint)
    }

    private fun initSearchListener() {
        binding.toolbar.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Only a submit triggers a search, and typing does nothing. A null query leaves the
            // stored query unchanged. Returning false leaves the SearchView's own submit handling
            // in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    this@UserLibrarySearchFragment.query = query
                    performSearch()
                }
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                return false
            }
        })
    }

    /**
     * An empty query sends no request. Each search asks for the first 100 matches (skip 0, limit
     * 100). The results container stays hidden until handleSuccess or hideLoading shows it again.
     */
    private fun performSearch() {
        if (query.isNotEmpty()) {
            val searchRequest =
                SearchRequest(term = query, skip = 0, limit = 100)
            viewModel.getGlobalSearchResponse(searchRequest)
            binding.constraintLayout6.visibility = View.GONE
        }
    }

    /**
     * Every success rebuilds the pager with a new adapter. titles is cleared first because the tab
     * labels and the page callback look up titles by page index, so it has to match the adapter's
     * pages one-to-one.
     */
    private fun setupTabs(dataMap: ArrayList<*>) {
        fragments.clear()
        titles.clear()
        adapter = FragmentListAdapter(requireActivity())
        populateTabs(dataMap)
        // All pages stay alive offscreen; for example, one all-results tab plus three categories
        // gives a limit of 4.
        binding.pager.offscreenPageLimit = titles.size
        binding.pager.adapter = adapter
        tabLayoutMediator?.detach()
        // Each tab is labelled with the title at the same index as its page.
        tabLayoutMediator = TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = titles[position]
        }
        tabLayoutMediator?.attach()
        // The page callback from the previous rebuild is removed before a new one is registered,
        // so only the current callback indexes into the shared titles list.
        pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object :
            ViewPager2.OnPageChangeCallback() {
            // Scroll events update the tracked page during a swipe as well, so the remembered
            // title follows the page reported as the current position.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                currentPosition = position
                currentTitle = titles[position]
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                currentTitle = titles[position]
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        }
        pageChangeCallback?.let { binding.pager.registerOnPageChangeCallback(it) }
        // Return to the tab that was open before the results were reloaded
        if (currentPosition != -1 && currentTitle.isNotEmpty() && titles.contains(currentTitle)) {
            val position = titles.indexOf(currentTitle)
            binding.pager.currentItem = position
        }
    }

    /**
     * Tab 0 is always the all-results page built from the full results list. Each header in
     * results then adds one category tab, in the order the headers appear, so tab n (n ≥ 1)
     * matches the n-th header. The pages come from the results and itemsByPosition fields, which
     * handleSuccess sets before it calls setupTabs.
     */
    private fun populateTabs(dataMap: ArrayList<*>) {
        adapter?.addFragment(
            AllResultSearchTabFragment.create(
                results,
                viewModel
            )
        )
        titles.add(getString(R.string.all_results_search_tab_title))

        for (item in results) {
            if (item is LandingScreenTitleWithPosition) {
                adapter?.addFragment(
                    CategorySearchTabFragment.create(
                        itemsByPosition[item.position],
                        item.type,
                        viewModel
                    )
                )
                titles.add(item.title)
            }
        }
    }

    private fun clearSearchQuery() {
        binding.toolbar.searchView.setQuery("", false)
        binding.toolbar.searchView.requestFocus()
    }

    /**
     * The error screen depends on connectivity when the error arrives: with a network the failure
     * is treated as a server error, and without one as a network error.
     */
    private fun handleError(requestResult: RequestResult.Error<*>) {
        val throwable = requestResult.throwable
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            this.onServerError(throwable)
        } else {
            this.onNetworkError(throwable)
        }
    }

    private fun handleResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> handleSuccess(requestResult)
            is RequestResult.Error -> handleError(requestResult)
        }
    }

    /**
     * results is taken from the global search LiveData, while the choice between tabs and the
     * empty state uses this emission's data. A payload that is not an ArrayList hides the loading
     * views but leaves the tabs and the empty state untouched.
     */
    private fun handleSuccess(result: RequestResult.Success<*>) {
        val currentResults = viewModel.getGlobalSearchResults().value
        if (currentResults is RequestResult.Success) {
            when (val data = currentResults.data) {
                is ArrayList<*> -> {
                    results = (data as ArrayList<Any>).toMutableList()
                }
            }
        }
        binding.constraintLayout6.visibility = View.VISIBLE
        binding.anchor.visibility = View.GONE
        binding.emptyMessage.root.visibility = View.GONE
        hideLoading()
        when (val data = result.data) {
            is ArrayList<*> -> {
                if (data.size > 0) {
                    // The map must be refreshed before setupTabs, because populateTabs reads it to
                    // fill each category page.
                    itemsByPosition = viewModel.getSearchResultsMap()
                    setupTabs(data)
                } else {
                    // For example, an empty list shows the no-results message instead of tabs.
                    showEmptyState()
                }
            }
        }
    }

    /**
     * The position comes from the view model's result count, and ViewPager2 clamps it to the range
     * of pages it holds.
     */
    private fun selectTab(position: Int) {
        binding.pager.currentItem = position
    }

    private fun showEmptyState() {
        binding.constraintLayout6.visibility = View.GONE
        binding.emptyMessage.root.visibility = View.VISIBLE
        binding.emptyMessage.subtitleText?.let {
            // The {term} placeholder is replaced with the SearchView's current text in quotes; for
            // example, cats becomes "cats" inside the message.
            val emptyText = getString(R.string.no_results_found_for_term).replace("{term}", "\"" + binding.toolbar.searchView.query + "\"")
            it.text = emptyText
        }
    }

    private fun getFileLineNo(): String {
        // Frame 1 of a new Throwable's trace is the method that called getFileLineNo, here
        // postServerError, so the result reads like
        // "UserLibrarySearchFragment.postServerError():408"; calling it from a deeper helper would
        // report the wrong frame.
        val index = Throwable().stackTrace[1].className.lastIndexOf(".")
        val string = Throwable().stackTrace[1].className.substring(index + 1)
        return "$string." + Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }

    /**
     * This mirrors showLoading. Both hide the two error containers, so the progress bar and the
     * error states never show at the same time.
     */
    private fun hideLoading() {
        binding.anchor.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.constraintLayout6.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.anchor.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding.constraintLayout6.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated through data binding and not attached to the container, because
        // the fragment framework adds the returned root itself.
        val view = DataBindingUtil.inflate<TabPagerWithListBinding>(
            inflater,
            com.dornerio.tbapp.R.layout.user_library_search_fragment,
            container,
            false
        )
        setBinding(view)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The page and title lists are cleared when the fragment is destroyed.
        fragments.clear()
        titles.clear()
    }

    override fun onPause() {
        super.onPause()
        // The search field loses focus whenever the fragment pauses.
        binding.toolbar.searchView.clearFocus()
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart/onStop, so the handlers below, which touch the binding,
        // run only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    @Suppress("unused")
    fun onEventMainThread(event: EventLessonExplore.OnClose) {
        // Closing a lesson re-runs the current search so that the results reflect any change.
        retry()
    }

    @Suppress("unused")
    fun onEventMainThread(event: EventSavedSavedItem.OnBackPageRefresh) {
        // The refresh always runs; the toast depends on the item type string, and any other type
        // refreshes without a toast.
        retry()
        when (event.type) {
            "Lesson" -> {
                Toast.makeText(
                    context,
                    getString(R.string.you_removed_saved_lesson),
                    Toast.LENGTH_SHORT
                ).show()
            }
            "savedQuestion" -> {
                Toast.makeText(
                    context,
                    getString(R.string.you_removed_saved_question),
                    Toast.LENGTH_SHORT
                ).show()
            }
            "blogPost" -> {
                Toast.makeText(context, getString(R.string.article_removed), Toast.LENGTH_SHORT)
                    .show()
            }
            "Video" -> {
                Toast.makeText(context, getString(R.string.you_removed_saved_video), Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Suppress("unused")
    fun onEventMainThread(event: EventSavedSavedItem.OnDeleteClick) {
        // The confirmation dialog opens in the parent fragment manager with the item's id, subject
        // ids, type and a true flag.
        val data: DeleteItemData = event.data
        val fragmentManager = parentFragmentManager
        RemoveSavedItemDialogFragment.newInstance(data.id, data.subjectIdsList, data.type, true)
            .show(fragmentManager, "RemoveSavedItemDialogFragment")
    }


    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        // The no-network state is shown and faded in, the other states are hidden, and a toast is
        // shown.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        ToastUtils.show(requireContext(), getString(R.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        // Like onNetworkError, but this shows the error container and a message built from the
        // throwable, then sends an analytics report.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
        val subscriberErrorMessage =
            NetworkUtils2.getThrowableDetails(
                requireContext(),
                throwable
            )
        ToastUtils.show(requireContext(), subscriberErrorMessage)
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        // The error code and API are filled in only for a Retrofit HttpException, and fall back to
        // -1 and "" when they can't be read.
        ErrorStateEventAttributes().let { errorAttributes ->
            errorAttributes.screen = AnalyticsRouter.getCurrentScreenName()
            errorAttributes.errorMsg =
                NetworkUtils2.getThrowableDetails(
                    context,
                    throwable
                )
            errorAttributes.fileLineNo = getFileLineNo()
            errorAttributes.setConstantAttributes(requireContext())
            if (throwable is HttpException) {
                errorAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
                errorAttributes.api = RetrofitErrorUtils.getApi(throwable) ?: ""
            }
            postErrorEvent(errorAttributes, throwable)
        }
    }

    private fun retry() {
        // Passing submit=true fires onQueryTextSubmit, which stores the text and calls
        // performSearch again; SearchView does not submit an empty field, so an empty box sends
        // nothing.
        binding.toolbar.searchView.setQuery(binding.toolbar.searchView.query, true)
    }

    companion object {
        /**
         * The tag is the fully qualified class name.
         */
        private val fragmentClassName = UserLibrarySearchFragment::class.java.name
        fun getTag(): String {
            return fragmentClassName
        }

        /**
         * Every instance starts with an empty arguments bundle.
         */
        fun newInstance() = UserLibrarySearchFragment().apply {
            arguments = Bundle()
        }
    }
}
