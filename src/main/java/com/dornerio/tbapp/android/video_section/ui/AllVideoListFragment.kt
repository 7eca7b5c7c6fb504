/*
 * Shows video sections grouped by category and switches to paged search results when the user
 * types in the toolbar search view. Requests go through loadVideos and searchVideos on the shared
 * VideoViewModel, and results come back through the videosResult and searchResult LiveData,
 * observed in onViewCreated. handleVideosResult and handleSearchResult then pick one of the screen
 * states: content, error, no network, progress or refreshing. searchQuery, page and searchTotal
 * are shared by the search, refresh, close, pause and load-more paths. searchTotal of zero means
 * the next search result builds a new adapter instead of appending. binding must be inflated in
 * onCreateView before any show method runs.
 */
package com.dornerio.tbapp.android.video_section.ui

import app.video.adapters.SearchResultsAdapter
import app.video.adapters.VideoSectionAdapter
import android.os.Bundle
import android.os.Parcelable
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.misc.SearchVideoData
import com.dornerio.tbapp.models.misc.SearchVideos
import com.dornerio.tbapp.models.misc.VideoCategories
import com.dornerio.tbapp.models.misc.VideoData
import com.dornerio.tbapp.models.misc.Videos
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R as UiR
import app.databinding3.FragmentAllVideoBinding
import app.analytics.events.ClickEvent
import app.analytics.events.PassEventInfo
import listener.VideoCategoryListener
import viewmodel.VideoViewModel
import viewmodel.VideoViewModelFactory
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as its own listener for category and video clicks, the retry buttons, pull-to-refresh and
 * the search view.
 */
class AllVideoListFragment : BaseFragment(), VideoCategoryListener,
                                View.OnClickListener,
                                SwipeRefreshLayout.OnRefreshListener,
                                SearchView.OnQueryTextListener,
                                SearchView.OnCloseListener  {

    private lateinit var binding: FragmentAllVideoBinding
    private lateinit var viewModel: VideoViewModel
    private lateinit var searchView: SearchView

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Scroll position saved before leaving the list in onCategorySelected and onVideoClicked, and
     * restored in showCategories; onRefresh clears it so a refresh starts at the top.
     */
    private var recyclerState: Parcelable? = null

    /**
     * Last page passed to onLoadMore; new searches, onPause and onRefresh reset it to 0.
     */
    private var page = 0
    /**
     * Result count from the last successful search; zero means the next search result replaces the
     * list rather than extending it.
     */
    private var searchTotal = 0

    /**
     * Replaced on every keystroke in onQueryTextChange and cancelled in onDestroyView.
     */
    private var searchTimer: Timer = Timer()
    private val searchDelayMs: Long = 500

    /**
     * Query behind the current results; empty means the category sections are shown.
     */
    private var searchQuery = ""

    /**
     * Builds two parallel lists where titles[i] heads list[i]; titles hold strings for the live
     * and latest sections and VideoCategories objects for categories. Example: two live videos, no
     * latest videos, and categories A (count 6) and B (count 3) both present in data.videos give
     * titles [live title, A, B] and lists [live, A's videos plus one empty Entity, B's videos].
     */
    private fun createCategoryAdapter(data: VideoData, exam: String): VideoSectionAdapter {
        val categories = arrayListOf<VideoCategories>().apply {
            addAll(data.categories.values)
            // Ordering comes from the compareTo of VideoCategories, so section order follows that
            // type's rules.
            sort()
        }

        val titles = arrayListOf<Any>()
        val list = arrayListOf<List<Entity>>()

//        add all liveVideo data
        if (!data.latestLiveVideos.isNullOrEmpty()) {
            titles.add(getString(R.string.live_videos_titl3e))
            list.add(data.latestLiveVideos!!)
        }

//        add all latest video data
        if (!data.latestVideos.isNullOrEmpty()) {
            titles.add(getString(R.string.latest_videos_title))
            list.add(data.latestVideos!!)
        }

        for (cat in categories) {
            // Categories with no entry in data.videos get no section, so there can be fewer
            // sections than categories.
            if (data.videos[cat._id] != null) {
                titles.add(cat)
                // This copies the list held in data.videos, so the extra entry stays out of the
                // shared result object and building the adapter again from the same data adds it
                // only once.
                val videos = ArrayList(data.videos[cat._id] as List<Entity>)
                // categories with more than four videos get one extra empty entry
                if (cat.count > 4) videos.add(Entity())
                list.add(videos)
            }
        }

        return VideoSectionAdapter(
                requireContext(),
                titles,
                list,
                exam,
                this
        )
    }

    private fun showCategories(data: VideoData, exam: String) {
        showContent()

        val adapter = createCategoryAdapter(data,exam)

        // Layout manager and adapter are replaced on each call, so every fresh Videos result
        // rebuilds the whole list.
        binding.videoList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.videoList.adapter = adapter
        binding.videoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With no children the top is treated as 0; once the first row scrolls above the
                // list's top edge its top goes negative and pull-to-refresh is disabled, so
                // swiping down mid-list scrolls instead of refreshing.
                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding.refreshLayout.isEnabled = topRowVerticalPosition >= 0
            }
        })

        // Runs after the new adapter is set so the saved position applies to the rebuilt rows.
        recyclerState?.let { binding.videoList.layoutManager?.onRestoreInstanceState(it) }
    }

    /**
     * First-page path for a search: stores the videos in the view model, logs the search with its
     * result count and installs a new SearchResultsAdapter.
     */
    private fun showSearchResults(data: SearchVideoData, exam: String) {
        showContent()
        appendVideos(data.videos)

        AnalyticsRouter.trackEvent(ClickEvent("Videos Global", "", "Video Searched - " + searchQuery,  data.count.toString() + ""),
                context)

        val adapter = SearchResultsAdapter(requireContext(), data, exam, searchQuery, this)

        binding.videoList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.videoList.adapter = adapter
    }

    /**
     * A null query counts as length 0, so "ab" is false and "abc" is true.
     */
    private fun isValidQuery(query: String?) = (query?.length ?: 0 ) >= 3

    /**
     * Null results and types other than Videos or Throwable are ignored, leaving the screen
     * unchanged.
     */
    private fun handleVideosResult(result: Any?) {
        if (result != null) {
            when (result) {
                is Videos -> {
                    if (result.success) showCategories(
                            result.data,
                            result.curTime
                    ) else showError()
                }
                is Throwable -> {
                    FirebaseCrashlytics.getInstance().recordException(result)
                    showNoNetwork()
                }
            }
        }
    }

    /**
     * Example: the first result with count 42 goes through showSearchResults and sets searchTotal
     * to 42, so the next page is appended to the existing adapter. A result with count 0 keeps
     * searchTotal at 0, so the following result builds a new adapter again.
     */
    private fun handleSearchResult(result: Any?) {
        if (result != null) {
            when (result) {
                is SearchVideos -> {
                    if (result.success) {
                        if (searchTotal == 0)
                            showSearchResults(result.data, result.curTime)
                        else{
                            appendVideos(result.data.videos)
                            // The cast relies on showSearchResults having installed a
                            // SearchResultsAdapter while searchTotal was nonzero.
                            val adapter = binding.videoList.adapter as SearchResultsAdapter
                            adapter.appendResults(result.data.videos, result.data.count)
                        }
                        searchTotal = result.data.count
                    } else {
                        showError()
                    }
                }
                is Throwable -> {
                    FirebaseCrashlytics.getInstance().recordException(result)
                    showNoNetwork()
                }
            }
        }
    }

    /**
     * Each of these state methods shows at most one of the no-network, error and progress
     * containers and toggles the list to match; all but showRefreshing also stop the refresh
     * spinner.
     */
    private fun showNoNetwork() {
        if (binding.refreshLayout.isRefreshing)  binding.refreshLayout.isRefreshing = false
        binding.rootView.findViewById<LinearLayout>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        binding.rootView.findViewById<LinearLayout>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.rootView.findViewById<RelativeLayout>(UiR.id.progress_bar_container)?.visibility = View.GONE
        binding.videoList.visibility = View.GONE
    }

    /**
     * A null list is ignored; an empty store is replaced through setEntities, otherwise the new
     * page is added to the entities already held.
     */
    private fun appendVideos(videos: ArrayList<Entity>?) {
        videos?.let {
            if (viewModel.entities.size == 0)
                viewModel.setEntities(videos)
            else
                viewModel.entities.addAll(videos)
        }
    }

    private fun showContent() {
        if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
        binding.rootView.findViewById<LinearLayout>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.rootView.findViewById<LinearLayout>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.rootView.findViewById<RelativeLayout>(UiR.id.progress_bar_container)?.visibility = View.GONE
        binding.videoList.visibility = View.VISIBLE
    }

    private fun showError() {
        if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
        binding.rootView.findViewById<LinearLayout>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.rootView.findViewById<LinearLayout>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        binding.rootView.findViewById<RelativeLayout>(UiR.id.progress_bar_container)?.visibility = View.GONE
        binding.videoList.visibility = View.GONE
    }

    private fun showProgress() {
        if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
        binding.rootView.findViewById<LinearLayout>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.rootView.findViewById<LinearLayout>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.rootView.findViewById<RelativeLayout>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        binding.videoList.visibility = View.GONE
    }

    /**
     * Unlike the others it turns the spinner on and hides the list, error and progress views while
     * a request is running.
     */
    private fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
        binding.rootView.findViewById<LinearLayout>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        binding.rootView.findViewById<LinearLayout>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.rootView.findViewById<RelativeLayout>(UiR.id.progress_bar_container)?.visibility = View.GONE
        binding.videoList.visibility = View.GONE
    }

    private fun initViewModel() {
        // Scoped to the activity, so fragments replaced within the same activity share this
        // instance and its held results.
        viewModel = ViewModelProvider(requireActivity(), VideoViewModelFactory()).get(VideoViewModel::class.java)
    }

    //region OVERRIDE METHODS

    override fun onLoadMore(page: Int) {
        // Fetches the requested page for the current query; the result is appended in
        // handleSearchResult because searchTotal is nonzero by then.
        this.page = page
        viewModel.searchVideos(searchQuery, page)
    }

    override fun onCategorySelected(categoryId: String) {
        recyclerState = binding.videoList.layoutManager?.onSaveInstanceState()

        var data = Bundle().apply {
            putString("categoryId", categoryId)
            // Reads the name from the last Videos result; the cast and !! expect videosResult to
            // hold a Videos whose categories include this id.
            putString("categoryName", (viewModel.videosResult.value as Videos).data.categories.get(categoryId)?.name!!)
        }
        // Replaces this fragment in the activity's container and adds it to the back stack, so
        // Back returns here and onResume runs again.
        val fragment = CategoryVideoFragment()
        fragment.arguments = data

        (activity as VideoListActivity).supportFragmentManager.beginTransaction()
                .replace(com.dornerio.tbapp.doubt.R.id.frameLayout, fragment)
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .addToBackStack(null)
                .commit()
    }

    override fun onVideoClicked(entityId: String, videoId: String, position: Int, videoCategory: CharSequence) {
        recyclerState = binding.videoList.layoutManager?.onSaveInstanceState()
        // Clicks are only logged during a search; an empty category string marks a click on a
        // global result.
        if(!searchQuery.equals("")) {
            if(videoCategory == "")
                AnalyticsRouter.trackEvent(ClickEvent("Videos Global", "", "Searched Video Clicked", searchQuery + " - "+position),
                        context)
            else AnalyticsRouter.trackEvent(ClickEvent("Videos Categorywise", "", "Searched Video Clicked", searchQuery + " - "+position),
                        context)
        }
            // The id is set before openVideo so whoever reacts to openVideo can read the chosen
            // entity.
            viewModel.selectedEntityId.value =
                entityId
            viewModel.openVideo.value = true

    }

    /**
     * Bound to the retry buttons of both empty states; reloads the categories.
     */
    override fun onClick(v: View?) {
        showProgress()
        viewModel.loadVideos()
    }

    /**
     * Clearing the query sends the screen back to the category view; returning true tells
     * SearchView the close was handled by this listener.
     */
    override fun onClose(): Boolean {
        showRefreshing()
        searchQuery = ""
        viewModel.loadVideos()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(UiR.menu.menu_video_search, menu)

        val item = menu.findItem(UiR.id.action_search)
        // The search field collapses back into its menu icon when the action view is closed.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.setOnCloseListener(this)
        searchView.queryHint = getString(R.string.search_videos)
        // Lets the expanded search field use the full toolbar width.
        searchView.maxWidth = Integer.MAX_VALUE

    }

    /**
     * setHasOptionsMenu makes the fragment receive onCreateOptionsMenu, where the search view
     * listeners are attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true)
        initViewModel()
        binding = FragmentAllVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any pending debounced search so it cannot run against a destroyed view.
        searchTimer.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Resetting here means the page-0 search rerun in onResume builds a fresh adapter instead
        // of appending.
        searchTotal = 0
        page = 0
    }

    override fun onQueryTextChange(query: String?): Boolean {
        if (isAdded) {
            // The spinner shows when the new text or the current query has three or more
            // characters; going from empty to "a" shows none, yet the timer still schedules a
            // search.
            if (isValidQuery(query) || isValidQuery(searchQuery))
                showRefreshing()
            // debounce: only the last change within the delay triggers a request
            searchTimer.cancel()
            searchTimer = Timer()
            // Debounce: cancelling the old timer drops its pending search, and a cancelled Timer
            // cannot be rescheduled, so a fresh one is made on every keystroke. The task fires on
            // the timer's own thread and hands its work to the main thread, so the fields are
            // only touched there.
            searchTimer.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        searchTotal = 0
                        page = 0

                        if (query.toString() != "") {
                            viewModel.searchVideos(query.toString(), 0)
                        } else {
                            // Cleared text reloads the categories only when a search was active;
                            // otherwise nothing is requested.
                            if (searchQuery != "")
                                viewModel.loadVideos()
                        }
                        // Updated inside the task, so searchQuery changes only when the debounced
                        // request is actually sent.
                        searchQuery = query.toString()
                    }
                }
            }, searchDelayMs)
        }
        // Returning true marks the change as handled by this listener.
        return true
    }

    /**
     * Submitting searches at once without waiting for the debounce and restarts paging from page
     * 0.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        showRefreshing()
        searchTotal = 0
        page = 0
        searchQuery = query.toString()
        viewModel.searchVideos(searchQuery, 0)
        return true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsRouter.trackScreen(PassEventInfo("Videos Global"),
                activity)

        (activity as VideoListActivity).setToolbarTitle(getString(R.string.videos))

        // Reruns the active search from page 0, matching the counters cleared in onPause.
        if (searchQuery != "")
            viewModel.searchVideos(searchQuery, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showProgress()

        // Both empty states share the retry handling in onClick.
        view.findViewById<LinearLayout>(UiR.id.empty_state_no_network_container).findViewById<TextView>(com.dornerio.tbapp.R.id.retry).setOnClickListener(this)
        view.findViewById<LinearLayout>(UiR.id.empty_state_error_container).findViewById<TextView>(com.dornerio.tbapp.R.id.retry).setOnClickListener(this)

        binding.refreshLayout.setOnRefreshListener(this)

        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)


        // Requests start before the observers attach; LiveData hands the latest value to a new
        // observer, so an early result is still handled.
        viewModel.loadVideos()
        viewModel.videosResult.observe(viewLifecycleOwner){
            handleVideosResult(it)
        }

        viewModel.searchResult.observe(viewLifecycleOwner){
            handleSearchResult(it)
        }
    }

    /**
     * Refreshes whichever view is active: the current search from page 0, or the categories when
     * no query is set.
     */
    override fun onRefresh() {
        showProgress()
        recyclerState = null
        searchTotal = 0
        page = 0

        if (searchQuery != "")
            viewModel.searchVideos(searchQuery, 0)
        else
            viewModel.loadVideos()
    }

}
