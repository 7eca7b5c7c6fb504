/*
 * Shows a test series leaderboard. It first loads the exam stages, then loads the leaderboard for
 * the selected stage, and renders the user's own rank card plus a list of rankers. Each resume
 * calls loadStages on the activity-scoped TestSeriesAnalysisViewModel. Its stagesLiveData fills
 * the chip row and starts a leaderboard request for each selected chip, and leaderboardLiveData
 * then fills the rank card and the ranker list. Both streams share the progress, no-network and
 * server-error containers, and the retry buttons in those containers restart the chain from the
 * stage request.
 */
package com.dornerio.tbapp.base_test_series.testSeriesAnalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisStagesChip
import com.dornerio.tbapp.models.tests.leaderboard.LeaderboardItem
import com.dornerio.tbapp.models.tests.leaderboard.testSeries.LeaderboardDataForTestSeries
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import analysis.adapters.LeaderBoardAdapter
import analysis.adapters.StagesChipsAdapter
import app.testseries.binding.TestInfoBinding
import app.testseries.sections.SharedViewModelFactory
import app.ui3.ToastUtils
import contextbinding.TestSeriesAnalysisViewModel
import retrofit2.HttpException
import testseries.adapters.ViewTypeSpacingDecoration

class TestSeriesLeaderboardFragment : BaseFragment() {
    private lateinit var binding: TestInfoBinding
    /**
     * Comes from the activity's ViewModelProvider, so other fragments of the same activity share
     * this instance and its LiveData.
     */
    private lateinit var viewModel: TestSeriesAnalysisViewModel

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: LeaderBoardAdapter

    private lateinit var stageAdapter: StagesChipsAdapter
    private lateinit var stageLinearLayoutManager: LinearLayoutManager

    /**
     * Stays empty unless the arguments carry a non-null "tsid"; it is passed unchanged to both the
     * stage and leaderboard requests.
     */
    private var testSeriesId: String = ""
    private var examStage: String = ""

    companion object {
        /**
         * The bundle is read later by readArguments, which looks for the string keys "tsid" and
         * "exam_stage".
         */
        fun newInstance(params: Bundle): TestSeriesLeaderboardFragment {
            val demoLeaderboardFragment = TestSeriesLeaderboardFragment()
            demoLeaderboardFragment.arguments = params
            return demoLeaderboardFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.base_test_series_module.R.layout.fragment_test_series_leaderboard,
            container,
            false
        )
        return binding.root
    }

    /**
     * Requests stages again on every return to the foreground, so the leaderboard refreshes each
     * time the screen is resumed.
     */
    override fun onResume() {
        loadLeaderboard()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rank card stays hidden until bindMyRank makes it visible, so no empty card appears
        // while data loads.
        binding.rootLayout.visibility = View.GONE
        init()
    }

    private fun initStageList() {
        // The adapter survives view recreation while the fragment instance lives, but the layout
        // manager is rebuilt because a LayoutManager can belong to only one RecyclerView.
        if (!this::stageAdapter.isInitialized) {
            stageAdapter = StagesChipsAdapter(viewModel)
        }
        stageLinearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.firstRecyclerView.adapter = stageAdapter
        binding.firstRecyclerView.layoutManager = stageLinearLayoutManager
        binding.firstRecyclerView.itemAnimator = null
    }

    /**
     * Order matters: arguments must be read before any request, and viewModel must exist before
     * observers are attached. Observers use viewLifecycleOwner, so they are dropped with each view
     * and added again for the next one.
     */
    private fun init() {
        readArguments()
        initViewModel4()
        initViewModelObservers()
        initNetworkContainer()
        initAdapter()
        initStageList()


    }

    private fun initAdapter() {
        // Each recreated view has a new list, so it receives exactly one spacing decoration.
        if (!this::adapter.isInitialized) {
            adapter = LeaderBoardAdapter(requireContext())
        }
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.secondRecyclerView.adapter = adapter
        binding.secondRecyclerView.layoutManager = linearLayoutManager
        binding.secondRecyclerView.itemAnimator = null
        // The 24 is in dp and is converted to pixels before the spacing decoration gets it.
        binding.secondRecyclerView.addItemDecoration(
            ViewTypeSpacingDecoration(
                UiUtils.dpToPxStatic(
                    24
                )
            )
        )
    }

    /**
     * Both containers use the same retry id, so each lookup is scoped to its own container. If
     * either container is missing, that button silently gets no listener.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.base_test_series_module.R.id.retry)
            ?.setOnClickListener {
                onNoNetworkRetryClick(it)
            }
        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.base_test_series_module.R.id.retry)
            ?.setOnClickListener {
                onErrorRetryClick(it)
            }
    }

    private fun initViewModelObservers() {
        // LiveData sends its latest value to a new observer, so a recreated view at once renders
        // the last result without a new request.
        viewModel.leaderboardLiveData.observe(viewLifecycleOwner, Observer {
            onRankResult(it)
        })

        viewModel.stagesLiveData.observe(viewLifecycleOwner, Observer {
            onStageResult(it)
        })
    }

    private fun onNoNetworkRetryClick(view: View) {
        retry()
    }

    /**
     * Passes true, so a leaderboard Loading state always shows the spinner.
     */
    private fun onRankResult(result: RequestResult<*>?) {
        handleRankResult(result, true)
    }

    /**
     * A null value from stagesLiveData is ignored.
     */
    private fun onStageResult(result: RequestResult<*>?) {
        result?.let {
            handleStageResult(it)
        }
    }

    private fun handleStageSuccess(data: RequestResult.Success<*>) {
        // The cast checks only that the data is a List; if it is not, nothing below runs.
        val list = data.data as? List<TestSeriesAnalysisStagesChip>
        list?.let {
            // Each selected chip starts a leaderboard load with its own title and attempt count.
            // If no chip is selected, no leaderboard request is made.
            list.forEach {
                if (it.isSelected) {
                    viewModel.loadLeaderboardData(testSeriesId, it.title, it.noOfFullTestAttempted)
                }
            }
            val item = list.getOrNull(0)
            // A first chip titled "none" hides the stage row instead of showing chips. For
            // example, the list [none(selected)] hides the row but still loads that stage's
            // leaderboard above.
            if (item?.title == "none") {
                binding.firstRecyclerView.visibility = View.GONE
            } else {
                stageAdapter.submitList(list)
                // Also redraws every chip, on top of whatever submitList itself updates.
                stageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Branches on noOfFullTestAttempted. At 3 or more, the rank card is shown, and the rankers are
     * shown unless the list is empty, in which case the card and list hide and infoLayout appears.
     * At 2 or fewer, the rank card stays hidden and only the rankers list is shown.
     */
    private fun handleLeaderboardSuccess(data: RequestResult.Success<*>) {
        hideLoading()
        val leaderboardResponse = data.data as? LeaderboardDataForTestSeries
        leaderboardResponse?.let {
            if (it.noOfFullTestAttempted > 2) {
                val myRank = it.myRankData
                bindMyRank(myRank)
                val rankers = it.rankersData
                if (rankers.isNotEmpty()) {
                    binding.secondRecyclerView.visibility = View.VISIBLE
                    adapter.submitList(rankers)
                } else {
                    binding.rootLayout.visibility = View.GONE
                    binding.secondRecyclerView.visibility = View.GONE
                    binding.infoLayout.visibility = View.VISIBLE
                }
            } else {
                adapter.submitList(it.rankersData)
                binding.rootLayout.visibility = View.GONE
                binding.secondRecyclerView.visibility = View.VISIBLE
                binding.infoLayout.visibility = View.GONE
            }
        }
    }

    private fun handleStageResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Success -> {
                handleStageSuccess(result)
            }
            is RequestResult.Error -> {
                handleError(result)
            }
        }
    }

    /**
     * The flag decides only whether a Loading state shows the spinner; Success and Error are
     * handled the same either way.
     */
    private fun handleRankResult(result: RequestResult<*>?, b: Boolean) {
        result?.let {
            when (result) {
                is RequestResult.Loading -> {
                    if (b) {
                        showLoading()
                    }
                }
                is RequestResult.Success -> {
                    handleLeaderboardSuccess(result)
                }
                is RequestResult.Error -> {
                    handleError(result)
                }
            }
        }
    }

    private fun initViewModel4() {
        // Scoped to the activity, so rotation or fragment recreation reuses the same ViewModel and
        // its loaded data.
        viewModel = ViewModelProvider(requireActivity(), SharedViewModelFactory(requireContext())).get(TestSeriesAnalysisViewModel::class.java)
    }

    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        // The divider is shown here, but hideLoading does not hide it again.
        binding.dividerView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun readArguments() {
        // A key only replaces the empty default when it is present with a non-null value.
        arguments?.let { bundle ->
            if (bundle.containsKey("tsid")) {
                bundle.getString("tsid")?.let {
                    testSeriesId = it
                }
            }
            if (bundle.containsKey("exam_stage")) {
                bundle.getString("exam_stage")?.let {
                    examStage = it
                }
            }
        }
    }

    /**
     * Requests only the stages; the leaderboard request follows from handleStageSuccess once a
     * selected stage arrives.
     */
    private fun loadLeaderboard() {
        viewModel.loadStages(testSeriesId)
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method itself, so the frame reported is the
        // caller, postServerError, on ART and on the JVM alike.
        val className = Throwable().stackTrace[1].className
        // Drops everything up to the first dot, so "com.dornerio.X" becomes "testbook.X".
        val classNameLo = className.substring(className.indexOf(".") + 1)
        val methodName = Throwable().stackTrace[1].methodName
        val lineNumber = Throwable().stackTrace[1].lineNumber
        // For a caller class "a.b.C" and method postServerError, the result reads
        // "b.C.postServerError():N", where N is the calling line.
        return "$classNameLo.$methodName():$lineNumber"
    }

    private fun handleError(result: RequestResult.Error<*>) {
        // The error kind is chosen by connectivity at the moment of failure, not by the exception
        // type: the same exception counts as a network error when offline and as a server error
        // when online.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            hideLoading()
            onServerError(result.exception)
        } else {
            hideLoading()
            onNetworkError(result.exception)
        }
    }

    /**
     * Shows only the no-network container, hides the other two, and toasts a fixed message; no
     * analytics event is sent on this path.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onErrorRetryClick(view: View) {
        retry()
    }

    /**
     * Mirrors onNetworkError with the error container, toasts the details of the exception, and
     * then reports the failure through postServerError.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE

        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
        ToastUtils.showToast(
            requireContext(),
            NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        )
        postServerError(throwable)
    }

    /**
     * getFileLineNo is called from here so that the frame it reports is this method.
     */
    private fun postServerError(throwable: Throwable) {
        val errorStateEventAttributes = ErrorStateEventAttributes()
        errorStateEventAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorStateEventAttributes.errorMsg =
            NetworkUtils2.getThrowableDetails(context, throwable)
        errorStateEventAttributes.fileLineNo = getFileLineNo()
        errorStateEventAttributes.setConstantAttributes(requireContext())

        // Only Retrofit HTTP errors add a status code and API name, falling back to -1 and "" when
        // those cannot be read.
        if (throwable is HttpException) {
            errorStateEventAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorStateEventAttributes.api = RetrofitErrorUtils.getApiName(throwable) ?: ""
        }

        postErrorEvent(errorStateEventAttributes, throwable)
    }

    /**
     * Restarts from the stage request, since the leaderboard depends on the selected stage.
     */
    private fun retry() {
        loadLeaderboard()
    }

    private fun bindMyRank(item: LeaderboardItem?) {
        binding.subtitleText.text = item?.rank.toString()
        binding.labelText.text = item?.name.toString()
        // Marks are formatted to two decimals with a percentile suffix, so 87.456 becomes "87.46
        // %ile".
        binding.valueText.text = "${String.format("%.2f", item?.marks)} %ile"
        context?.let {
            ImageUtils.loadPlaceholderImage(it, binding.iconImage, ImageUtils.ensureHttpPrefix(item?.dp.toString()))
        }
        // The card is made visible and titled here, after its fields are filled, because it starts
        // hidden.
        binding.rootLayout.visibility = View.VISIBLE
        binding.titleText.text = "Percentile"
    }
}
