/*
 * Shows a paged list of test series for one category, whose id comes from the fragment arguments
 * and is passed to TestSeriesViewModel through its factory. After the view exists, init creates
 * the ViewModel, observes its paged list and request state, and then sets up the adapter, list and
 * retry buttons. Each request state decides which is visible: the progress container, the
 * no-network or error container, or the list. An error while the list is empty replaces it with a
 * full-screen state, while an error after data has loaded only shows a message.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.testSeriesCategoriesDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dornerio.tbapp.R as AppR
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R as UiR

import app.quiz.support.AppUtils
import app.databinding3.RefreshableListBinding
import retrofit2.HttpException
import app.testseries2.TestSeriesAdapter
import app.testseries2.TestSeriesItemDecoration
import app.testseries2.TestSeriesViewModel
import app.testseries2.TestSeriesViewModelFactory

class TestsListByCategoryFragment : BaseFragment() {

    private lateinit var binding: RefreshableListBinding
    private lateinit var adapter: TestSeriesAdapter
    private lateinit var viewModel: TestSeriesViewModel

    companion object {
        /**
         * The "CATEGORY_ID" key must match the one getCategoryId reads, or the ViewModel gets
         * built without a category.
         */
        fun newInstance(id: String): TestsListByCategoryFragment {
            return TestsListByCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString("CATEGORY_ID", id)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            AppR.layout.fragment_tests_by_category,
            container,
            false
        )
        return binding.root
    }

    /**
     * Runs after onViewCreated, so the layout manager that checkLoadMore casts is already
     * installed.
     */
    override fun onResume() {
        super.onResume()
        checkLoadMore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun onErrorRetryClick(view: View) {
        retry()
    }

    /**
     * Swipe-to-refresh handler; initRV disables the refresh layout while still attaching this
     * listener.
     */
    private fun onRefresh() {
        viewModel.retry()
    }

    private fun observeViewModel() {
        viewModel.pagedList.observe(
            viewLifecycleOwner,
            Observer {
                submitPagedList(it)
            }
        )

        viewModel.state.observe(
            viewLifecycleOwner,
            Observer {
                onRequestResult(it)
            }
        )
    }

    /**
     * Generics are erased at runtime, so this cast does not check element types; it only adapts
     * the wildcard list to the adapter's signature.
     */
    @Suppress("UNCHECKED_CAST")
    private fun submitPagedList(pagedList: PagedList<*>?) {
        adapter.submitList(pagedList as PagedList<Any>)
    }

    private fun onRequestResult(result: RequestResult<*>) {
        handleRequestResult(result)
    }

    /**
     * A missing connection leads to the no-network state, and any other failure to the
     * server-error state, which also posts an analytics event.
     */
    private fun handleError(e: Throwable) {
        val context = requireContext()
        if (NetworkUtils2.isNetworkAvailable(context))
            onServerError(e)
        else onNetworkError(e)
    }

    private fun handleRequestResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> {
                hideLoading()
            }
            is RequestResult.Error -> {
                // With data already on screen, the list stays visible and the failure is reported
                // only as a message, so the user keeps the loaded items.
                if (viewModel.isEmpty()) {
                    handleError(result.throwable)
                } else {
                    // Show toast to inform user about error
                    val context = requireContext()
                    AppUtils.showError(
                        context,
                        if (NetworkUtils2.isNetworkAvailable(context))
                            NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(context, result.throwable)
                        else getString(R.string.network_not_found)
                    )
                }
            }
        }
    }

    private fun checkLoadMore() {
        val lm = binding.list.layoutManager as LinearLayoutManager
        // This returns -1 (RecyclerView.NO_POSITION) when nothing is laid out and 0 at the top, so
        // a user returning while scrolled to item 5 does not trigger a reload.
        val position = lm.findFirstVisibleItemPosition()
        // Reload when the list is at the top or shows no item
        if (position in -1..0) {
            viewModel.retry()
        }
    }

    /**
     * Builds a "class.method():line" tag for the caller, for example
     * "b.C.postServerError():<line>" for a class named a.b.C.
     */
    private fun getFileLineNo(): String {
        return buildString {
            // Frame 0 of a new Throwable's trace is this method on any runtime, so index 1 is the
            // caller. buildString is inline and adds no frame. Calling this from a different
            // method changes the reported location.
            val stackTrace = Throwable().stackTrace[1]
            var fileName = stackTrace.className
            // Only the text up to the first dot is dropped; a name with no dot gives indexOf -1,
            // so substring(0) keeps it whole.
            fileName = fileName.substring(fileName.indexOf(".") + 1)
            append(fileName)
            append(".")
            append(stackTrace.methodName)
            append("()")
            append(":")
            append(stackTrace.lineNumber)
        }
    }

    /**
     * Stops the refresh spinner as well, and undoes showLoading by hiding emptyView and showing
     * the list again.
     */
    private fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    /**
     * initViewModels must run first, because observeViewModel and initAdapter both read the
     * lateinit viewModel.
     */
    private fun init() {
        initViewModels()
        observeViewModel()
        initAdapter()
        initRV()
        initNetworkContainer()
    }

    private fun initAdapter() {
        adapter = TestSeriesAdapter(viewModel)
        binding.list.adapter = adapter
    }

    /**
     * Both state containers hold a view with the same retry id, so each lookup is scoped to its
     * container to attach the matching handler; both handlers end up calling retry.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)
            ?.findViewById<TextView>(AppR.id.retry)
            ?.setOnClickListener(::onNoNetworkRetryClick)

        view?.findViewById<View>(UiR.id.empty_state_error_container)
            ?.findViewById<TextView>(AppR.id.retry)
            ?.setOnClickListener(::onErrorRetryClick)
    }

    private fun initRV() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.addItemDecoration(TestSeriesItemDecoration(requireActivity()))
        (binding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.refreshLayout.isEnabled = false
        binding.refreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun initViewModels() {
        // The loading state is shown before any data is requested, so the screen starts with the
        // progress container.
        showLoading()
        // Without a category id the factory is null, and ViewModelProviders then falls back to its
        // default factory.
        val factory = getCategoryId()?.let {
            TestSeriesViewModelFactory(it, resources)
        }
        // The ViewModel is scoped to this fragment, so it outlives view recreation, and the new
        // view's observers receive its current state.
        viewModel = ViewModelProviders.of(this, factory).get(TestSeriesViewModel::class.java)
    }

    /**
     * Unlike onServerError, this posts no analytics event; it only shows the no-network container
     * and a message.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(R.string.network_not_found))
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(UiR.id.empty_state_error_container))
        val context = requireContext()
        val error = NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(context, e)
        AppUtils.showError(context, error)
        postServerError(e)
    }

    /**
     * Error code -1 and an empty api name stand in when RetrofitErrorUtils returns null; for
     * exceptions that are not HttpException, those fields are left unset.
     */
    private fun postServerError(e: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg = NetworkUtils2.ErrorMessageFormatter.getThrowableDetails(this.context, e)
        // getFileLineNo reads its caller's frame, so the recorded location is inside this method.
        errorStateEventAttributes.fileLineNo = getFileLineNo()
        val context = requireContext()
        errorStateEventAttributes.setConstantAttributes(context)
        if (e is HttpException) {
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApiName(e) ?: ""
        }
        postErrorEvent(errorStateEventAttributes, e)
    }

    /**
     * The retry buttons call refresh, while onRefresh and checkLoadMore call the ViewModel's
     * retry.
     */
    private fun retry() {
        viewModel.refresh()
    }

    /**
     * Called from initViewModels during onViewCreated, when the fragment's view is already set, so
     * these lookups find the containers.
     */
    private fun showLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        binding.list.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * Returns null if there are no arguments or if the key is absent.
     */
    private fun getCategoryId(): String? {
        return arguments?.getString("CATEGORY_ID")
    }

    private fun onNoNetworkRetryClick(view: View) {
        retry()
    }
}
