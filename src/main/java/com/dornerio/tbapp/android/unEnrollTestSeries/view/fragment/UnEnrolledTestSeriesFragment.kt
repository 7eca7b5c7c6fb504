/*
 * Shows the list of unenrolled test series and switches between loading, list, empty, no-network
 * and server-error states. Each onResume asks UnEnrolledTestSeriesViewModel to fetch. The fragment
 * dispatches its unEnrolledResult LiveData by RequestResult type to loading, success or error
 * handling, and emptyMessage shows the header empty state. A success builds a new
 * TestSeriesAdapter from the result data. Errors are split by current connectivity, and only
 * server errors are reported to analytics; the retry buttons in both error containers call
 * viewModel.init().
 */
package com.dornerio.tbapp.android.unEnrollTestSeries.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import app.databinding3.ListHeaderBinding
import retrofit2.HttpException
import app.testseries.ui2.SpacingItemDecoration
import app.testseries.ui2.TestSeriesAdapter
import unenrolled.ui.UnEnrolledTestSeriesViewModel
import app.quiz.support.AppUtils
import app.paging.ViewModelFactory

class UnEnrolledTestSeriesFragment : BaseFragment() {
    /**
     * The view model is scoped to this fragment, so it survives configuration changes; the factory
     * builds it with no arguments.
     */
    private val viewModel by viewModels<UnEnrolledTestSeriesViewModel> {
        ViewModelFactory(UnEnrolledTestSeriesViewModel::class) { UnEnrolledTestSeriesViewModel() }
    }

    private lateinit var binding: ListHeaderBinding
    /**
     * Stops a second SpacingItemDecoration from stacking up, and doubling the spacing, each time a
     * success result rebuilds the adapter.
     */
    private var decorationAdded = false
    private lateinit var adapter: TestSeriesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.R.layout.fragment_unenrolled_test_series,
                container,
                false
            )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Requests data on every resume, including returns from other screens, not only on first
        // creation.
        viewModel.fetchUnEnrolledTestSeries()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initBackClick()
    }

    private fun init() {
        initRV()
        initViewModelObservers()
        initNetworkContainer()
    }

    /**
     * Builds a fresh adapter on every success rather than updating the old one. The data must be a
     * non-null list: the cast checks only that it is a List, not its element type, and throws
     * otherwise.
     */
    private fun initAdapter(list: Any?) {
        adapter = TestSeriesAdapter(requireContext())
        adapter.submitList(list as MutableList<Any>)
        binding.list.adapter = adapter
        if (!decorationAdded) {
            binding.list.addItemDecoration(SpacingItemDecoration(requireContext()))
            decorationAdded = true
        }
    }

    private fun initNetworkContainer() {
        // Both containers hold a view with the same retry id, so each lookup is scoped to its
        // container to tell the two buttons apart; if a container is missing, its listener is
        // simply skipped.
        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retryNetwork()
            }
        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
                retryError()
            }
    }

    private fun retryNetwork() {
        retry()
    }

    private fun retryError() {
        retry()
    }

    private fun retry() {
        // Both retry paths call init() rather than fetchUnEnrolledTestSeries(), which is the call
        // onResume uses.
        viewModel.init()
    }

    private fun initRV() {
        val llManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.list.layoutManager = llManager
    }

    private fun initViewModelObservers() {
        viewModel.unEnrolledResult
            .observe(viewLifecycleOwner) { handleError(it) }
        viewModel.emptyMessage.observe(viewLifecycleOwner) { onEmptyStateEvent(it) }
    }

    private fun onEmptyStateEvent(message: String) {
        // hideLoading makes the list visible, so showEmptyState must run after it to hide the list
        // again and reveal the header.
        hideLoading()
        showEmptyState()
    }

    private fun showEmptyState() {
        binding.header.root.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
    }

    private fun handleError(result: RequestResult<*>) {
        dispatchResult(result)
    }

    private fun dispatchResult(result: RequestResult<*>) {
        // In the Error branch the smart cast makes handleError resolve to the RequestResult.Error
        // overload, not back to the RequestResult<*> version that forwards here. Changing either
        // signature could turn this into endless recursion.
        when (result) {
            is RequestResult.Error -> handleError(result)
            is RequestResult.Loading -> handleLoading()
            is RequestResult.Success<*> -> handleSuccess(result)
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        initAdapter(result.data)
        hideLoading()
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val error = result.error
        // Connectivity is checked when the error is handled, not when the request failed. With a
        // network present the failure counts as a server error; otherwise it counts as a network
        // error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    private fun postServerError(error: Throwable) {
        val attributes = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, error)
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())
            // Only an HttpException fills the code and api, falling back to -1 and a blank string
            // when they cannot be read; other throwables leave those attributes unset.
            if (error is HttpException) {
                val errorCode = RetrofitErrorUtils.getErrorCode(error) ?: -1
                this.errorCode = errorCode
                val api = RetrofitErrorUtils.getApi(error) ?: ""
                this.api = api
            }
        }
        postErrorEvent(attributes, error)
    }

    private fun showLoading() {
        // Like the other state methods, this sets every container explicitly, so at most one of
        // progress, no-network and error shows after any call.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.list.visibility = View.GONE
    }

    private fun onNetworkError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        // Fades in the no-network container and shows a fixed resource message through
        // AppUtils.showError; unlike onServerError, nothing is posted to analytics.
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))
        val errString = getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        AppUtils.showError(requireContext(), errString)
    }

    private fun onServerError(error: Throwable) {
        error.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
        // The user sees the throwable's own details; the analytics event is posted afterwards.
        AppUtils.showError(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), error))
        postServerError(error)
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    // Simple class name, method and line of the caller, for error reports.
    private fun getFileLineNo(): String {
        return "${Throwable().stackTrace[1].className.substring(
            Throwable().stackTrace[1].className.lastIndexOf(".") + 1
        )}." +
                "${Throwable().stackTrace[1].methodName}():" +
                "${Throwable().stackTrace[1].lineNumber}"
    }

    private fun initBackClick() {
        // Tapping the header text finishes the hosting activity rather than popping the fragment;
        // if the fragment is detached, activity is null and nothing happens.
        binding.header.materialText.setOnClickListener {
            finishHost()
        }
    }

    private fun finishHost() {
        activity?.finish()
    }
}
