/*
 * Hosts a course video fragment and reads its launch parameters from the current intent's extras.
 * onCreate binds the layout, gets two activity-scoped view models and calls markReady on the
 * second; each value its ready live data emits adds or recovers the fragment and sets up the
 * action bar. Back presses, PiP callbacks and bus events choose between picture-in-picture,
 * bringing the launcher task forward, finishing, or relaunching this activity with fresh extras.
 * Payment callbacks inherited from BasePaymentActivity lead to purchase analytics, deduplicated by
 * the last stored transaction id. The companion functions write the extra keys that the getters
 * and onNewIntent read back.
 */
package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.paging.FragmentHelper
import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.databinding3.ToolbarPageBaseBinding
import app.ui.layout.KeyboardHeightPopup
import app.analytics.events.PassEventInfo
import app.analytics.events.PurchasedEvent2
import module.viewmodel.VisibilityViewModel
import viewmodels.PrinoVexViewModel
import videoselect.PaymentSuccessVideoSelect

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.lesson.LessonBundle
import com.dornerio.tbapp.models.courseVideo.NextActivityDialogParams
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.video_module.videoPlayer.OnVideoBackPressEvent

import de.greenrobot.event.EventBus

/**
 * Extends BasePaymentActivity for enrollment, payment callbacks and the progress dialog, and
 * receives keyboard height changes from the KeyboardHeightPopup created in showDialogWhenReady.
 */
class CourseVideoActivity : BasePaymentActivity(), KeyboardHeightPopup.KeyboardHeightListener {
    /**
     * Assigned in onCreate. showDialogWhenReady posts to its root, so it must be set before
     * onStart runs, which the activity lifecycle ensures.
     */
    private lateinit var binding: ToolbarPageBaseBinding
    lateinit var activityRef: CourseVideoActivity
    /**
     * Its dismiss flag triggers enrollCourse, and enableVisible is called on it after a
     * transaction succeeds.
     */
    lateinit var sharedViewModel: VisibilityViewModel
    /**
     * Supplies the ready, title and next-activity live data observed in observeViewModels, and
     * receives keyboard heights through setQuestionIndex.
     */
    lateinit var courseVideoSharedViewModel: PrinoVexViewModel

    /**
     * Stays null until the runnable posted by showDialogWhenReady runs. It is dismissed in onStop,
     * and a new popup is created on each later onStart.
     */
    private var promptDialog: KeyboardHeightPopup? = null

    /**
     * Mirrors the last value passed to onPictureInPictureModeChanged.
     */
    private var isInPipMode: Boolean = false
    private var wasPipExited = false

    /**
     * Set to true by the action bar back callbacks just before they call onBackPressed.
     * onBackPressed then brings the launcher forward instead of entering PiP.
     */
    private var canFinishOnBack = false
    /**
     * Null until addCourseFragment runs, which happens only after the ready live data emits. Every
     * use in this class goes through a safe call for that reason.
     */
    private var courseVideoFragment: CourseVideoFragment? = null

    /**
     * Does nothing when the intent has no extras. On a fresh start it creates the fragment from
     * the extras and uses commitNow, so the field can be used immediately. After recreation the
     * fragment manager has already restored the fragment, so it is looked up by the same tag
     * instead of adding a second copy.
     */
    private fun addCourseFragment(savedInstanceState: Bundle?) {
        intent.extras?.let { args ->
            if (savedInstanceState == null) {
                courseVideoFragment = CourseVideoFragment.newInstance(args)
                courseVideoFragment?.let { fragment ->
                    supportFragmentManager.beginTransaction()
                        .replace(
                            com.dornerio.tbapp.R.id.course_video_activity_fl,
                            fragment,
                            "CourseVideoFragment",
                        )
                        .commitNow()
                }
            } else {
                // The nullable cast yields null when no fragment carries the tag, leaving the
                // field null.
                courseVideoFragment =
                    supportFragmentManager.findFragmentByTag("CourseVideoFragment") as CourseVideoFragment?
            }
        }
    }

    /**
     * These getters read the current intent on every access. After onNewIntent calls setIntent,
     * they return the new extras. Their keys must match those written by the companion start
     * functions.
     */
    private val sectionName: String?
        get() = intent.getStringExtra("section_name")
    private val courseId: String?
        get() = intent.getStringExtra("courseId")
    private val courseName: String?
        get() = intent.getStringExtra("course_name")
    private val instanceFrom: String?
        get() = intent.getStringExtra("instance_from")
    private val isFromMasterclass: Boolean
        get() = intent.getBooleanExtra("is_from_masterclass", false)
    private val moduleId: String?
        get() = intent.getStringExtra("moduleId")
    private val parentType: String?
        get() = intent.getStringExtra("parent_type")
    private val productName: String?
        get() = intent.getStringExtra("product_name")
    private val sectionId: String?
        get() = intent.getStringExtra("section_id")
    private val shouldShow: Boolean
        get() = intent.getBooleanExtra("should_show", false)
    /**
     * Example: startMasterclassVideo with parentType "masterClassSeries" gives
     * "MasterclassSelectTab". startCourseVideo and startLessonVideo always write parent_type
     * "class", so they give "SelectFreeDemo" even when section_name is not "Free Demo". Anything
     * else gives an empty string.
     */
    private val tabName: String
        get() = when {
            isFromMasterclass && parentType == "masterClassSeries" ->
                "MasterclassSelectTab"
            sectionName == "Free Demo" ||
                parentType == "class" ->
                "SelectFreeDemo"
            else -> ""
        }

    /**
     * Shows the progress dialog before the request. With no courseId extra, no request is sent.
     * The dialog is hidden only in onPostCourseEnrollmentSuccess.
     */
    fun enrollCourse() {
        showLoading()
        courseId?.let {
            super.postCourseEnrollment(it)
        }
    }

    /**
     * Called last in onCreate, after observeViewModels, so the ready observer is registered before
     * markReady is called.
     */
    private fun loadCourseData() {
        courseVideoSharedViewModel.markReady()
    }

    /**
     * Each emission of ready calls setupContent with the savedInstanceState captured at creation.
     * This lets addCourseFragment decide between creating the fragment and finding it by tag.
     */
    private fun observeViewModels(savedInstanceState: Bundle?) {
        courseVideoSharedViewModel.ready.observe(this) { isReady ->

            setupContent(savedInstanceState)
        }

        // The dismiss flag is observed only on a fresh creation. Every value it emits calls
        // enrollCourse, whatever the value is.
        if (savedInstanceState == null) {
            sharedViewModel.getDismissFlag().observe(this) { flag ->
                enrollCourse()
            }
        }

        // A null title is ignored and leaves the current action bar as it is.
        courseVideoSharedViewModel.title.observe(this) { title ->
            if (title != null) setupTitledBackBar(title)
        }
        // A non-null value opens the next entity through routeNextActivity, which always finishes
        // this activity.
        courseVideoSharedViewModel.nextActivityParams.observe(this) { params ->
            if (params != null) {
                routeNextActivity(params)
            }
        }
    }

    private fun setupContent(savedInstanceState: Bundle?) {
        addCourseFragment(savedInstanceState)
        setupBackNavigation()
    }

    /**
     * Labels the bar with the back string resource. Its callback sets canFinishOnBack before
     * calling onBackPressed, so toolbar back takes the launcher route rather than entering
     * picture-in-picture.
     */
    private fun setupBackNavigation() {
        val actionTitle = getString(
            com.dornerio.tbapp.resource_module.R.string.back
        )

        FragmentHelper.setupActionBar(
            this,
            actionTitle,
            ""
        ) {
            canFinishOnBack = true
            this.onBackPressed()
        }
    }

    /**
     * Same callback as setupBackNavigation, but the bar shows the title emitted by the view model.
     */
    private fun setupTitledBackBar(title: String) {
        FragmentHelper.setupActionBar(
            this,
            title,
            ""
        ) {
            canFinishOnBack = true
            this.onBackPressed()
        }
    }

    /**
     * Acts only while the companion flag says an instance is started. View.post defers creating
     * the popup to a later message on the main thread. The activity registers itself as the
     * popup's height listener.
     */
    private fun showDialogWhenReady() {
        if (isActivityStarted) {
            binding.root.apply {
                post {
                    promptDialog = KeyboardHeightPopup(this@CourseVideoActivity).show()
                    promptDialog?.setListener(this@CourseVideoActivity)
                }
            }
        }
    }

    /**
     * ViewModelProvider(this) scopes both view models to this activity, so they survive
     * configuration changes and the same instances are returned on repeated calls.
     */
    private fun initViewModels() {
        sharedViewModel = ViewModelProvider(this).get(VisibilityViewModel::class.java)
        courseVideoSharedViewModel = ViewModelProvider(this).get(PrinoVexViewModel::class.java)
    }

    // Moves the first launcher task of the app to the front
    private fun bringLauncherToFront(context: Context) {
        try {
            // Walks the app's tasks in order and moves forward only the first whose base intent
            // has the LAUNCHER category. Categories can be null, hence the null check. Any
            // exception is caught and ignored, so callers continue.
            val activityManager = context.getSystemService(ACTIVITY_SERVICE)
                as ActivityManager
            val appTasks = activityManager.appTasks
            for (task in appTasks) {
                val baseIntent =
                    task.taskInfo.baseIntent
                val categories = baseIntent.categories
                if (categories != null && categories.contains(
                        "android.intent.category.LAUNCHER"
                    )
                ) {
                    task.moveToFront()
                    break
                }
            }
        } catch (e: Exception) {
        }
    }

    fun hideLoading() {
        hideProgressDialog()
    }

    /**
     * A missing fragment or view model makes the comparison null == false, which is false. The
     * height is then not forwarded. Only an explicit false from shouldIgnoreKeyboard passes it on.
     */
    override fun onHeightChanged(height: Int) {
        if (courseVideoFragment?.viewModel?.shouldIgnoreKeyboard() == false) {
            courseVideoSharedViewModel.setQuestionIndex(height)
        }
    }

    /**
     * The base class handles the result first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With request code 600: result 602 sends purchased events for the stored razorpayObject,
        // and result 603 calls setupRazorpayCheckout with paymentResponse when that is non-null.
        // Any other result shows the transaction error message.
        if (requestCode == 600) {
            when (resultCode) {
                602 -> {
                    try {
                        razorpayObject = razorpayObject
                        sendPurchasedEvents(razorpayObject)
                    } catch (e: Exception) {
                        // A failure while building events is only logged and not rethrown, so the
                        // result handling still returns normally.
                        Log.e(
                            "VelviRaActivity",
                            "onPaymentSuccessError"
                        )
                    }
                }
                603 -> {
                    paymentResponse?.let {
                        setupRazorpayCheckout(it)
                    }
                }
                else -> {
                    AppUtils.showError(
                        this,
                        getString(com.dornerio.tbapp.resource_module.R.string.transaction_could_not_be_completed)
                    )
                }
            }
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            Toast.makeText(this@CourseVideoActivity, "Course Enrolled Successfully", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * When no fragment exists yet, the press does nothing, because super.onBackPressed is never
     * called.
     */
    override fun onBackPressed() {
        courseVideoFragment?.let { fragment ->

            // While a video is loaded, back enters picture-in-picture unless leaving was requested
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                fragment.canEnterPip() &&
                !fragment.isPipBlocked() &&
                fragment.playerController?.getCurrentPosition() != null
            ) {
                // Example: toolbar back sets canFinishOnBack, so the activity stays alive and the
                // launcher task is brought forward. A plain back press with PiP allowed calls
                // enterPipMode instead.
                if (canFinishOnBack || fragment.isPipDisabled()) {
                    bringLauncherToFront(this@CourseVideoActivity)
                } else {
                    courseVideoFragment?.enterPipMode()
                }
            } else {
                // Reached below API 24, or when PiP is not possible or nothing is playing. The
                // task is removed, then the launcher task is brought to the front.
                this@CourseVideoActivity.finishAndRemoveTask()
                bringLauncherToFront(this@CourseVideoActivity)
            }
        }
    }

    /**
     * The base class runs first. Then isOnOffer is set only when a tbPass exists. A pass with null
     * offer metadata yields false, because null == true is false. The bus post and the analytics
     * come after that, and any exception is logged under a fixed tag.
     */
    override fun onCompletePaymentResponse(data: Any?) {
        super.onCompletePaymentResponse(data)
        try {
            razorpayObject = razorpayObject
            razorpayObject.let {
                val pass = it.tbPass
                if (pass != null) {
                    it.isOnOffer =
                        pass.testPassOffersMetadata?.isOfferAvailable == true
                }
                EventBus.getDefault().post(PaymentSuccessVideoSelect(true))
                sendPurchasedEvents(razorpayObject)
            }
        } catch (e: Exception) {
            Log.e(
                "VelviRaActivity",
                "onPaymentSuccessError"
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The layout is set first so the fragment container exists before setupContent can replace
     * into it. View models are created before they are observed, and loadCourseData comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            com.dornerio.tbapp.R.layout.course_video_activity
        )

        activityRef = this
        initViewModels()
        observeViewModels(savedInstanceState)
        loadCourseData()
    }

    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread, only between
     * register in onStart and unregister in onStop. Both payment-completed types close the
     * fragment's sheets and relaunch the course.
     */
    fun onEventMainThread(event: EventSuccess) {
        when (event.type) {
            EventSuccess.TYPE.PAYMENT_COMPLETED, EventSuccess.TYPE.PAYMENT_COMPLETED_FREE -> {
                courseVideoFragment?.dismissAllSheets()
                reopenCourse()
            }
            else -> {}
        }
    }

    /**
     * setIntent makes the getters read the new extras. A fresh instance is then started from them,
     * and this one finishes. isFromLesson is null only when there are no extras, because
     * Bundle.getBoolean returns false for a missing key.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        setIntent(newIntent)
        val extras = newIntent!!.extras
        val isFromLesson = extras?.getBoolean("is_from_lesson")
        val isFromMasterClass = extras?.getBoolean("is_from_masterclass") ?: false
        if (isFromLesson != null) {
            if (isFromLesson) {
                if (isFromMasterClass) {
                    // Example: an intent from startExamVideo has both is_from_lesson and
                    // is_from_masterclass set to true, so it lands here. The !! assertions require
                    // moduleId, parent_id, parent_type and lesson_id to be present.
                    startMasterclassVideo(
                        this@CourseVideoActivity,
                        moduleId = extras!!.getString("moduleId")!!,
                        parentId = extras!!.getString("parent_id")!!,
                        parentType = extras!!.getString("parent_type")!!,
                        lessonId = extras!!.getString("lesson_id")!!,
                        courseName = extras!!.getString("course_name"),
                        isSkillCourse = extras!!.getBoolean("isSkillCourse", false),
                        isDalteVia = extras!!.getBoolean("isDalteVia", false)
                    )
                } else {
                    // The lesson branch requires the courseId, moduleId and lesson_id extras, and
                    // throws if any is missing.
                    startLessonVideo(
                        this@CourseVideoActivity,
                        courseId = extras?.getString("courseId")!!,
                        moduleId = extras!!.getString("moduleId")!!,
                        lessonId = extras!!.getString("lesson_id")!!,
                        courseName = extras!!.getString("course_name"),
                        isSkillCourse = extras!!.getBoolean("isSkillCourse", false),
                        isDalteVia = extras!!.getBoolean("isDalteVia", false)
                    )
                }
            } else {
                // is_from_lesson false, as written by startCourseVideo, relaunches as a course
                // video with the same course extras.
                startCourseVideo(
                    this@CourseVideoActivity,
                    courseId = extras?.getString("courseId")!!,
                    moduleId = extras!!.getString("moduleId")!!,
                    shouldShow = extras!!.getBoolean("should_show"),
                    instanceFrom = extras!!.getString("instance_from"),
                    courseName = extras!!.getString("course_name"),
                    sectionId = extras!!.getString("section_id"),
                    productName = extras!!.getString("product_name"),
                    sectionName = extras!!.getString("section_name"),
                    isSkillCourse = extras!!.getBoolean("isSkillCourse", false),
                    isDalteVia = extras!!.getBoolean("isDalteVia", false),
                )
            }
        } else {
            startCourseVideo(
                this@CourseVideoActivity,
                courseId = extras?.getString("courseId")!!,
                moduleId = extras!!.getString("moduleId")!!,
                shouldShow = extras!!.getBoolean("should_show"),
                instanceFrom = extras!!.getString("instance_from"),
                courseName = extras!!.getString("course_name"),
                sectionId = extras!!.getString("section_id"),
                productName = extras!!.getString("product_name"),
                sectionName = extras!!.getString("section_name"),
                isSkillCourse = extras!!.getBoolean("isSkillCourse", false),
                isDalteVia = extras!!.getBoolean("isDalteVia", false),
            )
        }

        // The current instance is finished after starting the new one, so the new launch replaces
        // it.
        finish()
    }

    /**
     * The flags are recorded first. On entering PiP the lesson modules sheet is dismissed. The
     * fragment is notified before the superclass.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        isInPipMode = isInPictureInPictureMode
        if (!isInPictureInPictureMode) {
            wasPipExited = true
        } else {
            courseVideoFragment?.dismissLessonModulesSheet()
        }

        courseVideoFragment?.onPipModeChanged(
            isInPictureInPictureMode,
            newConfig
        )

        super.onPictureInPictureModeChanged(
            isInPictureInPictureMode,
            newConfig
        )
    }

    /**
     * The base class runs first. Then the loading dialog shown by enrollCourse is hidden and the
     * course is relaunched with the current extras.
     */
    override fun onPostCourseEnrollmentSuccess() {
        super.onPostCourseEnrollmentSuccess()
        hideLoading()
        reopenCourse()
    }

    /**
     * Bundle.getLong returns 0 when onSaveInstanceState stored no position.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        courseVideoFragment?.setCurrentSecond(savedInstanceState.getLong("VideoActivity.POSITION"))
    }

    /**
     * Screen tracking runs before super.onResume, under the fixed name "CourseVideo".
     */
    override fun onResume() {
        AnalyticsRouter.trackScreen(PassEventInfo("CourseVideo"), this)
        super.onResume()
        if (isInPipMode) {
            "onResume = isInPIPMode = $isInPipMode"
        }
    }

    /**
     * A position is written only when the fragment exists and reports a non-null second. It is
     * stored before the superclass saves its state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        courseVideoFragment?.getCurrentSecond()?.let {
            outState.putLong("VideoActivity.POSITION", it)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * The started flag must be set before showDialogWhenReady, which checks it. Bus registration
     * here is paired with the unregister in onStop.
     */
    override fun onStart() {
        super.onStart()
        isActivityStarted = true
        showDialogWhenReady()
        EventBus.getDefault().register(this)
    }

    /**
     * Reverses onStart: shows the player controls, clears the shared flag, dismisses the popup and
     * leaves the event bus.
     */
    override fun onStop() {
        super.onStop()
        courseVideoFragment?.showControls()
        isActivityStarted = false
        promptDialog?.dismissPopup()
        EventBus.getDefault().unregister(this)
    }

    /**
     * enableVisible is always called. A bus event is posted only when data is a Boolean, carrying
     * that value.
     */
    override fun onUiChangeShowTransactionSuccess(data: Any?) {
        super.onUiChangeShowTransactionSuccess(data)

        sharedViewModel.enableVisible()
        if (data is Boolean) {
            EventBus.getDefault().post(PaymentSuccessVideoSelect(data))
        }
    }

    /**
     * Enters PiP only when a fragment exists and reports isLandScape false. A null fragment
     * compares as null == false, which is false.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (courseVideoFragment?.isLandScape == false) courseVideoFragment?.enterPipMode()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Stamps the screen name and the derived tabName on the model before launching the inherited
     * payment contract.
     */
    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract.launch(
            purchaseModel.apply {
                screen = "CourseVideo"
                tabName = this@CourseVideoActivity.tabName
            }
        )
    }

    /**
     * The comparison ignores case. The id is saved before any tracking, so a second call with the
     * same id goes to the else branch and reports to Crashlytics. With a null courseResponse, the
     * id is still saved but nothing is tracked.
     */
    fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        if (!razorpayObject.transId.equals(AppPrefs.lastTransactionId, true)) {
            AppPrefs.saveLastTransactionId(razorpayObject.transId)
            val response = razorpayObject.courseResponse
            response?.apply {
                val product = data.product
                // Example: a product titled Physics tracks the screen "Specific Select Course -
                // Physics".
                val courseEventName = "Specific Select Course - {courseName}"
                AnalyticsRouter.trackScreen(PassEventInfo(courseEventName.replace("{courseName}", product.titles)), this@CourseVideoActivity)

                val purchasedEventAttributes = PurchasedEventAttributes().apply {
                    transID = razorpayObject.transId
                    productName = product.titles
                    productID = product.id
                    // Example: an amount of 49900 gives 499.0.
                    finalAmount = (razorpayObject.amount / 100).toDouble()
                    ecard = "false"
                    coupon = razorpayObject.courseResponse.couponCode
                    currency = razorpayObject.currency
                    screen = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", product.titles)
                    productCategory = "selectCourse"
                    productType = "selectCourse"
                    tabName = this@CourseVideoActivity.tabName
                }
                AnalyticsRouter.trackEvent(PurchasedEvent2(purchasedEventAttributes), this@CourseVideoActivity)
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "PurchaseEvent fired multiple times : tid = ${razorpayObject.transId}, userId = ${AppPrefs.getUserId()}"
                )
            )
        }
    }

    /**
     * Finishes first, then relaunches with the current extras. Both courseId and moduleId are
     * required; otherwise the activity only finishes. The omitted parameters take their default
     * values.
     */
    private fun reopenCourse() {
        finish()
        courseId?.let {
            moduleId?.let { module ->
                startCourseVideo(
                    this@CourseVideoActivity,
                    courseId = it,
                    moduleId = module,
                    shouldShow = this@CourseVideoActivity.shouldShow,
                    instanceFrom = instanceFrom,
                    courseName = courseName,
                    sectionId = sectionId,
                    productName = productName,
                    sectionName = sectionName,
                )
            }
        }
    }

    /**
     * Maps the entity type to an opener. Every branch finishes this activity, including a null or
     * unknown type.
     */
    private fun routeNextActivity(nextActivityDialogParams: NextActivityDialogParams) {
        when (nextActivityDialogParams?.entityType) {
            "Video", "Doubt Class", "Live Class", "Doubt Class" -> {
                openCourseVideo(nextActivityDialogParams)
                finish()
            }
            "Practice" -> {
                openPractice(nextActivityDialogParams)
                finish()
            }

            "Quiz" -> {
                openQuiz(nextActivityDialogParams)
                finish()
            }

            "Notes" -> {
                openNotes(nextActivityDialogParams)
                finish()
            }
            "Test" -> {
                openTest(nextActivityDialogParams)
                finish()
            }

            else -> finish()
        }
    }

    /**
     * A non-course entity opens exam notes, with moduleId passed as notesId and its parent info.
     * Otherwise lesson notes open with the course details and the demo flag.
     */
    private fun openNotes(nextActivityDialogParams: NextActivityDialogParams) {
        if (nextActivityDialogParams.isFromNonCourseEntity) {
            SymeVanActivity.launcher.openExamNotes(
                context = this,
                notesId = nextActivityDialogParams.moduleId,
                lessonId = nextActivityDialogParams.lessonId,
                entityTitle = nextActivityDialogParams.moduleName,
                parentType = nextActivityDialogParams.parentType,
                parentId = nextActivityDialogParams.parentId
            )
        } else {
            SymeVanActivity.launcher.openLessonNotes(
                context = this,
                courseId = nextActivityDialogParams.courseId,
                moduleId = nextActivityDialogParams.moduleId,
                lessonId = nextActivityDialogParams.lessonId,
                courseName = nextActivityDialogParams.courseName,
                entityTitle = nextActivityDialogParams.moduleName,
                isDemo = nextActivityDialogParams.isDemoLesson
            )
        }
    }

    /**
     * A non-course entity passes empty course id and name strings, plus parent id and type. The
     * course path passes the course id and name in both bundles.
     */
    private fun openPractice(nextActivityDialogParams: NextActivityDialogParams) {
        if (nextActivityDialogParams.isFromNonCourseEntity) {
            CytaNoActivity.launcher.startWithLesson(
                context = this,
                cytaNoNewBundle = CytaNoNewBundle(
                    "",
                    nextActivityDialogParams.moduleId,
                    null,
                    null,
                    "",
                    parentId = nextActivityDialogParams.parentId,
                    parentType = nextActivityDialogParams.parentType
                ),
                shouldShow = true,
                lessonBundle = LessonBundle(
                    lessonId = nextActivityDialogParams.lessonId,
                    courseId = "",
                    parentId = nextActivityDialogParams.parentId,
                    parentType = nextActivityDialogParams.parentType
                )
            )
        } else {
            CytaNoActivity.launcher.startWithLesson(
                context = this,
                cytaNoNewBundle = CytaNoNewBundle(
                    nextActivityDialogParams.courseId,
                    nextActivityDialogParams.moduleId,
                    null,
                    null,
                    nextActivityDialogParams.courseName,
                    courseId = nextActivityDialogParams.courseId
                ),
                shouldShow = true,
                lessonBundle = LessonBundle(
                    lessonId = nextActivityDialogParams.lessonId,
                    courseId = nextActivityDialogParams.courseId
                )
            )
        }
    }

    /**
     * Both paths start the attempt as a quiz from "Quiz Analysis". The course path also passes
     * names and course id, and marks it as demo.
     */
    private fun openQuiz(nextActivityDialogParams: NextActivityDialogParams) {
        if (nextActivityDialogParams.isFromNonCourseEntity) {
            TestAttemptLauncher.startTestAttempt(
                this,
                TestAttemptStartParams(
                    testId = nextActivityDialogParams.moduleId,
                    isQuiz = true,
                    lessonId = nextActivityDialogParams.lessonId,
                    parentId = nextActivityDialogParams.parentId,
                    parentType = nextActivityDialogParams.parentType,
                    fromScreen = "Quiz Analysis"
                )
            )
        } else {
            TestAttemptLauncher.startTestAttempt(
                this,
                TestAttemptStartParams(
                    testId = nextActivityDialogParams.moduleId,
                    isQuiz = true,
                    testName = nextActivityDialogParams.moduleName,
                    courseName = nextActivityDialogParams.courseName,
                    isDemo = true,
                    courseId = nextActivityDialogParams.courseId,
                    lessonId = nextActivityDialogParams.lessonId,
                    parentId = nextActivityDialogParams.parentId,
                    parentType = nextActivityDialogParams.parentType,
                    fromScreen = "Quiz Analysis"
                )
            )
        }
    }

    /**
     * Uses a single path for both entity kinds, passing any parent fields the params hold.
     */
    private fun openTest(nextActivityDialogParams: NextActivityDialogParams) {
        TestAttemptLauncher.startTestAttempt(
            this,
            TestAttemptStartParams(
                testId = nextActivityDialogParams.moduleId,
                isTest = true,
                courseId = nextActivityDialogParams.courseId,
                lessonId = nextActivityDialogParams.lessonId,
                parentId = nextActivityDialogParams.parentId,
                parentType = nextActivityDialogParams.parentType,
                fromScreen = "Live Courses Notes",
            )
        )
    }

    /**
     * Finishes before launching. A course entity goes through startLessonVideo, and anything else
     * through startMasterclassVideo with parent id and type.
     */
    private fun openCourseVideo(nextActivityDialogParams: NextActivityDialogParams) {
        finish()
        if (!nextActivityDialogParams.isFromNonCourseEntity) {
            startLessonVideo(
                this@CourseVideoActivity,
                courseId = nextActivityDialogParams.courseId,
                moduleId = nextActivityDialogParams.moduleId,
                lessonId = nextActivityDialogParams.lessonId,
                courseName = nextActivityDialogParams.courseName,
                isSkillCourse = nextActivityDialogParams.isSkillCourse,
            )
        } else {
            startMasterclassVideo(
                this@CourseVideoActivity,
                moduleId = nextActivityDialogParams.moduleId,
                parentId = nextActivityDialogParams.parentId,
                parentType = nextActivityDialogParams.parentType,
                lessonId = nextActivityDialogParams.lessonId,
                courseName = nextActivityDialogParams.courseName,
                isSkillCourse = nextActivityDialogParams.isSkillCourse,
            )
        }
    }

    fun showLoading() {
        showProgressDialog(getString(com.dornerio.tbapp.resource_module.R.string.loading))
    }

    /**
     * Landscape only restores the orientation and keeps the activity. Otherwise the task is
     * removed and the launcher task is brought forward.
     */
    fun onEventMainThread(event: OnVideoBackPressEvent) {
        if (event.isLandScape()) {
            courseVideoFragment?.restoreOrientation()
        } else {
            finishAndRemoveTask()
            bringLauncherToFront(this)
        }
    }

    /**
     * These builders define the extra keys and fixed values, such as parent_type "class", that the
     * getters and onNewIntent read back.
     */
    companion object navigator {
        /**
         * Kept in the companion object, so the flag is shared by every instance of this activity.
         */
        private var isActivityStarted: Boolean = false

        /**
         * A "deeplink" instanceFrom adds FLAG_ACTIVITY_NEW_TASK, which Android requires when
         * starting an activity from a non-activity context. Optional strings are written only when
         * non-null, but instance_from and section_name are always written. parent_id reuses
         * courseId.
         */
        fun startCourseVideo(
            context: Context,
            courseId: String,
            moduleId: String,
            shouldShow: Boolean,
            instanceFrom: String?,
            courseName: String?,
            sectionId: String?,
            productName: String?,
            sectionName: String?,
            isFromSavedNotes: Boolean = false,
            isSkillCourse: Boolean = false,
            isDalteVia: Boolean = false,
            goalId: String? = null,
            goalTitle: String? = null
        ) {
            val intent = Intent(context, CourseVideoActivity::class.java)
            val bundle = Bundle()
            bundle.putString("courseId", courseId)
            bundle.putString("moduleId", moduleId)
            bundle.putString("instance_from", instanceFrom)
            if (instanceFrom == "deeplink") {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (courseName != null)
                bundle.putString("course_name", courseName)
            if (sectionId != null)
                bundle.putString("section_id", sectionId)
            if (productName != null)
                bundle.putString("product_name", productName)
            bundle.putBoolean("should_show", shouldShow)
            bundle.putString("section_name", sectionName)
            bundle.putBoolean("is_from_lesson", false)
            bundle.putBoolean("is_from_masterclass", false)
            bundle.putString("parent_type", "class")
            bundle.putString("parent_id", courseId)
            bundle.putBoolean("SavedNotesActivity", isFromSavedNotes)
            bundle.putBoolean("isSkillCourse", isSkillCourse)
            bundle.putBoolean("isDalteVia", isDalteVia)

            if (goalId != null)
                bundle.putString("goalId", goalId)

            if (goalTitle != null)
                bundle.putString("goal_title", goalTitle)

            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Writes is_from_lesson true and is_from_masterclass false, so onNewIntent relaunches
         * these intents through startLessonVideo.
         */
        fun startLessonVideo(
            context: Context,
            courseId: String,
            moduleId: String,
            lessonId: String,
            courseName: String?,
            isFromSavedNotes: Boolean = false,
            isSkillCourse: Boolean = false,
            isDalteVia: Boolean = false,
            goalId: String? = null,
            goalTitle: String? = null
        ) {
            val intent = Intent(context, CourseVideoActivity::class.java)
            val bundle = Bundle()
            bundle.putString("courseId", courseId)
            bundle.putString("moduleId", moduleId)
            if (courseName != null)
                bundle.putString("course_name", courseName)
            bundle.putBoolean("is_from_lesson", true)
            bundle.putBoolean("is_from_masterclass", false)
            bundle.putString("parent_type", "class")
            bundle.putString("parent_id", courseId)
            bundle.putBoolean("SavedNotesActivity", isFromSavedNotes)
            bundle.putString("lesson_id", lessonId)
            bundle.putBoolean("isSkillCourse", isSkillCourse)
            bundle.putBoolean("isDalteVia", isDalteVia)
            if (goalId != null)
                bundle.putString("goalId", goalId)

            if (goalTitle != null)
                bundle.putString("goal_title", goalTitle)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Writes every value, nulls included, with both lesson and masterclass flags set to true.
         * Passing parentType "masterClassSeries" makes tabName "MasterclassSelectTab".
         */
        fun startMasterclassVideo(
            context: Context,
            moduleId: String,
            parentId: String,
            parentType: String,
            lessonId: String,
            courseName: String?,
            isFromSavedNotes: Boolean = false,
            chapterName: String = "",
            isNotEnrolled: Boolean = false,
            isSkillCourse: Boolean = false,
            masterclassName: String = "",
            isDalteVia: Boolean = false,
            goalId: String? = null,
            goalTitle: String? = null,
            groupTagId: String? = null,
            groupTagName: String? = null,
            openedFrom: String = "",
            isFutureMasterclass: Boolean = false
        ) {
            val intent = Intent(context, CourseVideoActivity::class.java)
            val bundle = Bundle()
            bundle.putString("moduleId", moduleId)
            bundle.putString("parent_id", parentId)
            bundle.putString("parent_type", parentType)
            bundle.putString("course_name", courseName)
            bundle.putBoolean("is_from_lesson", true)
            bundle.putBoolean("is_from_masterclass", true)
            bundle.putString("lesson_id", lessonId)
            bundle.putString("chapter_title", chapterName)
            bundle.putBoolean("SavedNotesActivity", isFromSavedNotes)
            bundle.putBoolean("is_not_enrolled", isNotEnrolled)
            bundle.putBoolean("isSkillCourse", isSkillCourse)
            bundle.putString("masterclassName", masterclassName)
            bundle.putBoolean("isDalteVia", isDalteVia)
            bundle.putString("goalId", goalId)
            bundle.putString("goal_title", goalTitle)
            bundle.putString("groupTagID", groupTagId)
            bundle.putString("groupTagName", groupTagName)
            bundle.putString("openedFrom", openedFrom)
            bundle.putBoolean("isFutureMasterclass", isFutureMasterclass)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Uses the same flags as startMasterclassVideo, plus is_from_exam_screen and examName, so
         * onNewIntent treats these intents as masterclass videos.
         */
        fun startExamVideo(
            context: Context,
            moduleId: String,
            parentId: String,
            parentType: String,
            lessonId: String,
            courseName: String?,
            isFromSavedNotes: Boolean,
            chapterName: String,
            examName: String,
            isSkillCourse: Boolean
        ) {
            val intent = Intent(context, CourseVideoActivity::class.java)
            val bundle = Bundle()
            bundle.putString("moduleId", moduleId)
            bundle.putString("parent_id", parentId)
            bundle.putString("parent_type", parentType)
            bundle.putString("course_name", courseName)
            bundle.putBoolean("is_from_lesson", true)
            bundle.putBoolean("is_from_masterclass", true)
            bundle.putString("lesson_id", lessonId)
            bundle.putString("chapter_title", chapterName)
            bundle.putBoolean("SavedNotesActivity", isFromSavedNotes)
            bundle.putBoolean("is_from_exam_screen", true)
            bundle.putString("examName", examName)
            bundle.putBoolean("isSkillCourse", isSkillCourse)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Like startLessonVideo without a course name, and adds is_from_lesson_ext_list set to
         * true.
         */
        fun startFromLessonList(
            context: Context,
            courseId: String,
            moduleId: String,
            lessonId: String,
            isSkillCourse: Boolean = false,
            goalId: String? = null,
            goalTitle: String? = null,
            isDalteVia: Boolean = false
        ) {
            val intent = Intent(context, CourseVideoActivity::class.java)
            val bundle = Bundle()
            bundle.putString("courseId", courseId)
            bundle.putString("moduleId", moduleId)
            bundle.putBoolean("is_from_lesson", true)
            bundle.putBoolean("is_from_masterclass", false)
            bundle.putString("parent_type", "class")
            bundle.putString("parent_id", courseId)
            bundle.putBoolean("is_from_lesson_ext_list", true)
            bundle.putString("lesson_id", lessonId)
            bundle.putBoolean("isSkillCourse", isSkillCourse)
            bundle.putBoolean("isDalteVia", isDalteVia)

            if (goalId != null)
                bundle.putString("goalId", goalId)

            if (goalTitle != null)
                bundle.putString("goal_title", goalTitle)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
