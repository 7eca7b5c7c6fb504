/*
 * Shows one subject's saved lessons in a vertical RecyclerView. The lessons are loaded through an
 * activity-scoped ZalsaTixSharedViewModel and drawn by ZalsaTixAdapter. Every RequestResult,
 * whether from zalsaTixState, searchResultState or a hasDataState trigger, goes through
 * handleResult. handleResult switches the screen between loading, content, empty, no-network and
 * server-error states. Filter changes from SavedItemsSharedViewModel reset the list and request it
 * again with the selected chapter ids, and scrolling to the last loaded item calls reloadZalsaTix.
 * Between onStart and onStop, an EventBus subscription reloads the list on
 * EventLessonExplore.OnClose.
 */
package com.dornerio.tbapp.saved_module.saved_notes.zalsaTix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.saved_module.R
import com.dornerio.tbapp.saved_module.saved_notes.savedItemFilter.common.SavedItemsFilterBottomSheetFragment
import app.databinding6.ShimmerListBaseBinding
import app.decoration.ItemOffsetDecoration
import app.savednotes.SavedItemsSharedViewModel
import app.zalsatix.ZalsaTixSharedViewModel
import app.ui3.ToastUtils
import saved.items.ui.ZalsaTixAdapter
import saved.items.viewholder.SavedViewModelFactory
import com.dornerio.tbapp.base_question.R as BaseQuestionR
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R as UiR

class ZalsaTixListFragment : BaseFragment() {

    private lateinit var binding: ShimmerListBaseBinding
    private lateinit var savedItemsSharedViewModel: SavedItemsSharedViewModel
    private lateinit var adapter: ZalsaTixAdapter
    /**
     * Set just before a scroll-triggered reloadZalsaTix and cleared only in handleSuccess, so
     * further scrolls to the end make no new call until a successful result arrives.
     */
    private var isLoadingMore = false
    /**
     * True when at least one chapter id is selected; written by the hasSelectionChanged observer
     * and read through isFiltersApplied().
     */
    private var isFiltersApplied = false
    /**
     * Taken from the "subject_id" argument and left empty if that argument is absent; passed to
     * the filter sheet and to every getSavedLessonList call.
     */
    private var subjectId: String = ""
    private var subjectName = ""
    /**
     * Initialised from the current app language and passed as the first argument of
     * getSavedLessonList.
     */
    private var selectedSubjectId = BaseUiModule.localeManager.getLanguage()


    val viewModel by lazy {
        // Scoped to the activity, so the lesson state is shared with other users of
        // ZalsaTixSharedViewModel in the same activity.
        ViewModelProvider(requireActivity(), SavedViewModelFactory(resources)).get(
            ZalsaTixSharedViewModel::class.java
        )
    }

    /**
     * Shallow copy of the last non-empty successful list; the scroll listener compares its size
     * with the last visible position.
     */
    private var lessons: MutableList<Any> = arrayListOf()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated from fragment_saved_lesson_list through data binding, and the
        // returned root becomes the fragment's view.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_saved_lesson_list,
            container,
            false
        )
        return binding.root
    }

    /**
     * EventBus calls this for OnClose events posted while the fragment is registered, that is
     * between onStart and onStop, and it reloads the lessons.
     */
    fun onEventMainThread(event: EventLessonExplore.OnClose) {
        retry()
    }

    override fun onPause() {
        super.onPause()
        // Hides the undo panel when the fragment pauses, so a stale undo option is not shown on
        // return.
        binding.includedNoItem.root.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        de.greenrobot.event.EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        de.greenrobot.event.EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first: it sets the adapter and observers, which a result from loadLessons
        // needs before handleSuccess can call adapter.submitList.
        init()
        loadLessons()
        setupClickListeners()
        initNetworkContainer()
        updateActivityTitle()
    }

    /**
     * Shows the list and the filter button, and hides the progress, error and empty-state header
     * views.
     */
    private fun showContentState() {
        binding.retryButton.visibility = View.VISIBLE
        binding.itemsRv.visibility = View.VISIBLE
        // These containers are looked up on the fragment's view; if view is null the ?. chain does
        // nothing.
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.includedHeader.root.visibility = View.GONE
    }

    private fun readArguments() {
        arguments?.getString("subject_id")?.let { subjectId = it }
        arguments?.getString("subject_name")?.let { subjectName = it }
    }

    private fun setupClickListeners() {
        // Despite its id, this button opens the filter bottom sheet for the current subject with
        // the "Lesson" item type; the observers set its text to the filter label.
        binding.retryButton.setOnDebouncedClickListener {
            SavedItemsFilterBottomSheetFragment.newInstance(subjectId, "Lesson")
                .show(childFragmentManager, "SavedItemsFilterBottomSheetFragment")
        }

        binding.includedNoItem.undoIv.setOnDebouncedClickListener {
            // The undo icon asks the view model to put back the lesson removed last.
            viewModel.restoreRemovedLesson()
        }
    }

    private fun initNetworkContainer() {
        // The no-network and error containers each hold a TextView with the retry id, and both
        // handlers end in retry().
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.findViewById<TextView>(
            BaseQuestionR.id.retry
        )?.setOnClickListener {
            onNoNetworkRetryClick(it)
        }

        view?.findViewById<View>(UiR.id.empty_state_error_container)?.findViewById<TextView>(BaseQuestionR.id.retry)
            ?.setOnClickListener {
                onErrorRetryClick(it)
            }
    }

    private fun onNoNetworkRetryClick(view: View) {
        retry()
    }

    private fun onErrorRetryClick(view: View) {
        retry()
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> handleError(result)
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val throwable = result.throwable
        // Connectivity is checked when the error arrives. With a network the error is shown as a
        // server error, without one as a network error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) onServerError(throwable)
        else onNetworkError(throwable)
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        isLoadingMore = false
        // Assumes the data is an ArrayList; an empty list goes to showEmptyState instead of the
        // content views.
        if ((result.data as ArrayList<*>).size > 0) {
            showContentState()
            val curData = result.data as ArrayList<*>
            // The adapter and lessons each get their own shallow clone, so neither holds the
            // ArrayList instance kept in the result.
            adapter.submitList(curData.clone() as MutableList<Any>)
            lessons = curData.clone() as MutableList<Any>
            hideLoading()
            binding.retryButton.visibility = View.VISIBLE
            binding.includedNoItem.root.visibility = View.GONE
        } else showEmptyState()
    }

    /**
     * Casts the host activity, so this fragment can only be hosted by ZalsaTixActivity.
     */
    private fun updateActivityTitle() {
        (activity as ZalsaTixActivity).setTitle(subjectName)
    }

    private fun handleRVScroll() {
        binding.itemsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.itemsRv.layoutManager as LinearLayoutManager
                val position = layoutManager.findLastVisibleItemPosition()
                // Request the next page once the last loaded item is reached
                if (lessons.size > 0 && position == lessons.size - 1 && !isLoadingMore()) {
                    // For example, with 20 lessons the call happens when position 19 becomes the
                    // last visible item, and then not again until handleSuccess clears the flag.
                    setLoadingMore(true)
                    viewModel.reloadZalsaTix()
                }
            }
        })
    }

    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        // contentLayout is the view that the paginationLoading observer makes visible, so hiding
        // it here ends that indicator once a page is shown.
        binding.contentLayout.visibility = View.GONE

        binding.itemsRv.visibility = View.VISIBLE
    }

    private fun init() {
        // Arguments are read first so subjectId and subjectName are set before any observer calls
        // getSavedLessonList. The view models come before the RecyclerView and observers that use
        // them.
        readArguments()
        initViewModel()
        initRV()
        initViewModelObservers()
        handleRVScroll()
    }

    private fun initRV() {
        binding.itemsRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter is created only once per fragment instance, so it survives view recreation;
        // it is attached to each new RecyclerView.
        if (!this::adapter.isInitialized) {
            // The adapter is given the view model and the child fragment manager, so its rows can
            // reach both.
            adapter = ZalsaTixAdapter(viewModel, childFragmentManager)
        }
        binding.itemsRv.adapter = adapter
        // With no item animator, updates from submitList appear without change animations.
        binding.itemsRv.itemAnimator = null
        // The offset decoration is added only when the RecyclerView has none, so it is never added
        // twice.
        if (binding.itemsRv.itemDecorationCount == 0)
            binding.itemsRv.addItemDecoration(ItemOffsetDecoration(requireContext()))
    }

    private fun initViewModel() {
        // Created with the default factory and scoped to the activity, so chapter selections made
        // elsewhere in that activity reach the observer below.
        savedItemsSharedViewModel = ViewModelProvider(requireActivity()).get(
            SavedItemsSharedViewModel::class.java
        )
    }

    private fun initViewModelObservers() {
        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again with a new view.
        viewModel.zalsaTixState.observe(viewLifecycleOwner, { result ->
            result?.let {
                handleResult(it)
            }
        })

        viewModel.hasDataState.observe(viewLifecycleOwner, { load ->
            if (load == true) {
                // A true value replays the current zalsaTixState through handleResult, then sets
                // the flag back to false so each trigger is handled once.
                viewModel.zalsaTixState.value?.let { it -> handleResult(it) }
                viewModel.hasDataState.value = false
            }
        })

        viewModel.searchResultState.observe(viewLifecycleOwner, { result ->
            handleResult(result)
        })

        savedItemsSharedViewModel.hasSelectionChanged.observe(viewLifecycleOwner, {
            // Only the emission of hasSelectionChanged matters here; its value is ignored. When
            // selectedChapterIds is null, nothing happens.
            val chapterIds = savedItemsSharedViewModel.selectedChapterIds.value
            chapterIds?.let {
                // With no chapters the button shows the plain filter label. With three it shows
                // the label followed by " (3)", and filters count as applied.
                if (it.size == 0) {
                    binding.retryButton.text = getString(ResourceR.string.filters_cap)
                    setFiltersApplied(false)
                } else {
                    binding.retryButton.text =
                        getString(ResourceR.string.filters_cap) + " (" + it.size + ")"
                    setFiltersApplied(true)
                }
                // The list is cleared before being requested again with the new chapter ids,
                // including when the selection is empty.
                viewModel.resetLessonList()
                viewModel.getSavedLessonList(
                    selectedSubjectId,
                    subjectId,
                    chapterIds,
                    subjectName
                )
            }
        })

        viewModel.paginationLoading.observe(viewLifecycleOwner, {
            binding.contentLayout.visibility = View.VISIBLE
        })

        viewModel.searchText.observe(viewLifecycleOwner, { query ->
            val isNullOrBlank = query == null || query.isEmpty()
            if (isNullOrBlank)
                binding.emptyTv.visibility = View.GONE
            else {
                binding.emptyTv.text =
                    getString(ResourceR.string.search_result_query).replace("{query}", query)
                binding.emptyTv.visibility = View.VISIBLE
            }
        })

        viewModel.emptyLessonsState.observe(viewLifecycleOwner, {
            // Only a true value changes the screen; false or null leaves the current state as it
            // is.
            if (it == true)
                showEmptyState()
        })
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        // Shows only the no-network container, fades it in and shows a network-not-found toast.
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById(UiR.id.empty_state_no_network_container)
        )
        ToastUtils.showToast(requireContext(), getString(ResourceR.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById(UiR.id.empty_state_error_container)
        )
        // The toast text is built from the throwable, so the message depends on the error type.
        val errorMsg = NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(
            requireContext(),
            throwable
        )
        ToastUtils.showToast(requireContext(), errorMsg)
    }

    private fun retry() {
        loadLessons()
    }

    private fun showEmptyState() {
        // Hides the list and filter button and shows the header with the lesson-specific empty
        // subtitle.
        binding.retryButton.visibility = View.GONE
        binding.itemsRv.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE

        binding.includedHeader.root.visibility = View.VISIBLE
        binding.includedHeader.subtitleTv.text = getString(ResourceR.string.no_content_sub_title_lesson)
    }

    private fun showLoading() {
        // Shows the progress container and hides the list and both error containers; the filter
        // button keeps its current visibility.
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.itemsRv.visibility = View.GONE
    }

    fun isFiltersApplied(): Boolean {
        return isFiltersApplied
    }

    fun isLoadingMore(): Boolean {
        return isLoadingMore
    }

    fun loadLessons() {
        // When offline this does nothing, so no loading or error state is shown. Chapter ids come
        // from viewModel.chapterIds, not from the shared selection.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            viewModel.getSavedLessonList(
                selectedSubjectId,
                subjectId,
                viewModel.chapterIds,
                subjectName
            )
        }
    }

    fun setFiltersApplied(filtersApplied: Boolean) {
        isFiltersApplied = filtersApplied
    }

    fun setLoadingMore(loadingMore: Boolean) {
        isLoadingMore = loadingMore
    }

    companion object
}
