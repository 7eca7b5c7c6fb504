/*
 * Shows saved notes in a vertical list, driven by LiveData from a fragment-scoped view model.
 * onViewCreated calls init, which builds the RecyclerView and adapter, observes notesState and
 * emptyState, wires both retry buttons, and then starts the first load. Each RequestResult is
 * routed by type: Loading shows the progress panel only the first time, Success hands a copy of
 * the list to the adapter and shows the list, and Error shows either the no-network panel or the
 * server-error panel. Both retry buttons reload through the view model, and the results arrive
 * through the same observers.
 */
package com.dornerio.tbapp.saved_module.saved_notes.savedNotes.views.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import saveditems.adapters.SavedItemsAdapter
import saveditems.adapters.SpacingItemDecoration
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.ui.R
import app.databinding6.SavedListBinding
import app.paging.ViewModelFactory
import app.ui3.ToastUtils
import app.savednotes.SavedNotesViewModel
import app.zalsatix.repo.SavedDrariRoRepo

class SavedNotesFragment : BaseFragment() {
    private lateinit var binding: SavedListBinding
    lateinit var layoutManager: LinearLayoutManager
    /**
     * The view model is scoped to this fragment and is built by the factory over a fresh
     * saved-notes repository.
     */
    private val viewModel: SavedNotesViewModel by viewModels {
        ViewModelFactory(SavedNotesViewModel::class) { SavedNotesViewModel(SavedDrariRoRepo(resources)) }
    }
    private lateinit var adapter: SavedItemsAdapter
    /**
     * Makes sure the spacing decoration is added only once; otherwise each non-empty success would
     * stack another decoration and widen the gaps.
     */
    private var itemDecorationAdded: Boolean = false


    companion object {
        fun create(): SavedNotesFragment = SavedNotesFragment()
    }

    private fun onNoNetworkRetryClick(view: View) {
        retry()
    }

    private fun onErrorRetryClick(view: View) {
        retry()
    }

    private fun onResultChanged(result: RequestResult<*>) {
        handleResult(result)
    }

    private fun onEmptyChanged(isEmpty : Boolean?) {
        // The Boolean is ignored, so any emission of emptyState, even false or null, hides the
        // list and shows the empty view.
        handleEmptyState()
    }

    private fun handleEmptyState() {
        showEmptyState()
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                handleLoading()
            }
            is RequestResult.Success -> {
                handleSuccess(result)
            }
            is RequestResult.Error -> {
                handleError(result)
            }
        }
    }

    private fun handleError(e : RequestResult.Error<*>) {
        val err = e.error
        when {
            // Connectivity is checked when the error is handled: with a network present the
            // failure counts as a server error, and without one as a network error.
            NetworkUtils2.isNetworkAvailable(requireContext()) -> {
                onServerError(err)
            }
            else -> {
                onNetworkError(err)
            }
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    private fun handleSuccess(success: RequestResult.Success<*>) {
        // The list is filled before the loading and error panels are hidden, so the list view
        // already has its items when it becomes visible.
        initAdapter(success.data)
        hideLoading()
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.savedList.visibility = View.VISIBLE
    }


    private fun initAdapter(any: Any?) {

        // Success data must be an ArrayList; any other type, or null, makes this cast throw.
        val list = any as ArrayList<Any>

        // An empty list submits nothing, so the adapter keeps what it showed before; the empty
        // view depends on emptyState instead.
        if (list.size > 0) {
            with(adapter) {
                // A shallow copy is submitted, so the adapter receives a new list instance on
                // every success rather than the view model's own list.
                this.submitList(list.clone() as MutableList<Any>)
                Log.e("SAVED_NOTES_COUNT", list.size.toString())
                if (!itemDecorationAdded) {
                    binding.savedList.addItemDecoration(SpacingItemDecoration(requireContext()))
                    itemDecorationAdded = true
                }
            }
        }
    }

    private val items = ArrayList<Any>()
    // Only the first load shows the full-screen progress indicator
    private var isFirstLoad: Boolean = true

    private fun initNetworkContainer() {
        // Both panels use the same retry id, so each button is looked up inside its own container.
        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
            ?.setOnClickListener {
                onNoNetworkRetryClick(it)
            }
        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
            ?.setOnClickListener {
                onErrorRetryClick(it)
            }
    }



    private fun showEmptyState() {
        binding.savedList.visibility = View.GONE
        hideLoading()
        this.binding.emptyView.visibility  = View.VISIBLE
      }

    //Util functions starts here
    private fun initRV() {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter gets the view model and the child fragment manager, so its rows can
            // reach both.
            adapter = SavedItemsAdapter(viewModel, childFragmentManager)
            binding.savedList.layoutManager = layoutManager
            binding.savedList.adapter = adapter

    }

    private fun initViewModelObservers() {
        with(viewModel) {
            // Observing with viewLifecycleOwner stops updates when the view is destroyed, so no
            // result reaches a binding that is gone.
            this.notesState.observe(viewLifecycleOwner, ::onResultChanged)
            this.emptyState.observe(viewLifecycleOwner, ::onEmptyChanged)
        }
    }

    private fun onNetworkError(error : Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        // The panel is made visible before slide_up animates it in; the error panel is hidden so
        // only one panel shows.
        ViewAnimationUtils.slide_up(view?.findViewById<View>(R.id.empty_state_no_network_container))
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(error : Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.slide_up(view?.findViewById<View>(R.id.empty_state_error_container))
        // The toast text is built from the throwable, unlike the fixed message shown for a network
        // error.
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), error)
        ToastUtils.showToast(requireContext(), errorMessage)

    }

    private fun retry() {
        viewModel.reloadSavedNotes()
    }

    private fun showLoading() {
        // After the first load, later Loading states change nothing, so a retry keeps the current
        // error panel on screen until its result arrives.
        if (isFirstLoad) {
            view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
                View.GONE
            view?.findViewById<View>(R.id.empty_state_error_container)?.visibility =
                View.GONE
            binding.savedList.visibility = View.GONE
            isFirstLoad = false
        }
    }

    private fun retryLoad() {
        viewModel.reloadSavedNotes()
    }
    //Init Functions starts here

    fun init() {
        initRV()
        initViewModelObservers()
        initNetworkContainer()
        // The load starts last, so the observers and retry buttons are already in place when its
        // states arrive.
        retryLoad()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned root view.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.saved_module.R.layout.fragment_saved_notes,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
