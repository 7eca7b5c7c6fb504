/*
 * Runs a question-practice screen: it reads a parcelable practice bundle from the launch intent,
 * places one of two drawer fragments, asks a shared view model for questions, and then shows a
 * practice, reattempt or analysis fragment inside one container depending on the response.
 * onCreate calls init, which parses extras, sets up the toolbar, binds the view model and its
 * observers, and then starts the fetch, so observers are in place before any result can arrive.
 * Results come back through handleRequestResult into handlePracticeResponses, which chooses the
 * visible fragment and sets three menu flags. Each flag change calls invalidateOptionsMenu, so
 * onCreateOptionsMenu reads the flags again. EventBus is registered in onStart and unregistered in
 * onDestroy so payment-completion events can relaunch the screen.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.EntityIssueReportedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanPracticeReattemptedEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.analysis.CytaNoAnalysisFragment
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.drawer.CytaNoDrawerFragment
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.drawer.PracticeRevampDrawerFragment
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.practice.CytaNoFragment
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.reattempt.ReattemptPracticeFragment
import com.dornerio.tbapp.android.ui.activities.cytaNo.languageChange.CytaNoLanguageBottomSheet
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_question.CalculatorController
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.course.lesson.LessonBundle
import com.dornerio.tbapp.models.course.lesson.ModuleAlreadyAttemptedParams
import com.dornerio.tbapp.models.events.EventStudyPractice
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.utils.LanguageMapCodeUtil
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import app.databinding3.DrawerLayoutBinding
import app.analytics.events.IssueReportedEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.StudyPracticeReattemptedEvent
import app.paging.FragmentHelper
import app.quiz.support.AppUtils
import extensions.safeHasExtra
import de.greenrobot.event.EventBus
import app.prefs.AppPrefs
import app.question.report.ReportActionCallback
import app.cytano.ui.CytaNoSharedViewModel
import app.cytano.ui.SharedViewModelProvider

/**
 * Implements ReportActionCallback so a report dialog can pass back the chosen option and text for
 * analytics; openAllPaymentActivity uses the payment launcher that BasePaymentActivity provides.
 */
class CytaNoActivity : BasePaymentActivity(), ReportActionCallback {

    /**
     * Assigned in onCreate before init runs; openDrawer, closeDrawer and lockDrawer all read it,
     * so none of them may run earlier.
     */
    private lateinit var binding: DrawerLayoutBinding
    /**
     * Filled from the intent in parseIntentExtras; the activity shows a toast and finishes when
     * the extra is absent.
     */
    private var cytaNoBundle: CytaNoNewBundle? = null
    /**
     * Non-null only when a launcher passed a lesson bundle; it changes handleBackPress and enables
     * the ModuleAlreadyAttemptedParams post.
     */
    private var lessonBundle: LessonBundle? = null
    /**
     * Assigned only in parseIntentExtras when the practice bundle extra exists; trackIssueReported
     * and the lesson event read it.
     */
    lateinit var moduleId: String
    private var classId: String? = null
    private var sectionId: String? = null
    private var sectionName: String? = null
    private var courseName: String? = null
    /**
     * Comes from the "should_show" extra; when true, a practice already marked attempted still
     * opens the practice fragment instead of the analysis fragment.
     */
    private var shouldShow: Boolean = false
    /**
     * Set only by startFromSubModuleList; on back it makes the screen reopen the lesson explorer
     * after finishing.
     */
    private var isFromSubModuleList = false
    /**
     * This and the other two fragment references stay null until the matching ensure function
     * finds or adds the fragment; the show and hide helpers do nothing while they are null.
     */
    private var practiceFragment: CytaNoFragment? = null
    private var chapterId: String? = null
    /**
     * Read from instanceFromGalveVanKey; it selects the revamp drawer, the reattempt branch in
     * handlePracticeResponses and handleBackPress, and the feedback request in init.
     */
    private var isFromGalveVan: Boolean = false
    /**
     * Passed to ReattemptPracticeFragment.newInstance and carried into the relaunch after payment.
     */
    private var isReattemptMode = false
    private var category: String = ""
    private var reattemptFragment: ReattemptPracticeFragment? = null
    private var analysisFragment: CytaNoAnalysisFragment? = null
    private var goalId: String? = null
    private var goalTitle: String? = null
    private var isSuper: Boolean = false
    /**
     * Controls the drawer menu item; onCreateOptionsMenu reads it after each
     * invalidateOptionsMenu.
     */
    private var isDrawerMenuShown: Boolean = false

    /**
     * Set when a practice question arrives from the view model; together with isFromGalveVan it
     * makes the next back press return to the reattempt view instead of leaving.
     */
    private var isQuestionSubmitted = false
    /**
     * Holds the last CytaNoResponses from a successful request; menu flags and analytics titles
     * are read from it, so before the first success those reads yield null.
     */
    private var practiceResponses: CytaNoResponses? = null
    private var viewModel: CytaNoSharedViewModel? = null
    private var calculatorHelper: CalculatorController? = null
    private var langMenuItem: MenuItem? = null
    /**
     * Starts as "en" and is replaced in loadPracticeBundle by the code mapped from the preferred
     * practice language.
     */
    private var languageCode: String = "en"
    private var showLanguageIcon: Boolean = false
    private var showCalc: Boolean = false
    /**
     * The first calculator toggle initializes the controller and sets this; later toggles only
     * call restore.
     */
    private var isCalcOpen: Boolean = false

    // Drawer used when the practice is opened from the study tab
    private val revampDrawerFragment: PracticeRevampDrawerFragment = PracticeRevampDrawerFragment()

    // Drawer used otherwise
    private val drawerFragment: CytaNoDrawerFragment = CytaNoDrawerFragment()

    /**
     * replace removes whatever fragment is in the drawer container before adding this one, so only
     * one drawer fragment lives there; commit schedules the transaction rather than running it at
     * once.
     */
    private fun showRevampDrawer() {
        supportFragmentManager.beginTransaction().apply {
            replace(
                    com.dornerio.tbapp.R.id.course_practice_drawer_fragment_fl,
                    revampDrawerFragment,
                    "PRACTICE_REVAMP")
        }.commit()
    }

    /**
     * Uses the same container and the same "PRACTICE_REVAMP" tag as showRevampDrawer, so a lookup
     * by that tag finds whichever drawer was placed there last.
     */
    private fun showDrawerFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(
                    com.dornerio.tbapp.R.id.course_practice_drawer_fragment_fl,
                    drawerFragment,
                    "PRACTICE_REVAMP")
        }.commit()
    }

    /**
     * Only opens the drawer; closing happens through closeDrawer from view-model events, and since
     * lockDrawer blocks gestures, this menu action is the user's way in.
     */
    private fun toggleDrawer() {
        openDrawer()
    }

    /**
     * Sends a feedback request for the current module with fixed type and collection strings; init
     * calls it only for the galveVan flow.
     */
    private fun requestModuleFeedback() {
        val moduleId = cytaNoBundle?.moduleId

        val params = FeedbackRequestParams()

        // With no module id in the bundle the params are built but nothing is submitted.
        moduleId?.let { id ->
            params.apply {
                docId = id
                type = "galveVan"
                collection = "practice_entity"
                innerType = "practice"
            }
            viewModel?.submitFeedback(params)
        }
    }

    // ============================================================================ //
    //                                1. State Management
    // ============================================================================ //
    private fun showLoadingState() {
        showLoading()
    }

    /**
     * Hides all three menu items; invalidateOptionsMenu makes the framework rebuild the menu so
     * the new flags take effect.
     */
    private fun resetMenuFlags() {
        isDrawerMenuShown = false
        showLanguageIcon = false
        showCalc = false
        invalidateOptionsMenu()
    }

    /**
     * Shows the drawer item and copies the language and calculator flags from the response; a null
     * field leaves the previous flag unchanged, so before any response only the drawer item
     * changes.
     */
    private fun updateMenuFlagsFromResponses() {
        isDrawerMenuShown = true
        val langFlag = practiceResponses?.showLanguageIcon
        val calcFlag = practiceResponses?.practiceInfoResponse?.data?.practice?.showCalc
        langFlag?.let { showLanguageIcon = it }
        calcFlag?.let { showCalc = it }
        invalidateOptionsMenu()
    }

    /**
     * Hides the drawer item while updating the language icon from the response; showCalc keeps its
     * current value.
     */
    private fun resetLanguageIconState() {
        isDrawerMenuShown = false
        practiceResponses?.showLanguageIcon?.let { showLanguageIcon = it }
        invalidateOptionsMenu()
    }

    /**
     * These six helpers pass a fragment to FragmentHelper only when the reference is set, so
     * calling them before the fragment exists has no effect.
     */
    private fun showPracticeFragment() {
        practiceFragment?.let { FragmentHelper.show(this, it) }
    }

    private fun showReattemptFragment() {
        reattemptFragment?.let { FragmentHelper.show(this, it) }
    }

    private fun showAnalysisFragment() {
        analysisFragment?.let { FragmentHelper.show(this, it) }
    }

    private fun hidePracticeFragment() {
        practiceFragment?.let { FragmentHelper.hide(this, it) }
    }

    private fun hideReattemptFragment() {
        reattemptFragment?.let { FragmentHelper.hide(this, it) }
    }

    private fun hideAnalysisFragment() {
        analysisFragment?.let { FragmentHelper.hide(this, it) }
    }

    // ============================================================================ //
    //                                2. UI Helpers
    // ============================================================================ //
    private fun openDrawer() = binding.drawerLayout.openDrawer(Gravity.END)
    /**
     * Uses Gravity.END like openDrawer, so both act on the same drawer edge.
     */
    private fun closeDrawer() = binding.drawerLayout.closeDrawer(Gravity.END)
    /**
     * Assigned in setupToolbar; handlePracticeResponses sets its max, which is why init calls
     * setupToolbar before wiring observers.
     */
    lateinit var progressBar: ProgressBar

    /**
     * Sets up the action bar with empty titles and sends clicks on it to onBackPressed, then looks
     * up the progress bar.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<View>(com.dornerio.tbapp.R.id.toolbar_actionbar) as Toolbar

        UiUtils.initToolbar(toolbar, "", "").setOnClickListener { onBackPressed() }

        progressBar = findViewById(com.dornerio.tbapp.R.id.progressPb)
        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // toolbar.
        setSupportActionBar(toolbar)
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED stops the user from opening the drawer by swiping, while openDrawer
     * called from code still opens it.
     */
    private fun lockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Runs after loadPracticeBundle in init; toggleCalculator uses a null-safe call, so a tap
     * before this point does nothing.
     */
    private fun initCalculator() {
        val calculatorView = findViewById<View>(com.dornerio.tbapp.R.id.calculator_include)
        calculatorHelper =
            CalculatorController(calculatorView, baseContext)
    }

    // ============================================================================ //
    //                                3. ViewModel Wiring
    // ============================================================================ //
    private fun initViewModel() {
        // Must be set before initViewModelObservers and loadPracticeBundle, which both reach it
        // through null-safe calls and would otherwise do nothing.
        viewModel = SharedViewModelProvider.getSharedViewModel(this)
    }

    /**
     * Each observer is tied to this activity's lifecycle, so LiveData delivers values only while
     * the activity is started and drops the observers when it is destroyed.
     */
    private fun initViewModelObservers() {
        viewModel?.let { vm ->
            vm.languageEvents.observe(this) {
                closeDrawer()
            }
            // A null bookmark value is ignored; otherwise the practice fragment shows the question
            // and the drawer closes.
            vm.getBookmarkData().observe(this) { q ->
                if (q != null) {
                    practiceFragment?.refreshQuestion(q)
                    closeDrawer()
                }
            }
            // Switches from the reattempt view back to practice and marks a question as submitted
            // so onBackPressed can return to reattempt; menu flags are refreshed even when the
            // value is null.
            vm.getPracticeQuestionData().observe(this) { q ->
                if (q != null) {
                    isQuestionSubmitted = true
                    practiceFragment?.refreshQuestion(q)
                    reattemptFragment?.let { FragmentHelper.hide(this, it) }
                    practiceFragment?.let { FragmentHelper.show(this, it) }
                }
                updateMenuFlagsFromResponses()
            }
            vm.getSelectedQuestion().observe(this) {
                openQuestion(it)
            }
            // A quiz event is handled like a back request through handleBackPress rather than the
            // system back path.
            vm.quizEvents.observe(this) {
                handleBackPress()
            }
            // Answered questions come from searchQuestions and skipped ones from
            // filteredQuestions; both update the practice fragment and the active drawer.
            vm.searchQuestions.observe(this) {
                updateQuestionAnswered(it)
            }
            vm.filteredQuestions.observe(this) {
                updateQuestionSkipped(it)
            }
            // Loading, success and error states of the fetch all arrive through this single
            // stream.
            vm.getRequestState().observe(this) {
                handleRequestResult(it)
            }
            // Brings back the reattempt fragment and hides the drawer menu item.
            vm.bookmarkEvents.observe(this) {
                restoreReattemptFragment()
                resetLanguageIconState()
            }
            vm.getOnSummaryEvent().observe(this) {
                retryPractice()
            }
            // A completed reattempt logs analytics and then restarts the screen with its own
            // intent.
            vm.reattemptState.observe(this) {
                onReattemptComplete()
            }
            vm.getIsStudentLanguageSet().observe(this) {
                closeDrawer()
            }
        }
    }

    // ============================================================================ //
    //                       4. Request/Response Handling
    // ============================================================================ //
    private fun handleRequestResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoadingState()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> handleError(result)
        }
    }

    /**
     * Only a CytaNoResponses payload is stored and routed; any other success payload just hides
     * the loading view.
     */
    private fun handleSuccess(result: RequestResult.Success<*>) {
        hideLoading()
        val data = result.data
        if (data is CytaNoResponses) {
            practiceResponses = result.data as CytaNoResponses
            handlePracticeResponses(data)
        }
    }

    /**
     * Shows the error container; the safe call skips it when the layout has no such view.
     */
    private fun handleError(result: RequestResult.Error<*>) {
        hideLoading()
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
    }

    /**
     * Chooses the visible fragment from the response. Example: galveVan flow with
     * isPracticeAttemptedInLesson true shows reattempt, hides practice and hides the drawer item;
     * other flows with practiceAttempted true and shouldShow false show analysis, hide practice
     * and hide all menu items; any other case shows practice.
     */
    private fun handlePracticeResponses(data: CytaNoResponses) {
        val statusDone = data.practiceAttempted
        val actcitedDone = data.isPracticeAttemptedInLesson
        // The bar's range follows the question count, e.g. 12 questions give a max of 12.
        progressBar.max = data.questionsResponse.cytaNoQuestions.size

        // The already-attempted event is posted only when the screen was opened with a lesson
        // bundle.
        if (actcitedDone && lessonBundle != null) {
            EventBus.getDefault().post(ModuleAlreadyAttemptedParams(moduleId))
        }

        // The practice fragment is shown or created before any branch, so each later branch only
        // needs to hide or show it.
        if (practiceFragment != null) showPracticeFragment()
        else ensurePracticeFragment()

        updateMenuFlagsFromResponses()

        // The early return keeps galveVan screens out of the analysis branch below.
        if (isFromGalveVan) {
            if (actcitedDone) {
                if (reattemptFragment != null) showReattemptFragment()
                else ensureReattemptFragment(isReattemptMode)

                hidePracticeFragment()
                resetLanguageIconState()
            } else {
                if (practiceFragment != null) showPracticeFragment()
                else ensurePracticeFragment()
                hideReattemptFragment()
                updateMenuFlagsFromResponses()
            }
            return
        }

        // shouldShow overrides a finished practice, sending the user back into the questions
        // instead of the analysis.
        if (statusDone && !shouldShow) {
            if (analysisFragment != null) showAnalysisFragment()
            else ensureAnalysisFragment()

            hidePracticeFragment()
            resetMenuFlags()
        } else {
            if (practiceFragment != null) showPracticeFragment()
            else ensurePracticeFragment()

            hideAnalysisFragment()
            updateMenuFlagsFromResponses()
        }
    }

    // ============================================================================ //
    //                      5. Question Operations
    // ============================================================================ //
    private fun openQuestion(item: CytaNoQuestion) {
        // When the practice fragment does not exist yet it is only created; jumpToQuestion runs
        // only on an existing fragment.
        updateMenuFlagsFromResponses()
        if (practiceFragment != null) {
            showPracticeFragment()
            hideAnalysisFragment()
            practiceFragment?.jumpToQuestion(item)
        } else ensurePracticeFragment()
    }

    /**
     * The fragment is marked only while attached; the drawer that matches the flow is updated in
     * both cases.
     */
    private fun updateQuestionAnswered(item: CytaNoQuestion) {
        practiceFragment?.let {
            if (it.isAdded) it.markAnswered(item)
        }
        if (!isFromGalveVan) drawerFragment.notifyQuestionChanged(item)
        else revampDrawerFragment.updateQuestion(item)
    }

    private fun updateQuestionSkipped(item: CytaNoQuestion) {
        practiceFragment?.let {
            if (it.isAdded) it.markSkipped(item)
        }
        if (!isFromGalveVan) drawerFragment.notifyQuestionChanged(item)
        else revampDrawerFragment.updateQuestion(item)
    }

    // ============================================================================ //
    //                     6. Reattempt / Analysis Logic
    // ============================================================================ //
    private fun ensureReattemptFragment(isReattempt: Boolean) {
        val frag = supportFragmentManager.findFragmentByTag(ReattemptPracticeFragment.getTagName()) as
            ReattemptPracticeFragment? ?: ReattemptPracticeFragment.newInstance(
            intent.extras,
            isReattempt
        ).also {
            FragmentHelper.add(
                this,
                com.dornerio.tbapp.R.id.fragment_container_fl,
                it,
                ReattemptPracticeFragment.getTagName()
            )
        }
        reattemptFragment = frag
    }

    private fun restoreReattemptFragment() {
        ensureReattemptFragment(isReattemptMode)
    }

    /**
     * Asks the view model to clear data for this bundle; nothing happens while the bundle is null.
     */
    private fun retryPractice() {
        cytaNoBundle?.let { viewModel?.clearData(it) }
    }

    private fun onReattemptComplete() {
        trackReattemptEvent()
        restartActivity()
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread for posted
     * events of the parameter type, while this activity is registered between onStart and
     * onDestroy.
     */
    fun onEventMainThread(event: EventSuccess) {
        val type = event.type
        // Paid and free completions both reload the reattempt fragment and relaunch the screen.
        if (type == EventSuccess.TYPE.PAYMENT_COMPLETED || type == EventSuccess.TYPE.PAYMENT_COMPLETED_FREE) {
            reattemptFragment?.reload()
            relaunchAfterPayment()
        }
    }

    /**
     * With a lesson bundle the screen closes, reopening the lesson explorer first when it came
     * from the sub-module list; otherwise galveVan flows go to reattempt or resync, and other
     * flows go to analysis.
     */
    private fun handleBackPress() {
        if (lessonBundle != null) {
            if (isFromSubModuleList) {
                // finish only marks the activity to close, so the lesson explorer launch below
                // still runs.
                finish()
                val bundle = lessonBundle!!
                LessonsExploreActivity.startCourse(
                    this,
                    bundle.courseId,
                    bundle.lessonId
                )
            } else {
                finish()
            }
            return
        }

        if (!isFromGalveVan) {
            resetMenuFlags()
            if (analysisFragment != null) showAnalysisFragment()
            else ensureAnalysisFragment()
            hidePracticeFragment()
        } else {
            // Reads the attempted flag from the view model's copy of the responses; a missing
            // value counts as not attempted.
            val attempted = viewModel?.practiceResponses?.isPracticeAttemptedInLesson == true
            if (attempted) {
                if (reattemptFragment != null) showReattemptFragment()
                else ensureReattemptFragment(isReattemptMode)
                isQuestionSubmitted = false
                resetLanguageIconState()
            } else {
                // When not yet attempted, the view model resyncs with the current bundle instead
                // of a fragment switch.
                cytaNoBundle?.let { viewModel?.syncCall(it) }
            }
        }
    }

    /**
     * Restarts with the same practice bundle and flow flags; lesson, should_show and sub-module
     * extras are not passed to the new instance.
     */
    private fun relaunchAfterPayment() {
        finish()
        cytaNoBundle?.let { bundle ->
            startWithFlags(
                this,
                bundle,
                isFromGalveVan,
                isReattemptMode
            )
        }
    }

    // ============================================================================ //
    //                       7. Fragment Accessors / Creators
    // ============================================================================ //
    private fun ensureAnalysisFragment() {
        // Reuses whatever the fragment manager holds under the frameLayout id, otherwise creates
        // an analysis fragment from the intent extras and adds it to fragment_container_fl under
        // CytaNoAnalysisFragment.TAG.
        analysisFragment = supportFragmentManager.findFragmentById(com.dornerio.tbapp.doubt.R.id.frameLayout) as
            CytaNoAnalysisFragment? ?: CytaNoAnalysisFragment.newInstance(
            intent.extras
        ).also {
            FragmentHelper.add(
                this,
                com.dornerio.tbapp.R.id.fragment_container_fl,
                it,
                CytaNoAnalysisFragment.TAG
            )
        }
    }

    private fun ensurePracticeFragment() {
        // Same lookup as ensureAnalysisFragment, but a new fragment is added under
        // CytaNoFragment.tag().
        practiceFragment = supportFragmentManager.findFragmentById(com.dornerio.tbapp.doubt.R.id.frameLayout)
            as CytaNoFragment? ?: CytaNoFragment.newInstance(intent.extras)
            .also {
                FragmentHelper.add(this, com.dornerio.tbapp.R.id.fragment_container_fl, it, CytaNoFragment.tag())
            }
    }

    // ============================================================================ //
    //                        8. Activity Utilities
    // ============================================================================ //
    override fun onReportSubmitted(selectedOptionText: String, reportText: String) {
        // Only sends analytics; the report itself is handled by whoever invoked the callback.
        trackIssueReported(selectedOptionText, reportText)
    }

    override fun onBackPressed() {
        // In the galveVan flow after a submitted question, back shows the reattempt view and
        // clears the flag, so the next back press falls through to the default behaviour.
        if (isFromGalveVan && isQuestionSubmitted) {
            showReattemptFragment()
            resetLanguageIconState()
            isQuestionSubmitted = false
        } else {
            super.onBackPressed()
        }
    }

    // ============================================================================ //
    //                       9. Lifecycle & Options
    // ============================================================================ //
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, since lockDrawer and the drawer helpers read it.
        binding = DataBindingUtil.setContentView(this, com.dornerio.tbapp.R.layout.course_practice_activity)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen records the view again.
        AnalyticsRouter.trackScreen(PassEventInfo("Practice Module"), this)
    }

    /**
     * Runs again after each invalidateOptionsMenu; item visibility is taken from the current flag
     * values each time.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.dornerio.tbapp.ui.R.menu.course_practice_menu, menu)
        langMenuItem = menu.findItem(com.dornerio.tbapp.ui.R.id.course_practice_menu_lang)
        updateLangIcon()
        updateDrawerMenuItem(menu)
        updateLangMenuItem(menu)
        updateCalcMenuItem(menu)
        return true
    }

    private fun updateLangIcon() {
        langMenuItem?.setIcon(com.dornerio.tbapp.resource_module.R.drawable.ic_universal_lang)
    }

    private fun updateDrawerMenuItem(menu: Menu) {
        val drawerItem =
            menu.findItem(com.dornerio.tbapp.ui.R.id.course_practice_menu_drawer)
        if (drawerItem != null) {
            // A missing menu item is ignored; otherwise visibility mirrors isDrawerMenuShown.
            if (isDrawerMenuShown) drawerItem.isVisible = true else drawerItem.isVisible = false
        }
    }

    private fun updateLangMenuItem(menu: Menu) {
        val langItem = menu.findItem(com.dornerio.tbapp.ui.R.id.course_practice_menu_lang)
        if (langItem != null) {
            if (showLanguageIcon) langItem.isVisible = true else langItem.isVisible = false
        }
    }

    private fun updateCalcMenuItem(menu: Menu) {
        val calcItem = menu.findItem(com.dornerio.tbapp.ui.R.id.course_practice_menu_calc)
        if (calcItem != null) {
            if (showCalc) calcItem.isVisible = true else calcItem.isVisible = false
        }
    }

    /**
     * Returns true for every item, including ids not listed, so the menu selection is treated as
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            com.dornerio.tbapp.ui.R.id.course_practice_menu_drawer -> toggleDrawer()
            com.dornerio.tbapp.ui.R.id.course_practice_menu_lang -> showLanguageSheet()
            com.dornerio.tbapp.ui.R.id.course_practice_menu_calc -> toggleCalculator()
        }
        return true
    }

    /**
     * Posts close and refresh events before unregistering, so other subscribers can update the
     * learn screen when this one goes away.
     */
    override fun onDestroy() {
        EventBus.getDefault().post(EventStudyPractice.OnClose())
        EventBus.getDefault().post(RefreshFragment(ClassToReload.LEARN_FRAGMENT))
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check prevents a second register on later starts, which greenrobot
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    fun setLangMenuItem(langMenuItem: MenuItem?) {
        this.langMenuItem = langMenuItem
    }

    /**
     * Yields an empty lesson id when no lesson bundle was passed.
     */
    private fun getLessonId() = if (lessonBundle != null) lessonBundle!!.lessonId else ""

    /**
     * Copies class and module ids with non-null assertions, so both must be present in the intent
     * bundle; the fetch then uses the lesson id and the preferred practice language.
     */
    private fun loadPracticeBundle() {
        val bundle = CytaNoBundle(
            classId = cytaNoBundle!!.classId!!,
            moduleId = cytaNoBundle!!.moduleId!!,
            isFromMasterclass = cytaNoBundle!!.isFromMasterclass,
            parentId = cytaNoBundle!!.parentId,
            parentType = cytaNoBundle!!.parentType,
            goalId = goalId,
            goalTitle = goalTitle,
            isSuper = isSuper
        )
        languageCode = LanguageMapCodeUtil.getLangCodeFromLanguage(AppPrefs.getPreferredPracticeLanguage()).toString()

        // Rebuilds the menu after the language code changes.
        invalidateOptionsMenu()

        cytaNoBundle?.let {
            viewModel?.fetchPracticeQuestions(bundle, getLessonId(), languageCode)
        }
    }

    private fun showLanguageSheet() {
        val sheet = CytaNoLanguageBottomSheet()
        sheet.show(supportFragmentManager, sheet.tag)
    }

    /**
     * The first tap makes the calculator visible and initializes it; later taps call restore on
     * the existing controller.
     */
    private fun toggleCalculator() {
        if (!isCalcOpen) {
            calculatorHelper?.apply {
                setInitiallyVisible(true)
                initialize()
            }
            isCalcOpen = true
        } else {
            calculatorHelper?.restore()
        }
    }

    /**
     * Order matters: extras set the flags the later steps read, the toolbar sets the progress bar
     * before any response, and the view model and observers are bound before the fetch starts.
     */
    private fun init() {
        //get extras
        parseIntentExtras()
        // Setup Toolbar
        setupToolbar()
        //initialise viewmodel
        initViewModel()

        // Setup ViewModel Observers
        initViewModelObservers()

        lockDrawer()

        loadPracticeBundle()
        //initialise calculator
        initCalculator()

        // Feedback is requested only for screens opened in the galveVan flow.
        if (isFromGalveVan) requestModuleFeedback()

        // Practice info is loaded unless the bundle is marked as masterclass; fetchPracticeInfo
        // itself skips empty ids.
        if (cytaNoBundle?.isFromMasterclass != true)
            fetchPracticeInfo()

        viewModel?.getStudentPreferredLanguage()
    }

    private fun parseIntentExtras() {
        if (intent.safeHasExtra(CytaNoFragment.bundleKey())) {
            cytaNoBundle = intent.extras?.getParcelable(CytaNoFragment.bundleKey())
            moduleId = cytaNoBundle!!.moduleId!!
            if (sectionId != null && sectionName != null && courseName != null && classId != null) {
                cytaNoBundle!!.let {
                    classId = it.classId!!
                    sectionId = it.sectionId!!
                    sectionName = it.sectionName!!
                    courseName = it.courseName!!
                    category = it.category!!
                    chapterId = it.chapterId!!
                }
            }

            // A missing galveVan flag reads as false and selects the default drawer.
            if (intent.extras?.getBoolean(instanceFromGalveVanKey) == true) {
                isFromGalveVan = true
                showRevampDrawer()
            } else {
                showDrawerFragment()
            }

            // Goal id and title are copied only when both are present, so they stay null together.
            if (cytaNoBundle!!.goalId != null && cytaNoBundle!!.goalTitle != null) {
                goalId = cytaNoBundle!!.goalId!!
                goalTitle = cytaNoBundle!!.goalTitle!!
            }
            isSuper = cytaNoBundle!!.isSuper
            // Defaults to false when the launcher did not set the mode.
            isReattemptMode = intent.extras?.getBoolean(reattemptModeKey) ?: false
        } else {
            AppUtils.showLongToast(this, "Invalid Course Practice Id passed")
            finish()
        }

        if (intent.safeHasExtra(CytaNoFragment.lessonBundleKey())) {
            lessonBundle = intent?.extras?.getParcelable(CytaNoFragment.lessonBundleKey())
        }
        if (intent.safeHasExtra("should_show")) {
            // Read only when the key is present, so shouldShow keeps its false default otherwise.
            shouldShow = intent?.extras?.getBoolean("should_show")!!
        }
        if (intent.safeHasExtra("is_from_sub_module_list"))
            isFromSubModuleList =
                intent?.extras?.getBoolean("is_from_sub_module_list", false) ?: false
    }

    private fun fetchPracticeInfo() {
        // Missing ids become empty strings, so a request is made only when both class and module
        // ids are present.
        val courseId = cytaNoBundle?.classId ?: ""
        val moduleId = cytaNoBundle?.moduleId ?: ""

        if (courseId.isNotEmpty() && moduleId.isNotEmpty()) {
            viewModel?.loadModuleData(courseId, moduleId)
        }
    }

    // ============================================================================ //
    //                     10. LOADING & ERROR STATE HANDLERS
    // ============================================================================ //

    private fun showLoading() {
        // The progress container is looked up without a safe call, while the two empty-state
        // containers are optional.
        findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container).visibility = View.VISIBLE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun hideLoading() {
        findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container).visibility = View.GONE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
    }

    // ============================================================================ //
    //                     10. ANALYTICS HELPERS
    // ============================================================================ //
    private fun trackIssueReported(selectedOption: String, feedback: String) {
        // Runs only when the parent type is "galveVan"; with no practice title the event stays
        // null and is still passed to trackEvent.
        var issueReportedEvent: IssueReportedEvent? = null
        if (cytaNoBundle?.parentType == "galveVan") {
            val title = practiceResponses?.practiceInfoResponse?.data?.practice?.title
            if (title != null) {
                val attributes = EntityIssueReportedEventAttributes(
                    entityID = moduleId,
                    entityName = title,
                    category = "Question",
                    clickText = selectedOption,
                    label = feedback,
                    screen = "Study Lesson Practice Internal",
                    type = "GalveVan",
                    productType = "",
                    target = "Submit",
                )
                issueReportedEvent = IssueReportedEvent(attributes, false)
            }

            AnalyticsRouter.trackEvent(issueReportedEvent, baseContext)
        }
    }

    private fun trackReattemptEvent() {
        // Only galveVan practices are tracked; missing title, module id, chapter name or category
        // fall back to empty strings.
        if (cytaNoBundle?.parentType == "galveVan") {
            val attributes = GalveVanPracticeReattemptedEventAttributes().apply {
                clickText = practiceResponses?.practiceInfoResponse?.data?.practice?.title ?: ""
                entityID = cytaNoBundle?.moduleId ?: ""
                label = cytaNoBundle?.chapterName ?: ""
                screen = "Study Lesson Practice Internal-  ${AppPrefs.getGalveVanGroupName()}"
                entityName =
                    practiceResponses?.practiceInfoResponse?.data?.practice?.title ?: ""
                type = "Free"
                target = ""
                category = cytaNoBundle?.category ?: ""
            }

            val reattemptEvent = StudyPracticeReattemptedEvent(attributes, null)
            AnalyticsRouter.trackEvent(reattemptEvent, baseContext)
        }
    }

    /**
     * Restarts with the activity's own intent and FLAG_ACTIVITY_CLEAR_TOP, so the new instance
     * gets the same extras as this one.
     */
    private fun restartActivity() {
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            finish()
            startActivity(this)
        }
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        // Tags the purchase with the analysis screen name before launching the contract from
        // BasePaymentActivity.
        val openAll = openAllPaymentIntentContract
        purchaseModel.screen = "Practice-Analysis"
        openAll.launch(purchaseModel)
    }


    // ============================================================================ //
    //                     11. EXTERNAL LAUNCHER
    // ============================================================================ //
    companion object launcher {
        /**
         * These two keys are shared with parseIntentExtras, which reads them back with a false
         * default when absent.
         */
        val instanceFromGalveVanKey = "instance_from_galvevan"
        val reattemptModeKey = "reattempt_mode"
        private const val EXTRA_STUDY_TAB_CATEGORY = "galveVanCategory"
        private const val DEFAULT_PAGE = 1

        /**
         * Passes only the practice bundle, so the screen opens with the default drawer, no lesson
         * and no reattempt mode.
         */
        fun start(context: Context, cytaNoNewBundle: CytaNoNewBundle) {
            Intent(context, CytaNoActivity::class.java)
                .also { intent ->
                    val bundle = Bundle()
                    bundle.putParcelable(CytaNoFragment.bundleKey(), cytaNoNewBundle)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
        }

        /**
         * Adds a should_show flag and a lesson bundle that may be null; with a non-null lesson,
         * back closes the screen.
         */
        fun startWithLesson(
            context: Context,
            cytaNoNewBundle: CytaNoNewBundle, shouldShow: Boolean,
            lessonBundle: LessonBundle?
        ) {
            Intent(context, CytaNoActivity::class.java)
                .also { intent ->
                    val bundle = Bundle()
                    bundle.putParcelable(CytaNoFragment.bundleKey(), cytaNoNewBundle)
                    bundle.putBoolean("should_show", shouldShow)
                    bundle.putParcelable(CytaNoFragment.lessonBundleKey(), lessonBundle)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
        }

        /**
         * The only launcher that sets the galveVan and reattempt flags; relaunchAfterPayment uses
         * it.
         */
        fun startWithFlags(
            context: Context,
            cytaNoNewBundle: CytaNoNewBundle,
            isFromGalveVan: Boolean,
            isReattemptMode: Boolean,
        ) {
            Intent(context, CytaNoActivity::class.java).also { intent ->
                val bundle = Bundle()
                bundle.putParcelable(CytaNoFragment.bundleKey(), cytaNoNewBundle)
                bundle.putBoolean(instanceFromGalveVanKey, isFromGalveVan)
                bundle.putBoolean(reattemptModeKey, isReattemptMode)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }

        /**
         * Same extras as startWithLesson plus the sub-module flag, which makes back reopen the
         * lesson explorer when a lesson bundle is present.
         */
        fun startFromSubModuleList(
            context: Context,
            cytaNoNewBundle: CytaNoNewBundle, shouldShow: Boolean,
            lessonBundle: LessonBundle?
        ) {
            Intent(context, CytaNoActivity::class.java)
                .also { intent ->
                    val bundle = Bundle()
                    bundle.putParcelable(CytaNoFragment.bundleKey(), cytaNoNewBundle)
                    bundle.putBoolean("should_show", shouldShow)
                    bundle.putParcelable(CytaNoFragment.lessonBundleKey(), lessonBundle)
                    bundle.putBoolean("is_from_sub_module_list", true)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
        }
    }

}
