/*
 * A bottom sheet that lists the chapter filter options for one subject and saved item type, using
 * a view model shared across the activity. On view creation it reads its arguments, gets the view
 * model, attaches the adapter and registers observers, and only then calls loadFilters, so the
 * observer is in place when the request reports back. Each chaptersResult emission switches the
 * sheet between loading, list and error states, and selectedChapterIds drives the count in the
 * title. Clear all resets the selections in the view model, and Apply sets hasSelectionChanged
 * before dismissing.
 */
package com.dornerio.tbapp.saved_module.saved_notes.savedItemFilter.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R
import app.databinding6.FilterBaseBinding
import app.ui3.ToastUtils
import app.savednotes.SavedItemsSharedViewModel
import saved.items.ui.SavedItemAdapter

/**
 * Bottom sheet for filtering saved items of a given subject and saved item type.
 */
class SavedItemsFilterBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The empty-string defaults stay if the arguments lack these keys, and are then passed
     * unchanged to getSubjectChapters.
     */
    private var subjectId: String = ""
    private var savedItemType: String = ""

    /**
     * A field is overwritten only when its key holds a non-null string, so a missing key leaves
     * the previous value in place.
     */
    private fun readArguments() {
        arguments?.getString(ARG_SUBJECT_ID)?.let { subjectId = it }
        arguments?.getString(ARG_SAVED_ITEM_TYPE)?.let { savedItemType = it }
    }

    companion object {
        private const val ARG_SUBJECT_ID = "subject_id"
        private const val ARG_SAVED_ITEM_TYPE = "saved_item_type"

        /**
         * Both values go into the arguments Bundle rather than straight into fields, so
         * readArguments can recover them when the framework recreates the fragment.
         */
        fun newInstance(subjectId: String, savedItemType: String): SavedItemsFilterBottomSheetFragment {
            return SavedItemsFilterBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SUBJECT_ID, subjectId)
                    putString(ARG_SAVED_ITEM_TYPE, savedItemType)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so selections and results outlive this sheet's dismissal and are
     * visible to other users of the same activity.
     */
    private lateinit var viewModel: SavedItemsSharedViewModel
    lateinit var binding: FilterBaseBinding
    private lateinit var adapter: SavedItemAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.saved_module.R.layout.fragment_saved_items_filter, container, false);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must come first, because loadFilters needs subjectId, savedItemType and viewModel,
        // and the observers must already be registered to receive the result.
        init()
        loadFilters()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.crossIv.setOnDebouncedClickListener {
            dismiss()
        }

        binding.clearAll.setOnDebouncedClickListener {
            viewModel.clearSelections()
        }

        // In this sheet only Apply sets hasSelectionChanged; the cross dismisses without touching
        // it.
        binding.applyFiltersMb.setOnDebouncedClickListener {
            viewModel.hasSelectionChanged.value = true
            dismiss()
        }
    }

    private fun loadFilters() {
        viewModel.getSubjectChapters(subjectId, savedItemType)
    }

    /**
     * The title counts the entries in the selected list; for example, three ids give "Filters (3
     * Selected)".
     */
    private fun updateFilterTitle(selectedChapters: List<*>) {
        val selectedCount = selectedChapters.size
        binding.filterTv.text = "Filters ($selectedCount Selected)"
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> onLoading()
            is RequestResult.Success -> onSuccess(result)
            is RequestResult.Error -> onError(result)
        }
    }

    private fun onError(error: RequestResult.Error<*>) {
        val throwable = error.error
        // An online device is treated as having a server error and an offline one as a network
        // error, so a timeout while connected shows the error container.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun onLoading() {
        showLoading()
    }

    private fun onSuccess(success: RequestResult.Success<*>) {
        // The data is cast to MutableList before it is submitted; notifyDataSetChanged then makes
        // every visible row rebind.
        adapter.submitList(success.data as MutableList<*>)
        adapter.notifyDataSetChanged()
        hideLoading()
    }
    private fun hideLoading() {
        // The state containers are found by id with safe calls, so any container missing from the
        // layout is simply skipped.
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.filtersRv.visibility = View.VISIBLE
        binding.applyFiltersMb.visibility = View.VISIBLE
        binding.clearAll.visibility = View.VISIBLE
        binding.bottomDivider.rootView.visibility = View.VISIBLE
    }

    private fun init() {
        readArguments()
        initViewModel()
        initRV()
        initViewModelObservers()
    }

    private fun initRV() {
        // A new layout manager is made on each view creation because one instance cannot serve two
        // RecyclerViews.
        binding.filtersRv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter survives across view recreation, so it is only built once; each new
        // RecyclerView is given the existing adapter.
        if (!this::adapter.isInitialized) {
            adapter = SavedItemAdapter(viewModel)
        }
        binding.filtersRv.adapter = adapter
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(SavedItemsSharedViewModel::class.java)
    }

    private fun initViewModelObservers() {
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, so
        // re-creation does not add duplicate callbacks.
        viewModel.chaptersResult.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        viewModel.selectedChapterIds.observe(viewLifecycleOwner) { selected ->
            updateFilterTitle(selected)
        }
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        // Show no network empty state
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE

        //animate fade in of the empty state
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))

        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
        // Apply and clear stay invisible after an error until hideLoading restores them on a
        // successful load.
        binding.applyFiltersMb.visibility = View.INVISIBLE
        binding.clearAll.visibility = View.INVISIBLE
        binding.bottomDivider.rootView.visibility = View.INVISIBLE

        // The retry listener is reattached on each error; setOnClickListener replaces the old one,
        // so repeated errors leave a single listener.
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.run {
            findViewById<TextView?>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener {
                retry()
            }
        }
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        // Show server error empty state
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.GONE

        //animate fade in of the empty state
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))

        // The toast text comes from the throwable through NetworkUtils2 rather than from a fixed
        // string, as the network case uses.
        val message = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showToast(requireContext(), message)
        binding.applyFiltersMb.visibility = View.INVISIBLE
        binding.clearAll.visibility = View.INVISIBLE
        binding.bottomDivider.rootView.visibility = View.INVISIBLE

        view?.findViewById<View?>(R.id.empty_state_error_container)?.run {
            findViewById<TextView?>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener {
                retry()
            }
        }
    }

    /**
     * Retry repeats the request with the stored subjectId and savedItemType; its Loading emission
     * brings the progress container back.
     */
    private fun retry() {
        loadFilters()
    }

    private fun showLoading() {
        view?.findViewById<View?>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View?>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View?>(R.id.empty_state_error_container)?.visibility = View.GONE
        // INVISIBLE keeps the list's space in the layout while loading. Apply and clear all are
        // left as they are, so after an error they stay hidden until a success.
        binding.filtersRv.visibility = View.INVISIBLE
    }
}
