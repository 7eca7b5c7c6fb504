/*
 * Runs a paged test screen on top of an activity-scoped shared view model. onViewCreated attaches
 * LiveData observers and requests the pager details. A Success result builds the pages and tabs,
 * restores the timer from the saved test state and wires the toolbar actions. Timing goes through
 * a count-down view model, whose finished event either advances to the next page, opens a section
 * summary or, on the last page, shows the submission animation. State that dialogs also read, such
 * as timeUp, navigationEnabled, submitDialog, sectionsSummaryDialog and currentPage, lives on the
 * shared view model. The timer is stored and cancelled in onStop and restarted in onResume unless
 * time is up.
 */
package com.dornerio.tbapp.test.asm.questions

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import asm.adapter.ASMFragmentAdapter
import app.test.ASMTestSharedViewModel
import app.test.CountDownViewModel
import app.test.TestModule
import app.test.databinding.TestAnalysisNavigationBinding
import app.paging.distinct
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_question.reportQuestion.fragment.ReportQuestionDialogFragment
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.tests.TestPromotionBundle
import com.dornerio.tbapp.models.tests.asm.customClasses.ASMViewPagerFragmentDetails
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.test.asm.instructions.ASMTestInstructionsFragment
import com.dornerio.tbapp.test.asm.instructions.SectionInstructionDialogFragment
import com.dornerio.tbapp.test.asm.pauseTest.ASMPauseTestConfirmationDialogFragment
import com.dornerio.tbapp.test.asm.sectionSummary.fragment.ASMTestSectionsSummaryDialogFragment
import com.dornerio.tbapp.test.asm.skipSection.TestSkipDialogFragment
import com.dornerio.tbapp.test.asm.submissionAnimation.ASMTestSubmissionAnimationDialogFragment
import com.dornerio.tbapp.test.asm.submitTestDialog.fragment.ASMTestSubmitDialogFragment
import com.dornerio.tbapp.test.chooseLanguage.ChooseLanguageBottomSheetFragment
import de.greenrobot.event.EventBus
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The host activity must own the ASMTestSharedViewModel instance, because initViewModel scopes it
 * to requireActivity(). Every dialog opened here is shown through childFragmentManager.
 */
class ASMTestQuestionViewPagerFragment : BaseFragment() {

    companion object {
        /**
         * Takes no arguments and the fragment reads none; all test data comes from the shared view
         * model.
         */
        fun newInstance(): ASMTestQuestionViewPagerFragment {
            return ASMTestQuestionViewPagerFragment()
        }
    }

    //region Binding
    lateinit var binding : TestAnalysisNavigationBinding

    //endregion

    //region Adapter
    private lateinit var adapter: ASMFragmentAdapter

    //endregion

    //region ViewModels
    private lateinit var asmTestSharedViewModel: ASMTestSharedViewModel
    /**
     * Obtained from the shared view model rather than from a ViewModelProvider, so both fragments
     * and dialogs reach the same timer through it.
     */
    private lateinit var countDownTimerViewModel: CountDownViewModel

    //endregion

    //region Booleans
    private var isTestTimed = false
    /**
     * Like isTestTimed, this is copied from the shared view model only in updateSubmitLabel (from
     * isSubmissionAllowed here) and stays false until the first Success result.
     */
    private var isSectionalMode = false
    /**
     * Copied from isSessionActive; while false, updateSubmitLabel shows the pause icon and
     * setupToolbarActions wires the pause listeners.
     */
    private var isRenroVel = false
    //endregion

    //region Strings
    private var timerLabel = ""

    //endregion


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater, com.dornerio.tbapp.test.R.layout.fragment_asmtest_question_viewpager_layout,
            container, false
        )

        return binding.root
    }


    /**
     * initViewModel must run before observeViewModel, since every observer reads one of the two
     * view models. init is called from onViewCreated, where viewLifecycleOwner is already
     * available.
     */
    private fun init() {
        initViewModel()
        observeViewModel()

        initNetworkContainer()

    }


    //region Setup
    private fun initViewModel() {
        // Activity scope means every fragment in the same activity that asks this provider for the
        // class gets the same instance.
        asmTestSharedViewModel = ViewModelProvider(requireActivity())[ASMTestSharedViewModel::class.java]
        countDownTimerViewModel = asmTestSharedViewModel.getCountDownTimerViewModel(requireActivity())
        // The flag is set here before any countdown has started; restoreTimerState and
        // goToNextSection set it again when they start one.
        asmTestSharedViewModel.countDownInitialized = true
    }

    private fun observeViewModel() {
        // Each Success emission runs onTestLoaded in full, including setupSectionTabs, which
        // appends pages to viewPagerDetails.
        asmTestSharedViewModel.viewPagerDetailsResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }
        countDownTimerViewModel.countdownText.observe(viewLifecycleOwner) {
            // With timerLabel X and a countdown text Y, the view shows "X: Y".
            binding.activeLayout.timerText.text = "$timerLabel: $it"
        }

        countDownTimerViewModel.secondsLeft.observe(viewLifecycleOwner) {
            // testStartTime receives the seconds left, not a clock time; finishTest adds this many
            // seconds to the current date.
            asmTestSharedViewModel.testStartTime = it
        }

        // The emitted value is ignored; every emission is treated as the end of the current page's
        // time.
        countDownTimerViewModel.finished.observe(viewLifecycleOwner) {
            handleSectionTimeout()
        }

        countDownTimerViewModel.progressPercent.observe(viewLifecycleOwner) {
            binding.activeLayout.progressBar.progress = it
        }

        // Any emission advances one page, whatever its value.
        asmTestSharedViewModel.navigationResult.observe(viewLifecycleOwner) {
            goToNextSection()
        }
        asmTestSharedViewModel.finishEvent.observe(viewLifecycleOwner) {
            finishTest()
        }

        asmTestSharedViewModel.submitDialogResult.observe(viewLifecycleOwner) {
            showSectionSummaryAndPause()
        }

        // The id stream passes through distinct() before it is observed; each delivered id opens
        // one report dialog.
        asmTestSharedViewModel.selectedQuestionId.distinct().observe(viewLifecycleOwner) {
            showReportDialog(it)
        }

        asmTestSharedViewModel.networkErrorEvent.observe(viewLifecycleOwner) {
            showSyncError()
        }
    }

    /**
     * Loading shows only the shimmer, Success builds the screen, and Error picks the network or
     * server error layout.
     */
    private fun handleResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success<*> -> onTestLoaded()
            is RequestResult.Error<*> -> handleError(requestResult)
        }
    }

    /**
     * Repeats the same fixed request that onViewCreated makes.
     */
    private fun retry() {
        fetchTest()
    }

    // Int.MAX_VALUE once the test time is up
    private fun getCurrentSectionNumber(): Int {
        // Returning early here also avoids indexing viewPagerDetails, which may be empty.
        if (asmTestSharedViewModel.timeUp) {
            return Int.MAX_VALUE
        }
        // Requires the pages to be built already; with an empty viewPagerDetails this index
        // throws.
        return asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem].sectionNumber
    }

    /**
     * Branches on the saved isActive flag: null opens the summary, true restores the page and
     * restarts the timer, false marks time up and opens the summary.
     */
    private fun restoreTimerState() {
        val isActive = asmTestSharedViewModel.getTestState()?.data?.isActive
        // Null covers a missing state, missing data, or a missing flag.
        if (isActive == null) {
            showSummary()
            return
        }

        if (isActive) {
            // A null currentQuestion is passed on as an empty string; the returned index is used
            // both as the pager position and as the index into viewPagerDetails.
            val sectionIndex = asmTestSharedViewModel.resolveSectionIndex(
                asmTestSharedViewModel.getTestState()?.data?.currentQuestion.orEmpty()
            )
            // The jump happens without animation, and the page change callback then refreshes the
            // labels.
            binding.testTabVp.setCurrentItem(sectionIndex, false)
            countDownTimerViewModel.cancelTimer()
            // Timed tests run on the whole test clock from the repository. For example,
            // remainingTime 600 and duration 1800 start a countdown at 600 of 1800 seconds.
            // Untimed tests use the restored page's own sectionTime and sectionTotalTime.
            if (isTestTimed) {
                countDownTimerViewModel.startCountDown(
                    asmTestSharedViewModel.repository.remainingTime.toLong(),
                    asmTestSharedViewModel.repository.duration.toLong(),
                    TimeUnit.SECONDS
                )
            } else {
                countDownTimerViewModel.startCountDown(
                    asmTestSharedViewModel.viewPagerDetails[sectionIndex].sectionTime,
                    asmTestSharedViewModel.viewPagerDetails[sectionIndex].sectionTotalTime,
                    TimeUnit.SECONDS
                )
                // Stores the time of the restored page, the same page the timer above runs for.
                asmTestSharedViewModel.repository.remainingTime =
                asmTestSharedViewModel.viewPagerDetails[sectionIndex].sectionTime.toInt()
            }
            asmTestSharedViewModel.countDownInitialized = true
            return
        }

        // Once timeUp is set, getCurrentSectionNumber returns Int.MAX_VALUE and onResume no longer
        // restarts the timer.
        asmTestSharedViewModel.timeUp = true
        showSummary()
    }

    //endregion


    //region Loading UI
    private fun showSummary() {
        // Passes Int.MAX_VALUE, the same section number getCurrentSectionNumber gives once time is
        // up. Storing the dialog on the shared view model lets handleSectionTimeout see that a
        // summary is open.
        asmTestSharedViewModel.sectionsSummaryDialog = (
            ASMTestSectionsSummaryDialogFragment.newInstance(Int.MAX_VALUE)
        )

        asmTestSharedViewModel.sectionsSummaryDialog?.show(
            childFragmentManager,
            "ASMTestSectionsSummaryDialogFragment"
        )
    }

    /**
     * Only the shimmer stays visible; the tabs, the pager and the active toolbar are hidden until
     * hideLoading runs.
     */
    private fun showLoading() {

        binding.shimmerLoadingLayout.root.visibility = View.VISIBLE
        binding.retryLayout.root.visibility = View.GONE
        binding.resultLayoutContainer.root.visibility = View.GONE
        binding.testTabsTb.visibility = View.GONE
        binding.testTabVp.visibility = View.GONE
        binding.activeLayout.root.visibility = View.GONE
    }

    /**
     * The exact reverse of showLoading, and it also hides both error layouts.
     */
    private fun hideLoading() {
        binding.shimmerLoadingLayout.root.visibility = View.GONE
        binding.retryLayout.root.visibility = View.GONE
        binding.resultLayoutContainer.root.visibility = View.GONE
        binding.testTabsTb.visibility = View.VISIBLE
        binding.testTabVp.visibility = View.VISIBLE
        binding.activeLayout.root.visibility = View.VISIBLE
    }

    //endregion

    //region Network UI
    private fun initNetworkContainer() {
        // Both the offline retry layout and the server error layout retry through the same call,
        // and both listeners are debounced.
        binding.retryLayout.retryButton.setOnDebouncedClickListener {
            retry()
        }
        binding.resultLayoutContainer.retryButton.setOnDebouncedClickListener {
            retry()
        }
    }

    //endregion

    //region Loading Data
    private fun fetchTest() {
        // The arguments are fixed, so every retry sends the same request.
        asmTestSharedViewModel.loadViewPagerDetails(1, 0, 5)
    }

    //endregion

    //region Success State
    private fun onTestLoaded() {
        // Order matters here. updateSubmitLabel sets isTestTimed, which setupSectionTabs reads for
        // the offscreen limit and tab clickability, and restoreTimerState reads to pick a timer.
        // restoreTimerState in turn needs the pages built.
        updateSubmitLabel()
        setupSectionTabs()
        restoreTimerState()
        hideLoading()
        // If remT is absent, the method returns here without the overtime check.
        val remainingTime = asmTestSharedViewModel.getTestState()?.data?.remT?.toInt() ?: return
        // For example, a remT of -5 cancels the timer, plays the submission animation and marks
        // time up, while a remT of 0 does not.
        if (remainingTime < 0) {
            countDownTimerViewModel.cancelTimer()
            // This reads the section number before timeUp is set below, so it gives the current
            // page's number unless restoreTimerState already set timeUp.
            ASMTestSubmissionAnimationDialogFragment.newInstance(
                getCurrentSectionNumber()
            ).show(
                childFragmentManager,
                "ASMTestSubmissionAnimationDialogFragment"
            )
            asmTestSharedViewModel.timeUp = true
        }
    }

    /**
     * Each entry of the section map yields up to two pages: an instruction page if it has
     * instructions, then a question page if it has a title. Every page appends exactly one item to
     * viewPagerDetails and one fragment to the adapter, so adapter positions and list indexes stay
     * equal.
     */
    private fun setupSectionTabs() {
        //tab view
        if (!asmTestSharedViewModel.sectionNames.isNullOrEmpty()) {
            // The icon appears here only for more than one name, but setLanguageIconVisibility
            // later shows it for any non-empty list.
            if (asmTestSharedViewModel.sectionNames.size > 1) {
                binding.activeLayout.languageIcon.visibility = View.VISIBLE
            }
        }

        //pager adapter set view
        adapter =
            ASMFragmentAdapter(childFragmentManager, lifecycle)

        // Pages follow the map's iteration order. An entry with both instructions and a title
        // gives an instruction page followed by its question page.
        asmTestSharedViewModel.getSectionDetailsMap().forEach {

            // The info icon becomes visible as soon as any section has instructions, and nothing
            // in this method hides it again.
            if (it.value.instructions.isNotEmpty()) {
                binding.activeLayout.sectionInfoIcon.visibility = View.VISIBLE
                asmTestSharedViewModel.viewPagerDetails.add(
                    ASMViewPagerFragmentDetails().apply {
                        isInstructionFragment = true
                        instruction = it.value.instructions
                        sectionNumber = it.key
                        sectionTime = it.value.instructionsTime.toLong()
                        // The start time and the total time are equal, so an instruction page's
                        // countdown starts at its full length.
                        sectionTotalTime = sectionTime
                    }
                )

                // The fragment receives its own index, which is the last index of viewPagerDetails
                // right after the add above.
                adapter.addFragment(
                    ASMTestInstructionsFragment.newInstance(
                        asmTestSharedViewModel.viewPagerDetails.size - 1
                    )
                )
            }


            // A question page gets a tabTitle, and the mediator below shows text for pages with a
            // title and an info icon for pages without one.
            if (it.value.title.isNotEmpty()) {

                asmTestSharedViewModel.viewPagerDetails.add(
                    ASMViewPagerFragmentDetails().apply {
                        instruction = it.value.instructions
                        sectionNumber = it.key
                        tabTitle = it.value.title
                        sectionTime = it.value.sectionTime.toLong()
                        sectionTotalTime = sectionTime
                    }
                )

                // Question fragments receive the section key, not the page index; containsCompSize
                // picks which of the two layouts is used.
                if (it.value.containsCompSize) {
                    adapter.addFragment(
                        ASMTestFixedPageCompQuestionsFragment.newInstance(it.key)
                    )
                } else {
                    adapter.addFragment(
                        ASMTestSinglePageCompQuestionsFragment.newInstance(it.key)
                    )
                }
            }


        }

        binding.testTabVp.adapter = adapter
        // Swiping is off, so pages change only through setCurrentItem calls in this class.
        binding.testTabVp.isUserInputEnabled = false
        // Timed: every page except the current one stays alive (5 pages give a limit of 4).
        // Otherwise only one neighbour stays alive. ViewPager2 rejects a limit of 0, so the timed
        // branch keeps a limit of at least 1.
        val tabsCnt = if (isTestTimed) {
            (asmTestSharedViewModel.viewPagerDetails.size - 1).coerceAtLeast(1)
        } else {
            1
        }
        binding.testTabVp.offscreenPageLimit = tabsCnt
        // Every page change re-reads the flags and refreshes the submit text and timer label.
        binding.testTabVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateSubmitLabel()
            }
        })

        binding.testTabsTb.addOnTabSelectedListener(object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                // Selecting a tab jumps the pager to that page without animation.
                binding.testTabVp.setCurrentItem(tab.position, false)

                // A selected instruction tab gets a themed info icon and the language icon shown
                // by setLanguageIconVisibility; any other tab hides the language icon.
                if (asmTestSharedViewModel.viewPagerDetails[tab.position].isInstructionFragment) {
                    tab.setIcon(
                        ThemeUtils.resolveStyleResourceId(
                            requireContext(),
                            com.dornerio.tbapp.resource_module.R.attr.ic_info_20dp
                        )
                    )
                    setLanguageIconVisibility()
                } else
                    binding.activeLayout.languageIcon.visibility = View.GONE
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {

                // Leaving an instruction tab swaps back to the grey icon. If navigation is
                // disabled, for example after the skip dialog turns it off, the test is resumed.
                if (asmTestSharedViewModel.viewPagerDetails[tab.position].isInstructionFragment) {
                    tab.setIcon(com.dornerio.tbapp.resource_module.R.drawable.ic_grey_info_20dp)
                    if (!asmTestSharedViewModel.navigationEnabled)
                        asmTestSharedViewModel.resumeTest()
                }
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
            }
        })
        // Tabs are only clickable in timed tests; otherwise page changes come only from timer and
        // dialog flows.
        val tabLayoutMediator = TabLayoutMediator(
            binding.testTabsTb, binding.testTabVp
        ) { tab: TabLayout.Tab, position: Int ->
            if (asmTestSharedViewModel.viewPagerDetails[position].tabTitle.isEmpty()) {
                tab.setIcon(com.dornerio.tbapp.resource_module.R.drawable.ic_grey_info_20dp)
                tab.view.isClickable = isTestTimed
            } else {
                tab.text = asmTestSharedViewModel.viewPagerDetails[position].tabTitle
                tab.view.isClickable = isTestTimed
            }
        }
        tabLayoutMediator.attach()

        // Records the section number of the last page; an empty viewPagerDetails would throw at
        // this index.
        asmTestSharedViewModel.currentPage =
            asmTestSharedViewModel.viewPagerDetails[asmTestSharedViewModel.viewPagerDetails.size - 1].sectionNumber
        setupDrawer()
        setupToolbarActions()
    }

    private fun setupDrawer() {
        // The drawer gets the section number now and again each time it opens.
        asmTestSharedViewModel.currentSectionData.value = getCurrentSectionNumber()
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                asmTestSharedViewModel.currentSectionData.value = getCurrentSectionNumber()
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }


        })
    }

    /**
     * Copies three flags from the shared view model, then sets the submit text and timer label.
     * Timed and non-sectional gives test time and submit test; every other combination gives
     * sectional time and sectional submit. On the last page the text is always submit test, and
     * the label follows the timed flag.
     */
    private fun updateSubmitLabel() {
        isTestTimed = asmTestSharedViewModel.navigationEnabled
        isSectionalMode = asmTestSharedViewModel.isSubmissionAllowed
        isRenroVel = asmTestSharedViewModel.isSessionActive

        if (isTestTimed && !isSectionalMode) {
            timerLabel = getString(com.dornerio.tbapp.resource_module.R.string.test_time)
            binding.activeLayout.submitSectionText.text =
                getString(com.dornerio.tbapp.resource_module.R.string.action_submit_test)
        } else if (!isTestTimed && isSectionalMode) {
            timerLabel = getString(com.dornerio.tbapp.resource_module.R.string.sectional_time)
            binding.activeLayout.submitSectionText.text =
                getString(com.dornerio.tbapp.resource_module.R.string.action_sectional_submit)
        } else {
            timerLabel = getString(com.dornerio.tbapp.resource_module.R.string.sectional_time)
            binding.activeLayout.submitSectionText.text =
                getString(com.dornerio.tbapp.resource_module.R.string.action_sectional_submit)
        }

        // For example, with 5 pages the override applies when currentItem is 4.
        if (binding.testTabVp.currentItem == asmTestSharedViewModel.viewPagerDetails.size - 1) {
            timerLabel = if (isTestTimed)
                getString(com.dornerio.tbapp.resource_module.R.string.test_time)
            else
                getString(com.dornerio.tbapp.resource_module.R.string.sectional_time)
            binding.activeLayout.submitSectionText.text =
                getString(com.dornerio.tbapp.resource_module.R.string.action_submit_test)
        }


        // The pause icon is only ever made visible here, never hidden.
        if (!isRenroVel)
            binding.activeLayout.pauseIcon.visibility = View.VISIBLE
        binding.activeLayout.progressBar.visibility = View.VISIBLE

    }

    private fun setupToolbarActions() {
        binding.activeLayout.sectionInfoIcon.setOnDebouncedClickListener {
            // The info dialog shows the instructions stored for whatever page is current at tap
            // time.
            val pos = binding.testTabVp.currentItem
            SectionInstructionDialogFragment.newInstance(
                asmTestSharedViewModel.viewPagerDetails[pos].instruction
            ).show(childFragmentManager, "SectionInstructionDialogFragment")
        }

        binding.activeLayout.languageIcon.setOnDebouncedClickListener {
            val bundle = Bundle().apply {
                // The language sheet receives the section names, the current language and a flag
                // set to true.
                putStringArrayList("LanguageInfo", asmTestSharedViewModel.sectionNames)
                putString("SelectedLanguage", asmTestSharedViewModel.language)
                putBoolean("HideNavigation", true)
            }

            ChooseLanguageBottomSheetFragment.newInstance(
                bundle
            ).show(childFragmentManager, "ChooseLanguageBottomSheetFragment")
        }

        binding.activeLayout.navIcon.setOnDebouncedClickListener {
            // The section number is refreshed before the drawer opens from the END side.
            asmTestSharedViewModel.currentSectionData.value = getCurrentSectionNumber()
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }

        binding.activeLayout.submitSectionText.setOnDebouncedClickListener {
            // With neither flag set, a tap only shows a toast asking to wait or submit the
            // section.
            if (!isSectionalMode && !isTestTimed) {
                ToastUtils.showLongToast(
                    requireContext(),
                    getString(com.dornerio.tbapp.resource_module.R.string.please_wait_or_submit_section)
                )
            } else {
                if (isTestTimed) {
                    // The last argument tells the dialog whether this is the final page. For
                    // example, with 5 pages and currentItem 4, 4 + 1 == 5 is true.
                    asmTestSharedViewModel.submitDialog = ASMTestSubmitDialogFragment.newInstance(
                        getCurrentSectionNumber(),
                        asmTestSharedViewModel.viewPagerDetails[asmTestSharedViewModel.viewPagerDetails.size - 1].sectionNumber,
                        binding.testTabVp.currentItem + 1 ==
                                asmTestSharedViewModel.viewPagerDetails.size
                    )
                    asmTestSharedViewModel.submitDialog?.show(
                        childFragmentManager,
                        "ASMTestSubmitDialogFragment"
                    )
                } else {
                    // In the untimed sectional case, an instruction page either offers a skip
                    // dialog or moves straight on, while a question page opens the submit dialog.
                    if (asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem]
                            .isInstructionFragment
                    ) {
                        if (asmTestSharedViewModel.navigationEnabled && !asmTestSharedViewModel.timeUp) {
                            TestSkipDialogFragment.newInstance(
                                getCurrentSectionNumber(),
                                true
                            ).show(childFragmentManager, "TestSkipDialogFragment")
                            // Navigation is turned off after the skip dialog opens, so a second
                            // tap on this page calls goToNextSection instead.
                            asmTestSharedViewModel.navigationEnabled = false
                        } else {
                            goToNextSection()
                        }
                    } else {
                        asmTestSharedViewModel.submitDialog = ASMTestSubmitDialogFragment.newInstance(
                            getCurrentSectionNumber(),
                            asmTestSharedViewModel.viewPagerDetails[asmTestSharedViewModel.viewPagerDetails.size - 1].sectionNumber,
                            binding.testTabVp.currentItem + 1 ==
                                    asmTestSharedViewModel.viewPagerDetails.size
                        )
                        asmTestSharedViewModel.submitDialog?.show(
                            childFragmentManager,
                            "ASMTestSubmitDialogFragment"
                        )
                    }
                }
            }
        }

        // The pause listeners are wired only when no session is active; both the icon and the
        // progress bar open the same confirmation.
        if (!asmTestSharedViewModel.isSessionActive) {
            binding.activeLayout.pauseIcon.setOnDebouncedClickListener {
                ASMPauseTestConfirmationDialogFragment.newInstance(
                    getCurrentSectionNumber()
                ).show(childFragmentManager, "ASMPauseTestConfirmationDialogFragment")
            }

            binding.activeLayout.progressBar.setOnDebouncedClickListener {
                ASMPauseTestConfirmationDialogFragment.newInstance(
                    getCurrentSectionNumber()
                ).show(childFragmentManager, "ASMPauseTestConfirmationDialogFragment")
            }
        }

    }

    /**
     * The mode string is "live-quiz" during an active session and "quiz" otherwise.
     */
    private fun showReportDialog(qId: String) {
        ReportQuestionDialogFragment.newInstance(
            qId,
            asmTestSharedViewModel.testId,
            if (asmTestSharedViewModel.isSessionActive) "live-quiz" else "quiz",
            asmTestSharedViewModel.language
        ).show(childFragmentManager, "ReportQuestionDialogFragment")
    }

    //endregion

    //region Network & Error
    private fun onNetworkError(throwable: Throwable) {
        // Shows the retry layout and a generic network message; the tabs and pager keep whatever
        // visibility showLoading left them with.
        throwable.printStackTrace()

        binding.shimmerLoadingLayout.root.visibility = View.GONE
        binding.retryLayout.root.visibility = View.VISIBLE
        binding.resultLayoutContainer.root.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(binding.retryLayout.root)
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * Shows the result container and a toast built from the throwable by NetworkUtils2.
     */
    private fun onServerError(throwable: Throwable) {

        binding.shimmerLoadingLayout.root.visibility = View.GONE
        binding.retryLayout.root.visibility = View.GONE
        binding.resultLayoutContainer.root.visibility = View.VISIBLE
        ViewAnimationUtils.fadeInIfPresent(binding.resultLayoutContainer.root)
        ToastUtils.showToast(
            requireContext(),
            NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        )
    }

    private fun handleError(result: RequestResult.Error<*>) {
        val throwable = result.throwable

        // Connectivity is checked when the error is handled: with a network it counts as a server
        // error, without one as a network error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }

    }

    /**
     * Only a toast; the screen state is not changed.
     */
    private fun showSyncError() {
        ToastUtils.showLongToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.practice_we_have_been_unable_to_sync)
        )
    }

    //endregion

    //region Navigation Logic
    private fun setLanguageIconVisibility() {
        // Shows the icon for any non-empty list of section names and hides it when the list is
        // empty.
        binding.activeLayout.languageIcon.isVisible = asmTestSharedViewModel.sectionNames.isNotEmpty()
    }

    /**
     * Closes any open submit dialog and resumes the test. An untimed question page that is not the
     * last page is submitted as a section first. Then exactly one branch runs. For example, with
     * pages [instructions, Q1, Q2] untimed: a timeout on page 0 advances to Q1, a timeout on Q1
     * submits it and opens the summary, and a timeout on Q2 plays the submission animation.
     */
    private fun handleSectionTimeout() {
        asmTestSharedViewModel.submitDialog?.dismiss()
        asmTestSharedViewModel.resumeTest()
        if(!asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem].isInstructionFragment && !isTestTimed
               &&  binding.testTabVp.currentItem != asmTestSharedViewModel.viewPagerDetails.size-1){
            asmTestSharedViewModel.submitSectionalOrTest(
                asmTestSharedViewModel.buildQuestionResponseBody(
                    asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem].sectionNumber,
                    "sectionalSubmit"
                )
            )
        }
        when {
            // The last page always ends the test here, whether or not the test is timed.
            binding.testTabVp.currentItem == asmTestSharedViewModel.viewPagerDetails.size - 1 -> {
                asmTestSharedViewModel.timeUp = true
                ASMTestSubmissionAnimationDialogFragment.newInstance(
                    asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem].sectionNumber
                ).show(
                    childFragmentManager,
                    "ASMTestSubmissionAnimationDialogFragment"
                )
            }

            // If a summary dialog is already stored, this branch is skipped and the else branch
            // advances instead.
            !isTestTimed && !asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem]
                .isInstructionFragment && asmTestSharedViewModel.sectionsSummaryDialog == null -> {
                showSectionSummaryDialog()
            }

            else -> {
                // This branch expects a page after the current one. The next page's sectionTime is
                // used as both the current and the total time, and it is also stored as the
                // repository's remainingTime.
                countDownTimerViewModel.cancelTimer()
                countDownTimerViewModel.startCountDown(
                    asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem + 1].sectionTime,
                    asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem + 1]
                        .sectionTime,
                    TimeUnit.SECONDS
                )
                asmTestSharedViewModel.repository.remainingTime =
                asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem + 1].sectionTime.toInt()
                binding.testTabVp.setCurrentItem(
                    binding.testTabVp.currentItem + 1, false
                )
                // Clearing the reference lets the next question page timeout open a new summary.
                asmTestSharedViewModel.sectionsSummaryDialog = null
            }
        }
    }

    private fun showSectionSummaryDialog() {
        // The timer is cancelled before the summary opens, so no further ticks or finished events
        // arrive while it is shown.
        countDownTimerViewModel.cancelTimer()
        asmTestSharedViewModel.sectionsSummaryDialog = (
            ASMTestSectionsSummaryDialogFragment.newInstance(
                getCurrentSectionNumber()
            )
        )

        asmTestSharedViewModel.sectionsSummaryDialog?.show(
            childFragmentManager,
            "ASMTestSectionsSummaryDialogFragment"
        )
    }

    /**
     * Runs the same steps as showSectionSummaryDialog, but is triggered by the submit dialog's
     * result rather than a timeout.
     */
    private fun showSectionSummaryAndPause() {
        countDownTimerViewModel.cancelTimer()
        asmTestSharedViewModel.sectionsSummaryDialog = (
            ASMTestSectionsSummaryDialogFragment.newInstance(
                getCurrentSectionNumber()
            )
        )

        asmTestSharedViewModel.sectionsSummaryDialog?.show(
            childFragmentManager,
            "ASMTestSectionsSummaryDialogFragment"
        )
    }

    /**
     * If time is not up, this starts the next page's timer and moves to that page, so it expects a
     * page after the current one. If time is up, it finishes the test.
     */
    private fun goToNextSection() {
        if (!asmTestSharedViewModel.timeUp) {
            asmTestSharedViewModel.resumeTest()
            countDownTimerViewModel.cancelTimer()
            countDownTimerViewModel.startCountDown(
                asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem + 1].sectionTime,
                asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem + 1].sectionTotalTime,
                TimeUnit.SECONDS
            )
            asmTestSharedViewModel.countDownInitialized = true
            asmTestSharedViewModel.repository.remainingTime =
                asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem + 1].sectionTime.toInt()
            binding.testTabVp.setCurrentItem(
                binding.testTabVp.currentItem + 1, false
            )
        } else {
            finishTest()
        }
    }

    /**
     * In an active session, this posts a TestPromotionBundle whose time is now plus testStartTime
     * seconds; for example, 120 seconds left gives now plus 120 seconds. Otherwise it opens the
     * analysis screen. In both cases the host activity is then finished.
     */
    private fun finishTest() {
        if (asmTestSharedViewModel.isSessionActive)
            TestModule.postTestChannelData(Pair(
                requireContext(),
                TestPromotionBundle(
                    asmTestSharedViewModel.testId,
                    -1,
                    false,
                    DateUtils2.addSeconds(Date(), asmTestSharedViewModel.testStartTime, TimeUnit.SECONDS),
                    "TEST",
                    "",
                    asmTestSharedViewModel.testStatus,
                    true,
                    false,
                    "",
                    showTestTarget = true
                )
            ))
        else
            TestAnalysis2Activity.startWithTestAttempt(
                requireContext(),
                asmTestSharedViewModel.testId,
                true
            )
        activity?.finish()
    }

    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // init attaches the observers before fetchTest, so the Loading emission from the request
        // reaches showLoading.
        super.onViewCreated(view, savedInstanceState)
        init()
        fetchTest()

    }

    override fun onResume() {
        super.onResume()
        // Restarts from one second below the stored value; for example, a stored 300 resumes at
        // 299 of storedTotal. Skipped once time is up.
        if(!asmTestSharedViewModel.timeUp)
        {
            countDownTimerViewModel.run {
                startTimer(storedDuration - 1, storedTotal, TimeUnit.SECONDS)
            }
        }
    }

    override fun onStop() {
        // If no tick has been emitted yet, nothing is stored. Otherwise the seconds left are saved
        // with the current page's total, which requires a viewPagerDetails entry for currentItem.
        countDownTimerViewModel.secondsLeft.value?.let {
            countDownTimerViewModel.storeTimerValues(
                it,
                asmTestSharedViewModel.viewPagerDetails[binding.testTabVp.currentItem].sectionTotalTime,
                TimeUnit.SECONDS
            )
        }
        // Cancelling in onStop pairs with the restart in onResume, so no ticks arrive while the
        // fragment is not visible.
        countDownTimerViewModel.cancelTimer()

        super.onStop()
    }

    /**
     * Registration happens in onStart but unregistration only here. The dialog references are
     * cleared because the activity-scoped view model can outlive this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        asmTestSharedViewModel.submitDialog = null
        asmTestSharedViewModel.sectionsSummaryDialog = null
    }


    //region EventBus
    override fun onStart() {
        super.onStart()

        // onStart runs on every return to the foreground, and the check keeps the fragment
        // registered only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered through EventBus on the main thread. The pair's second value is written to both
     * language and testId.
     */
    fun onEventMainThread(data: kotlin.Pair<String, String>) {
        asmTestSharedViewModel.language = data.second
        asmTestSharedViewModel.testId = data.second
    }
    //endregion

}
