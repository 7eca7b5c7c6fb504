/*
 * Runs the attempt screen for tests and quizzes and handles purchases made from it. onCreate
 * either hands quiz launches to the old interface through TestModule and finishes, or runs init.
 * init copies intent extras into the shared view model's testAttemptDetails, observes its live
 * data and places the first fragment. The stateDataResult observer is the main switch: each
 * fetchStateData call carries a source tag, and the tag on a successful result picks a pitch
 * sheet, the analysis screen, a pre-instruction or instruction fragment, or the test or quiz
 * attempt fragment. Payment callbacks from BasePaymentActivity and EventBus send purchase
 * analytics, which are de-duplicated by the transaction id stored in AppPrefs, and open the
 * post-enrollment screens.
 */
package com.dornerio.tbapp.revampedTest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.ContactFormState
import app.analytics.LearningProgress
import app.analytics.PurchaseEventBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.razorpay.PaymentData
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AnalyticsTracker2
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_question.reportQuestion.fragment.ReportQuestionDialogFragment
import com.dornerio.tbapp.models.bundles.TalneVikBottomSheetBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetDismissBundle
import com.dornerio.tbapp.models.params.DailyQuizAttemptActivityParamsForNewInterface
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.tbPassBottomSheet.ShowTestPassesStartEvent
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries
import com.dornerio.tbapp.models.tests.attempt.StateData
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.PaymentCompletion
import com.dornerio.tbapp.payment.EmptyPaymentHolder
import com.dornerio.tbapp.payment.PaymentModule
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.revampedTest.fragments.quiz.QuizOverviewFragment
import com.dornerio.tbapp.revampedTest.fragments.quiz.TestTypeQuizAttemptViewPagerFragment
import com.dornerio.tbapp.revampedTest.fragments.test.TestTypeTestAttemptViewPagerFragment
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.test.asm.activity.ASMTestQuestionActivity
import com.dornerio.tbapp.test.testInstructions.instructions.TestInstructionsFragment
import com.dornerio.tbapp.test.testInstructions.garleLin.GarleLinFragment
import databinding.ActivityTestAttemptLayoutBinding
import de.greenrobot.event.EventBus
import app.analytics.events.EcommercePurchaseEvent
import app.analytics.events.PurchasedEvent
import app.analytics.events.PurchasedEvent2
import app.analytics.events.PurchasedSubscriptionEvent
import app.analytics.events.PypPassAlertEvent
import java.util.ArrayList
import java.util.Date
import app.valtara.AppDialogLauncher
import app.prefs.AppPrefs
import app.test.CountDownViewModel
import app.test.TestModule
import app.testattempt.TestAttemptSharedViewModel

/**
 * The lateinit fields are assigned only inside init, and only on the paths that reach them. When
 * routeToInitialScreen hands a quiz to the old interface, the activity finishes with none of them
 * set.
 */
class TestAttemptActivity() : BasePaymentActivity() {
    private lateinit var binding: ActivityTestAttemptLayoutBinding
    private lateinit var sharedViewModel: TestAttemptSharedViewModel
    private lateinit var paymentViewModel: CountDownViewModel
    /**
     * Null until loadTestFragment places the test attempt fragment. onBackPressed passes back
     * presses to it once it is non-null.
     */
    private var testAttemptFragment: TestTypeTestAttemptViewPagerFragment? = null
    /**
     * Set only when a quiz-overview-sourced state result arrives. onBackPressed checks it before
     * testAttemptFragment.
     */
    private var quizAttemptFragment: TestTypeQuizAttemptViewPagerFragment? = null
    /**
     * Assigned either in initFragment for PYP tests that are not accessible, or in the state
     * observer. This class keeps the reference but never reads it back.
     */
    private lateinit var testInstructionFragment: TestInstructionsFragment
    /**
     * Assigned only when the fetched state is inactive and no sections have been chosen.
     */
    private lateinit var testPreInstructionFragment: GarleLinFragment
    /**
     * Assigned only for quizzes in initFragment.
     */
    private lateinit var quizOverviewFragment: QuizOverviewFragment
    /**
     * Becomes true after the first pass-pitch event, so checkPassPitch posts that event at most
     * once per activity instance.
     */
    private var passPopupShown = false
    /**
     * Despite its name, this holds the remote-config threshold, not the student's count.
     * checkPassPitch overwrites it on every call, and the pitch event sends it as a string.
     */
    private var studentActivityCount = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before routeToInitialScreen, because init uses
        // binding.returnButton and binding.frame.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_attempt_layout)
        // Keeps the display awake for as long as this window is visible during an attempt.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        routeToInitialScreen()
    }

    override fun onResume() {
        super.onResume()
        // EventBus raises an error when the same subscriber registers twice, so the check guards
        // against a second register call on repeated resumes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here means the onEvent handlers run only between onResume and onPause.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The order matters. The view models must exist before the extras are written into
     * testAttemptDetails, and those details must be filled before the observers and initFragment
     * read the isTest, isQuiz and PYP flags.
     */
    private fun init() {
        setupReturnButton()
        initViewModel()
        populateViewModelFromIntent()
        observeViewModel()
        initFragment()
    }

    /**
     * A PYP test that is not accessible shows the instructions at once with no state fetch. Any
     * other test fetches state tagged source_activity_screen, and the stateDataResult observer
     * acts on the reply. Quizzes are checked separately, so a launch with both flags true runs
     * both paths, and one with neither flag places nothing.
     */
    private fun initFragment() {
        if (sharedViewModel.testAttemptDetails.isTest) {
            if (sharedViewModel.testAttemptDetails.isFromPYP) {
                if (!sharedViewModel.testAttemptDetails.isPYPTestAccessible) {
                    testInstructionFragment =
                        TestInstructionsFragment.newInstance(sharedViewModel.testAttemptDetails.testId,
                            sharedViewModel.testAttemptDetails.isFromPYP,
                            sharedViewModel.testAttemptDetails.pdfId,
                            sharedViewModel.testAttemptDetails.isPYPPDFAvailable,
                            true,
                            isSuper = sharedViewModel.testAttemptDetails.isSuper,
                            isFromOldInterface = false
                        )
                    // add is used because the frame is still empty at this point. Later screens
                    // use replace to swap out whatever is there.
                    supportFragmentManager.beginTransaction()
                        .add(
                            binding.frame.id,
                            testInstructionFragment,
                            "TestInstructionsFragment"
                        )
                        .commit()
                } else {
                    sharedViewModel.fetchStateData("source_activity_screen", true)
                }
            } else {
                // A non-PYP test always waits for the state result before any fragment is placed.
                sharedViewModel.fetchStateData("source_activity_screen", true)
            }
        }
        if (sharedViewModel.testAttemptDetails.isQuiz) {
            quizOverviewFragment = QuizOverviewFragment.createInstance()
            supportFragmentManager.beginTransaction()
                .add(binding.frame.id, quizOverviewFragment, "QuizOverviewFragment")
                .commit()
        }
    }

    private fun routeToInitialScreen() {
        var shouldShowOldInterface = false
        // getBoolean returns false when the key is missing, so only launches that carry
        // is_quiz=true consult remote config. Tests never take the old interface.
        if (intent?.extras?.getBoolean("is_quiz") == true) {
            shouldShowOldInterface =
                AppRemoteConfig.getInstance().showOldQuizInterface()
        }
        if (shouldShowOldInterface) {
            // The params object takes a copy of this activity's extras. It is posted to TestModule
            // paired with this activity, and then the activity finishes without calling init.
            val intent = DailyQuizAttemptActivityParamsForNewInterface()
            intent.extras = this.intent?.extras
            TestModule.postTestChannelData(Pair(this, intent))
            this.finish()
        } else {
            init()
        }
    }

    /**
     * For string keys, a missing extra gives null, so the field keeps its default.
     * Bundle.getBoolean returns false for a missing key, though, so whenever extras exist, every
     * boolean field is overwritten, with false if the key is absent. Only a null extras bundle
     * skips everything.
     */
    private fun populateViewModelFromIntent() {
        intent?.extras?.getString("test_id")?.let {
            sharedViewModel.testAttemptDetails.testId = it
        }
        intent?.extras?.getBoolean("is_test")?.let {
            sharedViewModel.testAttemptDetails.isTest = it
        }
        intent?.extras?.getBoolean("is_quiz")?.let {
            sharedViewModel.testAttemptDetails.isQuiz = it
        }
        intent?.extras?.getString("lesson_id")?.let {
            sharedViewModel.testAttemptDetails.lessonId = it
        }
        intent?.extras?.getString("parent_id")?.let {
            sharedViewModel.testAttemptDetails.parentId = it
        }
        intent?.extras?.getString("parent_type")?.let {
            sharedViewModel.testAttemptDetails.parentType = it
        }
        intent?.extras?.getBoolean("is_from_pyp")?.let {
            sharedViewModel.testAttemptDetails.isFromPYP = it
        }
        intent?.extras?.getBoolean("is_pdf_available")?.let {
            sharedViewModel.testAttemptDetails.isPYPPDFAvailable = it
        }
        intent?.extras?.getString("pdf_id")?.let {
            sharedViewModel.testAttemptDetails.pdfId = it
        }
        // The key is matched exactly as spelled, so the launching side must use the same spelling.
        intent?.extras?.getBoolean("is_pyp_test_acessible")?.let {
            sharedViewModel.testAttemptDetails.isPYPTestAccessible = it
        }
        intent?.extras?.getBoolean("is_from_lesson")?.let {
            sharedViewModel.testAttemptDetails.isFromLesson = it
        }
        intent?.extras?.getBoolean("is_from_module_list_activity")
            ?.let {
                sharedViewModel.testAttemptDetails.isFromModuleListActivity = it
            }
        intent?.extras?.getBoolean("is_demo")?.let {
            sharedViewModel.testAttemptDetails.isDemo = it
        }
        intent?.extras?.getBoolean("is_from_premium_course")
            ?.let {
                sharedViewModel.testAttemptDetails.isFromPremiumCourse = it
            }
        intent?.extras?.getBoolean("is_from_masterclass")
            ?.let {
                sharedViewModel.testAttemptDetails.isFromMasterClass = it
            }
        intent?.extras?.getString("targetId")?.let {
            sharedViewModel.testAttemptDetails.targetId = it
        }
        // The examName key fills targetName, while the separate exam_name key fills examName.
        intent?.extras?.getString("examName")?.let {
            sharedViewModel.testAttemptDetails.targetName = it
        }
        intent?.extras?.getString("course_id")?.let {
            sharedViewModel.testAttemptDetails.courseId = it
        }
        intent?.extras?.getString("exam_name")?.let {
            sharedViewModel.testAttemptDetails.examName = it
        }
        intent?.extras?.getBoolean("FROM_EXAM_SCREEN")
            ?.let {
                sharedViewModel.testAttemptDetails.isFromExamScreen = it
            }
        intent?.extras?.getString("chapter_title")?.let {
            sharedViewModel.testAttemptDetails.chapterTitle = it
        }
        intent?.extras?.getString("label")?.let {
            sharedViewModel.testAttemptDetails.label = it
        }
        intent?.extras?.getBoolean("is_free")?.let {
            sharedViewModel.testAttemptDetails.isFree = it
        }
        intent?.extras?.getString("tempCourseId")?.let {
            sharedViewModel.testAttemptDetails.tempCourseId = it
        }
        intent?.extras?.getString("from")?.let {
            sharedViewModel.testAttemptDetails.from = it
        }
        intent?.extras?.getString("category")?.let {
            sharedViewModel.testAttemptDetails.category = it
        }
        intent?.extras?.getString("course_name")?.let {
            sharedViewModel.testAttemptDetails.courseName = it
        }
        intent?.extras?.getString("course_id")?.let {
            sharedViewModel.testAttemptDetails.courseId = it
        }
        intent?.extras?.getString("test_name")?.let {
            sharedViewModel.testAttemptDetails.testName = it
        }
        intent?.extras?.getString("target_group_name")
            ?.let {
                sharedViewModel.testAttemptDetails.targetGroupName = it
            }
        intent?.extras?.getString("super_group_name")
            ?.let {
                sharedViewModel.testAttemptDetails.targetSuperGroupName = it
            }
        intent?.extras?.getString("end_time")?.let {
            sharedViewModel.testAttemptDetails.endTime = it
        }
        intent?.extras?.getString("start_time")?.let {
            sharedViewModel.testAttemptDetails.startTime = it
        }
        intent?.extras?.getBoolean("is_scholarship")
            ?.let {
                sharedViewModel.testAttemptDetails.isScholarshipTest = it
            }
        intent?.extras?.getBoolean("is_super")?.let {
            sharedViewModel.testAttemptDetails.isSuper = it
        }
        intent?.extras?.getString("goal_id")?.let {
            sharedViewModel.testAttemptDetails.goalId = it
        }
        intent?.extras?.getString("goal_title")?.let {
            sharedViewModel.testAttemptDetails.goalTitle = it
        }
        intent?.extras?.getString("groupTagID")?.let {
            sharedViewModel.testAttemptDetails.groupTagID = it
        }
        intent?.extras?.getString("groupTagName")?.let {
            // The groupTagName key is stored in the groupTag field.
            sharedViewModel.testAttemptDetails.groupTag = it
        }
        intent?.extras?.getBoolean("isReAttemptTest")?.let {
            sharedViewModel.testAttemptDetails.isReAttemptTest = it
        }
    }

    private fun setupReturnButton() {
        // This finishes the activity directly and never calls onBackPressed, so open attempt
        // fragments do not get their back handling.
        binding.returnButton.setOnDebouncedClickListener {
            finish()
        }
    }

    private fun initViewModel() {
        // Scoping to this activity lets fragments that request the same class with the activity as
        // owner share this instance and its testAttemptDetails.
        sharedViewModel =
            ViewModelProvider(this)[TestAttemptSharedViewModel::class.java]

        paymentViewModel = ViewModelProvider(this)[CountDownViewModel::class.java]
    }

    private fun observeViewModel() {
        // When the pre-instruction fragment reports true, state is fetched again tagged
        // source_test_preinstruction_fragment. The observer treats that tag the same way as
        // source_activity_screen.
        sharedViewModel.chapterTitleLive.observe(this) {
            if (it) {
                sharedViewModel.fetchStateData("source_test_preinstruction_fragment", true)
            }
        }

        // Any emitted value triggers the fetch, whatever its content. The instruction-fragment tag
        // makes the observer load the test, and resumed is set without waiting for the result.
        sharedViewModel.canAttempt.observe(this) {
            sharedViewModel.fetchStateData("source_test_instruction_fragment", false)
            sharedViewModel.resumed = true
        }

        // Only negative values auto-submit with the view model's current sourceTag. For example,
        // -1 submits, while 0 or 3 do nothing.
        sharedViewModel.stateFlag.observe(this) {
            if (it != 0) {
                if (it < 0) {
                    sharedViewModel.submitTest(
                        sharedViewModel.sourceTag,
                        "submit",
                        true
                    )
                }
            }
        }

        // Loading results are ignored, errors only reveal the container, and successes are routed
        // below.
        sharedViewModel.stateDataResult.observe(this) {
            if (it is RequestResult.Loading) {
                return@observe
            }
            if (it is RequestResult.Success<*>) {
                // Runs on every successful result before the branch is chosen. It may post the
                // pass-pitch event, but only once.
                checkPassPitch()
                // The branches are checked in order: pass pitch first, then pro pitch, then the
                // type check. In both pitch branches the container is shown and no fragment is
                // placed.
                when {
                    sharedViewModel.testAttemptDetails.showPassPitch -> {
                        binding.container.visibility = View.VISIBLE
                        showPassBottomSheet()
                        return@observe
                    }
                    sharedViewModel.testAttemptDetails.showProPitch -> {
                        binding.container.visibility = View.VISIBLE
                        showTalneVikBottomSheet(this)
                        return@observe
                    }
                    // A successful result whose data is not StateData ends here and places
                    // nothing.
                    it.data !is StateData -> {
                        return@observe
                    }
                    else -> {
                        // Only a first attempt is redirected. For example, a deeplink launch with
                        // attemptsCompleted 1 opens the analysis screen and finishes, while the
                        // same launch with isReAttemptTest true falls through to the normal flow.
                        if (!sharedViewModel.testAttemptDetails.isReAttemptTest) {
                            if (sharedViewModel.testAttemptDetails.from == "deeplink"
                                && sharedViewModel.testAttemptDetails.attemptsCompleted > 0
                            ) {
                                TestAnalysis2Activity.startFromDeeplink(this,
                                    sharedViewModel.testAttemptDetails.testId)
                                finish()
                                return@observe
                            }
                        }

                        val source = (it.data as StateData).source
                        val remT = (it.data as StateData).remT
                        // Both tags lead to the same decision: resume directly when refreshing,
                        // otherwise show pre-instructions or instructions.
                        if (source == "source_activity_screen" ||
                            source == "source_test_preinstruction_fragment"
                        ) {
                            // autoSubmitted copies isRefreshing. When refreshing, the last
                            // attempted language is written back into chapterTitleLiveData before
                            // loading, and the instruction screens are skipped.
                            sharedViewModel.autoSubmitted = sharedViewModel.isRefreshing
                            if (sharedViewModel.isRefreshing) {
                                sharedViewModel.chapterTitleLiveData.value =
                                    sharedViewModel.lastAttemptedTestLang
                                loadTestFragment()
                                sharedViewModel.resumed = true
                            } else {
                                // An inactive state with no chosen sections gets the
                                // pre-instruction fragment. Every other combination goes straight
                                // to the instructions.
                                if (!(it.data as StateData).isActive
                                    && !sharedViewModel.testAttemptDetails.hasChosenSections
                                ) {
                                    testPreInstructionFragment =
                                        GarleLinFragment.newInstance(
                                            sharedViewModel.testAttemptDetails.testId,
                                            sharedViewModel.testAttemptDetails.testName ?: ""
                                        )
                                    supportFragmentManager.beginTransaction()
                                        .add(
                                            binding.frame.id,
                                            testPreInstructionFragment,
                                            "TestGarleLinFragment"
                                        )
                                        .commit()
                                } else {
                                    testInstructionFragment =
                                        TestInstructionsFragment.newInstance(sharedViewModel.testAttemptDetails.testId,
                                            sharedViewModel.testAttemptDetails.isFromPYP,
                                            sharedViewModel.testAttemptDetails.pdfId,
                                            sharedViewModel.testAttemptDetails.isPYPPDFAvailable,
                                            true,
                                            isSuper = sharedViewModel.testAttemptDetails.isSuper,
                                            isFromOldInterface = false
                                        )
                                    supportFragmentManager.beginTransaction()
                                        .add(
                                            binding.frame.id,
                                            testInstructionFragment,
                                            "TestInstructionsFragment"
                                        )
                                        .commit()
                                }
                            }
                        }
                        // This tag comes from the fetch started by the canAttempt observer, so
                        // leaving the instruction screen leads here.
                        if (source == "source_test_instruction_fragment") {
                            loadTestFragment()
                        }
                        // From here on quizAttemptFragment is non-null, so back presses go to its
                        // onPauseClicked.
                        if (source == "source_quiz_overview_fragment") {
                            quizAttemptFragment =
                                TestTypeQuizAttemptViewPagerFragment.newInstance()
                            // replace removes the quiz overview fragment from the frame.
                            supportFragmentManager.beginTransaction()
                                .replace(binding.frame.id, quizAttemptFragment!!)
                                .commit()
                        }
                    }
                }
            } else if (it is RequestResult.Error) {
                // The container is made visible on an error, and no fragment is placed.
                binding.container.visibility = View.VISIBLE
            }
        }

        sharedViewModel.pendingText.observe(this) {
            // Each value emitted by pendingText opens a new report dialog.
            showReportQuestionDialog(it)
        }
    }

    // ASM tests open in their own activity, all others in the attempt fragment
    private fun loadTestFragment() {
        // The attempt number passed on is one more than the completed count, so 2 completed
        // attempts start attempt 3. The chapter title falls back to an empty string when the live
        // data holds null.
        if (sharedViewModel.isAsmTest) {
            ASMTestQuestionActivity.start(
                baseContext,
                sharedViewModel.testAttemptDetails.testId,
                sharedViewModel.chapterTitleLiveData.value ?: "",
                sharedViewModel.testAttemptDetails.attemptsCompleted + 1,
                sharedViewModel.testAttemptDetails.isReAttemptTest
            )
            finish()
        } else {
            // replace drops the instruction or pre-instruction fragment that currently fills the
            // frame.
            testAttemptFragment = TestTypeTestAttemptViewPagerFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(binding.frame.id, testAttemptFragment!!)
                .commit()
        }
    }

    private fun showReportQuestionDialog(it: String) {
        val id = "ReportQuestionDialogFragment"
        // Course flags take priority over the live flag. For example, a premium-course quiz that
        // is also live is tracked as course-quiz, and a plain test as test.
        val trackingString: String = if (sharedViewModel.testAttemptDetails.isFromPremiumCourse ||
            sharedViewModel.testAttemptDetails.isFromMasterClass
        ) {
            if (sharedViewModel.testAttemptDetails.isQuiz) "course-quiz" else "course-test"
        } else if (sharedViewModel.isLiveTest) {
            if (sharedViewModel.testAttemptDetails.isQuiz) "live-quiz" else "live-test"
        } else {
            if (sharedViewModel.testAttemptDetails.isQuiz) "quiz" else "test"
        }
        val dialog = ReportQuestionDialogFragment.newInstance(it,
            sharedViewModel.testAttemptDetails.testId,
            trackingString,
            sharedViewModel.chapterTitle,
            2)
        dialog.show(supportFragmentManager,
            id)
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        // The current screen name may contain a {courseName} placeholder, which is filled with the
        // purchase title. The result is stored on the model before the base class's contract
        // launches the payment screen.
        val eventSource = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", purchaseModel.title)
        purchaseModel.screen = eventSource
        openAllPaymentIntentContract.launch(purchaseModel)
    }

    /**
     * Synchronized on this activity, so that onPaymentSuccess and onCompletePaymentResponse cannot
     * interleave the read and save of the last transaction id. A TBPass argument fills the
     * category, expiry and stop flag. A TestSeries argument gives only its product id, and any
     * other type leaves the empty or zero defaults.
     */
    @Synchronized
    fun sendPurchaseEvents(razorpayObject: RazorpayObject, any: Any) {
        var tbPass: TBPass? = null
        var testSeries: TestSeries? = null
        var valneTroCategory = ""
        var productIdForAppsFlyer = ""
        var previousScreen = ""
        var validityInDays: Date? = null
        var passDurationofDays: Long = 0
        var stopEvents = false
        if (any is TBPass) {
            tbPass = any
            valneTroCategory = "GlobalPass"
            productIdForAppsFlyer = tbPass._id
            previousScreen = "GlobalPass"
            validityInDays = tbPass.expiryDate
            passDurationofDays = tbPass.validity.toLong()
            stopEvents = tbPass.stopEvents
        } else if (any is TestSeries) {
            testSeries = any
            productIdForAppsFlyer = testSeries.details.id
        }
        val lastTransactionId = razorpayObject.transId
        // The comparison ignores case. When the id equals the stored one, no events are sent and a
        // non-fatal exception is recorded instead.
        if (!lastTransactionId.equals(AppPrefs.getLastTransactionId(), true)) {
            // The id is saved before any event is tracked, so a second call with the same
            // transaction goes to the duplicate branch.
            AppPrefs.saveLastTransactionId(lastTransactionId)
            val purchaseEvent = PurchasedEvent(
                AnalyticsRouter.AnalyticsEvent.EVENT_PURCHASED,
                razorpayObject.transId,
                razorpayObject.description,
                productIdForAppsFlyer,
                null,
                null,
                (razorpayObject.amount / 100),
                1,
                false,
                validityInDays,
                passDurationofDays,
                stopEvents,
                valneTroCategory,
                previousScreen,
                "",
                "",
                razorpayObject.isOnOffer,
            )
            AnalyticsRouter.trackEvent(purchaseEvent, this)
            // This second event and both trigger methods read product details from
            // razorpayObject.tbPass, not from the any argument.
            val purchasedEvent2Attributes = PurchasedEventAttributes().apply {
                transID = razorpayObject.transId
                productName = razorpayObject.tbPass.title
                productID = razorpayObject.tbPass._id
                finalAmount = (razorpayObject.amount / 100).toDouble()
                ecard = false.toString()
                coupon = razorpayObject.tbPass.couponCode
                currency = razorpayObject.currency
                screen = AnalyticsRouter.getCurrentScreenName().replace("{courseName}",
                    razorpayObject.tbPass.title)
                productCategory = razorpayObject.tbPass.type
                productType = razorpayObject.tbPass.type
            }
            val purchasedEvent2 = PurchasedEvent2(purchasedEvent2Attributes)
            AnalyticsRouter.trackEvent(purchasedEvent2, this)
            triggerPurchaseEvent(razorpayObject)
            triggerPurchaseSubscriptionEvent(razorpayObject)
        } else {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("PurchaseEvent fired multiple times : tid = " + razorpayObject.transId + ", userId = " + AppPrefs.getUserId()))
        }
    }

    /**
     * Builds the ecommerce event from razorpayObject.tbPass. The product type and category are
     * fixed as GlobalPass, and the products list holds just that pass object.
     */
    private fun triggerPurchaseEvent(razorpayObject: RazorpayObject) {
        val pass = razorpayObject.tbPass
        val attribute = PurchaseEventBuilder()
        val eventData = ArrayList<Any?>()
        eventData.add(pass)
        attribute.setProductId(pass._id)
        attribute.setProductType("GlobalPass")
        attribute.setOldCost(pass.oldCost)
        attribute.setCouponCode(pass.couponCode)
        attribute.setPassType(pass.type)
        attribute.setDurationInDays(pass.durationInDays)
        attribute.setProducts(eventData)
        attribute.setProductName(pass.title)
        attribute.setCurrency(razorpayObject.currency)
        attribute.setCost(pass.cost)
        attribute.setItemType("product")
        attribute.setCategory("GlobalPass")
        val productPurchaseEvent = EcommercePurchaseEvent(attribute)
        AnalyticsRouter.trackEvent(productPurchaseEvent, this)
    }

    /**
     * The purchase is carried in LearningProgress fields with unrelated names: title holds the
     * transaction id, subject the coupon, chapter the currency, score the amount divided by 100,
     * level the pass id, status the screen name, index the duration and ratio the old cost.
     */
    private fun triggerPurchaseSubscriptionEvent(razorpayObject: RazorpayObject) {
        val pass = razorpayObject.tbPass
        val build = LearningProgress()
        build.title = razorpayObject.transId
        build.subject = pass.couponCode
        build.chapter = razorpayObject.currency
        build.score = (razorpayObject.amount / 100).toDouble()
        build.level = pass._id
        build.source = pass.titles
        build.status = (AnalyticsRouter.getCurrentScreenName()
            .replace("{courseName}", pass.title))
        build.count = 1
        build.index = pass.durationInDays
        build.ratio = pass.oldCost.toDouble()
        val purchaseEventProgressData = PurchasedSubscriptionEvent(build)
        AnalyticsRouter.trackEvent(purchaseEventProgressData, this)
    }

    override fun onPaymentError(errorCode: Int, errorMessage: String?, paymentData: PaymentData?) {
        // Only delegates to the base class.
        super.onPaymentError(errorCode, errorMessage, paymentData)
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        super.onPaymentSuccess(razorpayPaymentId, paymentData)
        // Called with the default true, so PostEnrollmentInfoActivity opens before the analytics
        // are sent.
        onPaymentSuccess()
        val paymentResponse = paymentResponse
        // paymentResponse comes from the base class. Purchase events are sent only when it is
        // non-null, and razorpayObject is passed as it stands.
        if (paymentResponse != null) {
            sendPurchaseEvents(razorpayObject, paymentResponse)
        }
    }

    /**
     * Nothing happens unless a test series or a pass is present. When both are set, the test
     * series provides the item name, but the events are sent with the pass. Any exception in this
     * block is caught and logged, so the payment callback returns normally.
     */
    override fun onCompletePaymentResponse(responseData: Any?) {
        super.onCompletePaymentResponse(responseData)
        try {
            razorpayObject = (this as BasePaymentActivity).razorpayObject
            val courseResponse = razorpayObject.courseResponse
            val tbPass = razorpayObject.tbPass
            val valneTro = razorpayObject.valneTro
            val testSeries = razorpayObject.testSeries
            if (testSeries != null || tbPass != null) {
                var itemName = ""
                if (testSeries != null) {
                    itemName = testSeries.details.name
                } else if (tbPass != null) {
                    val testPassOffersMetadata = tbPass.testPassOffersMetadata
                    razorpayObject.isOnOffer =
                        testPassOffersMetadata != null && testPassOffersMetadata.isOfferAvailable
                    itemName = tbPass.title
                }

                showPurchaseSuccessDialog(razorpayObject, itemName)

                // send analytics
                if (tbPass != null) {
                    sendPurchaseEvents(razorpayObject, tbPass)
                } else {
                    sendPurchaseEvents(razorpayObject, testSeries)
                }
            }
        } catch (e: Exception) {
            Log.e("TestSeriesSections", "onPaymentSuccessError")
        }
    }

    private fun showPurchaseSuccessDialog(razorpayObject: RazorpayObject, itemName: String) {
        val transId = razorpayObject.transId
        var message =
            getString(com.dornerio.tbapp.resource_module.R.string.congrats_purchase_successfull_for_x)
        // Every case-sensitive {productName} in the string resource is replaced. For example, an
        // item name of Gold Pass is substituted wherever that placeholder appears.
        message = message.replace("{productName}", itemName, false)
        val buttonText = getString(com.dornerio.tbapp.resource_module.R.string.go_to_tests)
        // The post-enrollment screen is started from baseContext with empty and zero arguments.
        PostEnrollmentInfoActivity.start(
            baseContext, "", "", "", 0, "", false
        )
    }

    private fun restartActivity(context: Context, intent: Intent) {
        // Acts only when the context is this activity class. It finishes it and starts the same
        // intent again, so the new instance reads the extras and fetches state afresh.
        if (context is TestAttemptActivity) {
            context.finish()
            context.startActivity(intent)
        }
    }

    override fun onUiChangeShowGoalTransactionSuccess(obj: Any?) {
        // Delegates to the base class's onUiChangeShowTransactionSuccess, then continues only for
        // a Boolean true.
        super.onUiChangeShowTransactionSuccess(obj)
        if (obj is Boolean && obj) {
            afterCompletePayment()
        }
    }

    private fun afterCompletePayment() {
        val openFrom = TBPassBottomSheetDismissBundle(true)
        // Posts a dismiss bundle with the flag true to the payment channel, paired with this
        // activity.
        PaymentModule.initPaymentChannel(kotlin.Pair(this, openFrom))
        onPaymentSuccess(false)
        val from = DownloadUtil.getGoalId()
        // The post-goal enrollment screen opens only when DownloadUtil returns a goal id.
        if (from != null) {
            PostGoalEnrollmentActivity.start(
                this,
                from,
                "",
                false
            )
        }
    }

    fun onEvent(basePaymentEvent: PaymentCompletion) {
        // Only the success key is handled; other keys are ignored. Success opens the
        // post-enrollment screen and then restarts this activity with its original intent.
        if (basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()) {
            onPaymentSuccess()
            val newIntent = intent
            restartActivity(this, newIntent)
        }
    }

    fun onEvent(baseSuperPaymentEvent: EmptyPaymentHolder) {
        onPaymentSuccess(false)
        // Removing the sticky event stops EventBus from handing the same holder to later sticky
        // subscribers.
        EventBus.getDefault().removeStickyEvent(baseSuperPaymentEvent)
    }

    /**
     * The parameter only decides whether PostEnrollmentInfoActivity is started. This method never
     * finishes the activity, and with false it does nothing.
     */
    fun onPaymentSuccess(finish: Boolean = true) {
        if (finish) {
            PostEnrollmentInfoActivity.start(
                this,
                "",
                "",
                "",
                0,
                "",
                false
            )
        }
    }

    override fun onBackPressed() {
        // The quiz fragment wins when both fragments are set. Neither field is reset to null in
        // this class, so once a fragment is placed, back presses keep going to it.
        if (quizAttemptFragment != null) {
            quizAttemptFragment!!.onPauseClicked()
        } else if (testAttemptFragment != null) {
            testAttemptFragment!!.handleBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Resumes only a test that has started but not been submitted, for example when the user
        // returns from another app mid-attempt.
        if (!sharedViewModel.isTestSubmitted && sharedViewModel.isTestStarted) {
            sharedViewModel.resumeTest()
        }
    }

    private fun checkPassPitch() {
        // The remote-config value acts as a threshold, and -1 turns the pitch off. For example,
        // with threshold 3, a student count of 5 posts the event once, while a count of 3 does
        // not.
        val activityRemaining = AppRemoteConfig.getInstance().studentActivityCountToShowPassPopup
        studentActivityCount = activityRemaining.toLong()
        if (sharedViewModel.testAttemptDetails.studentActivityCount <= studentActivityCount || passPopupShown || studentActivityCount == -1L) {
            return
        }
        sendFreeUserPassPitchEvent()
        passPopupShown = true
    }

    private fun sendFreeUserPassPitchEvent() {
        // Not posted when the view model reports offline capability. The event's last argument is
        // the threshold as a string, and the goal id comes from DownloadUtil.
        if (!sharedViewModel.isOfflineCapable) {
            EventBus.getDefault().post(
                ShowTestPassesStartEvent(
                    "freeUserTestInstructionPassPitch",
                    "",
                    false,
                    "",
                    "",
                    "",
                    DownloadUtil.getGoalId(),
                    "",
                    "ActivityPerformed",
                    "0",
                    "TestInstructionScreen",
                    "$studentActivityCount"
                )
            )
        }
    }

    private fun showPassBottomSheet() {
        // The bundle is passed under the sheet's own key, together with the PYP flag, so the sheet
        // can tell PYP launches apart.
        val bundle = TBPassBottomSheetBundle(
            "testQuestionActivity",
            "Agree and Continue",
            false,
            "testPass",
            "",
            ""
        )
        TBPassBottomSheet.newInstance(Bundle().apply {
            putParcelable(TBPassBottomSheet.getBundleKey(), bundle)
            putBoolean(TBPassBottomSheet.getFromPypKey(), sharedViewModel.testAttemptDetails.isFromPYP)
        }).show(supportFragmentManager, TBPassBottomSheet.getTagName())
        sendTestAttemptAnalytics()
    }

    private fun sendTestAttemptAnalytics() {
        // The ContactFormState fields carry test data: email holds the test id, name and note are
        // set only when non-empty, phone holds the chapter title, and address holds the screen
        // name from AnalyticsTracker2 rather than AnalyticsRouter.
        val contactFormState = ContactFormState().apply {
            email = sharedViewModel.testAttemptDetails.testId
            if (!sharedViewModel.testAttemptDetails.testName.isNullOrEmpty()) {
                name = sharedViewModel.testAttemptDetails.testName!!
            }
            if (!sharedViewModel.testAttemptDetails.targetName.isNullOrEmpty()) {
                note = sharedViewModel.testAttemptDetails.targetName
            }
            phone = sharedViewModel.chapterTitle
            address = AnalyticsTracker2.getCurrentScreenName()
        }
        AnalyticsRouter.trackEvent(PypPassAlertEvent(contactFormState), this)
    }

    private fun showTalneVikBottomSheet(activity: FragmentActivity?) {
        // A null activity opens nothing. The only caller in this class passes this activity.
        activity?.let {
            AppDialogLauncher.openTalneVikBottomSheet(
                activity,
                TalneVikBottomSheetBundle(
                    from = "TestAttemptActivity"
                )
            )
        }
    }

    companion object
}
