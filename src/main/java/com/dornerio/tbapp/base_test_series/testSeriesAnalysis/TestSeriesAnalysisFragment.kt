/*
 * Shows a test series analysis as a vertical list of analysis items under a horizontal row of
 * stage chips, fed by an activity-scoped TestSeriesAnalysisViewModel. onViewCreated reads
 * arguments, gets the view model, adds LiveData observers, sets up the retry buttons and then sets
 * up both RecyclerViews, in that order. onResume and the retry buttons call refreshData, which
 * asks the view model for stages and analysis data. Results arrive as RequestResult values:
 * Loading shows the progress container and Success fills an adapter. Error shows either the
 * no-network or the server-error container, depending on connectivity, and server errors are also
 * posted as an analytics error event.
 */
package com.dornerio.tbapp.base_test_series.testSeriesAnalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analysis.adapters.AnalysisMixedAdapter
import analysis.adapters.StagesChipsAdapter
import app.paging.LiveDataUtils
import app.testseries.binding.StageAnalysisBase
import app.testseries.sections.SharedViewModelFactory
import app.ui3.ToastUtils
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_test_series.testSeriesSections.TestSeriesSectionsBundle
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisData
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisStagesChip
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import contextbinding.TestSeriesAnalysisViewModel
import testseries.adapters.ViewTypeSpacingDecoration
import retrofit2.HttpException

class TestSeriesAnalysisFragment : BaseFragment() {
    /**
     * Fetched from the activity's ViewModelStore by class, so it is the same instance the landing
     * fragment gets and configures with applyExamStage.
     */
    private lateinit var viewModel: TestSeriesAnalysisViewModel
    lateinit var binding: StageAnalysisBase

    /**
     * Created once per fragment instance and reused when the view is recreated, so it keeps its
     * submitted list; only the layout manager is rebuilt for each new view.
     */
    private lateinit var adapter1: AnalysisMixedAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var stageAdapter: StagesChipsAdapter
    private lateinit var stageLinearLayoutManager: LinearLayoutManager

    // args
    private var testSeriesId: String = ""


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Order matters: testSeriesId must be read before any load, viewModel must exist before the
     * observers and adapters use it, and binding must already be set by onCreateView.
     */
    private fun init() {
        readArguments()
        initViewModel()
        observeViewModel()
        initNetworkContainer()
        initAdapter()
        setupStageList()

    }

    private fun setupStageList() {
        if (!::stageAdapter.isInitialized) {
            stageAdapter = StagesChipsAdapter(viewModel)
        }
        // A layout manager serves one RecyclerView only, so each new view gets its own.
        stageLinearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.stageList.adapter = stageAdapter
        binding.stageList.layoutManager = stageLinearLayoutManager
        binding.stageList.itemAnimator = null
    }


    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again for each new view. Analysis and stage results share the same progress
        // and error containers.
        LiveDataUtils.asLiveData(viewModel.analysisDataLiveData).observe(viewLifecycleOwner, ::onAnalysisResult)
        LiveDataUtils.asLiveData(viewModel.stageTitleLiveData).observe(viewLifecycleOwner, ::onSectionsRequested)
        LiveDataUtils.asLiveData(viewModel.stageChipsLiveData).observe(viewLifecycleOwner, ::onStagesResult)
    }

    private fun onAnalysisResult(result: RequestResult<*>?) {
        result?.let {
            handleAnalysisResult(it)
        }
    }

    /**
     * Any stage title emission, null included, reloads the analysis data; the title value itself
     * is not used.
     */
    private fun onSectionsRequested(s: String?) {
        fetchSections()
    }

    private fun onStagesResult(result: RequestResult<*>?) {
        result?.let {
            handleStagesResult(it)
        }
    }

    private fun handleStagesResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> handleStagesSuccess(result)
            is RequestResult.Error -> handleError(result)
            else -> {}
        }
    }

    /**
     * Loads analysis data once for each selected chip: two selected chips start two loads, and
     * none selected starts no load. The chips are shown unless the first chip's title is "none";
     * an empty list has no first chip, so it is still submitted.
     */
    private fun handleStagesSuccess(success: RequestResult.Success<*>?) {
        success?.data?.let {
            // If data is not a List, the block ends without loading or showing anything.
            val data = it as? List<TestSeriesAnalysisStagesChip> ?: return@let

            data.forEach { model ->
                if (model.isSelected)
                    viewModel.loadTestSeriesAnalysisData(
                        TestSeriesSectionsBundle(testSeriesId)
                    )
            }
            if (data.getOrNull(0)?.title != "none") {
                stageAdapter.submitList(data)
                stageAdapter.notifyDataSetChanged()
            }

        }
    }

    private fun handleAnalysisResult(result: RequestResult<*>?) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success -> handleAnalysisSuccess(result)
            is RequestResult.Error -> handleError(result)
            else -> {}
        }
    }

    /**
     * Both branches hide the loading state first. The container is chosen by connectivity at the
     * moment the error arrives, not by the error type, so a server failure seen while offline
     * shows the no-network state.
     */
    private fun handleError(result: RequestResult.Error<*>?) {
        result ?: return

        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            hideLoading()
            onServerError(result.error)
        } else {
            hideLoading()
            onNetworkError(result.error)
        }
    }

    /**
     * Replaces the analysis list with the items of the returned TestSeriesAnalysisData, then hides
     * the progress and error containers.
     */
    private fun handleAnalysisSuccess(success: RequestResult.Success<*>?) {
        val data = success?.data as TestSeriesAnalysisData

        adapter1.submitList(data.testSeriesAnalysisItemList)
        hideLoading()
    }

    // class, method and line of the caller
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method, naming the caller of getFileLineNo
        // on ART and on the JVM alike.
        // Here that is always postServerError, giving e.g.
        // "TestSeriesAnalysisFragment.postServerError():251".
        val fileName =
            Throwable().stackTrace[1].className
                .substring(
                    Throwable().stackTrace[1].className.lastIndexOf(".") + 1
                )
        return fileName + "." + Throwable().stackTrace[1].methodName + "():" + "" +
            "" + Throwable().stackTrace[1].lineNumber
    }

    /**
     * Hides progress and both error containers together, so a later success clears an earlier
     * error state.
     */
    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE

        // network containers
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.apply {
            visibility = View.GONE
        }
        view?.findViewById<View>(R.id.empty_state_error_container)?.apply {
            visibility = View.GONE
        }
    }

    private fun initAdapter() {
        if (!::adapter1.isInitialized) {
            adapter1 = AnalysisMixedAdapter(viewModel, viewModel, "Test Series Analaysis")
        }
        // Each newly inflated list gets a new layout manager and a new spacing decoration, so each
        // RecyclerView carries exactly one decoration.
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // 24 dp converted to pixels is the gap the decoration uses between items.
        val gap = UiUtils.dpToPx(24)
        val viewTypeSpacingDecoration = ViewTypeSpacingDecoration(spacingPx = gap)

        with(binding.analysisList) {
            layoutManager = linearLayoutManager
            adapter = adapter1
            itemAnimator = null

            addItemDecoration(viewTypeSpacingDecoration)
        }
    }

    /**
     * Both retry buttons share one id, so each is looked up inside its own container; both lead to
     * refreshData. If a container is absent from the layout, its listener is not set.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.base_test_series_module.R.id.retry)
            ?.setOnClickListener(::onNoNetworkRetryClick)

        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.base_test_series_module.R.id.retry)
            ?.setOnClickListener(::onErrorRetryClick)
    }

    private fun onErrorRetryClick(v: View) {
        retry()
    }

    private fun onNoNetworkRetryClick(v: View) {
        retry()
    }

    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is shared with
     * other fragments of the same activity.
     */
    private fun initViewModel() {
        viewModel =
            ViewModelProvider(requireActivity(), SharedViewModelFactory(requireContext()))[TestSeriesAnalysisViewModel::class.java]
    }

    /**
     * Shows only the no-network container, fades it in and shows a toast; the throwable is only
     * printed.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE

        // error container
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById(
                R.id.empty_state_no_network_container
            )
        )
        ToastUtils.show(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Works like onNetworkError but uses the server-error container, toasts the throwable details
     * and then posts an analytics event.
     */
    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE

        // no network container
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))

        val error = NetworkUtils2.getThrowableDetails(requireContext(), e)
        ToastUtils.show(requireContext(), error)

        postServerError(e)
    }

    /**
     * Builds the analytics payload from the current screen name, the throwable details and the
     * caller location. For an HttpException it also adds the error code (-1 when none is found)
     * and the API (empty when none is found).
     */
    private fun postServerError(e: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()

        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, e)
        errorStateEventAttributes.fileLineNo = getFileLineNo()

        errorStateEventAttributes.setConstantAttributes(requireContext())

        if (e is HttpException) {
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApi(e) ?: ""
        }

        postErrorEvent(errorStateEventAttributes, e)
    }

    private fun retry() {
        refreshData()
    }

    /**
     * Called from onResume and from both retry buttons: reloads the stage chips and the analysis
     * data for testSeriesId.
     */
    private fun refreshData() {
        loadStages()
        fetchSections()
    }

    private fun loadStages() {
        viewModel.loadAnalysisStages(testSeriesId)
    }

    /**
     * Shows progress and hides both error containers, so each new request replaces any visible
     * error state.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE

        // network containers
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.apply {
            visibility = View.GONE
        }
        view?.findViewById<View>(R.id.empty_state_error_container)?.apply {
            visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be set here, before onViewCreated, because init reads it.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.base_test_series_module.R.layout.fragment_test_series_analysis, container, false
        )
        return binding.root
    }

    override fun onResume() {
        // Refreshes on every resume, the first one included, so loads start only after init has
        // added the observers in onViewCreated.
        refreshData()
        super.onResume()
    }

    companion object {

        /**
         * The bundle is expected to carry the test series id under "tsid"; without it, loads run
         * with an empty id.
         */
        fun newInstance(bundle: Bundle): TestSeriesAnalysisFragment = TestSeriesAnalysisFragment().apply {
            arguments = bundle
        }
    }

    /**
     * A missing key keeps the empty default, and a present key with a null value also gives an
     * empty string.
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("tsid")) {
                testSeriesId = it.getString("tsid") ?: ""
            }
        }
    }

    private fun fetchSections() {
        viewModel.loadTestSeriesAnalysisData(
            TestSeriesSectionsBundle(
                testSeriesId
            )
        )
    }
}
