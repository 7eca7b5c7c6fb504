/*
 * Shows the test series of one category in a RecyclerView, fed by a TestSeriesViewModel through
 * the RequestResult values it publishes. onViewCreated builds the view model, subscribes to its
 * two LiveData streams, sets up the list and the retry buttons, and only then asks for data,
 * because fetchTests and the adapter both read the lateinit viewModel and would throw if it were
 * unset. Loading, success and error results each switch which of the progress, error and
 * no-network containers or the list is visible. Errors are split by whether a network is available
 * at that moment, and server errors are also sent to analytics with a caller location. A series
 * emitted by the view model opens a release plan dialog.
 */
package com.dornerio.tbapp.android.ui.activities.testPassSeries.fragments.testSeriesSpecific

import adapters.TestSeriesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.valtara.AppContextHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.release_plan.ReleasePlanDialog
import com.dornerio.tbapp.android.ui.activities.testPassSeries.data.models.HeaderTitle
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.TestSeries
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import app.databinding3.RecyclerOnlyBinding
import app.analytics.events.PassEventInfo
import retrofit2.HttpException
import com.dornerio.tbapp.libs.AppUtils
import testseries.viewmodel.TestSeriesViewModel
import testseries.viewmodel.TestSeriesViewModelFactory

class TestPassSpecificCategoryFragment : BaseFragment() {

    private lateinit var binding: RecyclerOnlyBinding

    private lateinit var adapter: TestSeriesAdapter

    /**
     * Assigned in initViewModel during onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TestSeriesViewModel

    companion object {
        /**
         * Both values go under the keys that getCategoryId and getClassType read back; if either
         * is missing, fetchTests requests nothing.
         */
        fun newInstance(
            classType: String,
            id: String,
        ): TestPassSpecificCategoryFragment = TestPassSpecificCategoryFragment().apply {
            val args = Bundle().apply {
                putString("CATEGORY_ID", id)
                putString("CLASS_TYPE", classType)
            }
            arguments = args
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The progress and empty-state containers are found later by id with safe calls, so if
        // this layout lacks one, the updates to it are silently skipped.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_specific_category_tests,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        AnalyticsRouter.trackScreen(PassEventInfo("Test Pass Series"), activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        fetchTests()
    }

    private fun init() {
        initViewModel()
        initViewModelObservers()
        initRV()
        initNetworkContainer()
    }

    private fun initNetworkContainer() {
        // Both containers hold a child with the same retry id, so each lookup is scoped to its own
        // container to keep the two listeners apart.
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.apply {
            findViewById<TextView>(R.id.retry)?.setOnClickListener(::onNoNetworkRetryClick)
        }
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.apply {
            findViewById<TextView>(R.id.retry)?.setOnClickListener(::onErrorRetryClick)
        }
    }

    private fun initAdapter(tests: ArrayList<TestSeries>) {
        // The header takes position 0, so n series give n+1 rows, e.g. 3 series become 4 items;
        // the list is typed Any so it can mix both kinds.
        val tests = ArrayList<Any>().apply {
            add(HeaderTitle("Test Series"))
            addAll(tests)
        }
        // A new adapter is built on every success, so a retry replaces the whole list rather than
        // updating it.
        adapter = TestSeriesAdapter(
            tests = tests,
            viewModel
        )
        binding.recyclerView.adapter = adapter
    }

    fun retry() {
        fetchTests()
    }

    private fun fetchTests() {
        val categoryId = getCategoryId()
        val classType = getClassType()
        // The request is made only when both arguments are present.
        categoryId?.let { catId ->
            classType?.let { cType ->
                viewModel.fetchSeries(id = catId, classType = cType)
            }
        }
    }

    private fun getCategoryId(): String? {
        return arguments?.getString("CATEGORY_ID")
    }

    private fun getClassType(): String? {
        return arguments?.getString("CLASS_TYPE")
    }

    private fun initRV() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    activity,
                    LinearLayoutManager.VERTICAL
                )
            )
        }
    }

    private fun initViewModel() {
        val app = AppContextHolder.getInstance()
        val factory = TestSeriesViewModelFactory(
            app
        )
        // Scoped to this fragment, so the provider returns the same instance while the fragment's
        // ViewModelStore lives, and the factory is used only when none exists yet.
        viewModel =
            ViewModelProviders.of(this, factory).get(
                TestSeriesViewModel::class.java
            )
    }

    private fun initViewModelObservers() {
        with(viewModel) {
            // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed; null
            // results are ignored.
            this.resultLiveData.observe(viewLifecycleOwner) { result ->
                result?.let { handleRequestResult(it) }
            }
            // Each emitted series opens its release plan dialog.
            seriesLiveData.observe(viewLifecycleOwner) {
                onReleasePlanRequested(it)
            }
        }
    }

    private fun onReleasePlanRequested(it: TestSeries) {
        ReleasePlanDialog().apply {
            val args = Bundle().apply {
                // The dialog receives the series id and display name through its arguments and is
                // shown with the child fragment manager, so it belongs to this fragment.
                putString(examIdKey, it._id)
                putString(examNameKey, it.properties.name)
            }
            arguments = args
            show(this@TestPassSpecificCategoryFragment.childFragmentManager, ReleasePlanDialog::class.java.simpleName)
        }
    }

    private fun onLoadingState() {
        showLoading()
    }

    private fun onSeriesLoaded(series: Any?) {
        // The cast checks only that data is an ArrayList; its elements are not checked here.
        initAdapter(series as ArrayList<TestSeries>)
        hideLoading()
    }

    /**
     * Shows only the progress container; hideLoading, onServerError and onNetworkError each leave
     * a different single view showing.
     */
    private fun showLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        binding.recyclerView.visibility = View.GONE
    }

    private fun hideLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    // Simple class name, method and line of the caller, for error reports.
    private fun getFileLineNo(): String {
        // The caller is the frame just after getFileLineNo. The frames above it differ between
        // runtimes, so its position is looked up rather than fixed.
        val stackTrace = Thread.currentThread().stackTrace
        val caller = stackTrace[stackTrace.indexOfFirst { it.methodName == "getFileLineNo" } + 1]
        // For a class name like "a.b.Frag", lastIndexOf gives 3 and the result is "Frag"; with no
        // dot it gives -1, and the whole name is kept.
        val fullClassName = caller.className
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        val methodName = caller.methodName
        // Yields text such as "Frag.postServerError():250".
        return className + "." + methodName + "():" + caller.lineNumber
    }

    private fun handleRequestResult(result: RequestResult<*>) {
        // The when covers the three RequestResult kinds shown here; success goes to onSeriesLoaded
        // and errors to handleError.
        when (result) {
            is RequestResult.Loading -> onLoadingState()
            is RequestResult.Success<*> -> onSeriesLoaded(result.data)
            is RequestResult.Error -> handleError(result.error)
        }
    }

    private fun handleError(throwable: Throwable) {
        // The branch depends on connectivity at the time of the error, not on the type of the
        // throwable.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    private fun onServerError(throwable: Throwable) {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
        )
        // Shows the same message that postServerError sends to analytics.
        AppUtils.showError(requireContext(), NetworkUtils2.getErrorMessage(requireContext(), throwable))
        postServerError(throwable)
    }

    private fun postServerError(it: Throwable) {
        val errorEventAttrs = ErrorStateEventAttributes()

        AnalyticsRouter.getCurrentScreenName().let { errorEventAttrs.screen = it }
        errorEventAttrs.errorMsg = NetworkUtils2.getErrorMessage(context, it)
        // Called from postServerError, so the recorded location is postServerError itself, not the
        // place the throwable arose.
        errorEventAttrs.fileLineNo = getFileLineNo()
        errorEventAttrs.setConstantAttributes(
            requireContext()
        )

        // Only HTTP errors carry a code and an API; other errors leave those fields at their
        // ErrorStateEventAttributes defaults.
        if (it is HttpException) {
            val errorCode = RetrofitErrorUtils.getErrorCode(it)
            // -1 and "" stand in when RetrofitErrorUtils returns null.
            errorEventAttrs.errorCode = errorCode ?: -1
            val apiMethod = RetrofitErrorUtils.getApi(it)
            errorEventAttrs.api = apiMethod ?: ""
        }
        postErrorEvent(errorEventAttrs, it)
    }

    private fun onErrorRetryClick(view: View) {
        retry()
    }

    /**
     * Unlike server errors, network errors are shown to the user but not posted to analytics.
     */
    private fun onNetworkError(throwable: Throwable) {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility =
            View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        )
        AppUtils.showError(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onNoNetworkRetryClick(view: View) {
        retry()
    }
}
