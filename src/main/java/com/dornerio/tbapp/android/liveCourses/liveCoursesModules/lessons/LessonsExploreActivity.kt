/*
 * Hosts the lessons screen for a course, masterclass series or other parent, and handles enrolment
 * and payment around it. The companion's launchers pack ids and flags into an Intent, and on
 * creation the activity copies those extras into companion-level static fields that other code
 * reads through getters. It then places a LessonsExploreFragment built from the same extras.
 * Enrolment is triggered by the shared view model's popup LiveData. A completed payment arrives on
 * the EventBus, or a successful enrolment through the base class, and either one finishes this
 * screen and relaunches it through startCourse.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.models.events.EventLessonExplore
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.ui.R
import de.greenrobot.event.EventBus
import app.lessons2.LessonsExploreSharedViewModel
import support.AppUtils

class LessonsExploreActivity : BasePaymentActivity() {
    /**
     * Created by ViewModelProvider against this activity, so the fragment can obtain the same
     * instance and share LiveData with it.
     */
    lateinit var lessonExploreSharedViewModel: LessonsExploreSharedViewModel
    private var fragment: LessonsExploreFragment? = null
    private var isRecreated = false

    /**
     * The order matters: the view model must exist before observers and the feedback request use
     * it, and the extras must be read before onNewIntent and requestLessonFeedback read moduleId,
     * videoId and the deep-link flag.
     */
    private fun init() {
        initViewModel()
        readIntentExtras()
        initViewModelObservers()
        initFragment()
        // Called by hand only on first creation, so a video deep link opens the player once and
        // not again after a configuration change restores the activity.
        if (!isRecreated) onNewIntent(intent)
        requestLessonFeedback()
    }

    private fun initFragment() {
        // With no extras, no fragment is created, fragment stays null and every later fragment?.
        // call does nothing.
        intent?.extras?.let {
            fragment = LessonsExploreFragment.newInstance(it)
            fragment?.let {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.lessons_explore_activity_fl, it)
                    .commit()
            }
        }
    }

    private fun initViewModel() {
        lessonExploreSharedViewModel = ViewModelProvider(this).get(LessonsExploreSharedViewModel::class.java)
    }

    private fun initViewModelObservers() {
        lessonExploreSharedViewModel.waPopupLiveData.observe(this) {
            startEnrollment()
        }
    }

    private fun getCourseIdExtra(): String? {
        return intent.getStringExtra("course_id")
    }

    private fun requestLessonFeedback() {
        val feedbackRequestParams = FeedbackRequestParams()
        // Uses the companion moduleId, which holds the value from the last launch that carried
        // "module_id", or "" if none has.
        feedbackRequestParams.docId = moduleId
        feedbackRequestParams.type = "lesson"
        feedbackRequestParams.collection = "practice_entity"
        feedbackRequestParams.innerType = "practice"
        lessonExploreSharedViewModel.fetchFeedbacks(feedbackRequestParams)
    }

    private fun getModuleIdExtra(): String? {
        return intent.getStringExtra("module_id")
    }

    // Copies the launch extras into the shared companion state
    private fun readIntentExtras() {
        // Only keys present in the bundle overwrite a field, so values from an earlier launch
        // survive. For example, startCourse writes no "parent_id", so parentId keeps whatever an
        // earlier masterclass launch stored.
        intent?.extras?.let { extras ->
            if (extras.containsKey("module_id")) {
                // A null "module_id" value, which startCourse writes when its moduleId argument is
                // null, is read as "".
                moduleId = extras.getString("module_id") ?: ""
            }
            // startMasterClass and startGalveVan take a non-null String for this key; a bundle
            // holding a null "parent_id" would throw here.
            if (extras.containsKey("parent_id")) {
                parentId = extras.getString("parent_id")!!
            }
            // startMasterClass and startGalveVan always write this key, even with a null videoId,
            // so videoId becomes null on those launches.
            if (extras.containsKey("videoId")) {
                videoId = extras.getString("videoId")
            }
            // Unlike the other values, this flag is reset on every launch, defaulting to false
            // when the key is absent.
            isVideoDeeplink = extras.getBoolean("isVideoDeeplink", false)
            if (extras.containsKey("parent_type")) {
                parentType = extras.getString("parent_type") ?: ""
            }
            if (extras.containsKey("isSkillCourse")) {
                isSkillCourse = extras.getBoolean("isSkillCourse", false)
            }
            if (extras.containsKey("isDalteVia")) {
                isDalteVia = extras.getBoolean("isDalteVia", false)
            }
            if (extras.containsKey("goalId")) {
                goalId = extras.getString("goalId") ?: ""
            }
            if (extras.containsKey("goalTitle")) {
                goalTitle = extras.getString("goalTitle") ?: ""
            }
        }
    }

    /**
     * The new launch passes only the course and module ids. startCourse writes false for
     * "isSkillCourse" and "isDalteVia", so both shared flags end up false after the reopen.
     */
    private fun reopenCourse() {
        finish()
        startCourse(this, courseId = getCourseIdExtra(), moduleId = getModuleIdExtra())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 600 is the payment request: 603 resumes checkout with the stored response when there is
        // one, and any code other than 602 or 603 shows the failure message.
        if (requestCode == 600) {
            when (resultCode) {
                603 -> {
                    paymentResponse?.let(::setupRazorpayCheckout)
                }
                602 -> try {
                    this.razorpayObject = razorpayObject
                } catch (e: Exception) {
                    Log.e("VelviRaActivity", "onPaymentSuccessError")
                }
                else -> AppUtils.showError(this,
                    getString(ResourceR.string.transaction_could_not_be_completed))
            }
        } else {
            // 1000 only shows a toast on RESULT_OK; other results are ignored.
            if (requestCode == 1000) {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this, "Course Enrolled Successfully", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCompletePaymentResponse(paymentResponse: Any?) {
        super.onCompletePaymentResponse(paymentResponse)
        try {
            this.razorpayObject = razorpayObject
            with(razorpayObject) {
                // isOnOffer is true only when the offer metadata exists and reports availability;
                // a null tbPass leaves isOnOffer unchanged.
                razorpayObject.tbPass?.let {
                    razorpayObject.isOnOffer =
                        it.testPassOffersMetadata?.isOfferAvailable == true
                }
            }
        } catch (e: Exception) {
            Log.e("VelviRaActivity", "onPaymentSuccessError")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lessons_explore)
        isRecreated = savedInstanceState != null
        init()
    }

    override fun onDestroy() {
        // Posted before super.onDestroy so listening screens refresh their content once this
        // screen closes.
        EventBus.getDefault().post(RefreshFragment(ClassToReload.LEARN_FRAGMENT))
        EventBus.getDefault().post(RefreshFragment(ClassToReload.SELECT_FRAGMENT))
        EventBus.getDefault().post(EventLessonExplore.OnClose())
        super.onDestroy()
    }

    /**
     * Delivered on the main thread by EventBus, and only while registered between onStart and
     * onStop, so a payment event posted while the screen is stopped is not received here.
     */
    fun onEventMainThread(event: EventSuccess) {
        val eventType = event.type
        if (eventType === EventSuccess.TYPE.PAYMENT_COMPLETED
            || eventType === EventSuccess.TYPE.PAYMENT_COMPLETED_FREE
        ) {
            fragment?.dismissBottomSheets()
            // Set before reopening so that a later onPostCourseEnrollmentSuccess sees it and does
            // not reopen a second time.
            paymentCompleted = true
            reopenCourse()
        }
    }

    // Opens the video directly when launched from a video deep link
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Both values come from the companion, so a deep link stored by an earlier launch can
        // still trigger this if the current intent leaves videoId untouched.
        if (isVideoDeeplink && videoId != null) {
            CourseVideoActivity.startMasterclassVideo(
                this, videoId!!, parentId, parentType, moduleId, null, false
            )
            overridePendingTransition(ResourceR.anim.fade_in, ResourceR.anim.fade_out)
        }
    }

    override fun onPostCourseEnrollmentSuccess() {
        super.onPostCourseEnrollmentSuccess()
        hideLoading()
        // When the payment path has already relaunched the screen, this only hides the loading
        // dialog.
        if (!paymentCompleted) {
            reopenCourse()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so events are received only while the screen is
        // visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onUiChangeShowTransactionSuccess(transactionData: Any?) {
        super.onUiChangeShowTransactionSuccess(transactionData)
        lessonExploreSharedViewModel.markReminderSet()
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        // Tags the purchase with the screen name before handing it to the payment contract.
        openAllPaymentIntentContract.launch(purchaseModel.apply {
            screen = "Lesson"
        })
    }

    override fun removeAppliedCoupon() {
        super.removeAppliedCoupon()
        fragment?.dismissVelviRaDialog()
    }

    fun hideLoading() {
        hideProgressDialog()
    }

    fun showLoading() {
        showProgressDialog("")
    }

    /**
     * Runs when waPopupLiveData emits. The loading dialog stays up until
     * onPostCourseEnrollmentSuccess hides it, and with no "course_id" extra no enrolment is
     * posted.
     */
    fun startEnrollment() {
        showLoading()
        getCourseIdExtra()?.let { super.postCourseEnrollment(it) }
    }

    companion object launcher {
        /**
         * These fields are static, so every instance of this activity, and any caller of the
         * getters, sees the values from the most recent launch.
         */
        private var isVideoDeeplink = false
        private var isSkillCourse = false
        private var isDalteVia = false

        private var moduleId = ""
        private var parentId = ""
        private var parentType = ""
        private var videoId: String? = ""
        private var goalId = ""
        private var goalTitle = ""
        // Set once a payment on the screen completes; shared like the launch values above, so lesson
        // rows can read it.
        private var paymentCompleted = false

        fun isPaymentCompleted(): Boolean = paymentCompleted

        fun getParentId(): String = parentId
        fun getParentType(): String = parentType
        /**
         * Reports the deep-link flag from the last launch, not necessarily from the screen that
         * is showing now.
         */
        fun isVideoDeeplink(): Boolean = isVideoDeeplink

        fun startCourse(
            context: Context,
            courseId: String?,
            moduleId: String?,
            isSkillCourse: Boolean = false,
            isDalteVia: Boolean = false
        ) {
            // Writes a null moduleId as a null String extra; readIntentExtras then stores ""
            // because the key is still present.
            val startIntent = Intent(context, LessonsExploreActivity::class.java)
            startIntent.putExtra("module_id", moduleId)
            startIntent.putExtra("course_id", courseId)
            startIntent.putExtra("is_from_masterclass", false)
            startIntent.putExtra("isSkillCourse", isSkillCourse)
            startIntent.putExtra("isDalteVia", isDalteVia)
            context.startActivity(startIntent)
        }

        fun startMasterClass(
            context: Context,
            masterClassId: String,
            lessonId: String,
            masterClassSeriesName: String?,
            pitchId: String? = null,
            isVideoDeeplink: Boolean = false,
            videoId: String? = null,
            isSkillCourse: Boolean = false,
            isDalteVia: Boolean = false,
            goalId: String? = null,
            goalTitle: String? = null,
            groupTagId: String? = null,
            groupTag: String? = null,
        ) {
            // Maps lessonId to "module_id" and masterClassId to "parent_id", with a fixed
            // "masterClassSeries" parent type.
            val startIntent = Intent(context, LessonsExploreActivity::class.java)
            startIntent.putExtra("module_id", lessonId)
            startIntent.putExtra("parent_id", masterClassId)
            startIntent.putExtra("pitch_id", pitchId)
            startIntent.putExtra("is_from_masterclass", true)
            startIntent.putExtra("parent_type", "masterClassSeries")
            startIntent.putExtra(
                "masterClassSeriesName",
                masterClassSeriesName
            )
            startIntent.putExtra("isVideoDeeplink", isVideoDeeplink)
            startIntent.putExtra("videoId", videoId)
            startIntent.putExtra("isSkillCourse", isSkillCourse)
            startIntent.putExtra("isDalteVia", isDalteVia)
            startIntent.putExtra("goalId", goalId)
            startIntent.putExtra("goalTitle", goalTitle)
            startIntent.putExtra("groupTag", groupTag)
            startIntent.putExtra("groupTagID", groupTagId)
            // Only an Activity context can receive a result for request code 110; other contexts
            // start the screen with no result.
            if (context is Activity) {
                context.startActivityForResult(startIntent, 110)
            } else {
                context.startActivity(startIntent)
            }
        }

        fun startGalveVan(context: Context, parentId: String,
            lessonId: String,
            masterClassSeriesName: String?,
            category: String? ="",
            screen : String? = "",
            examName: String?="",
            isSaved: Boolean? = false,
            isVideoDeeplink: Boolean = false,
            videoId: String? = null
        ) {
            // No "isSkillCourse", "isDalteVia", "goalId" or "goalTitle" is written, so the shared
            // fields keep their earlier values.
            val startIntent = Intent(context, LessonsExploreActivity::class.java)
            startIntent.putExtra("module_id", lessonId)
            startIntent.putExtra("parent_id", parentId)
            startIntent.putExtra("is_from_masterclass", true)
            startIntent.putExtra("parent_type", "galveVan")
            // A null examName also differs from "", so examName = null sets "from_exam_screen" to
            // true while "exam_name" is stored as "".
            if(examName != "") {startIntent.putExtra("from_exam_screen", true)}
            startIntent.putExtra("masterClassSeriesName", masterClassSeriesName ?: "")
            startIntent.putExtra("category" ,category ?:"")
            startIntent.putExtra("screen" ,screen ?:"")
            startIntent.putExtra("isSaved", isSaved ?:false)
            startIntent.putExtra("exam_name", examName ?: "")
            startIntent.putExtra("isVideoDeeplink", isVideoDeeplink)
            startIntent.putExtra("videoId", videoId)
            context.startActivity(startIntent)
        }

        fun startCourseAutoStart(
            context: Context,
            courseId: String?,
            moduleId: String?,
            isDalteVia: Boolean = false,
        ) {
            // Omits "isSkillCourse", so isSkillCourse keeps its value from an earlier launch.
            val startIntent = Intent(context, LessonsExploreActivity::class.java)
            startIntent.putExtra("module_id", moduleId)
            startIntent.putExtra("course_id", courseId)
            startIntent.putExtra("is_from_masterclass", false)
            startIntent.putExtra("should_auto_start", false)
            startIntent.putExtra("isDalteVia", isDalteVia)
            context.startActivity(startIntent)
        }

        fun startSkillCourse(
            context: Context,
            courseId: String?,
            moduleId: String?,
            newTask: Boolean,
            isSkillCourse: Boolean
        ) {
            val startIntent = Intent(context, LessonsExploreActivity::class.java).apply {
                putExtra("module_id", moduleId)
                putExtra("course_id", courseId)
                putExtra("is_from_masterclass", false)
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
                // not an Activity.
                if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("isSkillCourse", isSkillCourse)
            }
            context.startActivity(startIntent)
        }
    }
}
