/*
 * Shows a user's enrolled test series as a list, either for all series or, when a non-empty state
 * id is passed in the arguments, for one state with its own header and back button. onCreateView
 * picks which of two layouts to inflate. Every later step works through whichever binding is
 * non-null, so calls on the other binding do nothing. The view model is keyed by the state id and
 * exposes a single result stream, and handleResult turns its Loading, Success and Error values
 * into visibility changes on shared progress, error and no-network containers. Scrolling near the
 * end asks the view model for more items, and the retry buttons re-issue the request.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.pririRia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.databinding3.TabbedListBaseBinding
import app.pririria.PririRiaViewModel
import app.pririria.PririRiaViewModelFactory
import app.pririria.ItemSpacingDecoration
import app.pririria.TestSeriesAdapter
import app.paging.EndlessScrollListener
import app.quiz.support.AppUtils
import app.testseries.binding.PririRiaBaseBinding

import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.ui.activities.testSeries.fragments.enrollNewTestSeries.EnrollNewTestSeriesActivity
import com.dornerio.tbapp.android.unEnrollTestSeries.activity.UnEnrolledTestSeriesActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setDebouncedClickListener
import com.dornerio.tbapp.models.livePanel.model.TestSeries
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils

import retrofit2.HttpException

class PririRiaFragment : BaseFragment() {

    /**
     * Set only in the all-series mode and left null when a state id is given, so each use goes
     * through a safe call.
     */
    private var binding: TabbedListBaseBinding? = null
    /**
     * Set only in the per-state mode, as the counterpart of binding; at most one of the two is
     * inflated.
     */
    private var stateBinding: PririRiaBaseBinding? = null
    /**
     * An empty string means no state was chosen. This value decides the layout in onCreateView and
     * is passed to the view model factory.
     */
    private var stateId: String = ""
    private var stateTitle: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read here because the layout has to be chosen before any view exists;
        // onViewCreated reads them again through readArguments.
        this.arguments?.let {
            stateId = it.getString(STATE_ID) ?: ""
            stateTitle = it.getString(STATE_ID) ?: ""
        }
        return when {
            stateId.isNotEmpty() -> {
                stateBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_state_enrolled_test_series,
                    container,
                    false
                )
                stateBinding?.root
            }
            else -> {
                // The unenrolled-tests menu is enabled only in the all-series mode, so the
                // per-state screen shows no menu.
                setHasOptionsMenu(true)
                binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_enrolled_tests,
                    container,
                    false
                )
                binding?.root
            }
        }
    }

    /**
     * Both lateinit fields are assigned in init, which runs from onViewCreated; reading them
     * earlier would throw.
     */
    private lateinit var viewModel: PririRiaViewModel
    private lateinit var adapter: TestSeriesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // Reads stateTitle from the title key before setStateTitleText uses it.
        readArguments()
        setStateTitleText()
        // The adapter is created before observing so that handleResult can call adapter.items
        // on the first emission.
        initAdapter()
        initViewModels()
        observeResult()
        initRV()
        initNetworkContainer()
        initClickListeners()
    }

    private fun setStateTitleText() {
        stateBinding?.stateTitleText.let {
            // For a title "Goa", this yields "Goa Exams - Enrolled Test Series".
            it?.text = "${stateTitle ?: "State"} Exams - Enrolled Test Series"
        }
    }

    private fun initAdapter() {
        adapter = TestSeriesAdapter()
        // The same adapter instance is attached to whichever recycler exists, so handleResult can
        // check adapter.items in either mode.
        binding?.recyclerView?.adapter = adapter
        stateBinding?.pririRiaRecycler?.adapter = adapter
    }

    private fun observeResult() {
        viewModel.result.observe(viewLifecycleOwner) { it ->
            handleResult(it)
        }
    }

    private fun handleResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> {
                // The full-screen spinner appears only while the list is empty; when items are
                // already shown, as during a later load, the list stays visible.
                if (adapter.items.isNullOrEmpty()) {
                    showLoading()
                }
            }
            is RequestResult.Success -> {
                hideLoading()
                handleSuccess(result)
            }
            is RequestResult.Error -> {
                // With nothing on screen, an error replaces the list with an error or no-network
                // container. With items already shown, only a message is raised and the list is
                // kept.
                if (adapter.items.isNullOrEmpty()) {
                    handleError(result.error)
                } else
                    AppUtils.showError(
                        requireContext(),
                        getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
                    )
            }
        }
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        // The payload is cast to a list of TestSeries, and an empty list leads to the empty state
        // instead of an adapter submission.
        if ((result.data as MutableList<TestSeries>).isNotEmpty()) {
            submitTests(result.data)
        } else {
            showEmptyState()
        }
    }

    private fun handleError(e: Throwable) {
        // Connectivity at the time of the error decides which container appears. With a network,
        // the failure is handled as a server error and also reported to analytics; without one,
        // the no-network view is shown.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e)
        } else {
            onNetworkError(e)
        }
    }

    private fun initClickListeners() {
        binding?.actionButton?.setDebouncedClickListener {
            context?.let {
                EnrollNewTestSeriesActivity.start(it)
            }
        }
        // backIcon is null in the all-series mode, so this listener is set only on the per-state
        // screen.
        stateBinding?.backIcon.let { backIcon ->
            backIcon?.setDebouncedClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun retry() {
        viewModel.retry()
    }

    private fun initNetworkContainer() {
        // Both error containers hold a view with the same retry id, so each lookup starts from its
        // own container to reach the right button.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retry()
            }
    }

    private fun initRV() {
        // One layout manager is assigned to both recyclers; this works because only one of them
        // exists in a given mode.
        val linearLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        binding?.recyclerView?.layoutManager = linearLayoutManager
        stateBinding?.pririRiaRecycler?.layoutManager = linearLayoutManager
        binding?.recyclerView?.addItemDecoration(ItemSpacingDecoration(requireActivity()))
        stateBinding?.pririRiaRecycler?.addItemDecoration(
            ItemSpacingDecoration(
                requireActivity()
            )
        )
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        (stateBinding?.pririRiaRecycler?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Each time the list nears its end, the view model's fetch is called again. The page and
        // count arguments are not passed on, so any paging has to be tracked by the view model.
        binding?.recyclerView?.addOnScrollListener(object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                viewModel.fetchPririRia()
            }
        })

        stateBinding?.pririRiaRecycler?.addOnScrollListener(object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                viewModel.fetchPririRia()
            }
        })
    }

    private fun initViewModels() {
        // The factory receives the state id, so the view model loads for that state, or for all
        // series when the id is empty. ViewModelProvider returns the same instance for this
        // fragment while it is retained.
        viewModel = ViewModelProvider(
            this,
            PririRiaViewModelFactory(resources, stateId)
        )[PririRiaViewModel::class.java]
    }

    private fun onNetworkError(e: Throwable) {
        binding?.divider?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container))
        AppUtils.showError(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(e: Throwable) {
        binding?.divider?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container))
        // The same error text is shown to the user here and sent as the analytics message in
        // postServerError.
        val details = NetworkUtils2.getThrowableDetails(requireContext(), e)
        AppUtils.showError(requireContext(), details)
        postServerError(e)
    }

    private fun postServerError(e: Throwable) {
        val errorStateModel = ErrorStateEventAttributes()
        errorStateModel.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateModel.errorMsg = NetworkUtils2.getThrowableDetails(this.context, e)
        errorStateModel.fileLineNo = this.getFileLineNo()
        errorStateModel.setConstantAttributes(requireContext())
        // Only HTTP failures fill in the status code and API name. A missing code from an HTTP
        // error is recorded as -1 and a missing API name as an empty string; other throwables
        // leave both attributes at their defaults.
        if (e is HttpException) {
            val code = RetrofitErrorUtils.errorCode(e)
            errorStateModel.errorCode = code ?: -1
            val api = RetrofitErrorUtils.apiName(e)
            errorStateModel.api = api ?: ""
        }
        postErrorEvent(errorStateModel, e)
    }

    private fun getFileLineNo(): String {
        val ste: Array<StackTraceElement> = Thread.currentThread().stackTrace
        return ste[2].className.substring(
            ste[2].className.indexOf(".") + 1
        ) + "." + ste[2].methodName + "():" + ste.get(2).lineNumber
    }

    private fun submitTests(list: Any?) {
        // Submitting replaces the adapter's contents with the given list, so items from earlier
        // loads stay on screen only if that list still holds them.
        adapter.submitList(list as MutableList<TestSeries>)
    }

    private fun hideLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        // The divider is hidden on success; the loading and error paths show it.
        binding?.divider?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.VISIBLE
        stateBinding?.pririRiaRecycler?.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        // The title layout exists only in the all-series binding. In per-state mode, hideLoading
        // has already made the recycler visible before this runs.
        binding?.titleLayout?.root?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.VISIBLE
    }

    private fun showLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.GONE
        // Loading hides whichever recycler exists, so the progress container is the only content
        // on screen.
        stateBinding?.pririRiaRecycler?.visibility = View.GONE
        binding?.divider?.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(com.dornerio.tbapp.ui.R.menu.menu_unenrolled_items, menu)
        // The unenrolled item is made visible explicitly after the menu is inflated.
        menu.findItem(com.dornerio.tbapp.ui.R.id.unenrolled_test).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.dornerio.tbapp.ui.R.id.unenrolled_test) {
            // start other activity
            launchUnenrolledTests()
        }
        // The superclass result is returned even when the unenrolled item was handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun launchUnenrolledTests() {
        UnEnrolledTestSeriesActivity.launch(requireContext())
    }


    private fun readArguments() {
        this.arguments?.let {
            stateId = it.getString(STATE_ID) ?: ""
            stateTitle = it.getString(STATE_TITLE) ?: ""
        }
    }

    /**
     * Returns the empty string when the fragment shows all series.
     */
    fun currentStateId(): String {
        return stateId
    }

    companion object {
        private const val STATE_ID = "stateId"
        private const val STATE_TITLE = "stateTitle"

        /**
         * Passing an empty stateId makes the fragment use the all-series layout and menu.
         */
        fun newInstance(stateId: String, stateTitle: String): PririRiaFragment {
            val fragment = PririRiaFragment()
            val bundle = Bundle()
            bundle.putString(STATE_ID, stateId)
            bundle.putString(STATE_TITLE, stateTitle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
