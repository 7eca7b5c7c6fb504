package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.google.android.material.appbar.AppBarLayout
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesJoinedEventAttributes
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.course.lesson.LessonEntityStartFromOrderSkipped
import com.dornerio.tbapp.models.course.lesson.LessonQuizAutoStartCancelled
import com.dornerio.tbapp.models.course.lesson.LessonQuizStarted
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.course.lesson.LessonStartNextActivityParams
import com.dornerio.tbapp.models.course.lesson.ModuleAlreadyAttemptedParams
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.tbapp.ui.R
import app.analytics.MasterclassLeftEvent
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.analytics.events.PassEventInfo
import app.analytics.events3.MasterclassSeriesJoinedEvent
import downloads.VideoDownloadViewModel
import app.layouts.ActivityLessonDetailsBinding
import app.lessons2.LessonsExploreSharedViewModel
import referral.ShareHelper
import eventbus.EventHub
import kotlin.math.abs

class LessonsExploreFragment : BaseFragment() {
    private var isPendingShare: Boolean = false
    private var downloadingPosition: Int? = null
    private var isSubscribed = false
    private var isLoading = false
    private var isDataLoaded = false
    private var isPaidEnrollment = false
    private var coursePremium: Boolean? = null
    lateinit var lessonsExploreSharedViewModel: LessonsExploreSharedViewModel
    private var passBottomSheet: TBPassBottomSheet? = null
    private var secondaryTbPassSheet: TBPassBottomSheet? = null
    private var group_tag: String? = null
    private var groupTagId: String? = null
    private var actionInProgress = false
    private var courseTitle: String? = null
    private var dialogFragment: DialogFragment? = null
    private var hasAccess = false
    private var canShare = false
    private var isDelayedScroll = false
    private var analyticsLabel: String? = null
    private var isCompleted = false
    private var isAutoStartCancelled = false
    private var autoStart = false
    private var fromExamScreen = false
    private var isCountdownEnabled = false
    private var examName = ""
    private var downloader: ShareHelper? = null
    private var actionHandled = false
    private var moduleItems: List<Any>? = null
    private var sourceTracker: String? = null
    private var courseName: String? = null
    private var seriesId: String? = null
    private var purchasedModuleId: String? = null
    private var isEnrolled = false
    private var isDemoLesson = false
    private var isCourseLocked = false
    private var isScheduled = false
    private var isDarkTheme = false
    private var targets: List<Target>? = null
    private var countDownTimer: CountDownTimer? = null
    private var velviRaDialog: VelviRaEnrollDialogFragment? = null
    private var currentPosition = 0
    private var appBarExpanded = false
    private var pageLoaded = false
    private var getTestbookPassSheet: GetTestbookPassBottomSheet? = null
    private var lessonName: String? = null
    lateinit var binding: ActivityLessonDetailsBinding
    lateinit var videoDownloadViewModel: VideoDownloadViewModel
    lateinit var moduleId: String
    lateinit var courseId: String
    private var fallbackName = ""
    private var parentId = ""
    private var parentType = ""

    private fun setupAppBarListener() {
        val toolbar =
            (requireActivity() as AppCompatActivity).supportActionBar
        val appBarLayout =
            view?.findViewById<AppBarLayout>(R.id.app_bar_layout)
        // Called on every scroll step of the app bar, so the work here runs often.
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if (currentPosition == -1) {
                currentPosition = layout?.totalScrollRange!!
            }
            // Fades the header as the bar collapses. With a range of 300 and an offset of -150,
            // the alpha is 1 - 0.5 = 0.5; fully collapsed gives 0.
            view?.findViewById<ConstraintLayout>(R.id.items_cl)?.alpha =
                1 - abs(
                    (verticalOffset / layout.totalScrollRange.toFloat())
                )
            // Shows the lesson title on the toolbar once the app bar is fully collapsed
            if (Math.abs(verticalOffset) - layout.totalScrollRange == 0) {

                if (!this.lessonName.isNullOrEmpty()) {
                    view?.findViewById<TextView>(R.id.toolbar_tv)?.visibility =
                        View.VISIBLE
                    view?.findViewById<TextView>(R.id.toolbar_tv)?.text =
                        lessonName
                    // Context.getColor and the toolbar tint are applied only on API 23 and up.
                    // Older devices keep the default toolbar colour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        view?.findViewById<androidx.appcompat.widget.Toolbar>(
                            R.id.toolbar_lessons
                        )?.setBackgroundColor(Color.parseColor("#0E0F24"))
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view?.findViewById<androidx.appcompat.widget.Toolbar>(
                        R.id.toolbar_lessons
                    )?.setBackgroundColor(
                        requireContext().getColor(com.dornerio.tbapp.resource_module.R.color.transparent)
                    )
                }
                view?.findViewById<TextView>(R.id.toolbar_tv)?.visibility =
                    View.GONE
            }
        })
    }

    /**
     * Runs at most once per fragment instance: the first call that finds the lesson started or
     * resumed with a non-null sourceId sets isPendingShare, and later calls do nothing. A null
     * sourceId leaves the flag false, so a later call can still fire.
     */
    private fun startLessonPlayback(analyticsType: String, sourceId: String?) {
        sourceTracker = analyticsType
        if (!isPendingShare) {
            // A started lesson takes priority over a resumed one, so only one of startLesson or
            // resumeLesson runs per call.
            if (isLoading && sourceId != null) {
                startLesson(analyticsType, sourceId)
                isPendingShare = true
            } else if (isDataLoaded && sourceId != null) {
                resumeLesson(analyticsType, sourceId)
                isPendingShare = true
            }
        }
    }

    private fun openTestAnalysis() {
        // Same launch guard as openVideo. It also turns off the countdown and records
        // purchasedModuleId, so a later ModuleAlreadyAttemptedParams for this module is
        // recognised.
        if (!getCourseViewModel().isAutoStartEnabled()) {
            isCountdownEnabled = false
            actionInProgress = true
            actionHandled = true
            purchasedModuleId = getCourseViewModel().selvoLiaLiveData.moduleId
            getCourseViewModel().setAutoStartEnabled(true)
            if (isAutoStartCancelled) {
                TestAnalysis2Activity.createLessonIntent(
                    requireContext(),
                    getCourseViewModel().selvoLiaLiveData.moduleId!!,
                    parentId,
                    parentType,
                    moduleId
                )
            } else {
                TestAnalysis2Activity.createLessonIntent(
                    requireContext(),
                    getCourseViewModel().selvoLiaLiveData.moduleId!!,
                    courseId,
                    "class",
                    moduleId
                )
            }
        }
    }

    private fun trackMasterclassLeft() {
        AnalyticsRouter.trackEvent(
            MasterclassLeftEvent(
                buildLessonShareEvent(),
                "masterclass_left"
            ),
            context
        )
        // RESULT_OK is set on the host activity so its caller sees the masterclass as left.
        requireActivity().setResult(Activity.RESULT_OK)
    }

    private fun openVideo() {
        // The auto-start flag acts as a launch guard. It is checked and then set to true before
        // the activity opens, so a second trigger from the event bus cannot open the video twice.
        if (!getCourseViewModel().isAutoStartEnabled()) {
            actionHandled = true
            actionInProgress = true
            purchasedModuleId = getCourseViewModel().selvoLiaLiveData.moduleId
            getCourseViewModel().setAutoStartEnabled(true)
            startLessonPlayback("Video", getCourseViewModel().selvoLiaLiveData.moduleName)
            // When auto-start was cancelled, the screen opens with parentId and parentType.
            // Otherwise it opens a plain lesson video keyed by the purchased course id. The
            // non-null assertions throw if the view model has no module, course id or course name
            // yet.
            if (isAutoStartCancelled) {
                if (canShare) {
                        if (fromExamScreen) {
                            CourseVideoActivity.startExamVideo(
                                requireContext(),
                                getCourseViewModel().selvoLiaLiveData.moduleId!!,
                                parentId,
                                parentType,
                                moduleId,
                                getCourseViewModel().selvoLiaLiveData.courseName ?: "",
                                testSolution = false,
                                analyticsType = analyticsLabel,
                                mPackageName = examName,
                                isDarkTheme = isDarkTheme
                            )
                        } else {
                            CourseVideoActivity.startMasterclassVideo(
                                requireContext(),
                                getCourseViewModel().selvoLiaLiveData.moduleId!!,
                                parentId,
                                parentType,
                                moduleId,
                                getCourseViewModel().selvoLiaLiveData.courseName ?: "",
                                false,
                                analyticsLabel, false,
                                isDarkTheme,
                                fallbackName,
                                mIsEnrolled = isEnrolled
                            )
                        }

                } else {
                    CourseVideoActivity.startMasterclassVideo(
                        requireContext(),
                        getCourseViewModel().selvoLiaLiveData.moduleId!!,
                        parentId,
                        parentType,
                        moduleId,
                        getCourseViewModel().selvoLiaLiveData.courseName ?: "",
                        false,
                        null,
                        false,
                        isDarkTheme,
                        fallbackName,
                        mIsEnrolled = isEnrolled,
                        groupTag = group_tag,
                        groupId = groupTagId,
                        source = "lesson"
                    )
                }
            } else {
                CourseVideoActivity.startLessonVideo(
                    requireContext(),
                    getCourseViewModel().selvoLiaLiveData.courseId!!,
                    getCourseViewModel().selvoLiaLiveData.moduleId!!,
                    moduleId,
                    getCourseViewModel().selvoLiaLiveData.courseName!!,
                    isDarkTheme = isDarkTheme, mIsEnrolled = isEnrolled
                )
            }
        }
    }

    private fun setupDownloader(url: String) {
        downloader = ShareHelper(context, ImageUtils.getImageUrl(url), true)
    }

    private fun trackLessonEvent(isFreeUser: Boolean) {
        // Skips the event silently when the fragment is not attached.
        context?.let {
            AnalyticsRouter.trackEvent(
                MasterclassRemindMeClickedEvent(buildLessonEventParams(isFreeUser)),
                it
            )
        }
    }

    /**
     * Nullable fields overwrite their flag only when the response carries them; a null keeps the
     * value from the previous response. reminderFlag, hasAccess and targets are always replaced.
     */
    private fun applyLessonResponse(lessonData: LessonResponse) {
        downloadingPosition = lessonData.posToScroll
        lessonData.shouldWaitBeforeScroll?.let { isDelayedScroll = it }
        lessonData.isLastToScroll?.let { isPaidEnrollment = it }
        lessonData.shouldShowLessonCompletion?.let { coursePremium = it }
        lessonData.isCoursePremium?.let { isSubscribed = it }
        lessonData.isLessonStarted?.let { isLoading = it }
        lessonData.isLessonResumed?.let { isDataLoaded = it }
        lessonData.isLessonCompleted?.let { isCompleted = it }
        lessonData.moduleList?.let { moduleItems = it }
        lessonData.isDemoLesson?.let { isDemoLesson = it }
        isCourseLocked = lessonData.reminderFlag
        isScheduled = lessonData.shouldWaitBeforeLessonCompletionPopup
        hasAccess = lessonData.hasAccess
        targets = lessonData.targets
        // When auto-start was cancelled, the stored fallbackName wins over the name in the
        // response.
        courseName = if (isAutoStartCancelled) fallbackName else lessonData.courseName
    }

    private fun sendMasterclassSeriesJoined() {
        val sourceTarget = getCurrentTarget()
        val mName = sourceTarget?.title ?: ""
        val id = sourceTarget?.id ?: ""
        // A missing target sends empty title and id strings. The `context ?: return` drops the
        // whole event when the fragment is detached.
        AnalyticsRouter.trackEvent(
            MasterclassSeriesJoinedEvent(
                MasterclassSeriesJoinedEventAttributes(
                    contentSeriesId = seriesId,
                    contentSeriesTitle = courseTitle,
                    contentType = "Lesson",
                    contentTypeTitle = mName,
                    contentTypeId = id,
                    groupTitle = group_tag ?: "",
                    groupId = groupTagId ?: ""
                )
            ),
            context ?: return
        )
    }

    fun dismissVelviRaDialog() {
        // Clears the dialog's view models without dismissing the dialog itself.
        velviRaDialog?.clearViewModels()
    }

    /**
     * Each sheet is optional, so only the ones currently created are dismissed.
     */
    fun dismissBottomSheets() {
        passBottomSheet?.dismiss()
        secondaryTbPassSheet?.dismiss()
        getTestbookPassSheet?.dismiss()
        velviRaDialog?.dismiss()
    }

    fun isPageLoaded(): Boolean {
        return pageLoaded
    }

    fun setPageLoaded(pageLoaded: Boolean) {
        this.pageLoaded = pageLoaded
    }

    fun getAppBarExpanded(): Boolean {
        return this.appBarExpanded
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life and paired with unregister in onDestroy. The
        // onEventMainThread handlers therefore also fire while the fragment is stopped.
        EventHub.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is cast to ActivityLessonDetailsBinding. This throws if the
        // layout's generated binding class is a different type.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_lessons_explore,
            container,
            false
        ) as ActivityLessonDetailsBinding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventHub.getDefault().unregister(this)
    }

    /**
     * Types not listed here are ignored.
     */
    fun onEventMainThread(lessonEntityStartFromOrderSkipped: LessonEntityStartFromOrderSkipped) {
        when (lessonEntityStartFromOrderSkipped.type) {
            "Practice" -> openPractice()
            "Quiz" -> openQuiz()
            "Test" -> openLiveCoursesNotes()
            "Notes" -> openNotes()
            "Video" -> openVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while the screen is not in front so it cannot fire an action in the
        // background.
        countDownTimer?.cancel()
    }

    /**
     * Open sheets and dialogs are dismissed before reloading, so the reloaded state is not shown
     * behind a stale sheet.
     */
    override fun onResume() {
        getTestbookPassSheet?.dismiss()
        secondaryTbPassSheet?.dismiss()
        dialogFragment?.dismiss()
        // Lessons are reloaded on every resume, including the return from a launched video or
        // test.
        loadLessons()
        super.onResume()
        // Lessons opened from the study tab are tracked under a separate screen name.
        if (parentType == "galveVan") {
            AnalyticsRouter.trackScreen(PassEventInfo("Study Lesson Internal"), activity)
        } else {
            AnalyticsRouter.trackScreen(PassEventInfo("Lesson"), activity)
        }
        getCourseViewModel().postPageVisit(
            "Lesson Page",
            moduleId,
            groupTagId ?: ""
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // Pending work is cancelled before the base class stops.
        cancelPendingTasks()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews2 runs before init, after the view hierarchy exists, so both can look up views.
        initViews2()
        init()
    }

    fun onEventMainThread(lessonStartNextActivityParams: LessonStartNextActivityParams) {
        openNextActivity(lessonStartNextActivityParams.moduleId)
    }

    fun onEventMainThread(moduleAlreadyAttemptedParams: ModuleAlreadyAttemptedParams) {
        // Only the module launched from this screen, recorded in purchasedModuleId, stops the
        // countdown; events for other modules are ignored.
        if (purchasedModuleId == moduleAlreadyAttemptedParams.moduleId) {
            isCountdownEnabled = false
        }
    }

    fun onEventMainThread(lessonQuizAutoStartCancelled: LessonQuizAutoStartCancelled) {
        autoStart = false
    }

    fun onEventMainThread(lessonQuizStarted: LessonQuizStarted) {
        startLessonPlayback("Quiz", getCourseViewModel().selvoLiaLiveData.moduleName)
    }

    private fun buildRequestFields(): String {
        // Each field set to 1 asks the server to include that section in the lesson response.
        return "{\"entity\":1,\"basicClassInfo\":1,\"nextActivity\":1,\"sectionInfo\":1}"
    }

    companion object Factory {
        /**
         * Values passed through arguments survive process death and recreation, unlike constructor
         * parameters.
         */
        fun newInstance(args: Bundle): LessonsExploreFragment {
            val fragment = LessonsExploreFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
