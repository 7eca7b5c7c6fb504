/*
 * Shows a subject's saved notes in a vertical list and switches the screen between shimmer
 * loading, content, empty, server-error and no-network views. On view creation it reads the
 * subject arguments, gets an activity-scoped SavedNotesViewModel, observes its LiveData and then
 * requests notes. Every result goes through handleResult, which picks one of those view states.
 * Scrolling to the last row asks the view model to reload, guarded by the loadingMore flag. Retry
 * buttons and an EventBus close event, received only between onStart and onStop, all lead back to
 * loadNotes.
 */
package com.dornerio.tbapp.saved_module.saved_notes.savedDrariRo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.SavedItemsContentBase
import app.paging.distinct
import app.savednotes.SavedItemsSharedViewModel
import app.savednotes.SavedNotesViewModel
import app.ui3.ToastUtils
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.saved_module.saved_notes.savedItemFilter.common.SavedItemsFilterBottomSheetFragment
import de.greenrobot.event.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import saveditems.adapters.SavedItemsAdapter
import saveditems.adapters.SavedItemsViewModelFactory
import saveditems.adapters.SpacingItemDecoration

class SavedNotesListFragment : BaseFragment() {

    companion object {
    }

    private lateinit var binding: SavedItemsContentBase
    private lateinit var sharedViewModel: SavedItemsSharedViewModel
    private lateinit var adapter: SavedItemsAdapter
    /**
     * Set when a scroll-triggered reload starts and cleared in handleSuccess or through
     * setLoadingMore. An error result leaves it set, which blocks further scroll reloads until a
     * success arrives.
     */
    private var loadingMore = false
    var refreshPending = false
    private var subjectId = ""
    private var subjectName = ""
    /**
     * Read once when the fragment instance is constructed, and passed as the language to every
     * fetch.
     */
    private var defaultLanguage = BaseUiModule.localeManager.getLanguageCodeOrDefault()

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with anything else
     * in the activity that asks for SavedNotesViewModel. Being lazy, requireActivity is only
     * called on first use, after attachment.
     */
    val viewModel: SavedNotesViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            SavedItemsViewModelFactory(resources)
        )[SavedNotesViewModel::class.java]
    }
    /**
     * Copy of the last non-empty list that was shown; the scroll listener compares the last
     * visible position against its size to detect the end of the list.
     */
    private var notesList: ArrayList<Any> = ArrayList()

    private fun showContent() {
        binding.savedItemFilter.visibility = View.VISIBLE
        binding.savedItemsRecycler.visibility = View.VISIBLE
        binding.shimmerFrame.visibility = View.GONE
        binding.errorState.root.visibility = View.GONE
        binding.noNetworkState.root.visibility = View.GONE
        binding.noSavedItemState.root.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.saved_module.R.layout.fragment_saved_notes_list,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideStatusViews()
        // readArguments runs inside init, so subjectId and subjectName are set before loadNotes
        // and notifyActivityTitle use them.
        init()
        loadNotes()
        setupFilterButton()
        initNetworkContainer()
        notifyActivityTitle()
    }

    private fun readArguments() {
        arguments?.getString("subject_id")?.let {
            subjectId = it
        }
        arguments?.getString("subject_name")?.let {
            subjectName = it
        }
    }


    private fun setupFilterButton() {
        binding.savedItemFilter.setOnDebouncedClickListener {
            // The filter sheet gets the current subject id and the fixed type "Lesson".
            val sheet = SavedItemsFilterBottomSheetFragment.newInstance(subjectId, "Lesson")
            sheet.show(childFragmentManager, "SavedItemsFilterBottomSheetFragment")
        }
    }

    private fun hideStatusViews() {
        binding.shimmerFrame.visibility = View.GONE
        binding.errorState.root.visibility = View.GONE
        binding.noNetworkState.root.visibility = View.GONE
    }

    private fun handleResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> showLoading()

            is RequestResult.Success -> handleSuccess(result)

            is RequestResult.Error -> handleError(result)
        }
    }

    private fun handleError(e: RequestResult.Error<Any>) {
        val error = e.throwable

        // The error view is chosen by current connectivity at the moment of the error, not by the
        // kind of throwable.
        if (NetworkUtils2.isNetworkAvailable(context)) onServerError(error)
        else onNetworkError(error)
    }

    private fun handleSuccess(response: RequestResult.Success<Any>) {
        loadingMore = false
        // The payload is cast to ArrayList<Any>; an empty list shows the empty state and leaves
        // notesList and the adapter as they were.
        val notesList = response.data as ArrayList<Any>
        if (notesList.size > 0) {
            showContent()
            // The adapter and notesList each get their own copy, so later changes to the payload
            // list reach neither of them.
            adapter.submitList(ArrayList(notesList))
            this.notesList = ArrayList(notesList)
            hideLoading()
            binding.savedItemFilter.visibility = View.GONE
            binding.snackbarUndo.root.visibility = View.GONE
        } else
            showEmptyState()
    }

    private fun notifyActivityTitle() {
        (activity as SavedDrariRoActivity).showTitle(subjectName)
    }

    private fun handleRVScroll() {
        binding.savedItemsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager =
                    binding.savedItemsRecycler.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition =
                    linearLayoutManager.findLastVisibleItemPosition()
                // Example: with 20 notes loaded, the reload fires when the row at position 19
                // becomes visible; further scroll events are ignored while loadingMore stays true.
                if (notesList.isNotEmpty() && lastVisibleItemPosition == notesList.size - 1) {
                    if (!isLoadingMore()) {
                        loadingMore = true
                        viewModel.reloadSavedNotes()
                    }
                }
            }
        })
    }

    fun isLoadingMore(): Boolean {
        return loadingMore
    }

    fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
    }


    private fun hideLoading() {
        binding.shimmerFrame.visibility = View.GONE
        binding.errorState.root.visibility = View.GONE
        binding.noNetworkState.root.visibility = View.GONE
        binding.progressBarLayout.visibility = View.GONE
        binding.savedItemsRecycler.visibility = View.VISIBLE
    }

    private fun init() {
        readArguments()
        initViewModel()
        initRV()
        initViewModelObservers()
        handleRVScroll()
    }

    private fun initNetworkContainer() {
        binding.errorState.retryButton.setOnDebouncedClickListener {
            retry()
        }

        binding.noNetworkState.retryButton.setOnDebouncedClickListener {
            retry()
        }
    }


    private fun initRV() {
        val linearLayoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.savedItemsRecycler.layoutManager = linearLayoutManager
        // When the view is recreated, the fragment instance keeps its adapter. The new
        // RecyclerView gets a layout manager and decoration, and the kept adapter.
        if (!::adapter.isInitialized) {
            adapter = SavedItemsAdapter(viewModel, childFragmentManager)
        }
        binding.savedItemsRecycler.adapter = adapter
        binding.savedItemsRecycler.itemAnimator = null
        // Spacing is added only when the RecyclerView has no decoration yet, so running initRV
        // again on the same view does not stack spacing.
        if (binding.savedItemsRecycler.itemDecorationCount == 0)
            binding.savedItemsRecycler.addItemDecoration(SpacingItemDecoration(requireContext()))
    }

    private fun initViewModel() {
        sharedViewModel = ViewModelProvider(requireActivity())[SavedItemsSharedViewModel::class.java]
    }

    private fun initViewModelObservers() {
        // notesState may hold null, and null values are skipped.
        viewModel.notesState.observe(
            viewLifecycleOwner
        ){
            it?.let { it1 -> handleResult(it1) }
        }

        // Search results reuse handleResult, so they drive the same loading, content, empty and
        // error views as the normal notes list.
        viewModel.searchResults.distinct().observe(
            viewLifecycleOwner
        ){
            handleResult(it)
        }

        viewModel.progressState.distinct().observe(
            viewLifecycleOwner
        ){
             binding.progressBarLayout.visibility = View.VISIBLE
        }

        viewModel.emptyState.observe(
            viewLifecycleOwner
        ){
            // Only true shows the empty state; false leaves the current views unchanged.
            if(it)
                showEmptyState()
        }
    }

    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()

        binding.shimmerFrame.visibility = View.GONE
        // Shows the errorState view, fades it in, and toasts the fixed network-not-found message.
        binding.errorState.root.visibility = View.VISIBLE
        binding.noNetworkState.root.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.errorState.root)

        ToastUtils.showToast(
            requireContext(),
            getString(R.string.network_not_found)
        )
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()

        binding.shimmerFrame.visibility = View.GONE
        binding.errorState.root.visibility = View.GONE
        // Shows the noNetworkState view and fades it in.
        binding.noNetworkState.root.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(binding.noNetworkState.root)

        // The toast text is built from the throwable by NetworkUtils2 rather than taken from a
        // fixed string.
        val errorText = NetworkUtils2.getThrowableDetails(requireContext(), e)

        ToastUtils.showToast(
            requireContext(),
            errorText
        )
    }

    private fun retry() {
        // Both retry buttons and the close event come here; this restarts the full fetch and does
        // not reset loadingMore.
        loadNotes()
    }

    private fun showEmptyState() {
        binding.savedItemFilter.visibility = View.GONE
        binding.savedItemsRecycler.visibility = View.GONE
        binding.shimmerFrame.visibility = View.GONE
        binding.errorState.root.visibility = View.GONE
        binding.noNetworkState.root.visibility = View.GONE
        binding.noSavedItemState.root.visibility = View.VISIBLE
        binding.noSavedItemState.subtitleTv.text =
            getString(R.string.no_content_sub_title_notes)
    }
    private fun showLoading() {
        binding.shimmerFrame.visibility = View.VISIBLE
        binding.errorState.root.visibility = View.GONE
        binding.noNetworkState.root.visibility = View.GONE
        binding.savedItemsRecycler.visibility = View.GONE
    }

    fun loadNotes() {
        val context = requireContext()
        // When offline, nothing is requested and the current views stay as they are. chapterIds is
        // read from the view model at call time, so filters stored there apply to each fetch.
        if (NetworkUtils2.isNetworkAvailable(context)) {
            viewModel.fetchSavedNotes(
                defaultLanguage,
                subjectId,
                viewModel.chapterIds,
                subjectName
            )
        }
    }



    /**
     * Any EventLessonExplore.OnClose posted while the fragment is registered reloads the notes on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(@Suppress("UNUSED_PARAMETER") event: EventLessonExplore.OnClose) {
        retry()
    }

    override fun onPause() {
        super.onPause()
        // The undo snackbar is hidden whenever the fragment pauses.
        binding.snackbarUndo.root.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
