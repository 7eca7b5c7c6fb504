/*
 * Runs a timed test attempt. When the shared view model reports the question ids, the fragment
 * builds a pager over the visible questions and a row of section tabs that stays in step with the
 * pager, then starts the countdown once. Leaving a page records that question's time and syncs it.
 * The view model's sourceTag always holds the question on screen, and the badge, back handling and
 * timer submit all read it. The countdown's seconds are stored on stop and restarted on resume.
 * When the time runs out the test is submitted, and the timerVisible signal then opens the
 * promotion screen and closes the activity.
 */
package com.dornerio.tbapp.revampedTest.fragments.test

import android.app.Activity
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.TestPromotionBundle
import com.dornerio.tbapp.models.tests.attempt.GenericSectionDetails
import com.dornerio.tbapp.models.tests.attempt.QuestionDetails
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.revampedTest.NoInternetAvailableDialogFragment
import com.dornerio.tbapp.revampedTest.fragments.generic.TestAttemptGenericQuestionFragment
import com.dornerio.tbapp.revampedTest.pauseTest.PauseTestFragment
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.testInstructions.chooseOptionalSections.ChooseOptionalTestSectionBottomSheetFragment
import databinding.TestQuizBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.test.CountDownViewModel
import app.test.TestModule
import app.testattempt.TestAttemptSharedViewModel
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * The attempt screen of a test: one page per question, a tab per section, the test timer, a next
 * and a submit button. Questions of an optional section that is not chosen are left out of the
 * pager. Tab i stands for section i + 1.
 */
class TestTypeTestAttemptViewPagerFragment : BaseFragment() {
    private lateinit var binding: TestQuizBinding
    /**
     * Comes from ViewModelProvider(requireActivity()), so every fragment of the activity that asks
     * for this type gets this same instance. It is set in onViewCreated, and nothing may use it
     * before then.
     */
    internal lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel
    private lateinit var countDownTimerViewModel: CountDownViewModel
    /**
     * Every id from the last successful questionsState, in its order. visibleQuestionIds is the
     * subset the pager's positions index. For example, with ids [a, b, c] and b in an optional
     * section that is not chosen, the visible list is [a, c] and position 1 is c.
     */
    private var questionIds: List<String> = ArrayList()
    private var visibleQuestionIds: List<String> = ArrayList()
    /**
     * The pending hide of the tooltip. Each showTooltip call cancels it, so an older delay cannot
     * hide a tooltip shown again later.
     */
    private var tooltipJob: Job? = null
    // Set while the pager moves the tab, so the tab listener does not move the pager back.
    private var selectingTabFromPager = false

    companion object {
        fun newInstance() = TestTypeTestAttemptViewPagerFragment()
    }

    fun getBinding(): TestQuizBinding = binding

    fun getAllQuestionIds(): List<String> = questionIds

    fun getVisibleQuestionIds(): List<String> = visibleQuestionIds

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_test_attempt_vp, container, false)
        return binding.root
    }

    /**
     * The view models are fetched first because the observers and the click listeners use them.
     * The observers are attached before loadQuestionsData, so the questions result reaches the
     * observer that builds the pager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        testAttemptSharedViewModel = ViewModelProvider(requireActivity())[TestAttemptSharedViewModel::class.java]
        countDownTimerViewModel = testAttemptSharedViewModel.getCountDownViewModel(requireActivity())
        observeViewModel()
        binding.nextButton.setOnDebouncedClickListener { showNextQuestion() }
        binding.submitButton.setOnDebouncedClickListener { SubmitTestAction(this).invoke() }
        testAttemptSharedViewModel.loadQuestionsData()
    }

    override fun onStop() {
        super.onStop()
        // The seconds left are kept, so the timer goes on from there when the screen returns.
        countDownTimerViewModel.secondsLeft.value?.let {
            countDownTimerViewModel.storeTimerValues(it, testAttemptSharedViewModel.totalDuration.toLong(), TimeUnit.SECONDS)
        }
        // The timer is cancelled even when secondsLeft had no value. In that case nothing new was
        // stored, and onResume restarts from the values stored earlier.
        countDownTimerViewModel.cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        // The check is false until startTimer has run in initViews. On the first resume, before
        // the questions arrive, no stored values are used and the countdown starts later from
        // remainingTime.
        if (testAttemptSharedViewModel.isTimerInitialized) {
            countDownTimerViewModel.startTimer(countDownTimerViewModel.storedDuration,
                countDownTimerViewModel.storedTotal, TimeUnit.SECONDS)
        }
    }

    private fun observeViewModel() {
        testAttemptSharedViewModel.questionsState.observe(viewLifecycleOwner) {
            // Loading and error states are ignored here. Each Success rebuilds the pager and the
            // tabs through initViews.
            if (it is RequestResult.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                questionIds = ArrayList(it.data as List<String>)
                initViews()
            }
        }
        countDownTimerViewModel.countdownText.observe(viewLifecycleOwner) {
            binding.timerText.text = it
        }
        countDownTimerViewModel.finished.observe(viewLifecycleOwner) {
            // When the time is up the test is submitted, online at once, offline through the
            // no-internet dialog.
            if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                testAttemptSharedViewModel.syncQuestionResponse(testAttemptSharedViewModel.sourceTag, "submit",
                    finalSubmission = true, triggeredByTimer = true)
            } else {
                submitTestOffline(true)
            }
        }
        // The submit went through (QuestionSyncTask), whether from the confirmation or the timer.
        testAttemptSharedViewModel.timerVisible.observe(viewLifecycleOwner) {
            openTestPromotion()
            activity?.finish()
        }
        testAttemptSharedViewModel.lastSyncedQuestion.observe(viewLifecycleOwner) {
            updateOptionalCount()
        }
    }

    private fun initViews() {
        // A question with no details, or whose section has no details, counts as visible (see
        // isVisible).
        visibleQuestionIds = questionIds.filter { isVisible(testAttemptSharedViewModel.getQuestionDetails(it)) }
        // The adapter reads visibleQuestionIds on each call, so positions always index the visible
        // list and never the full list.
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = visibleQuestionIds.size
            override fun createFragment(position: Int): Fragment =
                TestAttemptGenericQuestionFragment.newInstance(questionId = visibleQuestionIds[position])
        }
        setupSectionTabs()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The question being left gets its time recorded and its sync before sourceTag
                // moves on. An empty sourceTag on the first page means there is nothing to record
                // yet.
                val previous = testAttemptSharedViewModel.sourceTag
                if (previous.isNotEmpty()) {
                    testAttemptSharedViewModel.recordTimeSpent(previous)
                    testAttemptSharedViewModel.syncQuestionIfEnabled(previous)
                }
                // A position outside the visible list returns here, and sourceTag keeps pointing
                // at the question just left.
                val questionId = visibleQuestionIds.getOrNull(position) ?: return
                testAttemptSharedViewModel.sourceTag = questionId
                testAttemptSharedViewModel.getQuestionDetails(questionId)?.let { question ->
                    question.isAttempted = true
                    // Section numbers start at 1 and tab positions at 0, so a question of section
                    // 3 selects tab 2.
                    val tab = binding.sectionTabLayout.getTabAt(question.sectionNumber - 1)
                    if (tab != null && !tab.isSelected) {
                        // The flag makes onTabSelected return early. Without it, selecting the tab
                        // would jump the pager to that section's first question.
                        selectingTabFromPager = true
                        tab.select()
                        selectingTabFromPager = false
                    }
                }
            }
        })
        // The pager moves only when the saved question is found past position 0. An index of -1
        // (not visible, or no saved question) or 0 leaves it on the first page.
        val saved = visibleQuestionIds.indexOf(testAttemptSharedViewModel.currentQuestionPair.first)
        if (saved > 0) binding.viewPager.setCurrentItem(saved, false)
        updateOptionalCount()
        startTimer()
    }

    private fun isVisible(question: QuestionDetails?): Boolean {
        // With no question or no section details the question is shown. Otherwise it is shown
        // unless its section is optional and not chosen.
        val section = question?.let { testAttemptSharedViewModel.getSectionDetails(it.sectionNumber) } ?: return true
        return !section.isOptionalSection || section.isChosen
    }

    private fun setupSectionTabs() {
        binding.sectionTabLayout.removeAllTabs()
        // Tabs follow the map's keys in sorted order. The listener looks a section up by position
        // + 1, so each tab matches its own section only when the keys run 1 to n without gaps.
        val sections = testAttemptSharedViewModel.getSectionDetailsMap().toSortedMap().values
        sections.forEach { binding.sectionTabLayout.addTab(binding.sectionTabLayout.newTab().setText(it.name)) }
        // With one section the tab row is hidden.
        binding.sectionTabLayout.isVisible = sections.size > 1
        // Any listener from an earlier build is removed, so only one listener reacts to a tab.
        binding.sectionTabLayout.clearOnTabSelectedListeners()
        binding.sectionTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (selectingTabFromPager) return
                val section = testAttemptSharedViewModel.getSectionDetails(tab.position + 1) ?: return
                // A tab of an optional section that is not chosen does not move the pager. It
                // hands the choice to SectionSelectAction instead.
                if (section.isOptionalSection && !section.isChosen) {
                    SectionSelectAction(section, this@TestTypeTestAttemptViewPagerFragment).invoke()
                    return
                }
                // This finds the section's first visible question. It gives -1 when none is
                // visible, and then the pager stays where it is.
                val first = visibleQuestionIds.indexOfFirst {
                    testAttemptSharedViewModel.getQuestionDetails(it)?.sectionNumber == section.sectionNumber
                }
                if (first >= 0) showQuestion(first, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun updateOptionalCount() {
        if (!this::binding.isInitialized) return
        // The section of the question on screen. It is null while sourceTag names no known
        // question, for example before the first page is selected.
        val details = testAttemptSharedViewModel.getQuestionDetails(testAttemptSharedViewModel.sourceTag)
            ?.let { testAttemptSharedViewModel.getSectionDetails(it.sectionNumber) }
        val shown = testAttemptSharedViewModel.testAttemptDetails.hasSectionWithOptionalQuestions
        binding.taqCountCv.isVisible = shown
        if (shown) {
            // Shows attempted over allowed, e.g. "2/5" for two attempted of at most five. With no
            // section the text keeps its previous value.
            details?.let { binding.taqCountTv.text = "${it.attemptedList.size}/${it.maxAttemptableCount}" }
            // The touch listener is replaced on every call, so the tooltip reads the section that
            // is current now.
            binding.taqCountCv.setOnTouchListener(NullableTooltipTouchListener(binding.taqCountCv, details, this))
        }
    }

    private fun startTimer() {
        // The flag lives on the activity-scoped view model, so the countdown starts from
        // remainingTime only once. Any later start comes from onResume with the stored values.
        if (!testAttemptSharedViewModel.isTimerInitialized) {
            countDownTimerViewModel.startCountDown(testAttemptSharedViewModel.remainingTime.toLong(),
                testAttemptSharedViewModel.totalDuration.toLong(), TimeUnit.SECONDS)
            testAttemptSharedViewModel.isTimerInitialized = true
        }
    }

    private fun showNextQuestion() {
        val position = binding.viewPager.currentItem
        // If the pager's position has no visible question, nothing happens. Otherwise
        // SectionTabSelector gets the position, the question id and its details.
        val questionId = visibleQuestionIds.getOrNull(position) ?: return
        SectionTabSelector(this, position, AtomicReference(questionId),
            AtomicReference(testAttemptSharedViewModel.getQuestionDetails(questionId))).invoke()
    }

    fun showQuestion(position: Int, smoothScroll: Boolean) {
        binding.viewPager.setCurrentItem(position, smoothScroll)
    }

    /** Another section of the group is chosen: the choice sheet lets the user switch to this one. */
    fun showResetSection(section: GenericSectionDetails) {
        showOptionalSection(section)
    }

    fun showOptionalSection(section: GenericSectionDetails) {
        ChooseOptionalTestSectionBottomSheetFragment.newInstance(section.ssNo, section.sssNo, section.name)
            .show(childFragmentManager, "ChooseOptionalTestSectionBottomSheetFragment")
    }

    /** Shows the tooltip and hides it again after a delay; a second tap hides it at once. */
    fun showTooltip(view: View) {
        tooltipJob?.cancel()
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
            // The hide runs in the view's lifecycle scope, so it is cancelled together with the
            // view.
            tooltipJob = viewLifecycleOwner.lifecycleScope.launch(block = HideAfterDelay(view))
        }
    }

    fun hideKeyboard(activity: Activity) {
        KeyboardUtils.hideKeyboard(activity)
    }

    /** With no network the no-internet dialog takes the submit over. */
    fun submitTestOffline(triggeredByTimer: Boolean) {
        NoInternetAvailableDialogFragment.newInstance(testAttemptSharedViewModel.testAttemptDetails.testId,
            triggeredByTimer, false).show(childFragmentManager, "NoInternetAvailableDialogFragment")
    }

    /** Back pauses the test on the current question's section. */
    fun handleBackPressed() {
        // Falls back to section 1 when no known question is on screen.
        val section = testAttemptSharedViewModel.getQuestionDetails(testAttemptSharedViewModel.sourceTag)?.sectionNumber ?: 1
        PauseTestFragment.newInstance(sectionNumber = section, isSubmitting = false)
            .show(childFragmentManager, "PauseTestFragment")
    }

    private fun openTestPromotion() {
        val details = testAttemptSharedViewModel.testAttemptDetails
        // The bundle takes the attempt details, the view model's title and live flag, and the
        // current time as its end time. It is posted with the context through TestModule just
        // before the activity finishes.
        TestModule.postTestChannelData(Pair(requireContext(), TestPromotionBundle(
            testId = details.testId,
            flag = -1,
            IsFullAnalysis = true,
            endTime = Date(),
            type = "TEST",
            courseId = details.courseId,
            testName = testAttemptSharedViewModel.testTitle,
            shouldShowFeedback = true,
            isScholarshipTest = details.isScholarshipTest,
            scholarshipId = details.scholarshipTestId,
            showTestTarget = true,
            isLiveModule = testAttemptSharedViewModel.isLiveTest
        )))
    }
}
