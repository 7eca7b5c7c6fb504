/*
 * Shows one video category as a sectioned list, with a toolbar search over that category when no
 * exam is set. onCreateView creates the fragment-scoped CategoryVideoViewModel and the binding,
 * and onViewCreated then reads the arguments, starts the first load and observes the list and
 * search streams. Each result goes to a handle*Result method, which picks one of the show* screen
 * states or builds an adapter. Search text is debounced on a Timer, and later result pages are
 * appended while resultCount is non-zero. Video taps are passed on through the activity-scoped
 * VideoViewModel.
 */
package com.dornerio.tbapp.android.video_section.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.misc.SearchVideoData
import com.dornerio.tbapp.models.misc.SearchVideos
import com.dornerio.tbapp.models.misc.VideoData
import com.dornerio.tbapp.models.misc.Videos
import com.dornerio.tbapp.resource_module.R
import app.analytics.events.PassEventInfo
import app.databinding3.FragmentAllVideoBinding
import app.video.adapters.SearchResultsAdapter
import app.video.adapters.VideoSectionAdapter
import listener.VideoCategoryListener
import viewmodel.CategoryVideoViewModel
import viewmodel.CategoryVideoViewModelFactory
import viewmodel.VideoViewModel
import viewmodel.VideoViewModelFactory
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as its own listener for adapter callbacks, the retry buttons, pull-to-refresh and the
 * search view, so all user input ends up in the request methods below.
 */
class CategoryVideoFragment : BaseFragment(),
    VideoCategoryListener, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener,
    SearchView.OnCloseListener {

    /**
     * Set by onLoadMore and reset to 0 whenever a new search, refresh or debounced query starts.
     */
    private var page = 0
    /**
     * 0 means the next search result replaces the list with a new adapter; non-zero means it is
     * appended to the current SearchResultsAdapter.
     */
    private var resultCount = 0
    /**
     * An empty string means no search is active; onRefresh and the debounced task branch on this.
     */
    private var searchQuery = ""
    /**
     * Read from the arguments; the requests use it with !!, so a missing "categoryId" argument
     * throws on the first load.
     */
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var examCategoryName: String? = null
    private var examName: String? = null
    /**
     * When non-null, loads use the exam variant and no search menu is inflated.
     */
    private var examId: String? = null
    private var searchTimer = Timer()
    /**
     * Milliseconds to wait after the last keystroke before the query runs.
     */
    private val debounceDelay: Long = 500

    private lateinit var viewModel: CategoryVideoViewModel
    private lateinit var viewDataBinding: FragmentAllVideoBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var videoViewModel: VideoViewModel

    /**
     * Builds parallel title and data lists, where title i belongs to data list i, in the order
     * live, latest, all. Example: latestLiveVideos empty, latestVideos with 4 items,
     * videos[categoryId] present and category name "Videos" gives the titles [latest_categoryname
     * with "{categoryName}" replaced by "Videos", all_videos_title] and two data lists.
     */
    private fun createAdapter(data: VideoData, currTime: String): VideoSectionAdapter {
        val sectionTitle = ArrayList<Any>()
        val sectionData = ArrayList<List<Entity>>()
        val test = data.categories[categoryId]
        val cName = test?.name ?: null
        if (data.latestLiveVideos?.isNotEmpty() == true) {
            if (cName != null) {
                // A name equal to "videos" in any letter case gets the plain string; any other
                // name gets the _video variant. Both have "{categoryName}" replaced.
                if (cName.equals("videos", ignoreCase = true)) {
                    sectionTitle.add(getString(R.string.live_category_name).replace("{categoryName}", cName))
                } else {
                    sectionTitle.add(getString(R.string.live_category_name_video).replace("{categoryName}", cName))
                }

            } else {
                sectionTitle.add(getString(R.string.live_videos_titl3e))
            }
            sectionData.add(data.latestLiveVideos!!)
        }
        if (data.latestVideos?.isNotEmpty() == true) {
            if (cName != null) {
                if (cName.equals("videos", ignoreCase = true)) {
                    sectionTitle.add(getString(R.string.latest_categoryname).replace("{categoryName}", cName))
                } else {
                    sectionTitle.add(getString(R.string.latest_categoryname_videos).replace("{categoryName}", cName))
                }
            } else {
                sectionTitle.add(getString(R.string.latest_videos_title))
            }
            sectionData.add(data.latestVideos!!)
        }
        // Unlike the two sections above, this one is added whenever the key is present, even for
        // an empty list.
        if (data.videos[categoryId] != null) {
            sectionTitle.add(getString(R.string.all_videos_title))
            sectionData.add(data.videos[categoryId]!!)
        }

        return VideoSectionAdapter(requireContext(), sectionTitle, sectionData, currTime, this)
    }

    /**
     * The categoryName argument wins as the toolbar title; cname and ename are used only when it
     * is absent. The activity must be a VideoListActivity, or the cast throws.
     */
    private fun showVideos(data: VideoData, currTime: String, cname: String, ename: String) {
        showContent()
        if (categoryName != null) {
            (activity as VideoListActivity).setToolbarTitle(categoryName!!)
        } else {
            (activity as VideoListActivity).setToolbarTitleAndSubtitle(cname, ename)
        }
        val adapter = createAdapter(data, currTime)
        // Gets a fresh layout manager, while search results reuse the shared layoutManager field.
        viewDataBinding.videoList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        viewDataBinding.videoList.adapter = adapter
        viewDataBinding.videoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pull-to-refresh only while the list is scrolled to the top
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                // Example: a first child whose top is at -40 disables refresh, and a top of 0 or
                // an empty list enables it.
                viewDataBinding.refreshLayout.isEnabled = topRowVerticalPosition >= 0
            }
        })
    }

    /**
     * Always installs a new adapter, so the first page of a query replaces whatever the list
     * showed.
     */
    private fun showSearchResults(data: SearchVideoData, currTime: String) {
        showContent()
        val adapter = SearchResultsAdapter(requireContext(), data, currTime, searchQuery, this)
        viewDataBinding.videoList.layoutManager = layoutManager
        viewDataBinding.videoList.adapter = adapter
    }

    private fun isValidQuery(query: String?): Boolean {
        // Example: "ab" and null are invalid, "abc" is valid. This only decides whether the
        // spinner shows, not whether a search is sent.
        return query != null && query.length >= 3
    }

    /**
     * The four panel helpers below each leave exactly one of no-network, error, progress or list
     * visible. Views looked up with ?. are skipped if missing from the layout.
     */
    private fun showNetworkError() {
        if (viewDataBinding.refreshLayout.isRefreshing) {
            viewDataBinding.refreshLayout.isRefreshing = false
        }
        viewDataBinding.rootView.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        viewDataBinding.rootView.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        viewDataBinding.rootView.findViewById<RelativeLayout>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        viewDataBinding.videoList.visibility = View.GONE
    }

    private fun showContent() {
        if (viewDataBinding.refreshLayout.isRefreshing) {
            viewDataBinding.refreshLayout.isRefreshing = false
        }
        viewDataBinding.rootView.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        viewDataBinding.rootView.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        viewDataBinding.rootView.findViewById<RelativeLayout>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        viewDataBinding.videoList.visibility = View.VISIBLE
    }

    private fun showError() {
        if (viewDataBinding.refreshLayout.isRefreshing) {
            viewDataBinding.refreshLayout.isRefreshing = false
        }
        viewDataBinding.rootView.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        viewDataBinding.rootView.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.VISIBLE
        viewDataBinding.rootView.findViewById<RelativeLayout>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        viewDataBinding.videoList.visibility = View.GONE
    }

    private fun showLoading() {
        if (viewDataBinding.refreshLayout.isRefreshing) {
            viewDataBinding.refreshLayout.isRefreshing = false
        }
        viewDataBinding.rootView.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        viewDataBinding.rootView.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        viewDataBinding.rootView.findViewById<RelativeLayout>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.VISIBLE
        viewDataBinding.videoList.visibility = View.GONE
    }

    /**
     * Unlike the others, this one turns the swipe spinner on and hides every panel, including the
     * list.
     */
    private fun showRefreshing() {
        viewDataBinding.refreshLayout.isRefreshing = true
        viewDataBinding.rootView.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        viewDataBinding.rootView.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        viewDataBinding.rootView.findViewById<RelativeLayout>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        viewDataBinding.videoList.visibility = View.GONE
    }

    //Initialize View Model
    private fun initViewModel() {
        // Scoped to the activity, so the host and any other fragment that uses the activity as
        // owner see the same selection and open flags.
        videoViewModel = ViewModelProviders.of(requireActivity(), VideoViewModelFactory())
            .get(VideoViewModel::class.java)
    }

    /**
     * Called by the search adapter for the next page. The result reaches handleSearchResult, which
     * appends it because resultCount is non-zero after the first page.
     */
    override fun onLoadMore(page: Int) {
        this.page = page
        viewModel.searchVideos(this.searchQuery, page, this.categoryId!!)
    }

    /**
     * Only entityId is used. It is set before openVideo so that an observer of openVideo already
     * sees the chosen id.
     */
    override fun onVideoClicked(entityId: String, videoId: String, nonSeekableVideo: Int, videoCategory: CharSequence) {
        videoViewModel.selectedEntityId.value = entityId
        videoViewModel.openVideo.value = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Search is offered only outside exam mode, so onClose and the query callbacks can only
        // run with examId null.
        if (this.examId==null) {
            super.onCreateOptionsMenu(menu, inflater)
            inflater.inflate(com.dornerio.tbapp.ui.R.menu.menu_video_search, menu)

            val menuItem = menu.findItem(com.dornerio.tbapp.ui.R.id.action_search) as MenuItem
            // Collapsing the action view shows the search as an icon that expands into the field
            // on tap.
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            val searchView = menuItem.actionView as SearchView

            searchView.setOnQueryTextListener(this)
            searchView.setOnCloseListener(this)
            searchView.queryHint = getString(R.string.search_videos)
            // Lifts the SearchView's default width limit so the field can use the whole toolbar.
            searchView.maxWidth = Integer.MAX_VALUE

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true)
        // Created here because onViewCreated and every callback use viewModel without further
        // checks.
        viewModel = ViewModelProviders.of(this, CategoryVideoViewModelFactory()).get(CategoryVideoViewModel::class.java)
        viewDataBinding = FragmentAllVideoBinding.inflate(inflater, container, false)
        return viewDataBinding.root
    }

    override fun onCategorySelected(categoryId: String) {}

    /**
     * Both retry buttons reload the category list, or the exam category list when an exam is set,
     * even when a search failed.
     */
    override fun onClick(view: View) {
        // Shows the progress panel first, which hides the retry panel that was just tapped.
        showLoading()
        if (examId != null) viewModel.getExamCategoryVideos(categoryId!!, examId!!)
        else viewModel.getCategoryVideos(this.categoryId!!)
    }

    /**
     * Clears the query and reloads the plain category list.
     */
    override fun onClose(): Boolean {
        showRefreshing()
        searchQuery = ""
        viewModel.getCategoryVideos(this.categoryId!!)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (isAdded) {
            // Example: deleting "abc" down to "" shows the spinner because the old query was
            // valid, while typing "a" into an empty field does not, although "a" is still
            // searched.
            if (isValidQuery(newText) || isValidQuery(searchQuery)) {
                showRefreshing()
            }
            // Debounce typing before querying
            searchTimer.cancel()
            // A cancelled java.util.Timer cannot schedule again, so each keystroke needs a new
            // one.
            searchTimer = Timer()
            // The Timer's background thread only waits; the body is posted to the main thread,
            // where it updates fields and calls the view model.
            searchTimer.schedule(object : TimerTask() {
                override fun run() {
                    Handler(Looper.getMainLooper()).post {
                        resultCount = 0
                        page = 0
                        // Non-empty text starts page 0 of a search and becomes the query. Empty
                        // text reloads the category list only if a query was active, then clears
                        // the query.
                        searchQuery = if (newText.toString() != ""){
                            viewModel.searchVideos(newText.toString(), 0, categoryId!!)
                            newText.toString()
                        } else {
                            if (searchQuery != "") {
                                viewModel.getCategoryVideos(categoryId!!)
                            }
                            newText.toString()
                        }
                    }
                }
            }, debounceDelay)
        }
        return true
    }

    /**
     * Runs the search at once, without the debounce, and resets paging so the result replaces the
     * list.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        showRefreshing()
        resultCount = 0
        page = 0
        searchQuery = query.toString()
        viewModel.searchVideos(searchQuery, 0, this.categoryId!!)
        return true
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, including returns from a played video.
        AnalyticsRouter.trackScreen(PassEventInfo("Videos Categorywise"), activity)
    }

    override fun onDestroyView() {
        // Cancels any pending debounce task before the view and binding go away.
        searchTimer.cancel()
        super.onDestroyView()
    }

    /**
     * The order matters: the activity view model, the loading state and the arguments must all
     * exist before the retry buttons, the refresh listener and the first request are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        showLoading()

        categoryId = arguments?.getString("categoryId")
        categoryName = arguments?.getString("categoryName")
        examId = arguments?.getString("examId")
        examCategoryName = arguments?.getString("examCategoryName")
        examName = arguments?.getString("examName")

        // Both empty-state panels contain a view with the retry id, and either one leads to
        // onClick.
        view.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container).findViewById<TextView>(com.dornerio.tbapp.R.id.retry).setOnClickListener(this)
        view.findViewById<LinearLayout>(com.dornerio.tbapp.ui.R.id.empty_state_error_container).findViewById<TextView>(com.dornerio.tbapp.R.id.retry).setOnClickListener(this)

        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        viewDataBinding.refreshLayout.setOnRefreshListener(this)
        // Both branches observe the same list stream but with different handlers; only the exam
        // handler passes the exam names for the toolbar.
        if(examId != null) {
            viewModel.getExamCategoryVideos(categoryId!!, examId!!)
            viewModel.getVideosLiveData().observe(viewLifecycleOwner,
                Observer { handleVideosResult(it) })
        } else {
            viewModel.getCategoryVideos(categoryId!!)
            viewModel.getVideosLiveData().observe(viewLifecycleOwner,
                Observer { handleCategoryVideosResult(it) })
        }
        viewModel.getSearchVideosLiveData().observe(viewLifecycleOwner,
            Observer { handleSearchResult(it) })

    }

    /**
     * Handles exam-mode results. A successful Videos shows the list, a failed one shows the error
     * panel, and a Throwable is reported to Crashlytics and shows the no-network panel. Null and
     * other types are ignored. examCategoryName and examName must be in the arguments, because
     * both are unwrapped with !! even when categoryName is set.
     */
    private fun handleVideosResult(data: Any?) {
        if (data != null) {
            when (data) {
                is Videos -> {
                    if (data.success) {
                        showVideos(data.data, data.curTime,
                            examCategoryName!!, examName!!)
                    } else {
                        showError()
                    }
                }
                is Throwable -> {
                    FirebaseCrashlytics.getInstance().recordException(data)
                    showNetworkError()
                }
            }
        }
    }

    /**
     * Same as the exam handler, but passes blank names, which showVideos uses only when
     * categoryName is absent.
     */
    private fun handleCategoryVideosResult(data: Any?) {
        if (data != null) {
            when (data) {
                is Videos -> {
                    if (data.success) {
                        showVideos(data.data, data.curTime, "  ", " ")
                    } else {
                        showError()
                    }
                }
                is Throwable -> {
                    FirebaseCrashlytics.getInstance().recordException(data)
                    showNetworkError()
                }
            }
        }
    }

    /**
     * Example: the first page reports count 42, so a new adapter is installed and resultCount
     * becomes 42; the page loaded by onLoadMore(1) is then appended. If the list holds a category
     * adapter at that point, the appended page is dropped.
     */
    private fun handleSearchResult(data: Any?) {
        if (data != null) {
            when (data) {
                is SearchVideos -> {
                    if (data.success) {
                        if (resultCount == 0) {
                            showSearchResults(data.data, data.curTime)
                            resultCount = data.data.count
                        } else {
                            if (viewDataBinding.videoList.adapter is SearchResultsAdapter) {
                                val adapter = viewDataBinding.videoList.adapter as SearchResultsAdapter
                                adapter.appendResults(data.data.videos, data.data.count)
                                // resultCount is set after the first page and after each append.
                                resultCount = data.data.count
                            }
                        }
                    } else {
                        showError()
                    }
                }
                is Throwable -> {
                    FirebaseCrashlytics.getInstance().recordException(data)
                    showNetworkError()
                }
            }
        }
    }

    /**
     * Priority is active search first, then exam list, then category list. showLoading stops the
     * swipe spinner and shows the progress panel in its place.
     */
    override fun onRefresh() {
        showLoading()
        resultCount = 0
        page = 0
        if (searchQuery != "") {
            viewModel.searchVideos(searchQuery, 0, this.categoryId!!)
        } else if (examId != null && categoryId != null) {
            viewModel.getExamCategoryVideos(categoryId!!, examId!!)
        } else if (categoryId != null && examId == null) {
            viewModel.getCategoryVideos(categoryId!!)
        }
    }

    companion object
}
