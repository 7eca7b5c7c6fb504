/*
 * A fragment shows a test leaderboard: a card with the user's own rank and marks, and a list of
 * rank rows below it. It reads its arguments, gets an activity-scoped shared view model and its
 * own fragment-scoped one, builds the adapter, and observes both models. A successful questions
 * result from the shared model starts the leaderboard fetch. A successful analysis result starts
 * the rank load that fills the card. List results from either model go through handleResult into
 * the adapter, or into the loading, network-error and server-error containers, which are looked up
 * by id in the fragment's view.
 */
package com.dornerio.tbapp.test.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import com.dornerio.tbapp.models.tests.leaderboard.SectionViewData
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.test.R as TestR
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.tbapp.base_question.R as BaseQuestionR

import analysis.holders.ReattemptDialogHelper

import app.test.databinding.ScoreCardBinding
import app.welnonex.TestSolutionSharedViewModel
import app.prefs.AppPrefs
import app.ui3.ToastUtils

import viewmodel.LeaderBoardViewModel

import app.paging.ViewModelFactory

import tests.analysis.adapter.AnalysisAdapter

import retrofit2.HttpException

/**
 * Created through newInstance, so every value it needs arrives in the argument Bundle and is read
 * once in readArguments.
 */
class TestLeaderBoardFragment : BaseFragment() {

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: AnalysisAdapter

    private var isReattemptTest = false
    lateinit var binding: ScoreCardBinding
    /**
     * Scoped to this fragment. The factory builds it with no arguments. It is passed to the
     * adapter in two parameter slots and also emits section changes and reattempt requests back to
     * this fragment.
     */
    private val viewModel: LeaderBoardViewModel by viewModels {
        ViewModelFactory(LeaderBoardViewModel::class) { LeaderBoardViewModel() }
    }

    /**
     * A single instance is kept so removeCallbacks in showTooltip can match and cancel the pending
     * hide.
     */
    private val hideTooltipRunnable = Runnable { hideTooltip() }

    /**
     * testId, attemptNo and pdfId keep these defaults when the matching argument key is absent.
     */
    private var testId = ""
    private var attemptNo = 1
    private var pdfId = ""
    /**
     * Assigned in init before any use. A call to loadLeaderBoard or an observer setup before
     * onViewCreated would throw UninitializedPropertyAccessException.
     */
    lateinit var testSolutionSharedViewModel: TestSolutionSharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<ScoreCardBinding>(
            inflater,
            TestR.layout.fragment_test_leaderboard,
            container,
            false
        )
        return binding.root
    }

    /**
     * The info icon appears only for non-empty tooltip text. Each call sets a new click listener
     * that captures the current item, so a later rank item replaces the tooltip text.
     */
    private fun setupInfoTooltip(item: LeaderBoardRankItem) {
        if (item.infoTooltipText.isEmpty()) {
            binding.leadingIcon.visibility = View.GONE
            return
        }
        binding.leadingIcon.visibility = View.VISIBLE

        binding.leadingIcon.setOnClickListener {
            showTooltip(item)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Each key is read only when present. getString with !! throws if a key is present but mapped
     * to null. The reattempt key is spelled as the caller writes it.
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey("key_test_id")) {
                testId = it.getString("key_test_id")!!
            }
            if (it.containsKey("pdf_Id")) {
                pdfId = it.getString("pdf_Id")!!
            }
            if (it.containsKey("attempt_no")) {
                attemptNo = it.getInt("attempt_no")
            }
            if (it.containsKey("is_reattemept_test")) {
                isReattemptTest = it.getBoolean("is_reattemept_test", false)
            }
        }
    }

    /**
     * There are two sources. If the shared model has offline data with a percentile section, it
     * fetches the whole board (SectionViewData(null, 0)) and the rank card is hidden; that result
     * arrives via leaderboardResult, which shows no spinner. Otherwise the fragment model fetches
     * with the reattempt and test-state values; that result arrives via leaderBoardResult, whose
     * Loading shows the spinner.
     */
    private fun loadLeaderBoard() {
        if (testSolutionSharedViewModel.hasOfflineData()) {
            if (testSolutionSharedViewModel.getPercentileSection() != null) {
                testSolutionSharedViewModel.fetchLeaderBoardData(
                    testId,
                    SectionViewData(null, 0),
                    testSolutionSharedViewModel.getSuperAccess(),
                    pdfId
                )
                binding.rootLayout.visibility = View.GONE
            } else {
                viewModel.fetchLeaderBoard(
                    testId,
                    testSolutionSharedViewModel.getReattemptCount(),
                    testSolutionSharedViewModel.getSuperAccess(),
                    testSolutionSharedViewModel.getTestState(),
                    testSolutionSharedViewModel.getReattemptResumeState(),
                    pdfId
                )
            }
        } else {
            viewModel.fetchLeaderBoard(
                testId,
                testSolutionSharedViewModel.getReattemptCount(),
                testSolutionSharedViewModel.getSuperAccess(),
                testSolutionSharedViewModel.getTestState(),
                testSolutionSharedViewModel.getReattemptResumeState(),
                pdfId
            )

        }
    }

    /**
     * Scoped to the activity, so this fragment shares the instance and its cached results with
     * other fragments of the same activity.
     */
    private fun initTestSolutionViewModel() {
        testSolutionSharedViewModel =
            ViewModelProvider(requireActivity()).get(TestSolutionSharedViewModel::class.java)
    }

    /**
     * Bound to viewLifecycleOwner, so the observers go away with the view and are registered again
     * on each new view.
     */
    private fun observeSharedViewModel() {
        testSolutionSharedViewModel.questionsResult.observe(viewLifecycleOwner) { handleMainResult(it) }
        testSolutionSharedViewModel.analysisResult.observe(viewLifecycleOwner) {
            handleSharedResult(
                it
            )
        }
        testSolutionSharedViewModel.leaderBoardRank.observe(viewLifecycleOwner) { bindUserRank(it) }
        testSolutionSharedViewModel.leaderboardResult.observe(viewLifecycleOwner) {
            handleResult(it, false)
        }
    }

    /**
     * Only the outcome matters here. Success starts the rank load, while Error hides the rank card
     * without showing any error container.
     */
    private fun handleSharedResult(result: RequestResult<*>?) {
        when (result) {
            null -> Unit
            is RequestResult.Success -> refreshSharedData()
            is RequestResult.Loading -> Unit
            is RequestResult.Error -> binding.rootLayout.visibility = View.GONE
        }
    }

    private fun refreshSharedData() {
        testSolutionSharedViewModel.loadLeaderBoardRank()
    }

    /**
     * A null rank hides the whole card. Otherwise the card shows the profile picture (with an http
     * prefix ensured), the rank, the marks as secured/total (for example "45/60"), and the stored
     * name with the localized "you" suffix.
     */
    private fun bindUserRank(item: LeaderBoardRankItem?) {
        item ?: run {
            binding.rootLayout.visibility = View.GONE
            return@bindUserRank
        }
        ImageUtils.loadPlaceholderImage(
            requireContext(),
            binding.trailingIcon,
            ImageUtils.ensureHttpPrefix(AppPrefs.getDpUrl().orEmpty())
        )
        binding.apply {
            valueText.text = item.rank.toString()
            labelText.text =
                "${item.marksSecured}/${item.totalMarks}"
            captionText.text = "${AppPrefs.getName()}(${requireContext().getString(R.string.you)})"
        }
        setupInfoTooltip(item)
    }

    /**
     * isLeaderBoardTab is true only for results from the fragment model, so a Loading result from
     * the shared model leaves the current view as it is.
     */
    private fun handleResult(result: RequestResult<*>?, isLeaderBoardTab: Boolean) {
        when (result) {
            null -> Unit
            is RequestResult.Success -> submitRankItems(result)
            is RequestResult.Loading -> if (isLeaderBoardTab) showLoading()
            is RequestResult.Error -> handleError(result)
        }
    }

    /**
     * The unchecked cast assumes the Success payload is a list. An empty list hides the rank card
     * and the list and shows detailsLayout in their place.
     */
    private fun submitRankItems(result: RequestResult.Success<*>) {
        hideLoading()
        val items = result.data as MutableList<Any>
        if (items.isNotEmpty()) {
            adapter.submitList(items)
        } else {
            binding.rootLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.detailsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * With a connection available, the failure is treated as a server error; otherwise it is
     * treated as a network error. Both paths clear the loading state first.
     */
    private fun handleError(result: RequestResult.Error<*>) {
        (NetworkUtils2.isNetworkAvailable(requireContext())).let {
            if (it) {
                hideLoading()
                onServerError(result.error)
            } else {
                hideLoading()
                onNetworkError(result.error)
            }
        }
    }

    /**
     * The leaderboard fetch waits for this result, so nothing loads until the shared model's
     * questions request succeeds.
     */
    private fun handleMainResult(result: RequestResult<*>?) {
        when (result) {
            null -> Unit
            is RequestResult.Success -> loadLeaderBoard()
            is RequestResult.Loading -> showLoading()
            is RequestResult.Error -> handleError(result)
        }
    }

    /**
     * The helper is given the activity, context and child fragment manager. The view model is then
     * told the dialog was shown.
     */
    private fun showReattemptDialog(data: DataForReattemptingTest) {
        ReattemptDialogHelper.handleReattempt(
            data,
            activity,
            context,
            childFragmentManager,
            true
        )
        viewModel.onReattemptShown()
    }

    /**
     * The order matters. Arguments come first because fetches use testId. The shared model must
     * exist before initAdapter passes it in and before observeSharedViewModel. Retry buttons are
     * wired last, once the view is available.
     */
    private fun init() {
        readArguments()
        initTestSolutionViewModel()
        initAdapter()
        initViewModelObservers()
        observeSharedViewModel()
        initNetworkContainer()
    }

    /**
     * A section picked through the fragment model is fetched by the shared model, so its result
     * comes back via leaderboardResult.
     */
    private fun loadSection(sectionViewData: SectionViewData) {
        testSolutionSharedViewModel.fetchLeaderBoardData(
            testId,
            sectionViewData,
            testSolutionSharedViewModel.getSuperAccess(),
            pdfId
        )
    }

    // Simple class name, method and line number of the caller, taken from the stack trace
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips getFileLineNo itself, so the frame is whoever
        // called this method; here that is always postServerError. Calling it from a deeper helper
        // would report the wrong frame.
        val fullClassName = Throwable().stackTrace[1].className
        // The class name is taken after the last dot, for example "a.b.Foo" becomes "Foo". With no
        // dot, lastIndexOf gives -1, so the whole name is kept. The result has the form
        // "Foo.method():N".
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        return className + "." + Throwable()
            .stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }

    private fun showTooltip(item: LeaderBoardRankItem) {
        binding.titleText.text = item.infoTooltipText

        binding.summaryCard.visibility = View.VISIBLE

        // The tooltip hides itself after 4000 ms. Each tap removes the pending callback before
        // posting a new one, so the delay restarts when the tooltip is reopened.
        binding.summaryCard.removeCallbacks(hideTooltipRunnable)
        binding.summaryCard.postDelayed(hideTooltipRunnable, 4000)
    }

    /**
     * Hides the spinner and both error containers. Each lookup is null-safe, so a missing view or
     * container is skipped.
     */
    private fun hideLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun hideTooltip() {
        binding.summaryCard.visibility = View.GONE
    }

    private fun initAdapter() {
        // Guards against rebuilding the adapter when the view is recreated. The recycler view is
        // bound on every pass, so a new view gets the same adapter and a new layout manager.
        if (!::adapter.isInitialized) {
            // If the fragment has no context, !! throws a NullPointerException. Here it is reached
            // from onViewCreated, when a context is present.
            adapter = context?.let { context ->
                AnalysisAdapter(
                    context,
                    viewModel,
                    viewModel,
                    testSolutionSharedViewModel
                )
            }!!
        }
        linearLayoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = linearLayoutManager
        // Without an item animator, list updates from submitList show no change animations.
        binding.recyclerView.itemAnimator = null
    }

    /**
     * Both error containers hold a retry button with the same id, and both rerun loadLeaderBoard
     * with the arguments read earlier.
     */
    private fun initNetworkContainer() {
        val networkRootView =
            view?.findViewById<View>(UiR.id.empty_state_no_network_container)
        val serverErrorRootView = view?.findViewById<View>(UiR.id.empty_state_error_container)

        networkRootView?.findViewById<TextView>(BaseQuestionR.id.retry)?.setOnClickListener {
            retry()
        }
        serverErrorRootView?.findViewById<TextView>(BaseQuestionR.id.retry)?.setOnClickListener {
            retry()
        }
    }

    private fun initViewModelObservers() {
        viewModel.leaderBoardResult.observe(viewLifecycleOwner) {
            handleResult(it, true)
        }
        viewModel.sectionChanged.observe(viewLifecycleOwner) {
            loadSection(it)
        }
        // Null emissions are ignored, so only a real reattempt payload opens the dialog.
        viewModel.reattemptTest.observe(viewLifecycleOwner) {
            it?.let {
                showReattemptDialog(it)
            }
        }
    }

    /**
     * Shows the network container, hides the server-error container and the spinner, fades the
     * container in and shows a toast. Unlike onServerError, it posts no analytics event.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        val rootView =
            view?.findViewById<View>(UiR.id.empty_state_no_network_container)
        val serverErrorView = view?.findViewById<View>(UiR.id.empty_state_error_container)
        rootView?.visibility = View.VISIBLE
        serverErrorView?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(rootView)
        ToastUtils.showToast(requireContext(), getString(R.string.network_not_found))
    }

    /**
     * Mirrors onNetworkError but shows the server-error container and a toast with the throwable's
     * details, then reports the failure.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        val rootView = view?.findViewById<View>(UiR.id.empty_state_error_container)
        val networkErrorView =
            view?.findViewById<View>(UiR.id.empty_state_no_network_container)
        rootView?.visibility = View.VISIBLE
        networkErrorView?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(rootView)
        ToastUtils.showToast(
            requireContext(),
            NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        )
        postServerError(throwable)
    }

    /**
     * The HTTP fields are filled only for HttpException. When the Retrofit helpers return null,
     * the code falls back to -1 and "" so the fields are never null.
     */
    private fun postServerError(throwable: Throwable) {
        val data = ErrorStateEventAttributes().apply {
            screen = AnalyticsRouter.getCurrentScreenName()
            errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
            fileLineNo = getFileLineNo()
            setConstantAttributes(requireContext())
            if (throwable is HttpException) {
                errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
                api = RetrofitErrorUtils.getApi(throwable) ?: ""
            }
        }
        postErrorEvent(data, throwable)
    }

    /**
     * Retries the whole selection in loadLeaderBoard, so the offline or online source is chosen
     * again.
     */
    private fun retry() {
        loadLeaderBoard()
    }

    /**
     * Shows the spinner and hides both error containers, so only one state container is visible at
     * a time.
     */
    private fun showLoading() {
        val rootView = view?.findViewById<View>(UiR.id.progress_bar_container)
        val networkErrorView =
            view?.findViewById<View>(UiR.id.empty_state_no_network_container)
        val serverErrorView = view?.findViewById<View>(UiR.id.empty_state_error_container)
        rootView?.visibility = View.VISIBLE
        networkErrorView?.visibility = View.GONE
        serverErrorView?.visibility = View.GONE
    }

    companion object {
        /**
         * The bundle should carry the keys read in readArguments. Any key it omits leaves that
         * field at its default.
         */
        fun newInstance(bundle: Bundle): TestLeaderBoardFragment {
            val fragment =   TestLeaderBoardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
