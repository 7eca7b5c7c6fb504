/*
 * Shows a list of videos for one subject, read from the "subject_id" and "subject_name" arguments,
 * by asking an activity-scoped CyroLiaSharedViewModel for data and rendering each RequestResult it
 * publishes. Loading, success and error results switch visibility between the list, a progress
 * container, a no-network container, an error container and an empty-state header. Scrolling to
 * the last item requests another load, and a chapter selection from SavedItemsSharedViewModel
 * relabels the filter button and requests the list again. onViewCreated must run init before
 * loadVideos so that arguments, adapter and observers are ready. The fragment is registered on
 * EventBus only between onStart and onStop.
 */
package com.dornerio.tbapp.android.navdrawer.vault.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.saved_module.saved_notes.savedItemFilter.common.SavedItemsFilterBottomSheetFragment
import app.databinding3.CourseListBinding
import app.decoration.ItemOffsetDecoration
import saved.items.ui.ZalsaTixAdapter
import de.greenrobot.event.EventBus
import app.paging.LiveDataUtils
import app.savednotes.SavedItemsSharedViewModel
import cyrolia.ResourcesViewModelFactory
import cyrolia.CyroLiaSharedViewModel
import app.ui3.ToastUtils
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR

class CyroLiaListFragment : BaseFragment() {
    private lateinit var binding: CourseListBinding
    private lateinit var savedItemsSharedViewModel: SavedItemsSharedViewModel
    private lateinit var adapter: ZalsaTixAdapter
    var loadingMore = false
    var filtersApplied = false
    private var subjectId = ""
    private var subjectName = ""
    /**
     * Read once when the fragment is constructed; it is passed as the first argument of every
     * getSavedVideoList call made here.
     */
    private var sourceId = BaseUiModule.getLocaleManager().getLanguageCode()
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; it must
     * not be touched before the fragment is attached, because requireActivity throws otherwise.
     */
    val videosViewModel: CyroLiaSharedViewModel by lazy {
        ViewModelProvider(requireActivity(), ResourcesViewModelFactory(resources)).get(CyroLiaSharedViewModel::class.java)
    }
    /**
     * Holds a copy of the last non-empty result; the scroll listener compares its size with the
     * last visible position.
     */
    private var cyroLia: MutableList<Any> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_saved_video_list,
            container,
            false
        )
        return binding.root
    }

    /**
     * readArguments runs inside init, so subjectId and subjectName are set before loadVideos and
     * updateActivityTitle use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        loadVideos()
        setupClickListeners()
        initNetworkContainer()
        updateActivityTitle()
    }

    private fun showContent() {
        binding.apply {
            actionButton.visibility = View.VISIBLE
            list.visibility = View.VISIBLE
            view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
            view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
                View.GONE
            view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =
                View.GONE
            header.root.visibility = View.GONE
        }
    }

    private fun readArguments() {
        // A missing argument leaves the empty-string default in place.
        arguments?.getString("subject_id")?.let { subjectId = it }
        arguments?.getString("subject_name")?.let { subjectName = it }
    }

    private fun setupClickListeners() {
        binding.actionButton.setOnDebouncedClickListener {
            // The sheet's choice comes back through savedItemsSharedViewModel.hasSelectionChanged,
            // which is observed in initViewModelObservers.
            SavedItemsFilterBottomSheetFragment.newInstance(subjectId, "Video").show(this.childFragmentManager, "SavedItemsFilterBottomSheetFragment")
        }

        binding.bottomBar.undoIv.setOnDebouncedClickListener {
            videosViewModel.restoreRemovedItems()
        }
    }

    private fun handleError(requestResult: RequestResult.Error<*>) {
        val e = requestResult.throwable
        binding.list.visibility = View.GONE
        // The connectivity check at the time of failure decides which message is shown: if the
        // network is reachable the server-error container appears, otherwise the no-network
        // container.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e)
        } else {
            onNetworkError(e)
        }
    }

    private fun handleSuccess(requestResult: RequestResult.Success<*>) {
        loadingMore = false
        // The success payload must be an ArrayList; any other type throws ClassCastException on
        // this cast.
        val data: ArrayList<Any> = requestResult.data as ArrayList<Any>

        // An empty result shows the empty header and leaves both the adapter and cyroLia holding
        // their previous contents.
        if (data.size > 0) {
            showContent()
            // Both the adapter and cyroLia get their own copies, so neither shares the
            // result's list or the other's.
            adapter.submitList(ArrayList(data))
            // For example, a 20-item result gives cyroLia.size 20, so the next load fires when
            // position 19 becomes visible.
            cyroLia = ArrayList(data)
            hideLoading()
            binding.actionButton.visibility = View.VISIBLE
            binding.bottomBar.root.visibility = View.GONE
        } else {
            showEmptyState()
        }
    }

    /**
     * A null result, or a RequestResult subtype other than these three, changes nothing.
     */
    private fun dispatchResult(requestResult: RequestResult<*>?) {
        if (requestResult is RequestResult.Loading) {
            showLoading()
        } else if (requestResult is RequestResult.Success) {
            handleSuccess(requestResult)
        } else if (requestResult is RequestResult.Error) {
            handleError(requestResult)
        }
    }

    private fun updateActivityTitle() {
        // The host must be a CyroLiaActivity. Any other host throws a ClassCastException here.
        val activity = activity as CyroLiaActivity
        activity.setTitle(subjectName)
    }

    private fun handleRVScroll() {
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This cast holds because initRV always installs a LinearLayoutManager.
                val layoutManager = binding.list.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // Request the next page once the last item becomes visible
                if (cyroLia.isNotEmpty() &&
                    lastVisiblePosition == cyroLia.size - 1 &&
                    !loadingMore
                ) {
                    // The flag is set before the request so that further onScrolled calls during
                    // the same fetch do not repeat it; only handleSuccess clears it.
                    loadingMore = true
                    videosViewModel.reload()
                }
            }
        })
    }

    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        // binding.container is shown by the paginationLoading observer and hidden only here.
        binding.container.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    private fun init() {
        // initViewModel must run before initViewModelObservers, which observes
        // savedItemsSharedViewModel, and initRV must run before it so the adapter exists when the
        // first result is dispatched.
        readArguments()
        initViewModel()
        initRV()
        initViewModelObservers()
        handleRVScroll()
    }
    private fun initNetworkContainer() {
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)
            ?.findViewById<TextView>(R.id.retry)?.setOnClickListener { onNoNetworkRetryClick(it) }
        view?.findViewById<View>(UiR.id.empty_state_error_container)
            ?.findViewById<TextView>(R.id.retry)?.setOnClickListener { onErrorRetryClick(it) }
    }

    private fun initRV() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        // The adapter outlives the view, so a recreated RecyclerView is given the same adapter and
        // its current list.
        if (!::adapter.isInitialized) {
            adapter = ZalsaTixAdapter(videosViewModel, childFragmentManager)
        }
        binding.list.adapter = adapter
        binding.list.itemAnimator = null

        // A freshly inflated RecyclerView has no decorations, so this adds exactly one offset
        // decoration per view.
        if (binding.list.itemDecorationCount == 0) {
            binding.list.addItemDecoration(ItemOffsetDecoration(requireContext()))
        }
    }

    private fun initViewModel() {
        savedItemsSharedViewModel = ViewModelProvider(requireActivity()).get(SavedItemsSharedViewModel::class.java)
    }


    private fun retry() {
        loadVideos()
    }

    private fun initViewModelObservers() {

        // LiveData replays its current value when the view lifecycle starts, so a recreated view
        // redraws the last result.
        videosViewModel.cyroLiaResult.observe(viewLifecycleOwner) {
            dispatchResult(it)
        }

        // A true value re-dispatches the current result once and is reset to false, which consumes
        // the request; distinct drops repeated equal values.
        LiveDataUtils.distinct(videosViewModel.loading).observe(viewLifecycleOwner) {
            if (it) {
                videosViewModel.cyroLiaResult.value?.run {
                    dispatchResult(this)
                }
                videosViewModel.loading.value = false
            }
        }
        LiveDataUtils.distinct(videosViewModel.notesResult).observe(viewLifecycleOwner) {
            dispatchResult(it)
        }
        LiveDataUtils.distinct(savedItemsSharedViewModel.hasSelectionChanged).observe(viewLifecycleOwner) {
            // If no selection list exists yet, nothing is relabelled and nothing is requested.
            savedItemsSharedViewModel.selectedChapterIds.value?.let {
                if (it.isEmpty()) {
                    binding.actionButton.text = getString(ResourceR.string.filters_cap)
                    filtersApplied = false
                } else {
                    // For example, three selected chapter ids give the filters_cap text followed
                    // by " (3)".
                    binding.actionButton.text = getString(ResourceR.string.filters_cap) + " (" + it.size + ")"
                    filtersApplied = true
                }
                // The list state is reset before the new request, so the filtered list is
                // requested with the new chapter ids rather than added to the old state.
                videosViewModel.resetListState()
                videosViewModel.getSavedVideoList(sourceId, subjectId, it, subjectName)
            }
        }

        LiveDataUtils.distinct(videosViewModel.paginationLoading).observe(viewLifecycleOwner) {
            // Any emitted value, true or false, shows the pagination container.
            binding.container.visibility = View.VISIBLE
        }

        videosViewModel.toastMessage.observe(viewLifecycleOwner) {
            // The value is treated as a search query: when it is present it fills the "{query}"
            // placeholder in search_result_query, and when it is null or empty the title is
            // hidden.
            if (it.isNullOrEmpty()) binding.title.visibility = View.GONE
            else {
                val queryTemplate = getString(ResourceR.string.search_result_query)
                val formatedStr = queryTemplate.replace("{query}", it)
                binding.title.text = formatedStr
                binding.title.visibility = View.VISIBLE
            }
        }

        videosViewModel.removedAll.observe(viewLifecycleOwner) {
            // Only true switches to the empty state; false is ignored.
            if (it) { showEmptyState() }
        }
    }

    fun loadVideos() {
        // Offline, no request is made and the visible state stays as it is; when online, the
        // request uses the chapter ids stored in the view model rather than the current selection.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            videosViewModel.getSavedVideoList(sourceId, subjectId, videosViewModel.chapterIds, subjectName)
        }
    }

    private fun onNoNetworkRetryClick(view: View) {
        retry()
    }
    private fun onErrorRetryClick(view: View) {
        retry()
    }

    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_no_network_container))
        // The toast is shown in addition to the no-network container.
        ToastUtils.show(requireContext(), getString(ResourceR.string.network_not_found))
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_error_container))

        // The toast text is built from the throwable's details, not from a fixed string.
        val message = NetworkUtils2.getThrowableDetails(requireContext(), e)
        ToastUtils.show(requireContext(), message)
    }

    private fun showEmptyState() {
        binding.apply {
            actionButton.visibility = View.GONE
            list.visibility = View.GONE
            view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
            view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
                View.GONE
            view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility =
                View.GONE
            header.root.visibility = View.VISIBLE
            // The subtitle is the video-specific no-content text; the bottom bar is left as it
            // was.
            header.subtitleTv.text = getString(ResourceR.string.no_content_sub_title_video)
        }
    }

    companion object

    /**
     * EventBus calls this on the main thread, matched by the onEventMainThread naming convention,
     * and only while the fragment is registered between onStart and onStop.
     */
    fun onEventMainThread(event: EventLessonExplore.OnClose) {
        retry()
    }

    override fun onPause() {
        super.onPause()
        // The bottom bar holds the undo action that restores removed items; it is hidden on every
        // pause and on every non-empty result.
        binding.bottomBar.root.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun showLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        // The action button and the pagination container keep their current visibility while the
        // progress container is shown.
        binding.list.visibility = View.GONE
    }
}
