/*
 * Shows a paged list of quizzes for an exam and category. It reloads that list when filters
 * change, when the fragment resumes and when a refresh event arrives, and sends live-panel actions
 * to test, promotion or analysis screens. onViewCreated runs init, which reads the arguments,
 * builds the RecyclerView and adapter, subscribes to QuizzesViewModel and FilterSharedViewModel,
 * and starts the first load. Each load result comes back through the quizzes LiveData into
 * showLoading, onLoadSuccess or handleLoadingError, which toggle the same set of container views.
 * The sentinel pair null_c_id/null_c_name selects unfiltered or shared-filter loads instead of the
 * category filterMap, and the scroll position saved in onPause is reapplied after the next
 * successful load.
 */
package com.dornerio.tbapp.android.ui.activities.quizzes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding3.RecyclerBinding4
import com.example.filter_dialog.FilterDialogFragment
import com.dornerio.tbapp.R as AppR
import com.dornerio.tbapp.android.ui.activities.examscreen.ExamScreenActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.IntercomUserUpdater
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_test_series.testSeries.fragments.PreventStartTestDialogFragment
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.ui.R as UiR
import app.dashboard2.DashboardView
import de.greenrobot.event.EventBus
import app.analytics.events.LiveTestEvent
import app.filter.FilterSharedViewModel
import io.intercom.android.sdk.UserAttributes
import java.util.Date
import com.dornerio.tbapp.base.utils.MessageUtils
import app.valtara.LegacyModule
import app.paging.EndlessScrollListener
import app.quiz.ListItemDecoration
import app.quiz.QuizListAdapter
import app.quiz.QuizzesViewModel
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams

class QuizzesFragment : Fragment() {

    companion object {
        fun newInstance(bundle: Bundle): QuizzesFragment {
            val fragment = QuizzesFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Writes parentType into the caller's own Bundle before attaching it, so that Bundle
         * object gains the key too; loadBundleArguments later reads it back into parentType.
         */
        fun newInstanceWithParentType(bundle: Bundle, parentType: String): QuizzesFragment {
            val fragment = QuizzesFragment()
            bundle.putString("parentType", parentType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: RecyclerBinding4
    private lateinit var sharedViewModel: FilterSharedViewModel
    /**
     * Read from the arguments. When true, hideLoading keeps both header icons hidden, and the flag
     * is forwarded to the adapter and to every loadQuizzes call.
     */
    var isCurrentAffairs = false
        private set
    private var shouldShowFilter = false
    private lateinit var filterDialogFragment: FilterDialogFragment
    /**
     * Set in onPause and cleared in onResume only after a reload. In ExamScreenActivity or
     * DashboardView hosts no reload happens, so it stays true.
     */
    private var wasPaused = false
    private var layoutManager: androidx.recyclerview.widget.LinearLayoutManager? = null
    private var quizAdapter: QuizListAdapter? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Set on every shared filter emission; the next successful load uses it to dismiss a visible
     * filter dialog and then clears it.
     */
    private var applyFilters = false

    private val viewModel: QuizzesViewModel by createViewModelLazy(QuizzesViewModel::class, OwnerViewModelStoreProvider(FragmentProvider(this)), factoryProducer = null)
    /**
     * Missing arguments and a missing key both give an empty string, which filterMap treats as no
     * exam target.
     */
    private val examId: String
        get() = arguments?.getString("exam_id") ?: ""

    private val examName: String
        get() = arguments?.getString("exam_name") ?: ""

    var categoryName = ""
        private set
    var categoryId = ""
        private set
    private var filter_pos = ""
    private val isAnalyticsEnabled = AnalyticsConfig.isEnabled()
    private var parentType = ""

    /**
     * Rebuilt on every read from the current examId and categoryId. With examId "e1" and
     * categoryId "c9" it yields subjects=[], targets=[e1], targetsSGs=[c9]. With an empty examId,
     * targets is an empty list, while categoryId is added even when it is empty.
     */
    private val filterMap: Map<String, List<String>>
        get() {
            val filtersMap = mutableMapOf<String, MutableList<String>>()
            var legacyFilters = arrayListOf<String>()
            var targets = arrayListOf<String>()
            if(examId.isNotEmpty()) {
                targets.add(examId)
            }
            filtersMap["subjects"] = legacyFilters
            filtersMap["targets"] = targets
            var categories = arrayListOf<String>()
            categories.add(categoryId)
            filtersMap["targetsSGs"] = categories
            return filtersMap
        }

    /**
     * Hides the item when the host is ExamScreenActivity or DashboardView; onCreateView also turns
     * the options menu off for those same hosts.
     */
    private fun hideMenuItemIfRestricted(menuItem: MenuItem) {
        if (requireActivity() is ExamScreenActivity || requireActivity() is DashboardView) {
            menuItem.isVisible = false
        }
    }

    /**
     * Must run before anything reads categoryId, categoryName, isCurrentAffairs, shouldShowFilter
     * or parentType, since those start empty or false. Absent keys leave the fields at their
     * defaults, and getBoolean gives false.
     */
    private fun loadBundleArguments() {
        if (arguments != null) {
            isCurrentAffairs = requireArguments().getBoolean("isCurrentAffairs")
        }
        if (arguments != null) {
            requireArguments().getString("category_name")?.let { it1 ->
                categoryName = it1
            }
        }
        if (arguments != null) {
            requireArguments().getString("category_id")?.let { it1 ->
                categoryId = it1
            }
        }
        if (arguments != null) {
            shouldShowFilter = requireArguments().getBoolean("should_show_filter")
        }
        // The default "0" applies only when the key is present with a null value; without the key,
        // filter_pos stays empty.
        if (arguments != null && requireArguments().containsKey("filter_pos")) {
            filter_pos = requireArguments().getString("filter_pos", "0")
        }
        if (arguments != null) {
            requireArguments().getString("parentType")?.let { it1 ->
                parentType = it1
            }
        }
    }

    /**
     * Either sentinel value means no category was chosen, so the first page is requested with null
     * filters; otherwise the category filterMap is sent. Both calls pass true, false, false in the
     * three flag positions, unlike load-more and resume.
     */
    private fun loadQuizData() {
        if (categoryId == "null_c_id" || categoryName == "null_c_name") {
            viewModel.loadQuizzes(null, true, false, false, isCurrentAffairs, examName, parentType)
        } else {
            viewModel.loadQuizzes(filterMap, true, false, false, isCurrentAffairs, examName, parentType)
        }
    }

    /**
     * filterDialogFragment is lateinit, so this must run before openFilterDialog, the right icon
     * click or a dismissedFlag emission tries to show it.
     */
    private fun initializeFilterDialog() {
        val args = Bundle().apply {
            putString("filterType", "quizzes")
            putString("filter_pos", filter_pos)
        }
        filterDialogFragment = FilterDialogFragment.newInstance(args)
    }

    /**
     * At startup the dialog opens only when the should_show_filter argument was true.
     */
    private fun openFilterDialog() {
        if (shouldShowFilter) {
            filterDialogFragment.show(requireFragmentManager(), "")
        }
    }

    private fun retry() {
        loadQuizData()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so observers stop with the view and are added
     * again if init runs for a recreated view.
     */
    private fun bindViewModelCallbacks() {
        with(viewModel.getQuizzesResult()) {
            observe(viewLifecycleOwner) {
                when (it) {
                    is RequestResult.Loading -> {
                        showLoading()
                    }
                    is RequestResult.Success -> {
                        onLoadSuccess(it)
                    }
                    is RequestResult.Error -> {
                        handleLoadingError(it)
                    }
                }
            }
        }

        with(viewModel.startLiveTest) {
            observe(viewLifecycleOwner) {
                launchQuizFromLivePanel(it)
            }
        }

        with(viewModel.checkLiveTest) {
            observe(viewLifecycleOwner) {
                startTestOrShowPopUp(it)
            }
        }

        with(viewModel.viewResultLiveTest) {
            observe(viewLifecycleOwner) {
                launchAnalysisActivityFromLivePanel(it)
            }
        }

        // Registration results only drive analytics tracking or an error message; the Loading
        // state is ignored.
        with(viewModel.getRegisterResult()) {
            observe(viewLifecycleOwner) {
                when (it) {
                    is RequestResult.Loading -> {
                    }
                    is RequestResult.Success -> {
                        onLivePanelTestRegistered(it)
                    }
                    is RequestResult.Error -> {
                        handleTestRegisterError(it.throwable)
                    }
                }
            }
        }

        // Every emission, including Loading and Error, rebuilds the adapter and sets applyFilters.
        // Only Success reloads, and it uses the shared filter map rather than filterMap.
        sharedViewModel.applyResultLiveData.observe(viewLifecycleOwner) { result ->
            initAdapter()
            applyFilters = true
            when (result) {
                is RequestResult.Loading -> {

                }
                is RequestResult.Success -> {
                    viewModel.loadQuizzes(sharedViewModel.getFilterMap(), true, false, false, isCurrentAffairs, examName, parentType)
                }
                is RequestResult.Error -> {

                }
            }
        }

        // Any value emitted here reopens the filter dialog, whatever its content.
        viewModel.dismissedFlag.observe(viewLifecycleOwner) {
            filterDialogFragment.show(requireFragmentManager(), "")
        }
    }

    /**
     * Expects the success payload to be a list, which is cast without a check before it goes to
     * the adapter.
     */
    private fun onLoadSuccess(result: RequestResult.Success<*>) {
        hideLoading()
        quizAdapter?.submitList(result.data as MutableList<Any>)
        // Only a load that follows a shared filter result closes the dialog; the initial, paged
        // and resume loads leave it open.
        if (filterDialogFragment.isVisible && applyFilters) {
            filterDialogFragment.dismiss()
            applyFilters = false
        }
        // savedScrollPosition is -1 unless onPause stored a position. It is used once and reset,
        // so later page loads do not jump back.
        if (savedScrollPosition > -1) {
            binding.recyclerView.scrollToPosition(savedScrollPosition)
            savedScrollPosition = -1
        }
    }

    private fun handleTestRegisterError(throwable: Throwable) {
        val err = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        MessageUtils.showError(requireContext(), err)
    }

    /**
     * Only a LivePanelDataWrapper payload is tracked, tagged with the current analytics session
     * id; other payloads are ignored.
     */
    private fun onLivePanelTestRegistered(wrapper: RequestResult.Success<*>) {
        if (wrapper.data is LivePanelDataWrapper) {
            val sessionId = AnalyticsRouter.getSessionId()
            AnalyticsRouter.trackEvent(LiveTestEvent(wrapper.data as LivePanelDataWrapper, sessionId), context)
        }
    }

    /**
     * Order matters here. The arguments feed every later step, sharedViewModel must exist before
     * the observers are bound, initAdapter hands the layout manager from initRV to the scroll
     * listener, and the filter dialog must exist before openFilterDialog.
     */
    private fun init() {
        loadBundleArguments()
        initViewModel()
        initRV()
        initAdapter()
        bindViewModelCallbacks()
        initNetworkContainer()
        initializeFilterDialog()
        initClickListeners()
        loadQuizData()
        setUpUserAttributesForIntercom()
        openFilterDialog()
    }

    /**
     * Runs at startup, on every shared filter emission and on resume, so the previous scroll
     * listener is removed first; otherwise load-more triggers would stack up on the same
     * RecyclerView.
     */
    private fun initAdapter() {
        quizAdapter = QuizListAdapter(requireContext(), viewModel, examId, examName, isCurrentAffairs, "All Quizzes")
        binding.recyclerView.adapter = quizAdapter
        // Clearing the animator here replaces the animator configured in initRV, so its
        // supportsChangeAnimations setting no longer applies once the adapter is built.
        binding.recyclerView.itemAnimator = null
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = object : EndlessScrollListener(layoutManager) {
            // Shows the empty-state root while the next page loads, and hideLoading hides it again
            // after a success. The flag positions are false, true, false here, and an unchosen
            // category sends null filters.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                binding.emptyState.root.visibility = View.VISIBLE
                if (categoryId == "null_c_id" || categoryName == "null_c_name") {
                    viewModel.loadQuizzes(null, false, true, false, isCurrentAffairs, examName, parentType)
                } else {
                    viewModel.loadQuizzes(filterMap, false, true, false, isCurrentAffairs, examName, parentType)
                }
            }
        }.also { binding.recyclerView.addOnScrollListener(it) }
    }

    private fun initClickListeners() {
        binding.rightIcon.setOnClickListener {
            filterDialogFragment.show(requireFragmentManager(), "")
        }
    }

    /**
     * Both retry buttons rerun loadQuizData with the current arguments. view is already set, since
     * this runs from onViewCreated.
     */
    private fun initNetworkContainer() {
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.findViewById<TextView>(AppR.id.retry)?.setOnClickListener { retry() }
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.findViewById<TextView>(AppR.id.retry)?.setOnClickListener { retry() }
    }

    private fun initRV() {
        // Orientation value 1 is vertical, and the list is not reversed.
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity, 1, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(ListItemDecoration(requireActivity()))
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Uses QuizzesViewModelFactory when it is non-null and otherwise a factory from
     * ActivityViewModelFactoryProvider. Reading value at once means sharedViewModel is ready
     * before bindViewModelCallbacks needs it.
     */
    private fun initViewModel() {
        val androidViewModelFactory: (() -> ViewModelProvider.Factory)? = QuizzesViewModelFactory
        val androidViewModelFactory2 = if (androidViewModelFactory != null) { androidViewModelFactory } else { ActivityViewModelFactoryProvider(this) }
        sharedViewModel = createViewModelLazy(FilterSharedViewModel::class, ActivityViewModelStoreProvider(this), factoryProducer = androidViewModelFactory2).value
    }

    /**
     * Hides the list, both empty states and both header icons; hideLoading or one of the error
     * handlers must follow to bring content back.
     */
    private fun showLoading() {
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(UiR.id.exam_categories_quizzes_rv)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.exam_fragment_loader)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.include_no_quiz)?.visibility = View.GONE
        binding.divider.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.rightIcon.visibility = View.GONE
        binding.leftIcon.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.divider.visibility = View.GONE
        binding.emptyState.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // The right icon, which opens the filter dialog, appears only for lists that are not
        // current affairs and have no chosen category. Nothing here hides it again; only
        // showLoading does.
        if (!isCurrentAffairs && categoryName == "null_c_name" && categoryId == "null_c_id") {
            binding.rightIcon.visibility = View.VISIBLE
        }
        // The left icon shows only when all of these hold: the view model reports more pages, no
        // category was chosen, the list is not current affairs and the host is not
        // ExamScreenActivity. For example, a chosen category "c9" keeps it hidden even when more
        // pages exist.
        if (!viewModel.hasMore() || categoryName != "null_c_name" || isCurrentAffairs || requireActivity() is ExamScreenActivity) {
            binding.leftIcon.visibility = View.GONE
        } else {
            binding.leftIcon.visibility = View.VISIBLE
        }
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(UiR.id.exam_categories_quizzes_rv)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.exam_fragment_loader)?.visibility = View.GONE
    }

    /**
     * Network availability at the moment of failure chooses the state: when connected the failure
     * is treated as a server error, otherwise the no-network state is shown.
     */
    private fun handleLoadingError(t: RequestResult.Error<*>) {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(t.throwable)
        } else {
            onNetworkError(t.throwable)
        }
    }

    /**
     * Shows the no-network state and hides the error and progress containers. The list stays as
     * showLoading left it.
     */
    private fun onNetworkError(t: Throwable) {
        t.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_no_network_container))
        binding.divider.visibility = View.VISIBLE
    }

    /**
     * Mirror of onNetworkError for the error container. The details lookup is called but its
     * result is not used.
     */
    private fun onServerError(t: Throwable) {
        t.printStackTrace()
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(UiR.id.empty_state_error_container))
        binding.divider.visibility = View.VISIBLE
        NetworkUtils2.getThrowableDetails(requireContext(), t)
    }

    /**
     * Null items are ignored. For QUIZ items, a start popup that has content wins over the
     * promotion screen, checking the first-attempt popup before the reattempt one. Other types
     * check the same popups and otherwise open attempt analysis by item id.
     */
    private fun launchAnalysisActivityFromLivePanel(item: LivePanelDataWrapper?) {
        if (item != null) {
            if (item.type == "QUIZ") {
                // Built before the popup checks, though only the promotion branch uses it; both
                // the elapsed flag and the end time come from parsing item.endTime.
                val startParams = TestPromoStartParams(
                    item.id,
                    -1,
                    hasTimeElapsed(AppUtils.parseServerTime(item.endTime)),
                    AppUtils.parseServerTime(item.endTime),
                    "QUIZ",
                    item.courseID,
                    item.title
                )
                if (UiUtils.hasPopupContent(item.preventStartTestPopupData)) {
                    item.preventStartTestPopupData?.let {
                        showPreventStartPopup(requireContext(), it)
                    }
                } else if (UiUtils.hasPopupContent(item.preventStartTestPopupDataForReattempt)) {
                    item.preventStartTestPopupDataForReattempt?.let {
                        showPreventStartPopup(requireContext(), it)
                    }
                } else {
                    TestPromotionActivity.start(requireContext(), startParams)
                }
            } else {
                if (UiUtils.hasPopupContent(item.preventStartTestPopupData)) {
                    item.preventStartTestPopupData?.let {
                        showPreventStartPopup(requireContext(), it)
                    }
                } else if (UiUtils.hasPopupContent(item.preventStartTestPopupDataForReattempt)) {
                    item.preventStartTestPopupDataForReattempt?.let {
                        showPreventStartPopup(requireContext(), it)
                    }
                } else {
                    TestAnalysis2Activity.startWithTestAttempt(requireContext(), item.id)
                }
            }
        }
    }

    /**
     * Works like the QUIZ branch above, but the item's own type goes into the params, so any type
     * reaches TestPromotionActivity when no popup applies.
     */
    private fun startTestOrShowPopUp(data: LivePanelDataWrapper?) {
        if (data != null) {
            val startParams = TestPromoStartParams(
                data.id,
                -1,
                hasTimeElapsed(AppUtils.parseServerTime(data.endTime)),
                AppUtils.parseServerTime(data.endTime),
                data.type,
                data.courseID,
                data.title
            )
            if (UiUtils.hasPopupContent(data.preventStartTestPopupData)) {
                data.preventStartTestPopupData?.let {
                    showPreventStartPopup(requireContext(), it)
                }
            } else if (UiUtils.hasPopupContent(data.preventStartTestPopupDataForReattempt)) {
                data.preventStartTestPopupDataForReattempt?.let {
                    showPreventStartPopup(requireContext(), it)
                }
            } else {
                TestPromotionActivity.start(requireContext(), startParams)
            }
        }
    }

    /**
     * True when AppUtils.minutesBetween from now to the given date is over 30; exactly 30 counts
     * as not elapsed.
     */
    private fun hasTimeElapsed(date: Date): Boolean {
        return AppUtils.minutesBetween(Date(), date) > 30
    }

    /**
     * QUIZ items start as a test with isTest, the exam name and the "All Quizzes" screen label.
     * Other types pass only the localized quiz string as the source screen. Both branches forward
     * both popup payloads to the launcher.
     */
    private fun launchQuizFromLivePanel(data: LivePanelDataWrapper?) {
        if (data != null) {
            if (data.type == "QUIZ") {
                with(data) {
                    TestAttemptLauncher.startTestAttempt(
                        context,
                        TestAttemptStartParams(
                            testId = id,
                            isTest = true,
                            examName = examName,
                            fromScreen = "All Quizzes",
                            popupData = preventStartTestPopupData,
                            popupData1 = preventStartTestPopupDataForReattempt
                        )
                    )
                }
            } else { with(data) {
                TestAttemptLauncher.startTestAttempt(
                    context,
                    TestAttemptStartParams(
                        testId = id,
                        fromScreen = getString(AppR.string.quiz),
                        popupData = preventStartTestPopupData,
                        popupData1 = preventStartTestPopupDataForReattempt
                    )
                )
            } }
        }
    }

    /**
     * Skipped when analytics was disabled at fragment construction, because isAnalyticsEnabled is
     * read only once.
     */
    private fun setUpUserAttributesForIntercom() {
        if (!isAnalyticsEnabled) return

        val builder = UserAttributes.Builder()
        builder.withCustomAttribute("currentScreenName", "All Quizzes")

        IntercomUserUpdater.updateUser(builder.build())
    }

    /**
     * The popup is shown only when the context is a BaseActivity; with any other context nothing
     * appears.
     */
    private fun showPreventStartPopup(context: Context, data: PreventStartTestPopupData) {
        val popUp = PreventStartTestDialogFragment.newInstance(data)
        if (context is BaseActivity) {
            val baseActivity = context as BaseActivity?
            baseActivity?.supportFragmentManager?.apply {
                popUp.show(this, "PreventStartTestDialogFragment")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(UiR.menu.menu_quizzes, menu)
        val menuItem = menu.findItem(UiR.id.action_search)
        if (menuItem != null) {
            // Starts search only when the network is available. The click is reported as handled
            // either way, so onOptionsItemSelected never sees it.
            menuItem.setOnMenuItemClickListener {
                if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                    context?.apply {
                        LegacyModule.sendToChannel(
                            Triple(
                                this,
                                "quizzes_page",
                                LegacyModule.NavigationTarget.START_SEARCH_ACTIVITY
                            )
                        )
                    }
                    // Applies the fade transition to the navigation just requested.
                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
                true
            }
        }
        hideMenuItemIfRestricted(menuItem)
    }

    /**
     * Options menu items are contributed everywhere except in ExamScreenActivity and DashboardView
     * hosts.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, AppR.layout.quizzes_fragment, container, false) as RecyclerBinding4
        if (requireActivity() is ExamScreenActivity || requireActivity() is DashboardView) {
            setHasOptionsMenu(false)
        } else {
            setHasOptionsMenu(true)
        }
        return binding.root
    }

    /**
     * Pairs with onStart, which registers only when not already registered, so repeated starts
     * register once and a single unregister here is enough.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this by name on the main thread. Only refresh messages for QUIZZES_FRAGMENT
     * trigger a reload.
     */
    fun onEventMainThread(message: RefreshFragment) {
        if (message.enum == ClassToReload.QUIZZES_FRAGMENT) {
            retry()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = super.onOptionsItemSelected(item)



    /**
     * -1 means no restore is pending; onLoadSuccess consumes any other value.
     */
    private var savedScrollPosition = -1
    override fun onPause() {
        super.onPause()
        wasPaused = true
        // Depends on initRV having set layoutManager during onViewCreated.
        savedScrollPosition = layoutManager!!.findFirstVisibleItemPosition()
    }

    /**
     * Reloads after a pause only outside ExamScreenActivity and DashboardView hosts.
     */
    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            if (requireActivity() !is ExamScreenActivity) {
                if (requireActivity() !is DashboardView) {
                    // A fresh adapter is built before reloading so the list is repopulated from
                    // the new result rather than appended to the old one. Each call also replaces
                    // the scroll listener on the same RecyclerView.
                    initAdapter()
                    // Unlike the first load, an unchosen category resumes with the shared filter
                    // map, so filters applied from the dialog carry over. The fourth flag is true
                    // here.
                    if (categoryId == "null_c_id" || categoryName == "null_c_name") {
                        viewModel.loadQuizzes(sharedViewModel.getFilterMap(), false, false, wasPaused, isCurrentAffairs, examName, parentType)
                    } else {
                        viewModel.loadQuizzes(filterMap, false, false, wasPaused, isCurrentAffairs, examName, parentType)
                    }
                    wasPaused = false
                }
            }
        }
    }

    /**
     * Registration here is what lets onEventMainThread receive refresh messages while the fragment
     * exists.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

}
