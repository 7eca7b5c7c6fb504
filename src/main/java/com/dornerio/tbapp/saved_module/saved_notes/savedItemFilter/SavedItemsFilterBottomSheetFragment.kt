/*
 * Shows a bottom sheet that lists a subject's chapters so saved items can be filtered, backed by a
 * view model shared across the activity. createInstance puts the subject id and item type into the
 * arguments. onViewCreated reads them, builds the adapter around the shared view model, observes
 * chapter results and selections, and then requests the chapters. Each loading, success or error
 * result switches which of the progress bar, the list, the empty-state panels and the action
 * buttons is shown. The clear and apply buttons only change the shared view model, so the chapter
 * selection outlives this sheet.
 */
package com.dornerio.tbapp.saved_module.saved_notes.savedItemFilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding6.FilterBaseBinding
import app.savednotes.NorraRioSharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R
import quaderia.QuadeRiaAdapter as SavedItemFilterAdapter
import app.ui3.ToastUtils

/**
 * Bottom sheet fragment for filtering saved items.
 */
class SavedItemsFilterBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Stays empty when the arguments lack the key, and the chapter request is then made with an
     * empty id.
     */
    private var subjectId: String = ""
    private var savedItemType: String = ""

    /**
     * A default is replaced only when its key holds a non-null string, so missing arguments keep
     * the empty values.
     */
    private fun readArguments() {
        arguments?.let {
            it.getString("subject_id")?.let { id -> subjectId = id }
            it.getString("saved_item_type")?.let { type -> savedItemType = type }
        }
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FilterBaseBinding
    private lateinit var norraRioSharedViewModel: NorraRioSharedViewModel
    /**
     * Created once per fragment instance and reused if the view is rebuilt.
     */
    private lateinit var adapter: SavedItemFilterAdapter

    companion object Factory {
        /**
         * Both values go into the arguments rather than fields, so they come back when the system
         * recreates the fragment.
         */
        fun createInstance(subjectId: String, savedItemType: String = ""): SavedItemsFilterBottomSheetFragment {
            return SavedItemsFilterBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("subject_id", subjectId)
                    putString("saved_item_type", savedItemType)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate<FilterBaseBinding>(
            inflater,
            com.dornerio.tbapp.saved_module.R.layout.fragment_saved_items_filter,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: init reads subjectId and registers observers before loadSavedItems sends
        // the request whose results those observers handle.
        init()
        loadSavedItems()
        setupClickListeners()
    }

    private fun init() {
        readArguments()
        // Must run before initRV, because the adapter is built with the view model.
        initViewModel()
        initRV()
        initViewModelObservers()
    }

    private fun setupClickListeners() {
        // Close button
        binding.crossIv.setOnDebouncedClickListener {
            dismiss()
        }

        // Clear all button
        binding.clearAll.setOnDebouncedClickListener {
            norraRioSharedViewModel.clearChapterSelection()
        }

        // Apply filters button
        binding.applyFiltersMb.setOnDebouncedClickListener {
            // The sheet's only output is this flag on the shared model; the chosen chapters
            // already live there.
            norraRioSharedViewModel.reattemptFlag.value = true
            dismiss()
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so this sheet and other fragments of the same activity share one
        // instance.
        norraRioSharedViewModel = ViewModelProvider(requireActivity())[NorraRioSharedViewModel::class.java]
    }

    private fun initRV() {
        binding.filtersRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Keeps the existing adapter when onViewCreated runs again for a new view of the same
        // fragment.
        if (!::adapter.isInitialized) {
            adapter = SavedItemFilterAdapter(norraRioSharedViewModel)
        }
        binding.filtersRv.adapter = adapter
    }

    private fun initViewModelObservers() {
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and do not
        // pile up on recreation.
        norraRioSharedViewModel.chaptersResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }

        norraRioSharedViewModel.selectedChapters.observe(viewLifecycleOwner) {
            // For example, three selected chapters give "Filters (3 Selected)".
            updateFilterCount(it)
        }
    }

    private fun loadSavedItems() {
        norraRioSharedViewModel.getSubjectChapters(subjectId)
    }

    private fun retry() {
        // Sends the same request as the first load, so the usual loading, success and error path
        // runs again.
        norraRioSharedViewModel.getSubjectChapters(
            subjectId
        )
    }

    private fun handleResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> onLoading()
            is RequestResult.Success -> onSuccess(result)
            is RequestResult.Error -> onError(result)
        }
    }

    private fun onError(result: RequestResult.Error<Any>) {
        val error = result.error
        // A reachable network means the failure came from the server
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            // Without a connection, the offline panel is shown instead of the server error panel.
            onNetworkError(error)
        }
    }

    private fun onLoading() {
        showLoading()
    }

    private fun onSuccess(result: RequestResult.Success<Any>) {
        val response = result.data
        // The cast assumes the success data is a list; any other type throws ClassCastException.
        // notifyDataSetChanged then redraws every row.
        adapter.submitList(response as MutableList<*>)
        adapter.notifyDataSetChanged()
        hideLoading()
    }

    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        // Only one state panel is shown at a time: the offline panel appears and the error panel
        // and progress bar are hidden.
        getView()?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        getView()?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        getView()?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE

        // Fade in animation
        ViewAnimationUtils.fadeInIfPresent(getView()?.findViewById<View>(R.id.empty_state_no_network_container))
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))

        // INVISIBLE hides the actions but keeps their space, so the sheet does not shrink.
        binding.applyFiltersMb.visibility = View.INVISIBLE
        binding.clearAll.visibility = View.INVISIBLE
        binding.bottomDivider.rootView.visibility = View.INVISIBLE

        // Retry button click listener
        getView()?.findViewById<View>(R.id.empty_state_no_network_container)?.let {
            // setOnClickListener replaces any earlier listener, so repeated errors do not stack
            // retries.
            it.findViewById<android.widget.TextView>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener {
                retry()
            }
        }
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        getView()?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        getView()?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        getView()?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE

        // Fade in animation
        ViewAnimationUtils.fadeInIfPresent(getView()?.findViewById<View>(R.id.empty_state_error_container))
        // The toast text is built from the throwable by NetworkUtils2.
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), e)
        ToastUtils.showToast(requireContext(), errorMessage)

        // Retry button click listener
        getView()?.findViewById<View>(R.id.empty_state_error_container)?.let {
            it.findViewById<android.widget.TextView>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener {
                retry()
            }
        }

        binding.applyFiltersMb.visibility = View.INVISIBLE
        binding.clearAll.visibility = View.INVISIBLE
        binding.bottomDivider.rootView.visibility = View.INVISIBLE
    }

    private fun hideLoading() {
        // Runs only on success and shows again the list and actions that the error handlers hid.
        getView()?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        getView()?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        getView()?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.filtersRv.visibility = View.VISIBLE
        binding.applyFiltersMb.visibility = View.VISIBLE
        binding.clearAll.visibility = View.VISIBLE
        binding.bottomDivider.rootView.visibility = View.VISIBLE
    }

    private fun showLoading() {
        getView()?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        getView()?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        getView()?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        // INVISIBLE keeps the list's space while the progress bar shows, so the sheet height stays
        // steady.
        binding.filtersRv.visibility = View.INVISIBLE
    }

    private fun updateFilterCount(selectedFilters: List<*>) {
        // Runs on every change to the selection, including the empty list left by clear all, which
        // shows 0.
        binding.filterTv.text = "Filters (${selectedFilters.size} Selected)"
    }

}
