/*
 * Shows a finished test's result screen: it reads its launch arguments, asks an activity-scoped
 * TestSolutionSharedViewModel for the test state, and reacts to the RequestResult that comes back.
 * A Success either hands the test to TestModule and finishes the activity, shows a start/resume
 * button, or builds a three-tab pager whose child fragments get the same arguments. Loading and
 * Error switch between the progress, no-network and server-error containers, whose retry buttons
 * repeat the fetch. The shared view model also feeds the toolbar title and the selected language,
 * which handleLanguages switches and broadcasts. readArguments must run before loadTest, and
 * setupTabTitles before setupFragments, because the fetch needs testId and the tab mediator
 * indexes tabTitles.
 */
package com.dornerio.tbapp.test.analysis2

import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.TestPromotionBundle
import com.dornerio.tbapp.models.tests.state.TestState
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.test.chooseLanguage.ChooseLanguageBottomSheetFragment
import com.dornerio.tbapp.test.leaderboard.TestLeaderBoardFragment
import com.dornerio.tbapp.test.solutions.WelnoNexFragment
import com.dornerio.tbapp.ui.R
import app.test.databinding.TestMainBinding
import de.greenrobot.event.EventBus
import app.paging.toSingleEvent as singleEvent
import ui.pager.FragmentListAdapter
import retrofit2.HttpException
import app.test.TestModule
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.welnonex.TestSolutionSharedViewModel
import java.util.Date

/**
 * Built through newInstance; each onViewCreated re-reads the arguments and starts a new fetch
 * through init.
 */
class TestSolutionAnalysisFragment : BaseFragment() {
    /**
     * Obtained with the activity as owner, so every fragment of the same activity that asks for
     * this type gets one shared instance. It is set in initViewModel, and any access before init()
     * runs throws.
     */
    lateinit var welnoNexSharedViewModel: TestSolutionSharedViewModel
    /**
     * Changes only when the side-nav icon is tapped, so it reflects the last tap rather than a
     * drawer state changed by other means.
     */
    private var isDrawerOpen = false
    private lateinit var viewPagerAdapter: FragmentListAdapter
    private var shouldShowFeedback = false
    private var isFromDeeplink = false
    private var startedFromIxbeVex = false
    private var isDemoModule = false
    private var isFromNonCourseLesson = false

    private var isReattemptTest = false
    private var isFromTestAttempt = false

    /**
     * Starts at the locale manager's language and is then overwritten by the lastSearchTerm and
     * selectedLanguage observers and by handleLanguages, which compares the available languages
     * against it.
     */
    private var selectedLanguage = BaseUiModule.getLocaleManager().getLanguage()
    /**
     * Kept index-aligned with fragments: position 0 is analysis, 1 solutions, 2 leaderboard.
     */
    private val tabTitles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    private var testId = ""
    private var sectionId = ""
    private var sectionName = ""
    private var courseId = ""
    private var courseName = ""
    private var instanceFrom = ""
    private var parentId = ""
    private var parentType = ""
    private var lessonId = ""
    private var pdfId = ""
    /**
     * Defaults to 1, and readArguments sets it back to 1 whenever the key is missing, while the
     * other fields keep their previous value.
     */
    private var attemptNo = 1
    companion object {
        fun newInstance(bundle: Bundle): TestSolutionAnalysisFragment {
            return TestSolutionAnalysisFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Assigned in onCreateView; every method that touches it must run after that.
     */
    lateinit var binding: TestMainBinding

    private fun loadTest() {
        welnoNexSharedViewModel.fetchTestState(testId)
    }

    /**
     * A field is overwritten only when its key is present, so on retry any absent key keeps its
     * earlier value. The String reads use !!, so a key that is present but mapped to null throws.
     * pdf_Id uses the two-argument getString instead, which yields "" for a missing or null value.
     */
    private fun readArguments() {
        arguments?.apply {
            if (containsKey("key_test_id")) {
                testId = getString("key_test_id")!!
            }
            if (containsKey("should_show_feedback")) {
                shouldShowFeedback = getBoolean("should_show_feedback", false)
            }
            if (containsKey("section_id")) {
                sectionId = getString("section_id")!!
            }
            if (containsKey("section_name")) {
                sectionName = getString("section_name")!!
            }
            if (containsKey("course_id")) {
                courseId = getString("course_id")!!
            }
            if (containsKey("course_name")) {
                courseName = getString("course_name")!!
            }
            if (containsKey("instance_from")) {
                instanceFrom = getString("instance_from")!!
            }
            if (containsKey("is_from_deeplink")) {
                isFromDeeplink = getBoolean("is_from_deeplink", false)
            }
            if (containsKey("started_from_live_course")) {
                startedFromIxbeVex = getBoolean("started_from_live_course", false)
            }
            if (containsKey("is_demo_module")) {
                isDemoModule = getBoolean("is_demo_module", false)
            }
            if (containsKey("is_from_non_course_lesson")) {
                isFromNonCourseLesson = getBoolean("is_from_non_course_lesson")
            }
            if (containsKey("parent_type")) {
                parentType = getString("parent_type")!!
            }
            if (containsKey("parent_id")) {
                parentId = getString("parent_id")!!
            }
            if (containsKey("lesson_id")) {
                lessonId = getString("lesson_id")!!
            }
            if (containsKey("pdf_Id")) {
                pdfId = getString("pdf_Id", "")
            }

            if (containsKey("attempt_no")) {
                attemptNo = getInt("attempt_no", 1)
            } else
                attemptNo = 1

            if (containsKey("is_reattemept_test")) {
                isReattemptTest = getBoolean("is_reattemept_test", false)
            }
            if (containsKey("is_from_test_attempt")) {
                isFromTestAttempt = getBoolean("is_from_test_attempt", false)
            }
        }
    }

    /**
     * Clearing first keeps the list at exactly three entries when a later Success builds the
     * screen again. The analysis page gets every argument, the solutions page a subset, and the
     * leaderboard only the test id, attempt fields and pdf id, all under the keys readArguments
     * reads.
     */
    private fun setupFragments() {
        fragments.clear()
        fragments.add(TestAnalysis2Fragment.newInstance(Bundle().apply {
            putString("key_test_id", testId)
            putString("pdf_Id", pdfId)
            putBoolean("should_show_feedback", shouldShowFeedback)
            putString("instance_from", instanceFrom)
            putString("section_name", sectionName)
            putString("section_id", sectionId)
            putString("course_name", courseName)
            putString("course_id", courseId)
            putBoolean("is_demo_module", isDemoModule)
            putBoolean("is_from_deeplink", isFromDeeplink)
            putBoolean("started_from_live_course", startedFromIxbeVex)
            putBoolean("is_from_non_course_lesson", isFromNonCourseLesson)
            putString("lesson_id", lessonId)
            putString("parent_id", parentId)
            putString("parent_type", parentType)
            putInt("attempt_no",attemptNo)
            putBoolean("is_reattemept_test", isReattemptTest)
            putBoolean("is_from_test_attempt", isFromTestAttempt)
        }))
        fragments.add(
            WelnoNexFragment.newInstance(Bundle().apply {
                putString("key_test_id", testId)
                putBoolean("is_from_non_course_lesson", isFromNonCourseLesson)
                putString("lesson_id", lessonId)
                putString("parent_id", parentId)
                putString("parent_type", parentType)
                putString("course_id", courseId)
                putString("pdf_Id", pdfId)
                putInt("attempt_no",attemptNo)
                putBoolean("is_reattemept_test", isReattemptTest)
                putBoolean("is_from_test_attempt", isFromTestAttempt)
            }))
        fragments.add(TestLeaderBoardFragment.newInstance(Bundle().apply {
            putString("key_test_id", testId)
            putInt("attempt_no",attemptNo)
            putBoolean("is_reattemept_test", isReattemptTest)
            putBoolean("is_from_test_attempt", isFromTestAttempt)
            putString("pdf_Id", pdfId)
        }))
        // initAdapter reads both fragments and tabTitles, so it has to come after both lists are
        // filled.
        initAdapter()
    }

    private fun initViewModel() {
        welnoNexSharedViewModel = ViewModelProvider(requireActivity()).get(TestSolutionSharedViewModel::class.java)
    }

    /**
     * lastSearchTerm and selectedLanguage both write the same field, so whichever emits last
     * decides the language that handleLanguages compares against.
     */
    private fun observeViewModel() {
        welnoNexSharedViewModel.questionsPaginationToken.observe(viewLifecycleOwner) {
            updateTitle(it)
        }
        welnoNexSharedViewModel.lastSearchTerm.observe(viewLifecycleOwner) {
            selectedLanguage = it
        }
        welnoNexSharedViewModel.bookmarkedCategories.observe(viewLifecycleOwner) {
            handleLanguages(it)
        }
        welnoNexSharedViewModel.selectedLanguage.observe(viewLifecycleOwner) {
            selectedLanguage = it
        }
        // A true dialogShown starts a fresh fetch of the test state. Writing false back means the
        // next delivery falls into the ignored branch instead of fetching again.
        welnoNexSharedViewModel.dialogShown.singleEvent().observe(viewLifecycleOwner) {
            if (it) {
                loadTest()
                welnoNexSharedViewModel.dialogShown.value = false
            }
        }
    }

    /**
     * A null or empty title leaves the toolbar text as it was.
     */
    private fun updateTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            binding.includedToolbar.testNameTv.text = title
        }
    }

    private fun showStartTestButton(testState: TestState) {
        binding.drawerLayout.visibility = View.GONE
        binding.rootLayout.visibility = View.VISIBLE
        // isRefresh false picks start_test; true or null picks resume_test.
        binding.submitButton.text =
            getString(
                if (testState.data?.isRefresh == false) com.dornerio.tbapp.test.R.string.start_test else
                    com.dornerio.tbapp.test.R.string.resume_test
            )

        // The activity is finished right after launching the attempt, so returning from the
        // attempt does not land back on this screen.
        binding.submitButton.setOnDebouncedClickListener {
            val params = TestAttemptStartParams(
                testId = testId,
                fromScreen = "Analysis-UnattemptedTest"
            )

            TestAttemptLauncher.startTestAttempt(context, params)

            activity?.finish()
        }

    }


    private fun observeResult() {
        // Null emissions are skipped; each non-null RequestResult goes to handleRequestResult.
        welnoNexSharedViewModel.testStateResult.singleEvent().observe(viewLifecycleOwner) {
            if (it != null) {
                handleRequestResult(it)
            }
        }
    }

    private fun setupEmptyState() {

    }

    /**
     * The order must match fragments (analysis, solutions, leaderboard), since the tab mediator
     * labels tab N with tabTitles[N].
     */
    private fun setupTabTitles() {
        tabTitles.clear()
        tabTitles.add(requireContext().getString(com.dornerio.tbapp.resource_module.R.string.analysis))
        tabTitles.add(requireContext().getString(com.dornerio.tbapp.resource_module.R.string.solutions))
        tabTitles.add(requireContext().getString(com.dornerio.tbapp.resource_module.R.string.leaderboard))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.test.R.layout.fragment_test_analysis_solutions,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because initNetworkContainer needs view and the
        // observers need viewLifecycleOwner.
        init()
    }

    private fun handleTestState(it: TestState?) {
        // The state is stored in the shared view model before any check, even when it is null.
        welnoNexSharedViewModel.setTestState(it)
        // Trace of the condition below. isActive true with remT 120 makes both clauses false, so
        // showStartTestButton runs; isActive false with hasChosenSections false and remT 120 also
        // shows the button. isActive null, isActive false with hasChosenSections true, or remT
        // null or at most 0 take the first branch. A null data object therefore takes the first
        // branch and, with isAnalysisGenerated then null rather than false, goes on to the drawer.
        it?.let {
            // A test that is still running (or has no sections chosen yet) with time left shows the start/resume button
            if ((it.data?.isActive != true &&
                    (it.data?.isActive != false || it.data?.hasChosenSections != false)) ||
                (it.data?.remT ?: 0) <= 0
            ) {

                // Only an explicit false isAnalysisGenerated hands the test to TestModule and
                // closes the activity; the drawer is never shown in that case.
                if (it.data?.isAnalysisGenerated == false) {
                    TestModule.postTestChannelData(
                        Pair(
                            requireContext(),
                            TestPromotionBundle(
                                testId,
                                -1,
                                false,
                                Date(),
                                "TEST",
                                shouldShowFeedback = false
                            )
                        )
                    )
                    activity?.finish()
                } else {
                    // attemptsCompleted falls back to 1 when absent, and the reattempt resume
                    // state is fetched only when isReattemptable is explicitly true.
                    welnoNexSharedViewModel.setReattemptCount(it.data?.attemptsCompleted ?: 1)
                    if (it.data?.isReattemptable == true) {
                        welnoNexSharedViewModel.fetchReattemptResumeState(testId)
                    }
                    binding.drawerLayout.visibility = View.VISIBLE
                    binding.rootLayout.visibility = View.GONE
                    // Runs on every Success that reaches this branch, rebuilding the tab titles,
                    // pages and click listeners each time.
                    setupScreen()
                }
            } else
                showStartTestButton(it)
        }

    }

    // "ClassName.method():line" of the calling frame
    private fun getFileLineNo(): String {
        // Frame 0 of a new Throwable's trace is this method, so frame 1 is the caller. Called
        // from postServerError it yields "TestSolutionAnalysisFragment.postServerError():<line>".
        // Calling it through another helper would report that helper's frame instead.
        return "${
            Throwable().stackTrace[1].className.substring(
                Throwable().stackTrace[1].className.lastIndexOf(".") + 1
            )
        }.${Throwable().stackTrace[1].methodName}():${Throwable().stackTrace[1].lineNumber}"
    }

    private fun handleRequestResult(it: RequestResult<*>) {
        when (it) {
            is RequestResult.Success<*> -> {
                // Data that is not a TestState becomes null through the safe cast, so
                // handleTestState only records null in the view model.
                handleTestState(it.data as? TestState?)
            }
            is RequestResult.Loading -> {
                showLoading()
            }
            is RequestResult.Error<*> -> {
                handleError(it)
            }
        }
    }

    private fun hideLoading() {
        // Hides all three status containers. The lookups are null-safe, so without a view nothing
        // happens.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun handleError(it: RequestResult.Error<*>) {
        // The container is chosen by current connectivity, not by the throwable's type. An
        // HttpException while online gives the server-error view; any failure while offline gives
        // the no-network view.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            hideLoading()
            onServerError(it.throwable)
        } else {
            hideLoading()
            onNetworkError(it.throwable)
        }
    }


    /**
     * The order matters: arguments supply testId, and the view model must exist before any
     * observer or fetch uses it.
     */
    private fun init() {
        readArguments()
        initViewModel()
        initNetworkContainer()
        observeResult()
        observeViewModel()
        loadTest()
    }

    private fun initAdapter() {
        viewPagerAdapter = FragmentListAdapter(requireActivity(), fragments)
        binding.viewPager.adapter = viewPagerAdapter
        // attach() creates one tab per adapter item and labels it from tabTitles by position, so a
        // shorter tabTitles list would throw IndexOutOfBoundsException.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // Keeps up to two pages on each side of the current one, which with three pages keeps
        // every page alive while the user switches tabs.
        binding.viewPager.offscreenPageLimit = 2

    }

    private fun initClickListeners() {
        binding.includedToolbar.sideNavIv.setOnClickListener {
            if (isDrawerOpen) {
                binding.drawerLayout.closeDrawer(Gravity.END)
                isDrawerOpen = false
            } else {
                binding.drawerLayout.openDrawer(Gravity.END)
                isDrawerOpen = true
            }
        }
        // handleLanguages runs whenever bookmarkedCategories emits; that observer is registered in
        // observeViewModel.
        binding.includedToolbar.changeLangIcon.setOnClickListener {
            welnoNexSharedViewModel.loadBookmarkedCategories()
        }
        binding.includedToolbar.toolbarNavigationIv.setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun initNetworkContainer() {
        // Each retry button is looked up inside its own container. Because the chain is null-safe,
        // a missing container simply gets no listener, and the method ends with every container
        // hidden.
        view?.findViewById<View>(R.id.empty_state_no_network_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
            ?.apply {
                setOnClickListener {
                    retry()
                }
            }
        view?.findViewById<View>(R.id.empty_state_error_container)
            ?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
            ?.apply {
                setOnClickListener {
                    retry()
                }
            }
        hideLoading()
    }


    /**
     * Makes the no-network container the only visible status view and shows a toast. Unlike
     * onServerError, it posts no analytics event.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById<View>(R.id.empty_state_no_network_container)
        )
        ToastUtils.showToast(
            requireContext(), getString(
                com.dornerio.tbapp.resource_module.R.string.network_not_found
            )
        )
    }

    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById<View>(R.id.empty_state_error_container))
        // The same details string is computed again in postServerError for the analytics event.
        val message = NetworkUtils2.getThrowableDetails(
            requireContext(),
            throwable
        )
        ToastUtils.showToast(requireContext(), message)
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val errorEvent = ErrorStateEventAttributes()

        errorEvent.screen = AnalyticsRouter.getCurrentScreenName()
        errorEvent.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        // This must be called directly from postServerError so that frame 1 of the stack is the
        // one recorded.
        errorEvent.fileLineNo = getFileLineNo()
        errorEvent.setConstantAttributes(requireContext())


        errorEvent.apply {
            // HTTP failures add the status code and API name, using -1 and "" when
            // RetrofitErrorUtils returns null. Other throwables leave these two fields unset here.
            if (throwable is HttpException) {
                errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
                api = RetrofitErrorUtils.getApiName(throwable) ?: ""
            }
        }

        postErrorEvent(errorEvent, throwable)
    }

    private fun retry() {
        // Re-reads the arguments and hides every container before fetching. The progress view
        // appears only when the view model emits Loading.
        readArguments()
        initNetworkContainer()
        loadTest()
    }

    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun setupScreen() {
        // Tab titles are filled before setupFragments, because its initAdapter call attaches the
        // mediator that reads them.
        setupEmptyState()
        setupTabTitles()
        setupFragments()
        initClickListeners()
    }

    private fun handleLanguages(data: ArrayList<String>?) {
        // Null, empty and single-entry lists all get the same "no other language" toast.
        if (data.isNullOrEmpty()) {
            ToastUtils.showShortToast(
                requireContext(),
                requireContext().getString(com.dornerio.tbapp.resource_module.R.string.test_error_no_other_lang_avail)
            )
        } else if (data.size == 1) {
            ToastUtils.showShortToast(
                requireContext(),
                requireContext().getString(com.dornerio.tbapp.resource_module.R.string.test_error_no_other_lang_avail)
            )
        } else if (data.size == 2) {
            // Example: with ["en", "hi"] and selectedLanguage "en", it becomes "hi", "hi" is
            // posted on the default EventBus, and a refresh is triggered. If neither entry equals
            // selectedLanguage, nothing is posted, but the refresh and the toast still happen.
            if (data[0] == selectedLanguage) {
                selectedLanguage = data[1]
                EventBus.getDefault().post(selectedLanguage)
            } else if (data[1] == selectedLanguage) {
                selectedLanguage = data[0]
                EventBus.getDefault().post(selectedLanguage)
            }
            welnoNexSharedViewModel.triggerRefresh()
            ToastUtils.showLongToast(requireContext(), "Language changed to $selectedLanguage")
        } else {
            // Three or more languages open the ChooseLanguage bottom sheet, with the full list and
            // the current selection.
            val intent = Bundle().apply {
                putStringArrayList("LanguageInfo", data)
                putString("ScreenName", "AnalysisActivity")
                if (selectedLanguage.isNotEmpty())
                    putString("SelectedLanguage", selectedLanguage)
            }
            ChooseLanguageBottomSheetFragment.newInstance(intent)
                .show(requireActivity().supportFragmentManager, "ChooseLanguage")

        }
    }

}
