/*
 * Runs a timed quiz attempt screen: a ViewPager2 with one page per question id, a numbered tab
 * strip, a countdown toolbar, and previous/next/submit controls. Data and timer state live in the
 * activity-scoped TestAttemptSharedViewModel and the CountDownViewModel it supplies. onViewCreated
 * registers observers and then asks the shared model to load questions. A Success result on
 * questionsState fills questionIds and runs initViews, which builds the pager, tabs, timer and
 * listeners. The pager's currentItem is used as an index into questionIds throughout, and
 * sourceTag in the shared model tracks the question in focus. Ending the attempt goes through
 * finishTest, which completes a lesson or posts a course or test promotion and closes the
 * activity.
 */
package com.dornerio.tbapp.revampedTest.fragments.quiz

import app.analytics.QuadEventAttributes
import app.analytics.events.CustomPageViewEvent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.fadeInIfPresent
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_question.CalculatorController
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.course.lesson.ModuleAlreadyAttemptedParams
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.tests.DailyQuizSolutionActivityParams
import com.dornerio.tbapp.models.tests.NextactivityStartParams
import com.dornerio.tbapp.models.tests.OpenQuestionsLeftDialogFragmentParams
import com.dornerio.tbapp.models.tests.TestPromotionBundle
import com.dornerio.tbapp.models.tests.TestPromotionBundleWithNextActivityLayout
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.revampedTest.MaxAttemptableQuestionsExceededDialogFragment
import com.dornerio.tbapp.revampedTest.NoInternetAvailableDialogFragment
import com.dornerio.tbapp.revampedTest.fragments.generic.TestAttemptGenericQuestionFragment
import com.dornerio.tbapp.revampedTest.fragments.quiz.preferredLangDialog.PreferredLangDialogFragment
import com.dornerio.tbapp.revampedTest.pauseTest.PauseTestFragment
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.chooseLanguage.ChooseLanguageBottomSheetFragment
import com.dornerio.tbapp.test.testContent.ZoomTestContentDialogFragment
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.paging.LiveDataUtils
import app.util2.tripleFlingDistance
import app.prefs.AppPrefs
import app.testattempt.TestAttemptSharedViewModel
import app.test.databinding.ItemCustomTabBaseBinding
import app.test.databinding.InactiveQuizItemBinding
import app.test.CountDownViewModel
import app.test.TestModule
import app.ui3.ToastUtils
import java.util.Date
import java.util.concurrent.TimeUnit

class TestTypeQuizAttemptViewPagerFragment : BaseFragment() {
    /**
     * Inflated in onCreateView; every view access below goes through it, so nothing may touch it
     * before the view exists.
     */
    internal lateinit var binding: InactiveQuizItemBinding
    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()), so the question pages
     * and dialogs of the same activity see the same instance.
     */
    internal lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel
    /**
     * Taken from the shared view model in initViewModel rather than built here; the timer
     * observers, onResume and onStop all depend on it being set first.
     */
    private lateinit var countDownTimerViewModel: CountDownViewModel
    /**
     * Holds the auto-hide coroutine launched by toggleView, so a manual hide can cancel a pending
     * one.
     */
    private var timerJob: Job? = null
    /**
     * Empty until a Success result arrives; the adapter's item count, the tab labels and every
     * lookup by binding.quizVp.currentItem index into it, so pager positions and list positions
     * must match.
     */
    internal var questionIds: List<String> = ArrayList()
    /**
     * Created in setupPager and attached to quizVp; its item count is read from questionIds on
     * each call.
     */
    private lateinit var adapter: FragmentStateAdapter

    companion object {
        fun newInstance() = TestTypeQuizAttemptViewPagerFragment()
    }

    /**
     * Inflates the layout through data binding with attachToRoot false, because the fragment
     * manager attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_test_type_quiz_view_pager_layout,
            container,
            false
        )
        return binding.root
    }

    /**
     * Restarts the countdown from the seconds saved by onStop, minus one, against the saved total;
     * for example 120 stored seconds restart at 119. This runs after onViewCreated, so the
     * countdown view model is already set.
     */
    override fun onResume() {
        super.onResume()
        val timeLeft = countDownTimerViewModel.storedDuration - 1
        val totalTime = countDownTimerViewModel.storedTotal
        countDownTimerViewModel.startTimer(timeLeft, totalTime, TimeUnit.SECONDS)
    }

    /**
     * Saves the remaining seconds only when secondsLeft has a value, pairing them with the shared
     * model's totalDuration, then cancels the timer so it does not tick while stopped. startTimer
     * also calls this directly, so that path posts the RefreshFragment event as well.
     */
    override fun onStop() {
        super.onStop()
        countDownTimerViewModel.secondsLeft.value?.let {
            countDownTimerViewModel.storeTimerValues(
                it,
                testAttemptSharedViewModel.totalDuration.toLong(),
                TimeUnit.SECONDS
            )
        }
        countDownTimerViewModel.cancelTimer()
        EventBus.getDefault().post(RefreshFragment(ClassToReload.QUIZZES_FRAGMENT))
    }

    /**
     * init must run before fetchTestData so the questionsState observer is in place before loading
     * starts and reports its states.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        fetchTestData()
    }

    /**
     * initViewModel comes first because the observers, the retry buttons and the lesson "started"
     * report all read the view models it assigns.
     */
    private fun init() {
        initViewModel()
        observeViewModel()
        initNetworkContainer()
        logLessonStarted()
    }

    private fun initViewModel() {
        testAttemptSharedViewModel =
            ViewModelProvider(requireActivity())[TestAttemptSharedViewModel::class.java]
        countDownTimerViewModel = testAttemptSharedViewModel.getCountDownViewModel(requireActivity())
    }

    /**
     * The result is not returned; it arrives through the questionsState observer and then
     * handleRequestResult.
     */
    private fun fetchTestData() {
        testAttemptSharedViewModel.loadQuestionsData()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again with the next view.
     */
    private fun observeViewModel() {
        testAttemptSharedViewModel.questionsState.observe(viewLifecycleOwner) {
            handleRequestResult(it)
        }

        // distinctUntilChanged skips repeated emissions of the same synced question. Both branches
        // restyle the current tab, and sections with optional questions also refresh the
        // attempted-count badge.
        LiveDataUtils.distinctUntilChanged(testAttemptSharedViewModel.lastSyncedQuestion).observe(viewLifecycleOwner) { it ->
            if (testAttemptSharedViewModel.testAttemptDetails.hasSectionWithOptionalQuestions) {
                updateOptionalCountView()
                updateTabIcons()
            } else {
                updateTabIcons()
            }
        }

        // Resets the flag to false after showing the dialog, because LiveData replays its latest
        // value to a new observer and a stale true would reopen the dialog.
        testAttemptSharedViewModel.questionLimitReached.observe(viewLifecycleOwner) {
            if (it) {
                showMaxAttemptableExceeded()
                testAttemptSharedViewModel.questionLimitReached.value = false
            }
        }

        // Mirrors the countdown text and the progress percentage from the timer view model into
        // the toolbar.
        countDownTimerViewModel.countdownText.observe(viewLifecycleOwner) {
            binding.toolbarView.testTimerTv.text = it
        }

        countDownTimerViewModel.progressPercent.observe(viewLifecycleOwner) {
            binding.toolbarView.progressPb.progress = it
        }

        // A change of the selected language title triggers a fetch of the language response; the
        // languageResponse observer then checks the preferred-language prompt.
        LiveDataUtils.distinctUntilChanged(testAttemptSharedViewModel.chapterTitleLiveData)
            .observe(viewLifecycleOwner) {
                testAttemptSharedViewModel.fetchSelectedLangResponse()
            }

        // When the countdown finishes with a connection, the question on the current page is
        // submitted as the final, timer-triggered submission. The guard skips this if questions
        // are not loaded or the pager has no child views yet. Without a connection, the
        // no-internet dialog opens flagged as timer-triggered.
        countDownTimerViewModel.finished.observe(viewLifecycleOwner) {
            val isNetworkOk = NetworkUtils2.isNetworkAvailable(requireContext())
            if (isNetworkOk) {
                if (questionIds.isNotEmpty() && binding.quizVp.childCount != 0) {
                    testAttemptSharedViewModel.syncQuestionResponse(
                        questionId = questionIds[binding.quizVp.currentItem],
                        status = "submit",
                        finalSubmission = true,
                        triggeredByTimer = true
                    )
                }
            } else {
                showNoInternetDialog(openCalculator = false, triggeredByTimer = true)
            }
        }

        // Time taken is totalDuration minus the remaining seconds, with 0 used when none are
        // known; for example 600 total and 150 left gives 450. It is tracked only for quizzes and
        // only while a context is attached.
        testAttemptSharedViewModel.submitSuccess.observe(viewLifecycleOwner) { auto ->
            val totalDuration = testAttemptSharedViewModel.totalDuration
            val remainingTime = countDownTimerViewModel.secondsLeft.value ?: 0L
            val timeTaken = totalDuration - remainingTime.toInt()

            if (testAttemptSharedViewModel.testAttemptDetails.isQuiz) {
                context?.let {
                    testAttemptSharedViewModel.trackQuizSubmitEvent(
                        it,
                        timeTaken = timeTaken,
                        isAutoSubmit = auto
                    )
                }
            }
        }

        // Any emission of syncResponse closes the hosting activity, whatever its value.
        testAttemptSharedViewModel.syncResponse.observe(viewLifecycleOwner) {
            activity?.finish()
        }

        testAttemptSharedViewModel.languageResponse.observe(viewLifecycleOwner) {
            checkPreferredLanguage()
        }

        // Any emission ends the test as a manual finish; the emitted value is not read.
        testAttemptSharedViewModel.timerVisible.observe(viewLifecycleOwner) { timerVisible ->
            finishTest(false)
        }

        // Opens the zoom dialog with the question text of the question held in sourceTag, falling
        // back to an empty string when that question is not found.
        testAttemptSharedViewModel.imageClicked.observe(viewLifecycleOwner) {
            var testContent: String? = null
            testAttemptSharedViewModel.getQuestionDetails(testAttemptSharedViewModel.sourceTag)?.apply {
                testContent = questionValue
            }
            ZoomTestContentDialogFragment
                .newInstance(testContent ?: "", false)
                .show(childFragmentManager, "ZoomTestContentDialogFragment")
        }

        // Syncs the question currently held in sourceTag with status "sync" and the true flag.
        testAttemptSharedViewModel.reviewPrompt.observe(viewLifecycleOwner) {
            testAttemptSharedViewModel.syncQuestion(testAttemptSharedViewModel.sourceTag, "sync", true)
        }

        // The emitted flag is passed to the no-internet dialog as its openCalculator argument, and
        // the dialog is not marked timer-triggered.
        testAttemptSharedViewModel.calculatorVisible.observe(viewLifecycleOwner) { openCalculator ->
            showNoInternetDialog(openCalculator, false)
        }
    }

    /**
     * Checks run in order: a lesson quiz goes through completeLesson, which closes the activity
     * itself. Otherwise a course quiz posts a course promotion and any other quiz posts a test
     * promotion, and both then finish the activity.
     */
    private fun finishTest(triggeredByTimer: Boolean) {
        when {
            testAttemptSharedViewModel.testAttemptDetails.isFromLesson -> completeLesson(triggeredByTimer)
            testAttemptSharedViewModel.testAttemptDetails.isFromCourse -> {
                openCoursePromotion()
                activity?.finish()
            }
            else -> {
                openTestPromotion()
                activity?.finish()
            }
        }
    }
    /**
     * Posts a full-analysis promotion with the current time as the end time, together with the
     * course, section and title values held by the shared model, asking for the next-activity
     * layout.
     */
    private fun openCoursePromotion() {
        TestModule.postTestChannelData(
            Pair(
                requireContext(),
                TestPromotionBundleWithNextActivityLayout(
                    testId = testAttemptSharedViewModel.testAttemptDetails.testId,
                    flag = -1,
                    IsFullAnalysis = true,
                    endTime = Date(),
                    type = "QUIZ",
                    courseId = testAttemptSharedViewModel.testAttemptDetails.courseId,
                    testName = testAttemptSharedViewModel.testTitle,
                    shouldShowFeedback = false,
                    isScholarshipTest = false,
                    scholarshipId = "",
                    showTestTarget = false,
                    shouldShowNextActivity = true,
                    instanceFrom = testAttemptSharedViewModel.lastTitle,
                    sectionId = testAttemptSharedViewModel.lastCategory,
                    sectionName = testAttemptSharedViewModel.lastLabel,
                    courseName = testAttemptSharedViewModel.courseTitle,
                    isLive = testAttemptSharedViewModel.testAttemptDetails.isLiveTest
                )
            )
        )
    }

    /**
     * For live tests the bundle is posted only when quizEndTime is non-null; full analysis depends
     * on isExpired and the end time is the parsed server time. Non-live tests always get full
     * analysis, the current time as the end time and no course id.
     */
    private fun openTestPromotion() {
        if (testAttemptSharedViewModel.isLiveTest) {
            val realQuizEndTimeInString = testAttemptSharedViewModel.quizEndTime
            realQuizEndTimeInString?.let {
                val realQuizEndTime = AppUtils.parseServerTime(it)
                val isExpired = isExpired(realQuizEndTime)
                val testPromotionBundle = TestPromotionBundle(
                    testId = testAttemptSharedViewModel.testAttemptDetails.testId,
                    flag = -1,
                    IsFullAnalysis = isExpired,
                    endTime = AppUtils.parseServerTime(realQuizEndTimeInString),
                    type = "QUIZ",
                    courseId = testAttemptSharedViewModel.testAttemptDetails.courseId,
                    testName = testAttemptSharedViewModel.testTitle,
                    shouldShowFeedback = false,
                    isLiveModule = testAttemptSharedViewModel.isLiveTest,
                    isFromQuizAttempt = true,
                    showTestTarget = true
                )
                TestModule.postTestChannelData(
                    Pair(
                        requireContext(),
                        testPromotionBundle
                    )
                )
            }
        } else {
            val testPromotionBundle = TestPromotionBundle(
                testId = testAttemptSharedViewModel.testAttemptDetails.testId,
                flag = -1,
                IsFullAnalysis = true,
                endTime = Date(),
                type = "QUIZ",
                testName = testAttemptSharedViewModel.testTitle,
                shouldShowFeedback = false,
                isLiveModule = testAttemptSharedViewModel.isLiveTest,
                showTestTarget = false,
                isFromQuizAttempt = true
            )
            TestModule.postTestChannelData(
                Pair(
                    requireContext(),
                    testPromotionBundle
                )
            )
        }
    }

    /**
     * Returns true when AppUtils.minutesBetween(now, end) exceeds 30, so a difference of exactly
     * 30 counts as not expired and 31 counts as expired.
     */
    private fun isExpired(realQuizEndTime: Date): Boolean {
        val expiryDate = Date()
        val minutes = AppUtils.minutesBetween(expiryDate, realQuizEndTime)
        return minutes > 30
    }

    /**
     * The dialog receives the test id along with both flags; triggeredByTimer defaults to false
     * for manual callers.
     */
    private fun showNoInternetDialog(openCalculator: Boolean, triggeredByTimer: Boolean = false) {
        NoInternetAvailableDialogFragment
            .newInstance(testAttemptSharedViewModel.testAttemptDetails.testId, triggeredByTimer, openCalculator)
            .show(childFragmentManager, "NoInternetAvailableDialogFragment")
    }

    /**
     * Passes the question currently in sourceTag to the limit-exceeded dialog.
     */
    private fun showMaxAttemptableExceeded() {
        MaxAttemptableQuestionsExceededDialogFragment
            .newInstance(
                testAttemptSharedViewModel.sourceTag
            )
            .show(childFragmentManager, "MaxAttemptableQuestionsExceededDialog")
    }

    /**
     * Used on the lesson pause path. When questions remain in the section, the count is posted as
     * a string for the open-questions-left dialog; when none remain, the activity closes at once.
     */
    private fun showOpenQuestionsLeftOrExit() {
        val remaining = testAttemptSharedViewModel.getRemainingSectionQuestions()
        if (remaining > 0) {
            TestModule.postTestChannelData(
                Pair(
                    requireContext(),
                    OpenQuestionsLeftDialogFragmentParams(
                        remaining.toString(),
                        testAttemptSharedViewModel.testTitle,
                        "Quiz",
                    )
                )
            )
        } else {
            activity?.finish()
        }
    }

    /**
     * Reads section 1 and writes attempted over maximum into the badge; for example 3 attempted of
     * a maximum of 5 shows "3/5". Nothing changes when section 1 has no details.
     */
    private fun updateOptionalCountView() {
        if (testAttemptSharedViewModel.testAttemptDetails.hasSectionWithOptionalQuestions) {
            val view = binding.toolbarView.taqCountCvToolbar
            val sectionDetails = testAttemptSharedViewModel.getSectionDetails(1)
            sectionDetails?.let {
                val attemptedCount = it.attemptedList.size
                val text = "$attemptedCount/${it.maxAttemptableCount}"
                view.findViewById<TextView>(R.id.taq_count_tv_toolbar).text = text
            }
        }
    }

    /**
     * Restyles only the tab at the current page, setting its background and then its text colour
     * from getQuestionStyle. questionIds must already hold an entry at currentItem, or the index
     * lookup throws.
     */
    internal fun updateTabIcons() {
        if (binding.quizVp.currentItem >= 0) {
            val state = getQuestionStyle(questionIds[binding.quizVp.currentItem])

            state?.let {
                state.first?.let {
                    val tt =
                        binding.tabTl.getTabAt(binding.quizVp.currentItem)?.customView?.findViewById<TextView>(
                            R.id.question_number_t
                        )
                    tt?.background = state.first
                }

                state.second?.let {
                    val tt =
                        binding.tabTl.getTabAt(binding.quizVp.currentItem)?.customView?.findViewById<TextView>(
                            R.id.question_number_t
                        )
                    tt?.setTextColor(it)
                }
            }
        }
    }

    /**
     * Picks one of three styles. A question listed in its section's attemptedList gets the blue
     * circle with white text. Otherwise a question marked isAttempted, which tab selection and
     * position restore set, gets the themed skip circle with white text. Any other question gets
     * the themed unseen circle with the secondary text colour. The result is null when no context
     * is attached or the question is unknown.
     */
    private fun getQuestionStyle(questionId: String): Pair<Drawable?, Int>? {
        context?.let { ctx ->
            val question = testAttemptSharedViewModel.getQuestionDetails(questionId)

            question?.let { questionDetails ->
                val section = questionDetails.sectionNumber
                val sectionDetail = testAttemptSharedViewModel.getSectionDetails(section)

                if (sectionDetail != null && !sectionDetail.attemptedList.isNullOrEmpty() && sectionDetail.attemptedList.contains(
                        questionId
                    )
                ) {
                    return Pair(
                        ContextCompat.getDrawable(ctx, com.dornerio.tbapp.resource_module.R.drawable.circle_blue_test),
                        ContextCompat.getColor(ctx, com.dornerio.tbapp.resource_module.R.color.white)
                    )
                }

                val questionDetails = testAttemptSharedViewModel.getQuestionDetails(questionId)
                if (questionDetails != null) {
                    if (questionDetails.isAttempted) {
                        return Pair(
                            ContextCompat.getDrawable(
                                ctx,
                                ThemeUtils.resolveStyleResourceId(
                                    ctx,
                                    com.dornerio.tbapp.resource_module.R.attr.circle_skip_drawable
                                )
                            ),
                            ContextCompat.getColor(ctx, com.dornerio.tbapp.resource_module.R.color.white)
                        )
                    } else {
                        return Pair(
                            ContextCompat.getDrawable(
                                ctx,
                                ThemeUtils.resolveStyleResourceId(
                                    ctx,
                                    com.dornerio.tbapp.resource_module.R.attr.circle_unseen_drawable
                                )
                            ),
                            ThemeUtils.resolveAttributeValue(
                                ctx,
                                com.dornerio.tbapp.resource_module.R.attr.color_textSecondary
                            )
                        )
                    }
                }
            }
        }
        return null
    }

    /**
     * Maps the three RequestResult states onto the loading view, the content build and the error
     * views; each Success runs the full initViews sequence.
     */
    private fun handleRequestResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoadingState()
            is RequestResult.Success<*> -> handleSuccess(result)
            is RequestResult.Error<*> -> handleRequestError(result)
        }
    }

    /**
     * The order matters: the pager adapter must be set before setupTabLayout, because
     * TabLayoutMediator.attach requires an adapter. The saved-position scroll is posted to the
     * pager, so it runs after this sequence. startTimer may end the test immediately when no time
     * remains.
     */
    private fun initViews() {
        setupToolbar()
        setupPager()
        setupTabLayout()
        scrollToSavedPosition()
        startTimer()
        setupLanguageIcon()
        updateCalculatorVisibility()
        setupToolbarButtons()
        setupTabListener()
        registerPageListener()
        hideLoading()
        startTestSession()
    }

    /**
     * Live tests hide the pause icon with INVISIBLE, so the toolbar layout keeps its space. For
     * quizzes with optional sections, the section 1 counter card is shown, given a tooltip touch
     * listener, and filled as "attempted/max".
     */
    private fun setupToolbar() {
        binding.toolbarView.testNameTv.text = testAttemptSharedViewModel.testTitle
        if(testAttemptSharedViewModel.isLiveTest){
            binding.toolbarView.pauseIv.visibility = View.INVISIBLE
        }
        if (testAttemptSharedViewModel.testAttemptDetails.hasSectionWithOptionalQuestions) {
            val sectionDetails = testAttemptSharedViewModel.getSectionDetails(1)
            val view = binding.toolbarView.taqCountCvToolbar
            view.visibility = View.VISIBLE
            view.setOnTouchListener(TooltipTouchListener(view, sectionDetails, this))

            sectionDetails?.let {
                val attemptedCount = it.attemptedList.size
                val text = "$attemptedCount/${it.maxAttemptableCount}"
                binding.toolbarView.taqCountTvToolbar.text = text
            }
        }
    }

    /**
     * Creates one TestAttemptGenericQuestionFragment per question id, tagged with "quiz".
     * offscreenPageLimit 1 keeps one neighbouring page on each side alive next to the visible one.
     */
    private fun setupPager() {
        adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = questionIds.size

            override fun createFragment(position: Int): Fragment {
                return TestAttemptGenericQuestionFragment.newInstance(
                    questionId = questionIds[position],
                    where = "quiz"
                )
            }
        }

        binding.quizVp.adapter = adapter
        binding.quizVp.tripleFlingDistance()
        binding.quizVp.offscreenPageLimit = 1
    }

    /**
     * Each tab gets an inflated custom view labelled with its 1-based position (position 0 shows
     * "1") and the initial style from getQuestionStyle.
     */
    private fun setupTabLayout() {
        TabLayoutMediator(binding.tabTl, binding.quizVp) { tab, position ->
            val itemCustomTabBaseBinding =
                ItemCustomTabBaseBinding.inflate(LayoutInflater.from(context))
            val root: View = itemCustomTabBaseBinding.root
            itemCustomTabBaseBinding.questionNumberT.text = (position + 1).toString()
            getQuestionStyle(questionIds[position])?.apply {
                this.first?.let { itemCustomTabBaseBinding.questionNumberT.background = it }
                this.second?.let { itemCustomTabBaseBinding.questionNumberT.setTextColor(it) }
            }
            tab.customView = root
        }.attach()
    }

    /**
     * Selecting a tab makes its question the sourceTag and marks it isAttempted, which drives the
     * skip style in getQuestionStyle. Unselecting records the time spent on the question being
     * left and syncs it when syncing is enabled.
     */
    private fun setupTabListener() {
        binding.tabTl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                testAttemptSharedViewModel.sourceTag = questionIds[tab.position]
                testAttemptSharedViewModel.getQuestionDetails(questionIds[tab.position])?.isAttempted =
                    true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                testAttemptSharedViewModel.recordTimeSpent(questionIds[tab.position])
                testAttemptSharedViewModel.syncQuestionIfEnabled(questionIds[tab.position])
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Previous and next change currentItem by one; ViewPager2 clamps the value to the valid range,
     * so previous on page 0 and next on the last page leave the page unchanged. When the label
     * reads "Submit", next first clicks the submit button if online or shows the no-internet
     * dialog, and then still attempts the clamped increment.
     */
    private fun setupToolbarButtons() {
        binding.previousTv.setOnDebouncedClickListener {
            binding.quizVp.currentItem -= 1
        }

        binding.nextTv.setOnDebouncedClickListener {
            if (binding.nextTv.text.equals("Submit")) {
                if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                    binding.toolbarView.submitQuizBtn.performClick()
                } else {
                    showNoInternetDialog(false, false)
                }
            }
            binding.quizVp.currentItem += 1
        }

        // The pause icon always opens the pause dialog for section 1, while tapping the progress
        // bar opens it only for non-live tests.
        binding.toolbarView.pauseIv.setOnDebouncedClickListener {
            PauseTestFragment.newInstance(sectionNumber = 1, isSubmitting = false)
                .show(childFragmentManager, "ASMPauseTestConfirmationDialogFragment")
        }

        binding.toolbarView.progressPb.setOnDebouncedClickListener {
            if (!testAttemptSharedViewModel.isLiveTest) {
                PauseTestFragment.newInstance(sectionNumber = 1, isSubmitting = false)
                    .show(childFragmentManager, "ASMPauseTestConfirmationDialogFragment")
            }
        }

        // Submitting opens the pause dialog in submitting mode and needs a connection; offline, it
        // shows the no-internet dialog instead.
        binding.toolbarView.submitQuizBtn.setOnDebouncedClickListener {
            if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                val pauseTestFragment = PauseTestFragment.newInstance(
                    sectionNumber = 1,
                    isSubmitting = true
                )
                pauseTestFragment.show(childFragmentManager, "ASMPauseTestConfirmationDialogFragment")
            } else {
                showNoInternetDialog(openCalculator = false, triggeredByTimer = false)
            }
        }

        // Each tap builds and initializes a new CalculatorController over calculatorView, switches
        // it to scientific mode when isNormalCalculatorShown is true, and then makes the view
        // visible.
        binding.toolbarView.calculatorIcon.setOnDebouncedClickListener {
            val headerContainer: View = binding.calculatorView
            val calculatorController = CalculatorController(headerContainer, requireContext())
            calculatorController.initialize()

            if (testAttemptSharedViewModel.isNormalCalculatorShown) {
                calculatorController.setScientific(true)
            }

            binding.calculatorView.visibility = View.VISIBLE
        }
    }

    /**
     * The saved index comes from currentQuestionPair.second. The scroll is posted so it runs after
     * the pager is laid out, and the bounds check guards the questionIds lookup. The restored
     * question is then treated like a tab selection: it becomes sourceTag, is marked attempted,
     * and its tab is restyled.
     */
    private fun scrollToSavedPosition() {
        val savedPosition = testAttemptSharedViewModel.currentQuestionPair.second

        binding.quizVp.post {
            binding.quizVp.setCurrentItem(savedPosition, true)
            // Mark the restored question as attempted
            if(binding.quizVp.currentItem < questionIds.size){
                testAttemptSharedViewModel.sourceTag = questionIds[binding.quizVp.currentItem]
                testAttemptSharedViewModel.getQuestionDetails(questionIds[binding.quizVp.currentItem])?.isAttempted =
                    true
                updateTabIcons()
            }
        }
    }

    /**
     * If no time remains while the quiz is still active, the test finishes as timer-triggered and
     * the progress bar is never shown. The first run starts the countdown from remainingTime out
     * of totalDuration seconds, for example 300 of 600, and sets the initialized flag. Later runs
     * call onStop and onResume to store the live value and restart from it.
     */
    private fun startTimer() {
        if (testAttemptSharedViewModel.remainingTime <= 0 && testAttemptSharedViewModel.isQuizActive) {
            finishTest(true)
            return
        }

        // Start the countdown
        val totalDuration = testAttemptSharedViewModel.totalDuration
        val initialDuration = testAttemptSharedViewModel.remainingTime
        if (!testAttemptSharedViewModel.isTimerInitialized) {
            countDownTimerViewModel.startCountDown(initialDuration.toLong(), totalDuration.toLong(), TimeUnit.SECONDS)
            testAttemptSharedViewModel.isTimerInitialized = true
        } else {
            onStop()
            onResume()
        }
        binding.toolbarView.progressLl.visibility = View.VISIBLE
    }

    /**
     * GONE removes the calculator icon from the toolbar layout entirely when the calculator is
     * disabled.
     */
    private fun updateCalculatorVisibility() {
        if (testAttemptSharedViewModel.isCalculatorEnabled) {
            binding.toolbarView.calculatorIcon.visibility = View.VISIBLE
        } else {
            binding.toolbarView.calculatorIcon.visibility = View.GONE
        }
    }

    /**
     * With more than two languages, the icon opens a bottom sheet that receives the language list
     * and the current chapterTitle. With exactly two, it toggles: the loop skips the language
     * equal to the current title ("NullLang" when null), sets the other one and clears
     * selectedLang. For example, with [A, B] and A selected, B is set. With fewer than two, the
     * icon is hidden.
     */
    private fun setupLanguageIcon() {
        if (testAttemptSharedViewModel.testLanguagesList.size > 2) {
            binding.toolbarView.changeLangIcon.visibility = View.VISIBLE
            binding.toolbarView.changeLangIcon.setOnDebouncedClickListener {
                val bundle = Bundle()
                bundle.putStringArrayList(
                    "LanguageInfo",
                    testAttemptSharedViewModel.testLanguagesList as ArrayList<String>
                )
                bundle.putString("SelectedLanguage", testAttemptSharedViewModel.chapterTitle)
                bundle.putBoolean("HideNavigation", false)

                val chooseLanguageBottomSheetFragment =
                    ChooseLanguageBottomSheetFragment.newInstance(bundle)

                chooseLanguageBottomSheetFragment.show(
                    childFragmentManager,
                    "ChooseLanguageBottomSheetFragment"
                )
            }
        } else if (testAttemptSharedViewModel.testLanguagesList.size == 2) {
            binding.toolbarView.changeLangIcon.visibility = View.VISIBLE
            binding.toolbarView.changeLangIcon.setOnDebouncedClickListener {
                for (i in 0 until testAttemptSharedViewModel.testLanguagesList.size) {
                    val previouslySelectedLang: String =
                        testAttemptSharedViewModel.testLanguagesList[i]
                    val currentLang =
                        if (testAttemptSharedViewModel.chapterTitleLiveData.value != null) testAttemptSharedViewModel.chapterTitleLiveData.value else "NullLang"
                    if (previouslySelectedLang == currentLang) {
                        continue
                    } else {
                        testAttemptSharedViewModel.chapterTitleLiveData.value = previouslySelectedLang
                        testAttemptSharedViewModel.selectedLang.value = null
                        return@setOnDebouncedClickListener
                    }
                }
            }
        } else {
            binding.toolbarView.changeLangIcon.visibility = View.GONE
        }
    }

    /**
     * onPageScrolled reads currentItem rather than the scrolled position. The next button reads
     * "Submit" on the last page (for example currentItem 9 of 10 items) and "Next" elsewhere; the
     * next-button handler compares against that exact "Submit" text. The previous button is hidden
     * on page 0, and each change of scroll state restyles the current tab.
     */
    private fun registerPageListener() {
        binding.quizVp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                val isLastPage = binding.quizVp.adapter != null &&
                        binding.quizVp.currentItem + 1 == binding.quizVp.adapter!!.itemCount

                if (isLastPage) {
                    binding.nextTv.text = "Submit"
                } else {
                    binding.nextTv.text = "Next"
                }

                if (binding.quizVp.currentItem == 0) {
                    binding.previousTv.visibility = View.GONE
                } else {
                    binding.previousTv.visibility = View.VISIBLE
                }

                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                updateTabIcons()
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    /**
     * Switches from the loading layout to content: the footer, loader and empty state are hidden,
     * and the tabs, pager and both buttons are shown. The page callback then hides previous again
     * on page 0.
     */
    private fun hideLoading() {
        binding.footerSection.root.visibility = View.GONE
        binding.loaderView.root.visibility = View.GONE
        binding.emptyStateView.root.visibility = View.GONE
        binding.tabTl.visibility = View.VISIBLE
        binding.quizVp.visibility = View.VISIBLE
        binding.nextTv.visibility = View.VISIBLE
        binding.previousTv.visibility = View.VISIBLE
    }

    /**
     * Reports the quiz start to the shared model and, for premium courses, logs the
     * course-selection page view.
     */
    private fun startTestSession() {
        testAttemptSharedViewModel.trackQuizStart(context)
        trackPremiumCourseSelection()
    }

    /**
     * Marks the lesson complete, passing the stored parentType for non-course entities and "class"
     * otherwise. A timer-triggered finish posts ModuleAlreadyAttemptedParams and opens the
     * solution screen. A manual finish from the module list posts next-activity params with the
     * lesson id as nextActivityId. Every path ends by finishing the activity.
     */
    private fun completeLesson(isTimerAction: Boolean) {
        when (testAttemptSharedViewModel.testAttemptDetails.isLessonFromNonCourseEntity) {
            true -> {
                testAttemptSharedViewModel.updateLessonStatus(
                    classId = testAttemptSharedViewModel.testAttemptDetails.lessonId,
                    courseId = testAttemptSharedViewModel.testAttemptDetails.parentId,
                    status = "complete",
                    testId = testAttemptSharedViewModel.testAttemptDetails.testId,
                    parentType = testAttemptSharedViewModel.testAttemptDetails.parentType
                )
            }
            else -> {
                testAttemptSharedViewModel.updateLessonStatus(
                    classId = testAttemptSharedViewModel.testAttemptDetails.lessonId,
                    courseId = testAttemptSharedViewModel.testAttemptDetails.parentId,
                    status = "complete",
                    testId = testAttemptSharedViewModel.testAttemptDetails.testId,
                    parentType = "class"
                )
            }
        }

        if (isTimerAction) {
            EventBus.getDefault().post(ModuleAlreadyAttemptedParams(testAttemptSharedViewModel.testAttemptDetails.testId))
            TestModule.postTestChannelData(
                Pair(
                    requireContext(),
                    DailyQuizSolutionActivityParams(
                        testAttemptSharedViewModel.testAttemptDetails.testId,
                        testAttemptSharedViewModel.testAttemptDetails.parentId,
                        testAttemptSharedViewModel.testAttemptDetails.parentType,
                        testAttemptSharedViewModel.testAttemptDetails.lessonId,
                        testAttemptSharedViewModel.testAttemptDetails.courseId,
                        testAttemptSharedViewModel.testAttemptDetails.isLessonFromNonCourseEntity,
                    )
                )
            )
            activity?.finish()
        } else {
            when (testAttemptSharedViewModel.testAttemptDetails.isFromModuleListActivity) {
                true -> {
                    TestModule.postTestChannelData(
                        Pair(
                            requireContext(),
                            NextactivityStartParams(
                                testAttemptSharedViewModel.testAttemptDetails.courseId,
                                testAttemptSharedViewModel.testAttemptDetails.courseName,
                                testAttemptSharedViewModel.testAttemptDetails.testId,
                                sectionId = "",
                                sectionName = "",
                                isForBottomSheet = false,
                                type = "lesson",
                                currentTime = "",
                                availableFrom = "",
                                moduleName = "",
                                isForModuleStateFragment = false,
                                instanceFrom = "",
                                nextActivityId = testAttemptSharedViewModel.testAttemptDetails.lessonId
                            )
                        )
                    )
                    activity?.finish()
                }
                else -> {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Builds the region string joined by "~"; for example course c1, test t1 and a non-demo course
     * give "SELECT_COURSE_ENTITY~c1~quiz~notDemo~t1".
     */
    private fun trackPremiumCourseSelection() {
        if (testAttemptSharedViewModel.testAttemptDetails.isFromPremiumCourse) {
            val courseType = if (!testAttemptSharedViewModel.testAttemptDetails.isDemo) "notDemo" else "demo"
            AnalyticsRouter.trackEvent(CustomPageViewEvent(QuadEventAttributes().apply {
                plan = "SelectCourseEntity"
                region =
                    "SELECT_COURSE_ENTITY~${testAttemptSharedViewModel.testAttemptDetails.courseId}~quiz~$courseType~${testAttemptSharedViewModel.testAttemptDetails.testId}"
            }), context)
        }
    }

    /**
     * Runs only for lesson quizzes and applies the same parentType rule as completeLesson, with
     * status "started".
     */
    private fun logLessonStarted() {
        if (testAttemptSharedViewModel.testAttemptDetails.isFromLesson) {
            when (testAttemptSharedViewModel.testAttemptDetails.isLessonFromNonCourseEntity) {
                true -> {
                    testAttemptSharedViewModel.updateLessonStatus(
                        classId = testAttemptSharedViewModel.testAttemptDetails.lessonId,
                        courseId = testAttemptSharedViewModel.testAttemptDetails.parentId,
                        status = "started",
                        testId = testAttemptSharedViewModel.testAttemptDetails.testId,
                        parentType = testAttemptSharedViewModel.testAttemptDetails.parentType
                    )
                }
                else -> {
                    testAttemptSharedViewModel.updateLessonStatus(
                        classId = testAttemptSharedViewModel.testAttemptDetails.lessonId,
                        courseId = testAttemptSharedViewModel.testAttemptDetails.parentId,
                        status = "started",
                        testId = testAttemptSharedViewModel.testAttemptDetails.testId,
                        parentType = "class"
                    )
                }
            }
        }
    }

    /**
     * Reloads questions through the shared model; the outcome comes back through questionsState
     * like the first load.
     */
    internal fun retry() {
        fetchTestData()
    }

    /**
     * The retry buttons in both the loader view and the empty-state view share the same reload
     * path.
     */
    private fun initNetworkContainer() {
        binding.loaderView.retryButton.setOnDebouncedClickListener {
            retry()
        }

        binding.emptyStateView.retryButton.setOnDebouncedClickListener {
            retry()
        }
    }

    /**
     * Chooses the error view by connectivity at the moment of failure, not by the exception's
     * type.
     */
    private fun handleRequestError(e: RequestResult.Error<*>) {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(e.exception)
        } else {
            onNetworkError(e.exception)
        }
    }

    /**
     * Offers the preferred-language dialog only when asking is enabled and the stored preference
     * differs from the current title, with a null title compared as an empty string.
     */
    private fun checkPreferredLanguage() {
        if (AppPrefs.getAskToChangeThePreferredQuizLanguage()
            && AppPrefs.getPreferredQuizLang() != (testAttemptSharedViewModel.chapterTitleLiveData.value ?: "")
        ) {
            PreferredLangDialogFragment.newInstance()
                .show(childFragmentManager, "PreferredLangDialogFragment")
        }
    }

    /**
     * With no questions loaded, the activity closes. Lesson quizzes go to the questions-left
     * check. Other quizzes open the pause dialog for the section of the current page's question,
     * and nothing happens when that question is not found.
     */
    fun onPauseClicked() {
        when {
            questionIds.count() > 0 -> {
                if (testAttemptSharedViewModel.testAttemptDetails.isFromLesson) { // For Lessons
                    showOpenQuestionsLeftOrExit()
                } else {
                    // Get the current section via the current Question
                    testAttemptSharedViewModel.getQuestionDetails(questionIds[binding.quizVp.currentItem])?.apply {
                        PauseTestFragment.newInstance(sectionNumber = sectionNumber, isSubmitting = false)
                            .show(childFragmentManager, "PauseTestFragment")
                    }
                }
            }
            else -> activity?.finish()
        }
    }

    private fun showLoadingState() {
        showLoading()
    }


    /**
     * During loading only the footer section is visible; the loader, empty state, tabs, pager and
     * both buttons are hidden.
     */
    private fun showLoading() {
        binding.footerSection.root.isVisible = true
        binding.loaderView.root.isVisible = false
        binding.emptyStateView.root.isVisible = false
        binding.tabTl.isVisible = false
        binding.quizVp.isVisible = false
        binding.nextTv.isVisible = false
        binding.previousTv.isVisible = false
    }

    /**
     * Replaces the id list with the loaded data before initViews, since every view step reads
     * questionIds.
     */
    private fun handleSuccess(success: RequestResult.Success<*>) {
        questionIds = success.data as MutableList<String>
        initViews()
    }

    /**
     * Hiding the view cancels any pending auto-hide. Showing it launches
     * HideAfterDelayCoroutine(view) in the fragment's lifecycleScope and keeps the Job so a later
     * manual hide can cancel it.
     */
    fun toggleView(view: View) {
        if (view.isVisible) {
            view.isVisible = false
            timerJob?.cancel()
        } else {
            view.isVisible = true
            timerJob = lifecycleScope.launch(block = HideAfterDelayCoroutine(view))
        }
    }

    /**
     * Shows the loader view with its retry layout faded in and the other states hidden, then shows
     * a toast with the network-not-found message.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.footerSection.root.isVisible = false
        binding.loaderView.root.isVisible = true
        binding.emptyStateView.root.isVisible = false
        binding.loaderView.retryLayout.fadeInIfPresent()
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * Shows the empty-state view with its text faded in and toasts the details that NetworkUtils2
     * derives from the throwable.
     */
    private fun onServerError(throwable: Throwable) {
        binding.footerSection.root.isVisible = false
        binding.loaderView.root.isVisible = false
        binding.emptyStateView.root.isVisible = true
        binding.emptyStateView.emptyStateText.fadeInIfPresent()
        ToastUtils.showToast(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), throwable))
    }
}
