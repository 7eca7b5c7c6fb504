/*
 * Shows a vertical list of saved subjects fetched through an activity-scoped shared view model,
 * and switches between loading, list, empty, no-network and server-error states. Once the view
 * exists it sets up the view model, list layout, observers and retry buttons, then fetches online
 * when connected. When offline it shows the no-network state and calls onLanguageChanged with the
 * locale language. Each RequestResult posted to subjectsResult is routed by type to a handler that
 * toggles the state containers. An addFlag in the view model reveals an undo bar for three
 * seconds, and a removeRequested flag scrolls the list back to the top.
 */
package com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R
import norrario.NorraRioAdapter
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.SavedQuestionsItemDecoration
import app.databinding6.SavedSubjectsListBase
import app.savednotes.NorraRioSharedViewModel
import app.ui3.ToastUtils

class NorraRioSubjectFragment : BaseFragment() {
    private lateinit var binding: SavedSubjectsListBase
    private var adapter: NorraRioAdapter? = null
    private lateinit var sharedViewModel: NorraRioSharedViewModel
    /**
     * Taken from the locale manager's current language when the fragment object is constructed,
     * and passed to both fetch paths; nothing in this class updates it afterwards.
     */
    private var subjectId: String = BaseUiModule.localeManager.getLanguage()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is discarded; the data-binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.saved_module.R.layout.fragment_saved_question_subjects,
            container,
            false
        )
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupUndoSnackbar()
    }

    /**
     * Order matters: the view model must exist before observers are registered and before the
     * fetch uses it, and the layout manager is set before any adapter is attached in
     * onSuccessResult.
     */
    private fun init() {
        initViewModel()
        initRV()
        initViewModelObservers()
        initNetworkContainer()
        fetchNorraRio()
    }

    /**
     * The containers are found through view rather than binding, so this works only after
     * onCreateView has returned the root; both retry buttons lead to the same fetchNorraRio call.
     */
    private fun initNetworkContainer() {
        val emptyNoNetwork = view?.findViewById<View>(R.id.empty_state_no_network_container)
        emptyNoNetwork?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener { onNoNetworkRetryClick(it) }
        val emptyError = view?.findViewById<View>(R.id.empty_state_error_container)
        emptyError?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener { onErrorRetryClick(it) }
    }

    private fun onNoNetworkRetryClick(v: View) {
        retry()
    }

    private fun onErrorRetryClick(v: View) {
        retry()
    }

    private fun initRV() {
        binding.subjectsRecycler.setLayoutManager(
            LinearLayoutManager(
                this.activity,
                RecyclerView.VERTICAL,
                false
            )
        )
    }

    private fun initViewModel() {
        // Scoped to the activity, so every fragment of that activity asking for
        // NorraRioSharedViewModel gets this same instance, and it outlives a recreation of this
        // fragment.
        val vmProvider = ViewModelProvider(requireActivity())
        sharedViewModel =
            vmProvider.get<NorraRioSharedViewModel>(NorraRioSharedViewModel::class.java)
    }

    private fun initViewModelObservers() {
        sharedViewModel.subjectsResult.observe(
            getViewLifecycleOwner(),
            Observer { requestResult ->
                onRequestResultChanged(
                    requestResult
                )
            }
        )

        // Handling resets the flag to false, so each request scrolls at most once.
        sharedViewModel.removeRequested.observe(
            viewLifecycleOwner,
            Observer {
                onScrollToTopRequested(it)
            }
        )
    }

    /**
     * The undo icon and the undo text both trigger the same restore in the view model.
     */
    private fun setupUndoSnackbar() {
        binding.itemInclude.undoIv.setOnDebouncedClickListener {
            sharedViewModel.restoreRemovedQuestion()
        }
        binding.itemInclude.undoTv.setOnDebouncedClickListener {
            sharedViewModel.restoreRemovedQuestion()
        }
    }

    /**
     * Connectivity is checked first; offline, the no-network state and toast are shown before
     * onLanguageChanged is still called with subjectId.
     */
    private fun fetchNorraRio() {
        val isConnected = NetworkUtils2.isNetworkAvailable(requireContext())
        if (isConnected) {
            sharedViewModel.getNorraRioSubjectsOnline(subjectId)
        } else {
            onNetworkError(Throwable("No Network"))
            sharedViewModel.onLanguageChanged(subjectId)
        }
    }

    private fun onRequestResultChanged(requestResult: RequestResult<*>) {
        dispatchResult(requestResult)
    }

    private fun onScrollToTopRequested(removeRequested: Boolean) {
        // If no adapter exists yet, no list has been shown, so the flag is left true and nothing
        // scrolls.
        if (removeRequested && adapter != null) {
            binding.subjectsRecycler.scrollToPosition(0)
            sharedViewModel.removeRequested.setValue(false)
        }
    }

    /**
     * Any other RequestResult subtype falls through with no UI change.
     */
    private fun dispatchResult(result: RequestResult<*>) {
        if (result is RequestResult.Loading) {
            onLoadingResult()
        } else if (result is RequestResult.Success) {
            onSuccessResult(result)
        } else if (result is RequestResult.Error) {
            onErrorResult(result)
        }
    }

    private fun onErrorResult(result: RequestResult.Error<*>) {
        val throwable: Throwable = result.throwable
        // Connectivity at the moment the error arrives decides the state: connected errors are
        // treated as server errors, otherwise as a missing network.
        val isConnected = NetworkUtils2.isNetworkAvailable(requireContext())
        if (isConnected) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun onLoadingResult() {
        showLoading()
    }

    private fun onSuccessResult(result: RequestResult.Success<*>) {
        // The cast assumes Success data is a MutableList; any other type throws ClassCastException
        // here.
        val list = result.data as MutableList<*>
        if (list.isNotEmpty()) {
            // The adapter is created once and reused for later results; its existence also gates
            // the scroll-to-top handling.
            if (adapter == null) {
                adapter = NorraRioAdapter(sharedViewModel)
                binding.subjectsRecycler.setAdapter(adapter)
            }

            // Checking the count keeps a repeated success from stacking another decoration and
            // adding its spacing again.
            if (binding.subjectsRecycler.getItemDecorationCount() == 0) {
                binding.subjectsRecycler
                    .addItemDecoration(SavedQuestionsItemDecoration(requireContext()))
            }

            adapter?.submitList(result.data as MutableList<*>)
            // Forces a full rebind of every row in addition to whatever submitList does.
            adapter?.notifyDataSetChanged()
            hideLoading()
        } else {
            // An empty list hides the list and shows the snackbarInclude view as the empty state;
            // the adapter keeps its previous contents.
            showEmptyState()
        }

        // The undo bar is hidden on every success and shown again only when addFlag is true; the
        // flag is set back to false, so a later success does not show the bar again.
        binding.itemInclude.getRoot().setVisibility(View.GONE)
        val add = sharedViewModel.addFlag.getValue()

        if (add != null) {
            if (add) {
                sharedViewModel.addFlag.setValue(false)
                binding.itemInclude.snackbarMessage.setText(getString(com.dornerio.tbapp.resource_module.R.string.you_removed_saved_question))
                binding.itemInclude.getRoot().setVisibility(View.VISIBLE)
                // Hide the undo snackbar again after three seconds
                binding.itemInclude.getRoot().postDelayed(Runnable { hideUndoSnackbar() }, 3000L)
            } else {
                binding.itemInclude.getRoot().setVisibility(View.GONE)
            }
        }
    }

    /**
     * Runs from the delayed runnable; the visibility check makes it a no-op if the bar was already
     * hidden.
     */
    private fun hideUndoSnackbar() {
        if (binding.itemInclude.getRoot().getVisibility() == View.VISIBLE) {
            binding.itemInclude.getRoot().setVisibility(View.GONE)
        }
    }

    /**
     * Clears the progress, error and no-network containers and the snackbarInclude empty view,
     * leaving only the list visible.
     */
    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.snackbarInclude.getRoot().setVisibility(View.GONE)
        binding.subjectsRecycler.setVisibility(View.VISIBLE)
    }

    /**
     * The snackbarInclude empty view keeps whatever visibility it had.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.subjectsRecycler.setVisibility(View.GONE)
    }

    private fun showEmptyState() {
        binding.subjectsRecycler.setVisibility(View.GONE)
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.snackbarInclude.getRoot().setVisibility(View.VISIBLE)
    }

    /**
     * Shows and fades in the no-network container and toasts a message; the list's visibility is
     * not changed here.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_no_network_container))
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Same pattern as onNetworkError but for the error container, with the toast text from
     * getThrowableDetails.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_error_container))
        val msg = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showToast(requireContext(), msg)
    }

    /**
     * Repeats the connectivity check and fetch.
     */
    private fun retry() {
        fetchNorraRio()
    }

    companion object {
        /**
         * Takes no arguments; subjectId comes from the locale when the instance is constructed.
         */
        fun createInstance(): NorraRioSubjectFragment {
            return NorraRioSubjectFragment()
        }
    }
}
