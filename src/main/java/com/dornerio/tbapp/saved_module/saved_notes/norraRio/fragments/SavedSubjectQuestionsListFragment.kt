/*
 * Shows a subject's saved questions in a vertical list and keeps it in step with an
 * activity-scoped NorraRioSharedViewModel. onViewCreated reads the subject id and name from
 * arguments, wires the view model, RecyclerView, observers and scroll listener, then requests the
 * list. Results from subjectQuestions, refreshFlag replays and searchResults all pass through
 * handleResult, which switches between progress, list and error views. On success it gives a copy
 * of the data to the adapter and to items. Scrolling to the last row asks the view model for more,
 * guarded by isLoadingMore until the next success, while filters, undo and search text flow back
 * through the shared view model.
 */
package com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norrario.NorraRioAdapter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_question.R as BaseQuestionR
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.saved_module.R as SavedModuleR
import com.dornerio.tbapp.saved_module.saved_notes.savedItemFilter.SavedItemsFilterBottomSheetFragment
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.NorraRioActivity
import com.dornerio.tbapp.ui.R as UiR
import app.databinding6.NorraRioBase
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.SavedQuestionsItemDecoration
import androidx.lifecycle.distinctUntilChanged
import app.savednotes.NorraRioSharedViewModel
import app.ui3.ToastUtils

class SavedSubjectQuestionsListFragment : BaseFragment() {

    companion object {}

    /**
     * Set by readArguments and sent with every list request; subjectId also goes to the filter
     * sheet, and subjectName also becomes the toolbar title.
     */
    private var subjectId: String = ""
    private var subjectName: String = ""
    private lateinit var binding: NorraRioBase
    private lateinit var sharedViewModel: NorraRioSharedViewModel
    private lateinit var adapter: NorraRioAdapter
    /**
     * Set when the scroll listener asks for more rows and cleared in handleSuccess, so at most one
     * load-more call goes out between two successes.
     */
    var isLoadingMore = false
    /**
     * True when the last reattemptFlag update found at least one selected chapter, matching the
     * count shown on the filter button.
     */
    var filtersApplied = false

    /**
     * Read once when the fragment is constructed, so every request from this instance uses that
     * language value.
     */
    private var language: String? = BaseUiModule.localeManager.getLanguage()

    /**
     * Shallow copy of the last successful list; the scroll listener compares against its size, so
     * it must hold the same rows as the adapter.
     */
    private var items: MutableList<Any> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            SavedModuleR.layout.fragment_saved_question_list,
            container,
            false
        )
        return binding.root
    }

    private fun readArguments() {
        // A missing bundle or a missing key leaves the field at its declared default.
        arguments?.let { it.getString("subject_id")?.let { id -> subjectId = id } }
        arguments?.let { it.getString("subject_name")?.let { name -> subjectName = name } }
    }

    /**
     * Initializes all Views
     */
    private fun init() {
        // Order matters: the view model must exist before the adapter is built from it, and the
        // observers can call handleResult at once, which uses the adapter.
        readArguments()
        initViewModel()
        initRV()
        initViewModelObservers()
        handleRVScroll()
    }

    /**
     * Initialisations for buttons
     */
    private fun setupClickListeners() {
        // Opens the chapter filter sheet as a child of this fragment, keyed by the current
        // subjectId.
        binding.filterButton.setOnDebouncedClickListener {
            val fragment =
                SavedItemsFilterBottomSheetFragment.createInstance(
                    subjectId
                )

            fragment.show(
                childFragmentManager, "SavedItemsFilterBottomSheetFragment"
            )
        }
        // Both the undo icon and the undo text trigger the same view model restore.
        binding.snackbarInclude.undoIv.setOnDebouncedClickListener {
            sharedViewModel.restoreRemovedQuestion()
        }

        binding.snackbarInclude.undoTv.setOnDebouncedClickListener {
            sharedViewModel.restoreRemovedQuestion()
        }

        // Giving the root a click listener makes it clickable, so taps on empty space are consumed
        // here instead of reaching views behind it.
        binding.root.setOnDebouncedClickListener { }
    }

    /**
     * Initialisations for network
     */
    private fun initNetworkContainer() {
        // Each error container has its own retry view, and both rerun the same request.
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)
            ?.findViewById<TextView>(BaseQuestionR.id.retry)
            ?.setOnClickListener {
                retry()
            }

        view?.findViewById<View>(UiR.id.empty_state_error_container)
            ?.findViewById<TextView>(BaseQuestionR.id.retry)
            ?.setOnClickListener {
                retry()
            }
    }

    /**
     * Initializes [RecyclerView]
     */
    private fun initRV() {
        binding.norraRioRv.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The adapter is kept across view recreation and given to each new RecyclerView. These
        // checks stop the decoration from being added twice, and stop the adapter from being
        // created again while this fragment instance lives.
        if (!this::adapter.isInitialized) {
            adapter = NorraRioAdapter(sharedViewModel)
        }
        binding.norraRioRv.adapter = adapter
        if (binding.norraRioRv.itemDecorationCount == 0) {
            val norraRioItemDecoration = SavedQuestionsItemDecoration(requireContext())
            binding.norraRioRv.addItemDecoration(norraRioItemDecoration)
        }
    }

    /**
     * Used to initialize view model
     */
    private fun initViewModel() {
        sharedViewModel = ViewModelProvider(requireActivity()).get(
            NorraRioSharedViewModel::class.java
        )
    }

    /**
     * Initializes ViewModel observers
     */
    private fun initViewModelObservers() {
        sharedViewModel.subjectQuestions.observe(viewLifecycleOwner) {
            it?.let {
                handleResult(it)
            }
        }

        // After a true value the replayed result is shown and the flag is set back to false.
        // Without that reset, a later true would equal the last value and distinctUntilChanged
        // would drop it.
        sharedViewModel.refreshFlag.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it) {
                sharedViewModel.subjectQuestions.value?.let {
                    handleResult(it)
                }
                sharedViewModel.refreshFlag.value = false
            }
        }

        sharedViewModel.searchResults.distinctUntilChanged().observe(viewLifecycleOwner) {
            handleResult(it)
        }

        // Fires whenever the flag changes, in either direction. With 3 chapters selected the
        // button reads filters_cap followed by " (3)"; with none it shows just filters_cap. The
        // selection is then reset and the list is fetched again for those chapters.
        sharedViewModel.reattemptFlag.distinctUntilChanged().observe(viewLifecycleOwner) {
            sharedViewModel.selectedChapters.value?.let {
                if (it.size == 0) {
                    binding.filterButton.text = getString(R.string.filters_cap)
                    filtersApplied = false
                } else {
                    binding.filterButton.text =
                        getString(R.string.filters_cap).plus(" (${it.size})")
                    filtersApplied = true
                }
                sharedViewModel.resetSelection()
                sharedViewModel.getSavedSubjectQuestionList(language.orEmpty(), subjectId, it, subjectName)
            }
        }
        // Any change in loading state shows the filter bar again; hideLoading is the only place
        // here that hides it.
        sharedViewModel.loadingState.distinctUntilChanged().observe(viewLifecycleOwner) {
            binding.filterLayout.visibility = View.VISIBLE
        }

        sharedViewModel.searchedText.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.questionsCountText.visibility = View.GONE
            } else {
                // The search_result_query string must contain the literal {query} placeholder,
                // which is replaced by the searched text.
                binding.questionsCountText.text =
                    getString(R.string.search_result_query).replace("{query}", it)
                binding.questionsCountText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Used to handle network error
     */
    private fun onNetworkError(t: Throwable) {
        t.printStackTrace()

        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(UiR.id.empty_state_no_network_container)
        )
        // The toast uses the shared not-found message, while onServerError builds its message from
        // the throwable.
        ToastUtils.showToast(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * Handles server errors
     */
    private fun onServerError(t: Throwable) {
        t.printStackTrace()

        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(UiR.id.empty_state_error_container)
        )
        ToastUtils.showToast(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(),t))
    }

    /**
     * Reload data
     */
    private fun retry() {
        fetchQuestions()
    }

    /**
     * Requests the list with the view model's current chapterIds; the result is shown only when an
     * observed LiveData delivers it.
     */
    fun fetchQuestions() {
        // Check for internet
        val isInternetConnected = NetworkUtils2.isNetworkAvailable(requireContext())
        if (isInternetConnected) {
            sharedViewModel.getSavedSubjectQuestionList(
                language.orEmpty(),
                subjectId,
                sharedViewModel.chapterIds,
                subjectName
            )
        } else {
            sharedViewModel.getSavedSubjectQuestionList(
                language.orEmpty(),
                subjectId,
                sharedViewModel.chapterIds,
                subjectName
            )
        }
    }

    /**
     * Hides loading state
     */
    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        // The filter bar is hidden once results show and comes back through the loadingState
        // observer.
        binding.filterLayout.visibility = View.GONE
        binding.norraRioRv.visibility = View.VISIBLE
    }

    /**
     * Show loading state
     */
    private fun showLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.norraRioRv.visibility = View.GONE
    }

    /**
     * Handle response received through [sharedViewModel.subjectQuestions]
     *
     * @param requestResult [RequestResult]
     */
    private fun handleResult(requestResult: RequestResult<*>) {
        // Loading shows the progress view, Success fills the list and Error picks an error view.
        // No other result type changes the screen.
        when (requestResult) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                handleSuccess(requestResult)
            }
            is RequestResult.Error -> handleError(requestResult)
        }
    }

    /**
     * Handle success state
     *
     * @param requestResult [RequestResult.Success]
     */
    private fun handleSuccess(requestResult: RequestResult.Success<*>) {
        isLoadingMore = false
        // Success data must be an ArrayList; any other type throws ClassCastException at this
        // cast.
        val list = requestResult.data as ArrayList<*>
        // The adapter and items each get their own shallow copy, separate from requestResult.data
        // and from each other.
        adapter.submitList(list.clone() as MutableList<Any>)
        items = list.clone() as MutableList<Any>

        hideLoading()
        binding.filterButton.visibility = View.VISIBLE
        binding.snackbarInclude.root.visibility = View.GONE

        // addFlag set to true means a question was just removed. The flag is cleared first, so the
        // next success does not show the undo bar again, and the bar hides itself after 3000 ms.
        sharedViewModel.addFlag.value?.let {

            if (it) {
                sharedViewModel.addFlag.value = false

                binding.snackbarInclude.snackbarMessage.text = getString(R.string.you_removed_saved_question)
                binding.snackbarInclude.root.visibility = View.VISIBLE
                // The delayed hide runs against whatever binding exists when it fires;
                // hideSnackbar only acts if the bar is still visible.
                binding.snackbarInclude.root.postDelayed({
                    hideSnackbar()
                }, 3000)
            } else {
                binding.snackbarInclude.root.visibility = View.GONE
            }
        }
    }

    /**
     * Handle error state
     *
     * @param requestResult [RequestResult.Error]
     */
    private fun handleError(requestResult: RequestResult.Error<*>) {
        val throwable = requestResult.throwable
        // The error view is chosen by connectivity at the time of the error, not by the throwable
        // type.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    /**
     * Setup top bar
     */
    private fun setupToolbar() {
        (activity as NorraRioActivity).setTitleText(subjectName)
    }

    /**
     * Hides snackbar if visible
     */
    private fun hideSnackbar() {
        if (binding.snackbarInclude.root.visibility == View.VISIBLE) {
            binding.snackbarInclude.root.visibility = View.GONE
        }
    }

    private fun handleRVScroll() {
        // Runs on each view creation and attaches the listener to that view's new RecyclerView.
        binding.norraRioRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = binding.norraRioRv.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // With 20 items, showing position 19 sends one reloadSubjectQuestions call. Later
                // scroll events are ignored until handleSuccess clears isLoadingMore, and an empty
                // list never triggers a load.
                if (items.size > 0 && lastVisiblePosition == items.size - 1 && !isLoadingMore) {
                    isLoadingMore = true
                    sharedViewModel.reloadSubjectQuestions()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Hides the undo bar when the fragment pauses, so it does not reappear on return unless a
        // new success shows it.
        binding.snackbarInclude.root.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // Must follow init, since it uses the lateinit sharedViewModel, and subjectId and
        // subjectName are only set by readArguments.
        fetchQuestions()
        setupClickListeners()
        initNetworkContainer()
        // Casts the host activity to NorraRioActivity; any other host throws ClassCastException
        // here.
        setupToolbar()
    }
}
