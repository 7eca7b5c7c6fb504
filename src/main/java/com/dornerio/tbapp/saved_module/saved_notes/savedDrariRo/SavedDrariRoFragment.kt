/*
 * Shows the user's saved notes as a list, fetched through a SavedNotesViewModel shared at activity
 * scope. After the view is created, init wires the view model, list, observers and retry buttons,
 * then starts a fetch. Each RequestResult posted to subjectGridState is sent by handleResult to a
 * method that toggles visibility between the shimmer, the list, the empty-state header, the
 * offline retry button and the server-error snackbar. Both retry buttons run the same connectivity
 * check and fetch again.
 */
package com.dornerio.tbapp.saved_module.saved_notes.savedDrariRo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.saved_module.R
import app.databinding6.NorraRioLayoutBase
import app.savednotes.SavedNotesViewModel
import app.ui3.ToastUtils
import saveditems.adapters.SavedItemsAdapter
import saveditems.adapters.SpacingItemDecoration

class SavedDrariRoFragment : BaseFragment() {
    private lateinit var savedNotesSharedViewModel: SavedNotesViewModel
    private lateinit var binding: NorraRioLayoutBase

    /**
     * Created lazily on the first non-empty result and kept in the fragment, so a recreated view
     * gets the existing adapter reattached rather than a new one.
     */
    private var adapter: SavedItemsAdapter? = null

    /**
     * Read once when the fragment is constructed and passed to fetchSubjectsOnline on every load,
     * so a later change in localeManager is not picked up by this instance.
     */
    private var userId: String = BaseUiModule.localeManager.getLanguageCode()

    companion object {
        fun newInstance() =
            SavedDrariRoFragment()
    }

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_study_notes, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.activity as SavedDrariRoActivity).showTitle("")
        init()
    }

    /**
     * The view model must be assigned before the observers and loadNotes use it, because reading
     * an unassigned lateinit property throws.
     */
    private fun init() {
        resetViewStates()
        initViewModel()
        initRV()
        initViewModelObservers()
        initNetworkContainer()
        loadNotes()
    }

    private fun initNetworkContainer() {
        binding.filterButtonBase.retryButton.setOnDebouncedClickListener {
            retry()
        }

        binding.snackbarInclude.retryButton.setOnDebouncedClickListener {
            retry()
        }
    }

    private fun initRV() {
        binding.questionsRecycler.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
    }

    private fun initViewModel() {
        savedNotesSharedViewModel =
            ViewModelProvider(requireActivity()).get(SavedNotesViewModel::class.java)
    }

    private fun initViewModelObservers() {
        savedNotesSharedViewModel.subjectGridState.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        // LiveData replays its latest value to a new observer, so the flag is set back to false
        // after scrolling; otherwise a recreated view would jump to the top again. Writing false
        // calls this observer once more, which does nothing.
        savedNotesSharedViewModel.scrollToTop.observe(viewLifecycleOwner) { bool ->
            if (bool && adapter != null) {
                binding.questionsRecycler.scrollToPosition(0)
                savedNotesSharedViewModel.scrollToTop.value = false
            }
        }
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> handleLoading()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> handleError(result)
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        // An unchecked cast: a null or empty list shows the empty-state header, and anything else
        // fills the list.
        val data = result.data as MutableList<Any>?

        if (data.isNullOrEmpty()) {
            showEmptyState()
        } else {
            if (adapter == null) {
                adapter = SavedItemsAdapter(savedNotesSharedViewModel, childFragmentManager)
            }
            // The adapter may outlive the RecyclerView, so it is attached only when this view has
            // none yet.
            if (binding.questionsRecycler.adapter == null) {
                binding.questionsRecycler.adapter = adapter
            }

            // Decorations stay on the RecyclerView across results, so the spacing is added once
            // rather than stacking on each success.
            if (binding.questionsRecycler.itemDecorationCount == 0) {
                binding.questionsRecycler.addItemDecoration(SpacingItemDecoration(requireContext()))
            }

            adapter?.submitList(data)
            // Forces every row to rebind, whatever submitList did with the new list.
            adapter!!.notifyDataSetChanged()
            hideLoading()
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val exception = result.error
        // Connectivity is checked when the error is handled, not when the request failed. Offline
        // shows the retry button, and online shows the server-error snackbar.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(exception)
        } else {
            onNetworkError(exception)
        }
    }

    /**
     * Leaves the header with the empty-notes subtitle as the only visible part.
     */
    private fun showEmptyState() {
        binding.apply {
            questionsRecycler.visibility = View.GONE
            shimmerFrame.visibility = View.GONE
            filterButtonBase.root.visibility = View.GONE
            snackbarInclude.root.visibility = View.GONE
            headerInclude.root.visibility = View.VISIBLE
            headerInclude.subtitleTv.text = getString(com.dornerio.tbapp.resource_module.R.string.no_content_sub_title_notes)
        }
    }

    private fun showLoading() {
        binding.apply {
            shimmerFrame.visibility = View.VISIBLE
            filterButtonBase.root.visibility = View.GONE
            snackbarInclude.root.visibility = View.GONE
            questionsRecycler.visibility = View.GONE
        }
    }

    /**
     * Also hides the header, so an earlier empty state does not stay on screen once data arrives.
     */
    private fun hideLoading() {
        binding.apply {
            shimmerFrame.visibility = View.GONE
            filterButtonBase.root.visibility = View.GONE
            snackbarInclude.root.visibility = View.GONE
            headerInclude.root.visibility = View.GONE
            questionsRecycler.visibility = View.VISIBLE
        }
    }

    private fun loadNotes() {
        // When offline, no request is made. A local Throwable goes through the same offline error
        // display as a failed request.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            savedNotesSharedViewModel.fetchSubjectsOnline(userId)
        } else {
            onNetworkError(Throwable("No Network"))
        }
    }

    /**
     * Only the shimmer, retry button and header are cleared here. The snackbar and list keep
     * whatever visibility the layout gives them until the first result.
     */
    private fun resetViewStates() {
        binding.apply {
            shimmerFrame.visibility = View.GONE
            filterButtonBase.root.visibility = View.GONE
            headerInclude.root.visibility = View.GONE
        }
    }

    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.apply {
            shimmerFrame.visibility = View.GONE
            filterButtonBase.root.visibility = View.VISIBLE
            snackbarInclude.root.visibility = View.GONE
            ViewAnimationUtils.fadeInIfPresent(filterButtonBase.root)
        }
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Both error paths print the stack trace, hide the shimmer and fade in one retry container,
     * but only this path builds its toast text from the throwable.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.apply {
            shimmerFrame.visibility = View.GONE
            filterButtonBase.root.visibility = View.GONE
            snackbarInclude.root.visibility = View.VISIBLE
            ViewAnimationUtils.fadeInIfPresent(snackbarInclude.root)
        }
        ToastUtils.showToast(
            requireContext(),
            NetworkUtils2.getThrowableDetails(
                requireContext(),
                throwable,
            ),
        )
    }

    /**
     * Runs the full loadNotes path, so a tap while still offline shows the offline state and toast
     * again without a request.
     */
    private fun retry() {
        loadNotes()
    }
}
