package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.LiveDataUtils
import app.exam2.ExamItemOffsetDecoration
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesUnjoinedEventAttributes
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.common.entity.SaveEntityRequest
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.course.lesson.LessonLiveStatus
import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import com.dornerio.tbapp.ui.R
import app.analytics.events.PassEventInfo
import app.analytics.events.SharedEvent
import app.analytics.events.StudyLessonStartedResumedEvent
import app.analytics.events.DrariRoLessonCompletedEvent
import app.analytics.SectionEventState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.events3.MasterclassSeriesUnjoinedEvent
import app.paging.ViewModelFactory as GenericViewModelFactory
import app.layouts.ActivityLessonDetailsBinding
import app.course.holder.VideoDownloadViewModel
import app.lessons2.LessonsExploreSharedViewModel
import app.lessons2.LessonsExploreViewModel
import app.dashboard4.DashboardAdapter
import referral.ShareHelper
import app.analytics.ClickEventNames
import app.analytics.ScreenSourceNames
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.course.lesson.LessonAutoStartCancelledParams
import com.dornerio.tbapp.models.course.lesson.LessonCoursePurchasedData
import com.dornerio.tbapp.models.course.lesson.LessonUiComponents
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import app.analytics.events.LessonCompleteActionEvent
import kotlin.jvm.internal.Ref
import app.ui3.Event2
import android.graphics.drawable.Drawable
import app.analytics.CompletionActionData
import app.analytics.ContentTextState
import app.analytics.ArticleTextState
import app.analytics.DetailPageText
import app.analytics.LessonAutoStartCancelledAttributes
import app.analytics.UserProfile2
import app.course.callbacks.TextCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target as GlideTarget
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ImageUtils.ImageLoadListener
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassJoinUnjoinData
import com.dornerio.tbapp.masterclass.v2.ui.lessonAndVideo.bottomsheet.MasterclassJoinUnjoinBottomSheet
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import app.quiz.support.AppUtils
import app.analytics.events.LessonAutoStartCancelledEvent
import android.text.TextUtils
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLessonStartedResumedEventAttributes
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import app.analytics.ProfileDetails
import app.analytics.DrariRoLessonCompletedAttributes
import app.course.progress.ProgressTags
import app.feedback3.RatingDialog
import app.helper.LiveLessonUtil
import app.prefs.AppPrefs
import app.paging.TextFormatter
import com.dornerio.tbapp.resource_module.R as R1
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesActivityTagProperties
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesDetailsModel
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.masterclassSeriesItem.MasterclassSeriesItem
import com.dornerio.tbapp.models.galveVan.response.SectionDetailsResponse
import android.content.res.ColorStateList
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.ThemeUtils
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.valtara.AppContextHolder
import app.viewmodel.ViewModelFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.entitiesSkipped.EntitiesLeftDialogParams
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.entitiesSkipped.LessonEntitiesLeftDialogFragment
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.entitiesSkipped.LessonEntitiesLeftSheetFragment
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_course.codingModule.CodingModuleActivity
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.SectionInfo
import com.dornerio.tbapp.models.galveVan.bundle.GetTestbookPassBundle
import analytics.LessonEvent
import app.analytics.MasterclassLeftEvent
import app.analytics.PentaEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.network.RetrofitErrorUtils
import app.analytics.events.StudyInterestedInDownloadEvent
import app.helper.ClassProgressHelper
import app.course.progress.CoroutineUtils
import retrofit2.HttpException
import app.analytics.NamedEventAttributes
import app.analytics.ArticleRecord
import app.analytics.events.SelectLessonStartedResumedEvent
import events.BlogRepository
import events.CourseLessonEvent
import events.SearchViewModel
import app.analytics.events.StudyLessonPageVisitedEvent
import app.analytics.events.StudyLessonPausedEvent
import app.valtara.LegacyModule
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.quizStart.QuizStartActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.base.BaseUiModule
import com.dornerio.tbapp.masterclass.v2.models.MasterclassSeriesAllClassesBundle
import com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses.MasterclassSeriesAllClassesActivity
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.lesson.LessonBundle
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.test.solutions.reattemptScreen.QuestionsReattemptActivity
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesJoinedEventAttributes
import com.dornerio.tbapp.models.course.lesson.LessonEntityStartFromOrderSkipped
import com.dornerio.tbapp.models.course.lesson.LessonQuizAutoStartCancelled
import com.dornerio.tbapp.models.course.lesson.LessonQuizStarted
import com.dornerio.tbapp.models.course.lesson.LessonStartNextActivityParams
import com.dornerio.tbapp.models.course.lesson.ModuleAlreadyAttemptedParams
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.analytics.events3.MasterclassSeriesJoinedEvent
import de.greenrobot.event.EventBus
import kotlin.math.abs

class LessonsExploreFragment : BaseFragment() {

    /**
     * Inflated in onCreateView, so every access through binding needs the view to exist;
     * readArguments already touches it when the masterclass flag is set.
     */
    lateinit var binding: ActivityLessonDetailsBinding
    /**
     * Set in readArguments from "course_id" and overwritten by "parent_id" when that key is
     * present. It is lateinit, so trackLessonIncomplete in init throws if neither key was
     * supplied; openPractice and startCytaNoAlt check isInitialized before reading it.
     */
    lateinit var courseId: String
    /**
     * Filled by applyLessonResponse on each lesson load, from fallbackName in the masterclass flow
     * and from the response otherwise; navigateToNextActivity and openPractice read it, so they
     * need a load to have finished.
     */
    lateinit var courseName: String
    /**
     * Obtained from ViewModelProvider(requireActivity()) in initViewModel, so it is shared with
     * the host activity; initObservers reads it and must run after initViewModel.
     */
    lateinit var lessonsExploreSharedViewModel: LessonsExploreSharedViewModel
    /**
     * Scoped to this fragment and created in initViewModel; initRV hands it to the adapter, which
     * is why init calls initViewModel before initRV.
     */
    lateinit var videoDownloadViewModel: VideoDownloadViewModel

    /**
     * Read from the "parent_id" argument, which also replaces courseId. In the masterclass flow it
     * is the parent id passed to launches, saves and dialogs, and the series id joined by the join
     * button.
     */
    private var parentId: String = ""
    private var parentType: String = ""

    /**
     * Set by bindLessonComponents only when the response carries a non-empty name. Most analytics
     * builders fill their fields only while this is non-null, and the collapsed toolbar shows it
     * as its title.
     */
    private var lessonName: String? = null
    private var moduleName: String? = null

    /**
     * Copied from shouldWaitBeforeScroll; scrollToCurrentLesson waits 8000 ms when it is true and
     * 500 ms otherwise.
     */
    private var isDelayedScroll = false
    /**
     * From the "from_exam_screen" argument. When true, analytics report the exam screen named
     * after examName, and openVideo starts the exam video variant.
     */
    private var fromExamScreen = false

    /**
     * Set when the entities-left sheet is shown. While true, the scroll helpers give the scroll
     * view a 110 dp bottom padding before scrolling, so the last item can scroll up far enough.
     */
    private var isAutoScrollPending = false
    /**
     * Recomputed by markDownloadingItems on each loaded list; when it ends true, every module item
     * has shouldStart switched off.
     */
    private var hasDownloading = false

    /**
     * Created lazily on first access by the viewModels delegate, with a factory that builds it
     * from this fragment's resources; getCourseViewModel returns this same instance.
     */
    private val viewModel: LessonsExploreViewModel by viewModels {
        GenericViewModelFactory(LessonsExploreViewModel::class) {
            LessonsExploreViewModel(resources)
        }
    }
    /**
     * Copied from the lesson response. While false, handleAction only asks the view model for the
     * selvoLia data and opens nothing, and handleSectionTitle reports completion actions.
     */
    private var hasAccess = false
    private var isSubscribed = false
    /**
     * Set to true by every launcher and by markDownloadingItems when a download is found;
     * loadLessons resets it to false before each request.
     */
    private var actionInProgress: Boolean = false
    /**
     * Opens the gate in handleLessonResult. It starts true and loadLessons sets it again;
     * onLessonLoaded clears it after submitting the list, so later emissions of the same lessons
     * LiveData are ignored until the next load.
     */
    private var initialized = true

    /**
     * Built once by showEnrollDialog with the courseId of that moment and reused afterwards;
     * dismissBottomSheets dismisses it and dismissVelviRaDialog clears its view models.
     */
    private var velviRaDialog: VelviRaEnrollDialogFragment? = null
    private var passBottomSheet: TBPassBottomSheet? = null
    /**
     * Holds the latest sheet from showTBPassBottomSheet, which builds a new one on every call, so
     * that onResume and dismissBottomSheets can close it.
     */
    private var secondaryTbPassSheet: TBPassBottomSheet? = null
    /**
     * Built once by showTbPassBottomSheet and reused; its confirm callback reloads the lesson.
     */
    private var getTestbookPassSheet: GetTestbookPassBottomSheet? = null
    /**
     * Taken from the lesson response. The analytics builders read only the first target, using its
     * title when it is non-empty and, in getCurrentTarget, its id.
     */
    private var targets: List<Target>? = null
    /**
     * From the "category" argument. Analytics report "AllChapters" as "specificChapter", and
     * "AllChapters" or "continueLesson" select the chapter screen name.
     */
    private var category: String = ""
    /**
     * From the "screen" argument; the analytics builders compare it with "screen_subject" and
     * "screen_landing" to choose a screen name.
     */
    private var chapterSlug: String = ""
    private var examName: String = ""
    /**
     * Overwritten with the section's property title, or an empty string, by applySectionDetails;
     * reported as the section name and share test name.
     */
    private var lessonKey: String = ""
    /**
     * Set to the section's chapterId by applySectionDetails and reported as the chapter id in the
     * study events.
     */
    private var batchName: String = ""
    /**
     * Module id of the item most recently launched. loadLessons sends it with each request, and a
     * ModuleAlreadyAttemptedParams event naming it turns off the delayed follow-up.
     */
    private var purchasedModuleId: String? = null
    /**
     * Title of the series item at the top of the list, set in onLessonLoaded; posted with the join
     * request and reported as the product name when a series is joined.
     */
    private var courseTitle: String = ""
    private var isSkilledCourse = false
    private var masterclassPlaceholder = false
    /**
     * From the "goalId" argument. buildEventAttributes falls back to courseId when it is empty,
     * and it is passed to the adapter and the entities-left dialogs.
     */
    private var goalId: String = ""
    private var goalTitle: String = ""
    /**
     * Id of the top series item, set in onLessonLoaded and reported by both the join and unjoin
     * events.
     */
    private var seriesId: String? = null
    private var seriesName: String? = null
    /**
     * Read together with groupTag and only when both argument keys are present, so one without the
     * other leaves both null.
     */
    private var groupTagId: String? = null
    private var groupTag: String? = null
    /**
     * From the "pitch_id" argument. In the masterclass flow it becomes the parent type of a save
     * request and is handed to the entities-left sheet.
     */
    private var batchSlug: String? = null

    /**
     * The list handed to the adapter on load, filled first by applyLessonResponse and then
     * replaced in onLessonLoaded; hasModuleItem searches it.
     */
    private var moduleItems: List<Any> = ArrayList()
    /**
     * The list scrollToModule searches. Only the updatedModuleListState observer fills it, so
     * until that emits the list is empty and scrollToModule scrolls nowhere.
     */
    private var moduleItemsList: List<Any> = ArrayList()
    /**
     * Chapter title from the section details, shown as the header subtitle at bind time and
     * reported as the chapter name in analytics and launches.
     */
    private var analyticsLabel = ""
    /**
     * Copied from the response's isLastToScroll. handleNextStep does its completion work only when
     * this is true; null or false skip it.
     */
    private var isPaidEnrollment: Boolean? = false
    private var isAtTop = true

    /**
     * Stays -1 until the first app bar offset callback stores the layout's total scroll range in
     * it.
     */
    private var currentPosition = -1

    private var showProgress = false

    /**
     * Set after the first course-flow visit event, so trackLessonVisit sends that event at most
     * once per fragment instance.
     */
    private var hasSentAnalytics = false

    private var countdownFormat = ""

    /**
     * Seconds counted by the page timer; startTimer resumes from it and buildStudyEvent reports it
     * as watchTime.
     */
    private var countdownMillis = 0L

    private var lessonsExploreFlag = false

    private var lastTrackedSource = ""

    private var isLoaded = true

    private var isAutoStartEnabled = true

    /**
     * Set by updateLiveStatus. When notes were opened, the back handler calls checkSeriesJoined
     * while this is true and finishes the activity otherwise.
     */
    private var isLiveStreaming = true

    /**
     * Chooses between the helper-based share and the plain text share, between the dialog and
     * sheet variants of the entities-left screen, and among the masterclass video launches.
     */
    private var canShare = false

    private var shareHelper: ShareHelper? = null

    /**
     * With isScheduled, decides whether handleNextStep waits 6 s before the greeting. selectModule
     * sets it to true; an already-attempted event for the launched module and openTestAnalysis set
     * it to false.
     */
    private var isCountdownEnabled = true
    private var isHighlighted = false
    private var isDataLoaded = false
    private var isFirstLoad = false
    /**
     * Once startLessonPlayback sends a started or resumed event it sets this to true, and nothing
     * in this class resets it, so at most one such event is sent per fragment instance.
     */
    private var isPendingShare = false
    /**
     * Copied from the response's reminderFlag and toggled by the remind button;
     * updateCompletionState draws the button from it.
     */
    private var isCourseLocked = false
    /**
     * Copied from the response's shouldShowLessonCompletion. It selects "SelectCourse" over
     * "LearnCourse", the select_lesson events, and the enroll dialog over the pass sheet when a
     * course is locked.
     */
    private var coursePremium = false
    private var isFreeCourse = false
    /**
     * Set from the "isSaved" argument and from the response. It sets the save icon's selected
     * state, and the completed and started events use its negation as their first-time flag.
     */
    private var isSaved = false
    private var isPlayerVisible = false
    private var isDialogShowing = false
    /**
     * Cleared by openFeedback; the back handler reads it through getAppBarExpanded.
     */
    private var appBarExpanded = true
    /**
     * Passed to the lesson request by loadLessons, which then sets it back to true, so a
     * LessonQuizAutoStartCancelled event suppresses auto start for one load only.
     */
    private var autoStart = true
    /**
     * Holds the page timer. onStop clears it so onStart can add a new timer; onDestroy disposes it
     * for good.
     */
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Copied from the response's posToScroll. The scroll helpers use it as a child index and do
     * nothing when it is null or 0; markDownloadingItems sets it to 0 when a download is running.
     */
    private var downloadingPosition: Int? = null
    /**
     * The running countdown to a live class, started in updateLiveStatus and cancelled in onPause.
     */
    private var countDownTimer: CountDownTimer? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var adapter: DashboardAdapter
    private var itemDecoration: ExamItemOffsetDecoration? = null
    /**
     * The entities-left dialog or sheet last shown; onResume dismisses it.
     */
    private var dialogFragment: DialogFragment? = null

    companion object {

        /**
         * The arguments set here are read back by readArguments, so the keys it understands, such
         * as "module_id", "course_id" and "parent_id", are the ones a caller must use.
         */
        fun newInstance(bundle: Bundle): LessonsExploreFragment {
            val fragment = LessonsExploreFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Collapses the greeting over 500 ms, but only while the fragment is still added and its
         * view still holds the greeting, since this runs from a delayed post.
         */
        private fun fadeOutGreeting(fragment: LessonsExploreFragment) {
            if (fragment.isAdded && fragment.view?.findViewById<ConstraintLayout>(R.id.greeting_cl) != null) {
                ViewAnimationUtils.collapseWithListener(fragment.view?.findViewById<ConstraintLayout>(R.id.greeting_cl), null, 500)
            }
        }

        /**
         * Routes through activity.onBackPressed, so the back callback registered in
         * injectDependencies runs with its analytics, unlike onBackClicked, which finishes the
         * activity directly.
         */
        private fun onNavigationClick(fragment: LessonsExploreFragment, view: View) {
            fragment.activity?.onBackPressed()
        }

        /**
         * Posts the join state with courseTitle first, then sends the join request for parentId;
         * the joinedState observer later updates the bar and sends analytics.
         */
        private fun onSaveClick(fragment: LessonsExploreFragment, view: View) {
            fragment.getCourseViewModel().postMasterclassJoinState(fragment.courseTitle, fragment.parentId, true)
            fragment.getCourseViewModel().joinMasterclassSeries(true, fragment.parentId)
        }

        private fun onErrorRetryClick(
            fragment: LessonsExploreFragment,
            view: View
        ) {
            fragment.retry()
        }

        private fun onRetryClick(fragment: LessonsExploreFragment, view: View) {
            fragment.retry()
        }

        /**
         * The bundle copies the fragment's series, tag, goal and theme fields as they stand at the
         * click; with no context attached nothing opens.
         */
        private fun onSeriesAllClassesClick(fragment: LessonsExploreFragment, view: View) {
            val bundle = MasterclassSeriesAllClassesBundle(
                fragment.parentId,
                fragment.fallbackName,
                fragment.groupTagId,
                fragment.groupTag,
                fragment.isCompleted,
                fragment.goalId,
                fragment.goalTitle,
                fragment.isDarkTheme
            )

            fragment.context?.let { context ->
                MasterclassSeriesAllClassesActivity.start(context, bundle)
            }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so callbacks stop when the view is destroyed.
     * This must run after initViewModel and initRV, because the callbacks read both shared view
     * models and the adapter.
     */
    private fun initObservers() {
        val fragment = this@LessonsExploreFragment
        viewModel.lessonsResponseState.observe(viewLifecycleOwner) { result ->
            handleLessonResult(fragment, result)
        }
        viewModel.sectionDetailsState.observe(viewLifecycleOwner) { result ->
            handleSectionResult(fragment, result)
        }
        viewModel.clickTag.observe(viewLifecycleOwner) { tag ->
            handleClickTag(fragment, tag)
        }
        viewModel.lessonLiveStatus.observe(viewLifecycleOwner) { status ->
            handleLiveStatus(fragment, status)
        }
        viewModel.seriesJoinedState.observe(viewLifecycleOwner) { isJoined ->
            handlePurchaseFlag(fragment, isJoined)
        }
        viewModel.classProgressState.observe(viewLifecycleOwner) { result ->
            handleUpdateResult(fragment, result)
        }
        lessonsExploreSharedViewModel.searchTextLiveData.observe(viewLifecycleOwner) { title ->
            handleSectionTitle(fragment, title)
        }

        viewModel.autoStartCancelledParams.observe(viewLifecycleOwner) { cancelledParams ->
            onAutoStartCancelled(cancelledParams)
        }
        // The shared loading flag drives the shimmer through setLoadingState; the lesson request's
        // own Loading state reaches it separately through handleResult.
        LiveDataUtils.wrapLiveData(lessonsExploreSharedViewModel.loadingLiveData)
            .observe(viewLifecycleOwner) { isLoading -> setLoadingState(isLoading) }
        lessonsExploreSharedViewModel.entityIdLiveData.observe(viewLifecycleOwner) { sectionId ->
            onLessonKeyReceived(sectionId)
        }

        viewModel.purchasedDataState.observe(viewLifecycleOwner) { data ->
            onCoursePurchased(data)
        }
        LiveDataUtils.wrapLiveData(lessonsExploreSharedViewModel.reminderSetLiveData)
            .observe(viewLifecycleOwner) { isSet ->
                updateCompletionState(isSet)
            }

        // Only a true value opens the pass sheet; false leaves any open sheet as it is.
        viewModel.purchaseDialogVisible
            .observe ( viewLifecycleOwner ) { isVisible ->
                if (isVisible) showTBPassBottomSheet()
            }

        videoDownloadViewModel.dialogParamsLiveData.observe(viewLifecycleOwner) {
            onVideoDownloadParams(it)
        }
        // Opens the rating dialog only when the value is a Feedbacks with data; any other value or
        // a null data field is ignored.
        lessonsExploreSharedViewModel.feedbacksLiveData.observe(viewLifecycleOwner, object :
            Observer<Any?> {
            override fun onChanged(feedbacks: Any?) {
                if (feedbacks is Feedbacks) {
                    if (feedbacks.data != null) openFeedback()
                }
            }
        })

        videoDownloadViewModel.videoIdLiveData.observe(viewLifecycleOwner) { videoId ->
            onModuleStateChanged(videoId)
        }
        // Updates both the search list used by scrollToModule and the adapter, but not
        // moduleItems. A null or empty list is ignored, so the list on screen stays.
        viewModel.updatedModuleListState.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                val moduleListState = data as RequestResult<*>?
                if (moduleListState is RequestResult.Success<*>) {
                    val lessonResponse = moduleListState.data
                    if (lessonResponse is LessonResponse) {
                        if (!lessonResponse.moduleList.isNullOrEmpty()) {
                            fragment.moduleItemsList = lessonResponse.moduleList.orEmpty()
                            fragment.adapter.submitList(lessonResponse.moduleList)
                        }
                    }
                }
            }
        })
        videoDownloadViewModel.permissionLiveData.observe(viewLifecycleOwner) {
            onDownloadResult(it)
        }

        // The join result from the view model: true or false updates the bar and adapter and sends
        // analytics, null is ignored.
        viewModel.joinedState.observe(viewLifecycleOwner) { flag ->
            onSeriesJoinStateChanged(flag)
        }

        // Each join or unjoin request opens the confirmation sheet built in onJoinUnjoinRequested.
        viewModel.masterclassJoinState.observe(viewLifecycleOwner) { joinData ->
            onJoinUnjoinRequested(joinData)
        }

        lessonsExploreSharedViewModel.showPopUp.observe(viewLifecycleOwner) { result ->
            onWeldeZoText(result)
        }
    }

    /**
     * Results arriving while initialized is false, after a list has been submitted, are dropped
     * until loadLessons opens the gate again.
     */
    private fun handleLessonResult(fragment: LessonsExploreFragment, result: RequestResult<out Any>) {
        if (fragment.initialized) {
            handleResult(result)
        }
    }

    private fun handleSectionResult(fragment: LessonsExploreFragment, result: RequestResult<SectionDetailsResponse>) {
        handleSectionResult(result)
    }

    private fun handleClickTag(fragment: LessonsExploreFragment, tag: String) {
        handleAction(tag)
    }

    private fun handleLiveStatus(fragment: LessonsExploreFragment, status: LessonLiveStatus) {
        updateLiveStatus(status)
    }

    /**
     * The series-joined flag is used as the completion flag of handleLessonCompleted, which may
     * finish the activity.
     */
    private fun handlePurchaseFlag(fragment: LessonsExploreFragment, isJoined: Boolean?) {
        handleLessonCompleted(isJoined)
    }

    private fun handleUpdateResult(fragment: LessonsExploreFragment, result: RequestResult<out Any>) {
        handleAccessResult(result)
    }

    /**
     * Completion actions are reported only while the user lacks access to the lesson.
     */
    private fun handleSectionTitle(fragment: LessonsExploreFragment, title: String) {
        if (!hasAccess)
            trackCompletionAction(title)
    }

    /**
     * The target comes from getCurrentTarget, which is null when the first target has no id; with
     * no context attached the event is not sent.
     */
    private fun postMasterclassSeriesUnjoinedEvent() {
        val target = getCurrentTarget()
        // Missing target or series values, and the two super-group slots, are sent as empty strings.
        val attributes = MasterclassSeriesUnjoinedEventAttributes(
            goalId,
            goalTitle,
            "Lesson",
            target?.title ?: "",
            target?.id ?: "",
            "",
            "",
            seriesId ?: "",
            seriesName ?: ""
        )
        context?.let {
            AnalyticsRouter.trackEvent(MasterclassSeriesUnjoinedEvent(attributes), it)
        }
    }

    /**
     * The gradient overlay is made visible in both cases, while the lock image, text, title and
     * join layout follow isLive. The adapter is told the same flag through setHighlighted.
     */
    private fun showLiveLockOverlay(isLive: Boolean) {
        adapter.setHighlighted(isLive)
        binding.moduleLockGradient.run {
            visibility = View.VISIBLE
            // UiUtils.getThemedGradientDrawable receives two sets of three top-to-bottom stops,
            // each set fading from a fully transparent colour to that colour fully opaque.
            background = UiUtils.getThemedGradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#00FFFFFF"),
                    Color.parseColor("#FFFFFFFF"),
                    Color.parseColor("#FFFFFFFF")
                ),
                intArrayOf(
                    Color.parseColor("#00222426"),
                    Color.parseColor("#FF222426"),
                    Color.parseColor("#FF222426")
                )
            )
        }

        // The text is set even when it ends up hidden, so a later call with isLive true only needs
        // to change visibility.
        binding.contentLockedTextView.text = getString(com.dornerio.tbapp.R.string.modules_will_be_unlocked_when_live)
        if (isLive) {
            binding.contentLockedImageView.visibility = View.VISIBLE
            binding.contentLockedTextView.visibility = View.VISIBLE
            binding.moduleLockTitle.visibility = View.VISIBLE
            binding.masterclassJoinSeriesLayout.visibility = View.VISIBLE
        } else {
            binding.contentLockedImageView.visibility = View.GONE
            binding.contentLockedTextView.visibility = View.GONE
            binding.moduleLockTitle.visibility = View.GONE
            binding.masterclassJoinSeriesLayout.visibility = View.GONE
        }
    }

    /**
     * Called at the end of every updateLiveStatus. For example, with isDelayedScroll true the long
     * scroll runs 8 s later, otherwise the short one runs after 500 ms.
     */
    private fun scrollToCurrentLesson() {
        val fragment = this@LessonsExploreFragment
        if (isDelayedScroll) {
            Handler().postDelayed({ scrollToCurrentLong(fragment) }, 8000L)
        } else {
            Handler().postDelayed({ scrollToCurrentShort(fragment) }, 500L)
        }
    }

    private fun startTimer() {
        val fragment = this@LessonsExploreFragment
        // A 1 s interval stream is added to compositeDisposable so it is disposed along with the
        // other subscriptions held there. The count goes on from where it stood, so a restart in
        // onStart keeps the watch time.
        val start = countdownMillis
        // With countdownMillis at 42 when onStart restarts the stream, the first three emissions
        // 0, 1 and 2 store 42, 43 and 44.
        compositeDisposable.add(
            io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { tick ->
                    handleCountdownTick(fragment, start + tick)
                }
        )
    }

    private fun handleCountdownTick(fragment: LessonsExploreFragment, tick: Long?) {
        if (tick != null) {
            // countdownMillis receives the tick count, not milliseconds;
            // null ticks are ignored.
            fragment.countdownMillis = tick
        }
    }

    /**
     * A lesson not yet saved counts as a first completion. The screen is tracked before the
     * completed event is sent.
     */
    private fun postLessonCompletedEvent() {
        val isFirstCompletion = !isSaved
        // The screen name depends on where the lesson was opened from: "galveVan" parents report
        // as the internal study lesson screen.
        if (parentType == "galveVan") {
            AnalyticsRouter.trackScreen(PassEventInfo("Study Lesson Internal"), activity)
        } else {
            AnalyticsRouter.trackScreen(PassEventInfo("Lesson"), activity)
        }
        AnalyticsRouter.trackEvent(
            DrariRoLessonCompletedEvent(
                buildStudyEvent(),
                "study_lesson_completed",
                isFirstCompletion
            ),
            context
        )
    }

    /**
     * The target Y is the RecyclerView's y in its parent plus the y of the child at
     * downloadingPosition; getChildAt counts attached children, not adapter positions. For
     * example, 300 + 450 scrolls to 750. Only scrollToCurrentLong calls this, after checking that
     * the position is non-null and non-zero.
     */
    private fun scrollToCurrentPosition(fragment: LessonsExploreFragment) {

        val homeRV = view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)

        val homeRVY = homeRV?.y

        val positionY =
            homeRV?.getChildAt(fragment.downloadingPosition!!)?.y

        if(homeRVY!=null && positionY!=null) {
            val totalDistance = homeRVY + positionY

            if (fragment.isAutoScrollPending) {
                val offsetInDp = 110
                // At a density of 2.0, 110 dp becomes 110 × 2.0 + 0.5 = 220.5, which toInt cuts to
                // 220 px of bottom padding.
                val offsetInPixels =
                    (offsetInDp * fragment.resources.displayMetrics.density + 0.5)

                view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.run {
                    setPadding(0, 0, 0, offsetInPixels.toInt())
                    smoothScrollTo(0, totalDistance.toInt())
                }

            } else {
                view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.run {
                    smoothScrollTo(0, totalDistance.toInt())
                }
            }
        }
    }

    /**
     * The caller resumeLesson passes the item type and the module name, which buildLessonEvent
     * stores as extension and job.
     */
    private fun postLessonResumedEvent(lessonID: String, lessonName: String) {
        AnalyticsRouter.trackEvent(
            StudyLessonStartedResumedEvent(
                buildLessonEvent(lessonID, lessonName, false), "study_lesson_resumed", false, true
            ), context
        )
    }

    /**
     * Sends the started event with the flags false and true; for a lesson not yet saved it sends
     * the same event again with the flags true and false.
     */
    private fun postLessonStartedEvent(lessonID: String, lessonName: String) {
        AnalyticsRouter.trackEvent(
            StudyLessonStartedResumedEvent(
                buildLessonEvent(lessonID, lessonName, true), "study_lesson_started", false, true
            ), context
        )

        if(!isSaved){
            AnalyticsRouter.trackEvent(
                StudyLessonStartedResumedEvent(
                    buildLessonEvent(lessonID, lessonName, true), "study_lesson_started", true, false
                ), context
            )
        }
    }

    /**
     * Called by onShareClicked with the module id as content type and the lesson name as trackAt;
     * the other fields are fixed texts and lessonKey.
     */
    private fun postShareEvent(contentType: String, trackAt: String) {
        val shareEventInfo = SectionEventState()
        shareEventInfo.subSection = contentType
        shareEventInfo.sectionName = "Lesson"
        shareEventInfo.parentName = "Specific Study Lesson Internal"
        shareEventInfo.topicName = trackAt
        shareEventInfo.subjectName = "Share"
        shareEventInfo.chapterName = "specificLesson"
        shareEventInfo.testName = lessonKey

        AnalyticsRouter.trackEvent(SharedEvent(shareEventInfo), context)
    }

    /**
     * Runs the save in a new coroutine scope on the IO dispatcher; nothing here waits for its
     * result, and onSaveClicked has already flipped the icon.
     */
    private fun saveEntity(request: SaveEntityRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.saveLesson(request)
        }
    }

    /**
     * A position that is null or 0 leaves the list where it is; otherwise the scroll is posted to
     * the RecyclerView so it runs after work already queued on the main thread, such as a pending
     * layout.
     */
    private fun scrollToCurrentShort(fragment: LessonsExploreFragment) {
        if (fragment.downloadingPosition == null || fragment.downloadingPosition ==0) {

        }else{
            val homeRV = view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)

            homeRV?.post {
                scrollToCurrentNow(fragment)
            }
        }
    }

    /**
     * The same scroll as scrollToCurrentPosition, but any exception while looking up the child,
     * including a null position, yields null, and then nothing scrolls.
     */
    private fun scrollToCurrentNow(fragment: LessonsExploreFragment){
        val homeRVY = view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.y
        val positionY = try {
            fragment.view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)
                ?.getChildAt(fragment.downloadingPosition!!)?.y
        }catch (exception:java.lang.Exception){

            null
        }

        if(homeRVY!=null && positionY!=null) {
            val totalDistance = homeRVY + positionY

            if (fragment.isAutoScrollPending) {

                val offsetInDp = 110

                val offsetInPixels =
                    (offsetInDp * fragment.resources.displayMetrics.density + 0.5)

                view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.run {
                    setPadding(0, 0, 0, offsetInPixels.toInt())
                    smoothScrollTo(0, totalDistance.toInt())
                }

            } else {
                view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.run {
                    smoothScrollTo(0, totalDistance.toInt())
                }
            }
        }
    }

    /**
     * The loop does not stop at a match, so a duplicated id resolves to its last index. For
     * example, with items [header, series, A, B], a call for B's id gives foundPos 3 and isLastPos
     * true, so padding is added and the list scrolls.
     */
    private fun scrollToModule(id: String) {
        var foundPos: Int? = null
        var isLastPos = false
        for (i in moduleItemsList.indices) {
            val item = moduleItemsList[i]
            if (item is ModuleItemViewType) {
                if (item.id == id) {
                    foundPos = i
                }
                // isLastPos is true only when the list's final entry is the module item searched
                // for.
                if (i == moduleItemsList.lastIndex && item.id == id) {
                    isLastPos = true
                }
            }
        }
        // the first two positions are already visible without scrolling
        if (foundPos != null && foundPos != 0 && foundPos != 1) {
            view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.run {
                post {
                    // The values go in Ref boxes because that overload takes Ref.ObjectRef and
                    // Ref.BooleanRef; it reads them after the post, once the list has laid out.
                    scrollToCurrentPosition(Ref.ObjectRef<Int>().apply { element = foundPos }, Ref.BooleanRef().apply { element = isLastPos })
                }
            }
        }
    }

    /**
     * Like scrollToCurrentShort, but it goes through scrollToCurrentPosition(fragment), which does
     * not catch a failing child lookup.
     */
    private fun scrollToCurrentLong(fragment: LessonsExploreFragment){
        if (fragment.downloadingPosition == null || fragment.downloadingPosition ==0) {

        }else{
            val homeRV = view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)

            homeRV?.post {
                scrollToCurrentPosition(fragment)
            }

        }
    }

    /**
     * Copied from the response's isLessonStarted; startLessonPlayback sends a started event when
     * this is true.
     */
    private var isLoading: Boolean = false

    /**
     * The analytics builders fill their fields only when this and lessonName are both non-null,
     * and it becomes their product or display name.
     */
    private var courseId3: String? = null

    lateinit var lessonStatusViewModel: VideoDownloadViewModel

    /**
     * True for the masterclass and non-course flow. loadLessons then uses
     * loadLessonDetailsForNonCourseEntities, saves use batchSlug and parentId, and launches pass
     * parent ids instead of course ids.
     */
    private var isAutoStartCancelled = false

    private var autoStartPending = false

    /**
     * Every field is left at its default unless courseId3 and lessonName are both set; position
     * takes the first target's title only when it is non-empty.
     */
    private fun buildLessonEventParams() = ClickEventNames().apply {
        if (courseId3 != null && lessonName != null) {
            displayName = courseId3!!
            componentName = courseId
            componentPosition = moduleId.orEmpty()
            componentAction = lessonName!!
            currentState = "Lesson"
            targets?.apply {
                if (!isNullOrEmpty()) {
                    this[0].title?.let {
                        if (it.isNotEmpty())
                            position = it
                    }
                }
            }
        }
    }

    /**
     * Same gating as buildLessonEventParams: without courseId3 and lessonName the returned object
     * stays empty. It is sent by trackLessonVisit for non-premium course lessons.
     */
    private fun buildLessonViewParams() = ScreenSourceNames().apply {
        if (courseId3 != null && lessonName != null) {
            sourceName = moduleId.orEmpty()
            sourceObject = lessonName!!
            category = courseId
            subCategory = courseId3!!
            subjectName = "Lesson"
            targets?.apply {
                if (!isNullOrEmpty()) {
                    this[0].title?.let {
                        if (it.isNotEmpty())
                            switchModule = it
                    }
                }
            }
        }
    }

    /**
     * An empty id from the shared model is ignored; a non-empty one becomes the selected module.
     */
    private fun onLessonKeyReceived(key: String) {
        if (key.isNotEmpty() && key != "") {
            selectModule(key)
        }

    }

    private fun onCoursePurchased(data: LessonCoursePurchasedData) {
        handlePurchaseData(data)
    }

    private fun cancelPendingTasks() {
        // Clearing keeps this container reusable, so the page timer can be added again when the
        // screen starts.
        compositeDisposable.clear()
    }

    /**
     * Searches moduleItems, the list last submitted on load, not moduleItemsList; a null or empty
     * id, or an empty list, gives false.
     */
    private fun hasModuleItem(moduleId: String?): Boolean {
        if (!moduleId.isNullOrEmpty()) {
            val items = moduleItems
            if (!items.isNullOrEmpty()) {
                for (item in items) {
                    if (item is ModuleItemViewType && moduleId == item.id) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // //////////////////////////////////////////////////////
    // //  Observers
    // //////////////////////////////////////////////////////
    private fun onSectionReady(isReady: Boolean) {
        // The boolean argument is ignored; each call asks the shared model to show its popup.
        lessonsExploreSharedViewModel.showWaPopup()
    }

    /**
     * The argument is ignored; each call asks the view model to load lessons again.
     */
    private fun onModuleLoaded(isLoaded: Boolean) {
        getCourseViewModel().loadLessons()
    }

    /**
     * Refreshes download states only when the reported video belongs to a module on this screen,
     * so downloads of other lessons do not reload this list.
     */
    private fun onModuleStateChanged(moduleId: String?) {
        if (hasModuleItem(moduleId)) {
            getCourseViewModel().updateModuleDownloadState()
        }
    }

    /**
     * Only a true value clears the launch latch, letting the next item click open a screen.
     */
    private fun onRefreshRequested(isRefreshed: Boolean) {
        if (isRefreshed) {
            resetCourseState()
        }
    }

    /**
     * The lesson id: read from "module_id" and replaced by selectModule. It is the lid of save
     * requests, the id of status updates and the lessonId of every launch.
     */
    private var moduleId: String? = null

    /**
     *  Stores the given module id and scrolls to that module
     *
     *  @param lesson id of the module
     */
    private fun selectModule(lesson: String) {
        moduleId = lesson
        scrollToModule(lesson)
        // Re-enables the 6 s wait in handleNextStep that an already-attempted event or
        // openTestAnalysis turned off.
        isCountdownEnabled = true
    }

    private lateinit var outline: String

    /**
     * Populate Lesson data
     *
     * @param lessonUiComponents LessonUiComponents
     */
    private fun bindLessonComponents(lessonUiComponents: LessonUiComponents?) {
        // With no components nothing is rebound, so isSaved, the header and the share icon keep
        // their earlier state.
        lessonUiComponents ?: return

        // isSaved is updated before the save icon is bound further down, so the icon shows the
        // value from the server.
        lessonUiComponents.isSaved?.let {
            isSaved = it
        }

        lessonUiComponents.bgUrl?.let {
            if (it.isNotEmpty()) {
                loadHeaderBackground(it)
            }
        }

        lessonUiComponents.lessonName?.let {
            if (it.isNotEmpty()) {
                view?.findViewById<TextView>(R.id.lesson_heading_tv)?.text = lessonUiComponents.lessonName
                lessonName = lessonUiComponents.lessonName
                binding.lessonHeader.chapterTagTv.text = lessonUiComponents.lessonName
            }
        }

        // Shows analyticsLabel as it stands at bind time; applySectionDetails does not update this
        // row, so a chapter title that arrives later shows only after the next load.
        binding.lessonHeader.lessonTitleTv.apply {
            ViewUtils.setVisible(this, analyticsLabel.isNullOrEmpty().not())
            text = analyticsLabel
        }

        // A live lesson shows live tags instead of the duration; a lesson neither live now nor
        // live before also gets zeroed tag margins.
        if (lessonUiComponents.showLiveTag) {
            view?.findViewById<TextView>(R.id.live_tag)?.visibility = View.VISIBLE
            binding.lessonHeader.liveTagTv.visibility = View.VISIBLE
            binding.durationTv.visibility = View.GONE
        } else {
            binding.durationTv.visibility = View.VISIBLE
            binding.lessonHeader.liveTagTv.visibility = View.GONE
            view?.findViewById<TextView>(R.id.live_tag)?.visibility = View.GONE
            if (!lessonUiComponents.wasLessonLive) {
                setLessonTagMargins()
            }
        }

        view?.findViewById<ImageView>(R.id.back_lesson_iv)?.setOnClickListener {
            onBackClicked(it)
        }

        // The save icon is shown on every bind, its selected state mirrors isSaved, and the
        // tooltip is set only on API 26 and above, where tooltipText exists.
        view?.findViewById<ImageView>(R.id.save_lesson_iv)?.let {
            it.visibility = View.VISIBLE
            it.isSelected = isSaved
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                it.tooltipText = getString(com.dornerio.tbapp.resource_module.R.string.save_lesson_tooltip_text)
            }
            // The listener receives the icon itself, so onSaveClicked can read and flip its
            // selected state.
            it.setOnClickListener { view ->
                onSaveClicked(this@LessonsExploreFragment, it, view)
            }
        }

        val sharingUrl = lessonUiComponents.sharingUrl

        // A blank sharing URL hides the share icon. Otherwise the icon's visibility is set to
        // visible only in the canShare branch.
        if (sharingUrl.equals("", ignoreCase = true)) {
            view?.findViewById<ImageView>(R.id.share_lesson_iv)?.visibility = View.GONE
        } else {
            // With canShare, a share helper is built from the URL and the click shares a link
            // built from the lesson ids; otherwise the click shares the name and URL as plain
            // text.
            if (canShare) {
                view?.findViewById<ImageView>(R.id.share_lesson_iv)?.visibility = View.VISIBLE
                setupDownloader(lessonUiComponents.sharingUrl)
                view?.findViewById<ImageView>(R.id.share_lesson_iv)?.setOnClickListener {
                    onShareClicked(this@LessonsExploreFragment, it)
                }
            } else {
                view?.findViewById<ImageView>(R.id.share_lesson_iv)?.setOnClickListener {
                    onLessonShareClicked(lessonUiComponents, it)
                }
            }
        }
        // INVISIBLE keeps the live tag's space so the was-live tags take its place without moving
        // the layout.
        if (lessonUiComponents.wasLessonLive) {
            view?.findViewById<TextView>(R.id.live_tag)?.visibility = View.INVISIBLE
            view?.findViewById<TextView>(R.id.was_live_tag)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.lesson_was_live_tv)?.visibility = View.VISIBLE

            lessonUiComponents.liveTime?.let {
                if (it.isNotEmpty()) {
                    view?.findViewById<TextView>(R.id.lesson_was_live_date_tv)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.lesson_was_live_date_tv)?.text = it
                    // When liveTime equals the localised "today" text, the label above it switches
                    // to the was_live text.
                    if (lessonUiComponents.liveTime == requireContext().getString(com.dornerio.tbapp.resource_module.R.string.today))
                        view?.findViewById<TextView>(R.id.lesson_was_live_tv)?.text =
                            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.was_live)
                }
            }
        } else {
            if (!lessonUiComponents.showLiveTag) {
                setLessonTagMargins()
            }
        }
    }

    /**
     * Finishes the activity directly, so the back callback's analytics and reload checks do not
     * run.
     */
    private fun onBackClicked(view: View) {
        requireActivity().finish()
    }

    /**
     * The listener is attached only inside sectionInfo's let block, so sectionInfo is non-null
     * here; the course name becomes the schedule dialog's module id.
     */
    private fun onCategoryClicked(data: LessonResponse, view: View) {
        showNextActivitiesSchedule(data.sectionInfo!!, data.courseName)
    }

    private fun onNextActivityClicked(data: LessonResponse, view: View) {
        // nextActivity is force-unwrapped, as it is set whenever this handler is attached; without
        // sectionInfo the click does nothing.
        val nextActivity = data.nextActivity!!
        val courseNameLocal = data.courseName
        val sectionInfo = data.sectionInfo ?: return

        openNextActivity(nextActivity, courseNameLocal.orEmpty(), sectionInfo)
    }

    /**
     * The course navigation row appears only when the response has sectionInfo and a non-empty
     * course name. A next activity with a non-empty type shows its row and returns early; every
     * other case hides that row.
     */
    private fun bindLessonResponse(data: LessonResponse) {
        data.sectionInfo?.let {
            if (data.courseName?.isNotEmpty() == true) {
                view?.findViewById<View>(R.id.course_nav_layout)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.category_name_tv)?.let { tv ->
                    tv.text = it.sectionName
                }
                view?.findViewById<ConstraintLayout>(R.id.category_cl)?.let { btn ->
                    btn.setOnClickListener { view ->
                        onCategoryClicked(data, view)
                    }
                }
            }
        }

        data.nextActivity?.let {
            if (it.type.isNotEmpty()) {
                view?.findViewById<ConstraintLayout>(R.id.next_activity_name_cl)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.next_entity_tv)?.let {
                    // For example, a next activity of type "Notes" shows "Next: Notes".
                    it.text = "Next: ${data.nextActivity?.type}"
                }
                view?.findViewById<ConstraintLayout>(R.id.next_activity_name_cl)?.let { btn ->
                    btn.setOnClickListener { view ->
                        onNextActivityClicked(data, view)
                    }
                }
                return
            }
        }
        view?.findViewById<ConstraintLayout>(R.id.next_activity_name_cl)?.visibility = View.GONE
    }

    /**
     * A false value means the user lacks pass access and opens the pass sheet; true or a null
     * content do nothing.
     */
    private fun onDownloadResult(event: Event2<Boolean>) {
        val hasPassAccess = event.content
            ?: return

        if (!hasPassAccess) showTbPassBottomSheet()

    }

    /**
     * Only the two known titles send an event, each with its display text and its key; any other
     * title is ignored.
     */
    private fun trackCompletionAction(actionName: String) {
        when (actionName) {
            "MarkAsComplete" -> {
                AnalyticsRouter.trackEvent(LessonCompleteActionEvent(buildLessonSelectEvent("Mark as Complete", "MarkAsComplete")), context)
            }
            "WillCompleteLater" -> {
                AnalyticsRouter.trackEvent(LessonCompleteActionEvent(buildLessonSelectEvent("Will Complete Later", "WillCompleteLater")), context)
            }
        }
    }

    /**
     * Scroll the currently active lecture onto view
     * @param posToScrollCurrent the position where current lecture is located
     * @param isLastToScrollCurrent if current lecture is the last element or not
     */
    private fun scrollToCurrentPosition(posToScrollCurrent: Ref.ObjectRef<Int>, isLastToScrollCurrent: Ref.BooleanRef) {
        // Used by scrollToModule; the other two overloads read downloadingPosition instead of a
        // passed position.
        val rvOffset = view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.y
        val moduleOffset = try {
            view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.getChildAt(posToScrollCurrent.element)?.y
        } catch (e: Exception) {
            null
        }
        // A missing RecyclerView or no attached child at that index ends the method without
        // scrolling.
        val scrollOffset =
            if (rvOffset == null || moduleOffset == null)
                return
            else
                rvOffset + moduleOffset

        // Only the last item gets the extra bottom padding, 110 dp rounded as in the other
        // helpers, so it can rise to the scroll target.
        if (isLastToScrollCurrent.element) {
            val bottomPadding = 110 * (resources.displayMetrics.density) + 0.5
            view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.setPadding(0, 0, 0, bottomPadding.toInt())
            view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.smoothScrollTo(0, scrollOffset.toInt())
        } else view?.findViewById<NestedScrollView>(R.id.lessons_nested_sv)?.smoothScrollTo(0, scrollOffset.toInt())
    }

    /**
     * An event with null content is ignored; otherwise the download dialog parameters go to the
     * download tracker.
     */
    private fun onVideoDownloadParams(event: Event2<VideoDownloadDialogParams>) {
        val data = event.content
            ?: return
        onVideoDownloadDialogParamsDataReceived(data)
    }

    /**
     * Only the course flow reports a cancelled auto start; in the masterclass flow the event is
     * dropped.
     */
    private fun onAutoStartCancelled(param: LessonAutoStartCancelledParams) {
        if (isAutoStartCancelled.not()) {
            trackAutoStartCancelled(param)
        }
    }

    private var responses: String? = null

    private var disposable: ShareHelper? = null

    /**
     * A new sheet is built on every call, unlike showTbPassBottomSheet, which reuses one; the last
     * one is kept so onResume and dismissBottomSheets can close it.
     */
    private fun showTBPassBottomSheet() {
        val passBottomSheetBundle = TBPassBottomSheetBundle(
            "GalveVan",
            "Video Download Icon",
            false,
            "testPass",
            "StudyLessonDownload",
            moduleId.orEmpty()
        )

        val args = Bundle()
        args.putParcelable(TBPassBottomSheet.getBundleKey(), passBottomSheetBundle)
        // The sheet receives the bundle and the fromGalveVan flag together in one arguments
        // Bundle.
        args.putBoolean("fromGalveVan", true)

        // The sheet is shown on the parent fragment manager under the sheet's own tag.
        secondaryTbPassSheet = TBPassBottomSheet.newInstance(args)
        secondaryTbPassSheet?.show(
            parentFragmentManager,
            TBPassBottomSheet.getTagName()
        )

    }

    private fun setJoinSeriesText(){
        binding.mcSeriesJoinButton.text =   getString(com.dornerio.tbapp.resource_module.R.string.join_this_series)
    }

    /**
     * Elevation is set on every call, and the join text is reset each time the bar becomes
     * visible.
     */
    private fun setBottomBarVisibility(visibility: Int) {

        binding.mcJoinSeriesButtonFrame.apply {

            this.visibility = visibility
            this.elevation = 8f
            if (visibility == View.VISIBLE) {
                setJoinSeriesText()
            }
        }
    }

    /**
     * A null value changes nothing. True shows a toast, sends the joined event and hides the join
     * bar; false sends the unjoined event and shows the bar; the adapter gets the new state in
     * both cases.
     */
    private fun onSeriesJoinStateChanged(isJoined: Boolean?) {
        if (isJoined != null) {
            if (isJoined) {
                ToastUtils.showShortToast(
                    context,
                    getString(com.dornerio.tbapp.R.string.masterclass_join_toast_msg)
                )
                sendMasterclassSeriesJoined()
            } else {
                postMasterclassSeriesUnjoinedEvent()
            }
            setBottomBarVisibility(if (isJoined) View.GONE else View.VISIBLE)
            adapter.updateSeriesEnrolled(isJoined)
        }
    }

    /**
     * contentIfNotHandled returns null when there is nothing to take, and then no sheet is shown.
     */
    private fun onJoinUnjoinRequested(event: Event2<MasterclassJoinUnjoinData>) {
        val data = event.contentIfNotHandled
        if (data != null) {
            // The third argument is the action the sheet offers: joining when the series is not
            // joined, leaving when it is.
            MasterclassJoinUnjoinBottomSheet(
                data.seriesTitle,
                data.id,
                !data.isCurrentlyJoined,
                object : TextCallback {
                    override fun onText(itemID: String) {
                        // Confirming applies the action the sheet offered, both in the view model
                        // and in the adapter.
                        viewModel.joinMasterclassSeries(!data.isCurrentlyJoined, itemID)
                        adapter.updateSeriesEnrolled(!data.isCurrentlyJoined)
                    }
                }
            ).show(parentFragmentManager, "MasterclassJoinUnjoinBottomSheet")
        }
    }

    /**
     * A null value is dropped by showWeldeZoPopUp.
     */
    private fun onWeldeZoText(triple: WhatsappTextTriple?) {
        showWeldeZoPopUp(triple)
    }

    /**
     * The {parentId} and {id} placeholders in the link are replaced by parentId and moduleId, the
     * message's {lessonName} by the lesson name, and the link is appended after a blank line.
     */
    private fun onShareClicked(lessonsExploreFragment: LessonsExploreFragment, view: View){
        val branchDeepLink =
            "https://link.example/jiEve5VKGfb?\$deeplink_path=exampleapp://app/galveVan/sections/{parentId}/lessons/{id}"
        val deepLink = branchDeepLink.replace("{id}", moduleId.orEmpty()).replace("{parentId}", parentId)
        StringBuilder().append("bind: ").append(deepLink)
        // Sharing needs both a lesson name and a share helper from setupDownloader; the share
        // event is sent whenever a lesson name exists.
        lessonName?.run {
            downloader?.share(
                getString(
                    com.dornerio.tbapp.resource_module.R.string.share_study_tab_lesson_message
                ).replace("{lessonName}", this) + "\n\n" + deepLink
            )
        }
        lessonName?.let { postShareEvent(moduleId.orEmpty(), it) }
    }

    /**
     * Shares the lesson name and the response's sharing URL through the platform share, with no
     * analytics event.
     */
    private fun onLessonShareClicked(components: LessonUiComponents, view: View) {
        AppUtils.shareText(requireContext(), components.lessonName, components.sharingUrl)
    }

    /**
     * The request asks for the opposite of the icon's current state. For example, an unselected
     * icon sends saveRequest true and then becomes selected at once, without waiting for the IO
     * call.
     */
    private fun onSaveClicked(lessonsExploreFragment: LessonsExploreFragment, saveIcon: ImageView, view: View) {
        val saveRequest = SaveEntityRequest()
        saveRequest.lid = moduleId.orEmpty()
        saveRequest.saveRequest = !saveIcon.isSelected
        // The masterclass flow saves under batchSlug and parentId; the course flow saves under
        // "class" and courseId.
        if (isAutoStartCancelled) {
            saveRequest.pType = batchSlug
            saveRequest.pid = parentId
        } else {
            saveRequest.pType = "class"
            saveRequest.pid = courseId
        }
        saveEntity(saveRequest)
        saveIcon.isSelected = !saveIcon.isSelected
    }

    /**
     * An ended enrollment only shows a toast. A locked course opens the enroll dialog for premium
     * courses and the pass sheet otherwise; an unlocked course with enrollNow hands over to the
     * activity's enrollment.
     */
    private fun handlePurchaseData(data: LessonCoursePurchasedData) {
        if (data.enrollmentOver == true) {
            ToastUtils.showShortToast(this.requireContext(), "Enrollment Over")
        } else {

            if (data.courseLocked == true) {
                if (coursePremium) {
                    showEnrollDialog()
                } else {
                    showTbPassBottomSheet()
                }
            } else if (data.enrollNow == true) {
                closeActivity()
            }
        }
    }

    /**
     * Replaces the tag's layout params with new WRAP_CONTENT ones whose margins are all zero.
     */
    private fun setLessonTagMargins() {
        val params =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        params.setMargins(0, 0, 0, 0)
        view?.findViewById<TextView>(com.dornerio.tbapp.ui.R.id.lesson_tag)?.layoutParams =
            params
    }

    /**
     * A null parameter sends nothing; otherwise the click text and type go into the tap event's
     * clickText and type.
     */
    private fun trackAutoStartCancelled(params: LessonAutoStartCancelledParams?) {
        if (params == null) {
            return
        }
        AnalyticsRouter.trackEvent(
            LessonAutoStartCancelledEvent(
                buildLessonTapEvent(
                    params.clickText,
                    params.type
                )
            ), context
        )
    }

    /**
     * A loaded image becomes the header background; a failed load sets the bg_blue_dark drawable
     * instead.
     */
    private fun loadHeaderBackground(imagePath: String) {

        loadImageInto(imagePath, object : ImageLoadListener {

            override fun onResourceReady(resource: Drawable) {
                view?.findViewById<ConstraintLayout>(com.dornerio.tbapp.ui.R.id.header_cl)?.background = resource
            }

            override fun onLoadFailed() {
                view?.findViewById<ConstraintLayout>(com.dornerio.tbapp.ui.R.id.header_cl)?.background =
                    requireContext().getDrawable(com.dornerio.tbapp.resource_module.R.drawable.bg_blue_dark)
            }
        })
    }

    /**
     * submit() loads without a view target, so the result reaches the header only through the
     * listener. Both callbacks return false, which leaves Glide's own handling of the request in
     * place.
     */
    private fun loadImageInto(
        imagePath: String,
        imageLoadListener: ImageLoadListener
    ) {
        var drawable: Drawable? = null

        Glide.with(requireContext())
            .load(imagePath)
            .apply(
                ImageUtils.buildRequestOptions(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.drawable.bg_blue_dark
                )
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: GlideTarget<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    imageLoadListener.onLoadFailed()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: GlideTarget<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // A null resource skips onResourceReady, so the header keeps its old
                    // background.
                    drawable = resource
                    drawable?.let { imageLoadListener.onResourceReady(it) }
                    return false
                }
            }).submit()
    }

    /**
     * Clears the launch latch, so the next item click may open a screen.
     */
    private fun resetCourseState() {
        viewModel.autoStartEnabled = false
    }

    /**
     * The parameters are the item type and module name from startLesson and resumeLesson; they
     * land in location and phone. Except userName, every field stays unset unless lessonName and
     * responses are both non-null.
     */
    private fun buildLessonViewEvent(
        userName: String,
        email: String,
    ): UserProfile2 {
        val user = UserProfile2()

        user.userName = moduleId.orEmpty()
        lessonName?.let { assetName ->
            responses?.let { assetUrl ->
                user.website = assetName
                user.avatarUrl = assetUrl
                user.userId = courseId
                user.location = userName
                user.phone = email
                user.email = "Lesson"

                this.targets?.let { targets ->

                    if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                        user.bio = targets[0].title!!
                    }
                }
            }
        }
        return user
    }

    /**
     * Sent for premium course visits; without lessonName and responses the returned object is
     * empty.
     */
    private fun buildLessonImpressionEvent(): ArticleTextState {
        val lessonImpression = ArticleTextState()
        lessonName?.let { assetName ->
            responses?.let { assetUrl ->
                lessonImpression.lessonId = moduleId.orEmpty()
                lessonImpression.lessonName = assetName
                lessonImpression.courseId = courseId
                lessonImpression.courseName = assetUrl
                lessonImpression.entityType = "Lesson"

                this.targets?.let { targets ->

                    if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                        lessonImpression.targetTitle = targets[0].title!!
                    }
                }
            }
        }
        return lessonImpression
    }

    /**
     * Filled only when lessonName and responses are non-null. productType is "SelectCourse" for
     * premium courses and "LearnCourse" otherwise.
     */
    private fun buildLessonTapEvent(
        userName: String,
        email: String,
    ): LessonAutoStartCancelledAttributes {
        val lessonImpression = LessonAutoStartCancelledAttributes()
        lessonName?.let { assetName ->
            responses?.let { assetUrl ->
                lessonImpression.productName = assetUrl
                lessonImpression.productId = courseId
                lessonImpression.entityId = moduleId.orEmpty()
                lessonImpression.entityName = assetName
                lessonImpression.screen = "Lesson"
                lessonImpression.clickText = userName
                lessonImpression.type = email

                this.targets?.let { targets ->

                    if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                        lessonImpression.target = targets[0].title!!
                    }
                }

                if (coursePremium) {
                    lessonImpression.productType = "SelectCourse"
                } else {
                    lessonImpression.productType = "LearnCourse"
                }
            }
        }
        return lessonImpression
    }

    /**
     * Same gating and product type rule as buildLessonTapEvent, with the second argument stored as
     * the action.
     */
    private fun buildLessonSelectEvent(
        userName: String,
        email: String,
    ): CompletionActionData {
        val lessonImpression = CompletionActionData()
        responses?.let { assetUrl ->
            lessonName?.let { assetName ->
                lessonImpression.productName = assetUrl
                lessonImpression.productId = courseId
                lessonImpression.entityId = moduleId.orEmpty()
                lessonImpression.entityName = assetName
                lessonImpression.screen = "Lesson"
                lessonImpression.clickText = userName
                lessonImpression.action = email
                this.targets?.let { targets ->

                    if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                        lessonImpression.target = targets[0].title!!
                    }
                }

                if (coursePremium) {
                    lessonImpression.productType = "SelectCourse"
                } else {
                    lessonImpression.productType = "LearnCourse"
                }
            }
        }
        return lessonImpression
    }

    /**
     * Used for the masterclass completed, select completed and masterclass left events; without
     * responses and lessonName only an empty object is sent.
     */
    private fun buildLessonShareEvent(): ContentTextState {
        val lessonShareEvent = ContentTextState()

        responses?.let { assetUrl ->
            lessonName?.let { assetName ->
                lessonShareEvent.courseName = assetUrl
                lessonShareEvent.courseId = courseId
                lessonShareEvent.lessonId = moduleId.orEmpty()
                lessonShareEvent.lessonName = assetName
                lessonShareEvent.entityType = "Lesson"

                this.targets?.let { targets ->

                    if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                        lessonShareEvent.targetTitle = targets[0].title!!
                    }
                }
            }
        }
        return lessonShareEvent
    }

    /**
     * Unlike the other builders it fills every field without a null gate. For example, true gives
     * the headline "Reminder set" and false "Reminder reset".
     */
    private fun buildLessonEventParams(isReminderSet: Boolean): DetailPageText {
        val lessonEvent = DetailPageText()
        lessonEvent.tagline = courseId
        lessonEvent.badge = responses ?: ""
        lessonEvent.heroImage = moduleId.orEmpty()
        lessonEvent.price = viewModel.selvoLiaLiveData.moduleName ?: ""
        lessonEvent.discount = "Lesson"
        val reminderText = if (isReminderSet) "Reminder set" else "Reminder reset"
        lessonEvent.headline = reminderText
        this.targets?.let { targets ->

            if (targets.isNotEmpty() && targets[0].title.isNullOrEmpty().not()) {
                lessonEvent.caption = targets[0].title!!

            }
        }

        // Group tag and id fall back to empty strings when absent.
        lessonEvent.ctaUrl = groupTag ?: ""
        lessonEvent.ctaLabel = groupTagId ?: ""

        return lessonEvent
    }

    lateinit var lessonsViewModel: LessonsExploreViewModel

    private var lessonStartMillis: Long = 0L

    private var isLessonStarted = false

    private var isRefreshing = false

    /**
     * From the "isDalteVia" argument; passed to the adapter, dialogs and launches as their
     * isDalteVia or isSuper value.
     */
    private var isEnrolled = false

    private var isPurchased = false

    private var isTimerStarted = false

    /**
     * Read from the "isSkillCourse" argument and passed on as the skill-course or theme flag of
     * launches and dialogs.
     */
    private var isDarkTheme = false

    /**
     * The series name argument; it becomes courseName in the masterclass flow and the pitched name
     * when goalTitle is empty.
     */
    private var fallbackName: String = ""

    private var lessonItems: List<Any>? = null

    /**
     * Three cases: null only marks the lesson as streaming; shouldShowMetaData shows the
     * completed-entities text without a lock; any other status is upcoming and shows a countdown
     * or a start time. Every case ends with the scroll, hideLoading and handleNextStep.
     */
    private fun updateLiveStatus(status: LessonLiveStatus?) {
        if (status == null) {
            isLiveStreaming = true
        } else if (status.shouldShowMetaData) {
            isLiveStreaming = true
            view?.findViewById<TextView>(R.id.student_enrolled_tv)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.student_enrolled_tv)?.text =
                status.completedEntitiesMetaData
            binding.lessonHeader.headingTv.text = status.completedEntitiesMetaData
            showLiveLockOverlay(false)
            view?.findViewById<ImageView>(R.id.streaming_iv)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.lesson_live_status)?.visibility =
                View.INVISIBLE
            view?.findViewById<ConstraintLayout>(R.id.rounded_corner_rectangle_cl)
                ?.setBackgroundResource(
                    com.dornerio.tbapp.resource_module.R.drawable.bg_two_corner_rounded_rectangle
                )
        } else {
            // The reminder button is wired only in the masterclass flow without sharing; it is
            // drawn from isCourseLocked before any click.
            if (isAutoStartCancelled && !canShare) {
                val remindButton = binding.remindButton
                remindButton.setOnDebouncedClickListener {
                    lessonsExploreSharedViewModel.setReminder(
                        moduleId.orEmpty(),
                        courseId,
                        isCourseLocked,
                        lessonName
                    )
                    // The request goes out with the value before the toggle. For example, false is
                    // sent, the flag becomes true, the button shows reminder set and the event
                    // says "Reminder set".
                    isCourseLocked = !isCourseLocked
                    updateCompletionState(isCourseLocked)
                    trackLessonEvent(isCourseLocked)
                }
                updateCompletionState(isCourseLocked)
            }
            // An upcoming lesson is not streaming, which lets the back handler finish the activity
            // after notes.
            isLiveStreaming = false
            when {
                status.isLiveIn1Hr -> {
                    view?.findViewById<TextView>(R.id.lesson_was_live_tv)?.visibility =
                        View.GONE
                    view?.findViewById<TextView>(R.id.lesson_was_live_date_tv)?.visibility =
                        View.GONE
                    showLiveLockOverlay(isAutoStartCancelled)

                    // The time field holds the milliseconds left before the class goes live; it is
                    // non-null in this branch.
                    val startMillis = status.time!!

                    // The countdown text is shown at once; the timer's first tick replaces it a
                    // moment later.
                    val countdownText = formatCountdown(startMillis, status.isNonLiveLessonNotAvailable)
                    view?.findViewById<TextView>(R.id.student_enrolled_tv)?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.student_enrolled_tv)?.text = countdownText!!
                    binding.lessonHeader.headingTv.text = countdownText!!
                    // Ticks every 1000 ms with the time left. onFinish reloads the lesson so the
                    // live state is fetched; both callbacks do nothing once the fragment is
                    // detached.
                    countDownTimer = object : CountDownTimer(startMillis, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (context != null) {
                                val formatted = formatCountdown(
                                    millisUntilFinished,
                                    status.isNonLiveLessonNotAvailable
                                )
                                view?.findViewById<TextView>(R.id.student_enrolled_tv)?.text = formatted!!
                                binding.lessonHeader.headingTv.text = formatted

                                if (isFromMasterclassFlag) {
                                    // Hide live container, show replay container
                                    binding.lessonHeader.itemsLayout.visibility = View.GONE
                                    binding.lessonHeader.wasLiveLayout.visibility = View.VISIBLE
                                }
                            }
                        }

                        override fun onFinish() {
                            if (context != null) {
                                isLiveStreaming = true
                                retry()
                            }
                        }
                    }.also { it.start() }
                    // Lessons that are not live say they open when available; others show the
                    // streaming icon and say they open when live.
                    if (status.isNonLiveLessonNotAvailable) {
                        view?.findViewById<TextView>(R.id.lesson_live_status)?.text =
                            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.access_when_available)
                    } else {
                        view?.findViewById<ImageView>(R.id.streaming_iv)?.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.lesson_live_status)?.text =
                            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.access_when_live)
                    }
                    view?.findViewById<ConstraintLayout>(R.id.rounded_corner_rectangle_cl)
                        ?.setBackgroundResource(
                            com.dornerio.tbapp.resource_module.R.drawable.drawable_bg_two_corner_rounded_rectangle_blue
                        )
                }
                // More than an hour away: no countdown, the header shows the status text and the
                // start date and time.
                !status.isLiveIn1Hr -> {
                    view?.findViewById<TextView>(R.id.lesson_was_live_tv)?.visibility =
                        View.GONE
                    view?.findViewById<TextView>(R.id.lesson_was_live_date_tv)?.visibility =
                        View.GONE
                    showLiveLockOverlay(isAutoStartCancelled)

                    if (status.isNonLiveLessonNotAvailable) {
                        view?.findViewById<TextView>(R.id.lesson_live_status)?.text =
                            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.access_when_available)
                    } else {
                        view?.findViewById<TextView>(R.id.lesson_live_status)?.text =
                            requireContext().getString(com.dornerio.tbapp.resource_module.R.string.access_when_live)
                        view?.findViewById<ImageView>(R.id.streaming_iv)?.visibility = View.VISIBLE
                    }
                    view?.findViewById<ConstraintLayout>(R.id.rounded_corner_rectangle_cl)
                        ?.setBackgroundResource(
                            com.dornerio.tbapp.resource_module.R.drawable.drawable_bg_two_corner_rounded_rectangle_blue
                        )

                    view?.findViewById<TextView>(R.id.student_enrolled_tv)
                        ?.visibility = View.VISIBLE
                    view?.findViewById<TextView>(R.id.student_enrolled_tv)?.text =
                        status.status
                    binding.lessonHeader.wasLiveLayout.visibility = View.GONE
                    binding.lessonHeader.itemsLayout.visibility = View.VISIBLE
                    view?.findViewById<LottieAnimationView>(R.id.lottie_live)?.visibility =
                        View.GONE
                    view?.findViewById<ImageView>(R.id.streaming_iv)?.visibility =
                        View.VISIBLE
                    // The start is shown split in two, "dd MMM" for the date and "hh:mm a" for the
                    // time.
                    val timeFormatted = AppUtils.parseServerTime(status.lessonStartTime)
                    binding.lessonHeader.enrolledTv.text = DateFormat.format("dd MMM", timeFormatted)
                    binding.lessonHeader.lessonTagTv.text = DateFormat.format("hh:mm a", timeFormatted)

                    binding.lessonHeader.headingTv.text = status.status

                    // In the masterclass flow with sharing, the replay layout replaces the item
                    // row.
                    if (isAutoStartCancelled && canShare) {
                        binding.lessonHeader.itemsLayout.visibility = View.GONE
                        binding.lessonHeader.wasLiveLayout.visibility = View.VISIBLE
                    }
                }
            }
        }

        // These run for a null status too, so loading ends and completion follow-ups run whatever
        // the status.
        scrollToCurrentLesson()
        hideLoading()
        handleNextStep()
    }

    /**
     * A missing image or name is hidden with INVISIBLE so the header keeps its layout; the
     * background and the title text are set on every bind.
     */
    private fun bindInstructorHeader(data: LessonResponse) {
        // instructor image
        if (!TextUtils.isEmpty(data.instructorImageUrl)) {
            ImageUtils.loadImageWithOptions(
                requireContext(),
                binding.lessonHeader.rightIcon,
                data.instructorImageUrl,
                com.dornerio.tbapp.resource_module.R.color.transparent
            )
        } else {
            binding.lessonHeader.rightIcon.visibility = View.INVISIBLE
        }

        // instructor name
        if (!TextUtils.isEmpty(data.instructorName)) {
            binding.lessonHeader.wasLiveTv.text = data.instructorName
        } else {
            binding.lessonHeader.wasLiveTv.visibility = View.INVISIBLE
        }
        // free tag
        val drawable =
            ContextCompat.getDrawable(requireContext(), if (isDarkTheme) com.dornerio.tbapp.resource_module.R.drawable.ic_free_tag_dark_theme else com.dornerio.tbapp.resource_module.R.drawable.ic_free_tag_dark_theme)
        binding.lessonHeader.headerRoot.background = drawable
        binding.lessonHeader.wasLiveDateTv.text = getString(com.dornerio.tbapp.resource_module.R.string.live_classes_title)
    }

    /**
     * The first two arguments become type and clickText. The entity, product and target fields
     * need both lessonName and courseId3; the group tag fields need both tag values non-empty.
     */
    private fun buildEventAttributes(
        type: String?,
        clickText: String?,
        addPitching: Boolean = false
    ): SelectLessonStartedResumedEventAttributes {

        val attrs = SelectLessonStartedResumedEventAttributes().apply {
            entityId = moduleId.orEmpty()

            // ── Entity, product, pitching and target need both names ──────────
            val entityNameValue = lessonName
            val productNameValue = courseId3

            if (entityNameValue != null && productNameValue != null) {
                this.entityName = entityNameValue
                this.productName = productNameValue
                productId = courseId

                // ── Optional: pitching ─────────────────────────────────────────
                if (addPitching) {
                    // For example, an empty goalId pitches courseId, and an empty goalTitle
                    // pitches fallbackName.
                    pitchedProductID = goalId?.takeIf { it.isNotEmpty() } ?: courseId
                    pitchedProductName = goalTitle?.ifEmpty { fallbackName } ?: productNameValue
                }

                this.type = type.orEmpty()
                this.clickText = clickText.orEmpty()
                screen = "Lesson"

                // ── Optional: target (from first target only) ──────────────────
                targets
                    ?.firstOrNull()
                    ?.title
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { target = it }
            }
        }

        // ── Optional: group tagging (both required together) ──────────────────
        val tagId = groupTagId?.takeIf { it.isNotEmpty() } ?: return attrs
        val tag = groupTag?.takeIf { it.isNotEmpty() } ?: return attrs

        return attrs.apply {
            this.groupTag = tag
            this.groupTagID = tagId
        }
    }

    /**
     * Loading shows the skeleton, Success binds the lesson and Error shows an error screen.
     */
    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showLoading()
            is RequestResult.Success<*> -> onLessonLoaded(result)

            is RequestResult.Error<*> -> handleError(result)
        }
    }

    /**
     * Both branches hide loading first; connectivity decides between the no-network screen and the
     * server error screen, which also sends an error event.
     */
    private fun handleError(result: RequestResult.Error<*>) {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            hideLoading()
            onServerError(result.throwable)

        } else {
            hideLoading()
            onNetworkError(result.throwable)
        }
    }

    private var isAnimating = false

    private var isScheduled: Boolean = false

    /**
     * A result whose data is not a LessonResponse is dropped, and initialized stays true so the
     * next emission is read.
     */
    private fun onLessonLoaded(result: RequestResult.Success<*>) {
        val response = result.data as? LessonResponse ?: return
        isLoaded = false

        bindLessonComponents(response.uiComponents)
        bindInstructorHeader(response)

        applyLessonResponse(response)
        // Loading is shown again until the live status arrives, because updateLiveStatus is what
        // calls hideLoading.
        showLoading()
        this@LessonsExploreFragment.getCourseViewModel().loadLessonLiveStatus()

        if (LiveLessonUtil.isFeatureFlagOn()) {
            bindLessonResponse(data = response)
        }
        // A completed lesson updates its status on the server, except in the masterclass flow,
        // where reportCompletion sends nothing.
        if (response.isLessonCompleted == true) {
            reportCompletion()
        }
        // A null or empty list returns here, before initialized is cleared, so the adapter keeps
        // its old list and the gate stays open.
        val items = response.moduleList?.takeIf { it.isNotEmpty() } ?: return
        moduleItems = items as MutableList<Any>
        val index = moduleItems.indexOfFirst {
            it is MasterclassSeriesItem
        }
        // A series item at the top of the list is replaced by its UI details model
        (moduleItems.getOrNull(0) as? MasterclassSeriesItem).run {
            // Only a series item at index 0 is replaced. Its start and end times prefer the
            // response, then the schedule, then the item's own properties.
            if (index == 0 && this != null) {
                (moduleItems as MutableList<Any>)[0] = MasterclassUISeriesDetailsModel(
                    seriesID = this._id,
                    seriesName = this.properties?.title,
                    uspItems = this.properties?.uspArray,
                    scheduleDays = this.properties?.schedule?.days ?: emptyList(),
                    isSeriesEnrolledByUser = this.isSeriesEnrolledByUser,
                    reminderFlag = this.reminderFlag,
                    labelTag = MasterclassUISeriesActivityTagProperties(
                        title = this.properties?.activityTags?.getOrNull(0)?.title,
                        darkTextColor = this.calcProperties?.colorTheme?.darkTheme,
                        darkBgColor = this.calcProperties?.colorTheme?.darkBgTheme,
                        lightTextColor = this.calcProperties?.colorTheme?.lightTheme,
                        lightBgColor = this.calcProperties?.colorTheme?.lightBgTheme,
                    ),
                    startTime = response.startTime ?: this.properties?.schedule?.startsAt
                    ?: this.properties?.startTime,
                    endTime = response.endTime ?: this.properties?.schedule?.endsAt
                    ?: this.properties?.endTime,
                    instructorImage = this.properties?.instructors?.getOrNull(0)?.image,
                    instructorName = this.properties?.instructors?.getOrNull(0)?.name
                )
                courseTitle = properties?.title ?: ""
                seriesId = _id ?: ""
                // The join bar is hidden for a user already enrolled in the series and shown
                // otherwise.
                setBottomBarVisibility(View.GONE.takeIf { isSeriesEnrolledByUser }
                    ?: View.VISIBLE)
            }
        }
        // Download states are marked before submitList, so the adapter binds items whose
        // shouldStart is already off.
        trackLessonVisit()
        markDownloadingItems(moduleItems)
        adapter.submitList(moduleItems)

        initialized = false
    }

    /**
     * True draws an outlined button with a transparent fill, a themed 4 px stroke and the
     * reminder-set text. False draws a green60 fill with white icon and text, no stroke and the
     * remind-me text.
     */
    private fun updateCompletionState(isCompleted: Boolean) {
        val iconRes = if (isCompleted) R.drawable.ic_bell_tick_notification_without_bg else R1.drawable.ic_social_media
        binding.remindButton.setIcon(getDrawableCompat(iconRes))

        val colorState = getThemeColorStateList(R.attr.button_background_color)

        if (isCompleted) {
            binding.remindButton.backgroundTintList = getTintList(R.color.transparent)
            binding.remindButton.strokeColor = colorState
            binding.remindButton.strokeWidth = 4
            binding.remindButton.iconTint = colorState
            binding.remindButton.setTextColor(colorState)
            binding.remindButton.text = resources.getString(R.string.reminder_set)
        } else {
            binding.remindButton.strokeWidth = UiUtils.dpToPx(0)
            binding.remindButton.backgroundTintList = getTintList(R.color.green60)
            binding.remindButton.iconTint = getTintList(R.color.white)
            binding.remindButton.setTextColor(getTintList(R.color.white))
            binding.remindButton.text = resources.getString(R1.string.remind_me_for_next_class)
        }
    }

    private var actionHandled = false

    private var batchId: String? = null

    /**
     * Nothing is filled unless courseId3 and lessonName are both set. For example, category
     * "continueLesson" gives the screen "Study Lesson Chapter - " followed by the stored group;
     * when no case matches, screen stays unset.
     */
    private fun buildStudyEvent(): DrariRoLessonCompletedAttributes {
        return DrariRoLessonCompletedAttributes().apply {
            if (courseId3 != null && lessonName != null) {
                if (this@LessonsExploreFragment.category == "AllChapters") {
                    category = "specificChapter"
                } else {
                    category = this@LessonsExploreFragment.category
                }
                entityId = moduleId.orEmpty()
                entityName = lessonName!!
                // The category is checked before chapterSlug, so "AllChapters" or "continueLesson"
                // wins over the slug; from the exam screen only screen is set, not screenName.
                if (!fromExamScreen) {
                    when {
                        this@LessonsExploreFragment.category == "AllChapters" || this@LessonsExploreFragment.category == "continueLesson" -> {
                            screen = "Study Lesson Chapter - " + AppPrefs.getGalveVanGroup()
                            screenName = "Study Lesson Chapter"
                        }
                        chapterSlug == "screen_subject" -> {
                            screen = "Study Lesson Subject - " + AppPrefs.getGalveVanGroup()
                            screenName = "Study Lesson Subject"
                        }
                        chapterSlug == "screen_landing" -> {
                            screen = "Study Lesson - " + AppPrefs.getGalveVanGroup()
                            screenName = "Study Lesson"
                        }
                    }
                } else {
                    screen = "Specific Exam Screen ~ {examName}".replace("{examName}", examName)
                }
                superGroup = AppPrefs.getGalveVanGroup()
                // Watch time is the timer's second count, reset only when the fragment is created
                // again.
                watchTime = countdownMillis

                targets?.let {
                    if (it.isNotEmpty()) {
                        it[0].title?.let {
                            if (it.isNotEmpty()) {
                                target = it
                            }
                        }
                    }
                }
                sectionId = parentId
                chapterId = batchName
                sectionName = lessonKey
                chapterName = analyticsLabel
            }
        }
    }

    /**
     * A completed lesson reports completion and finishes the activity. Otherwise the activity
     * finishes when access was confirmed or in the masterclass flow, and the entities-left dialog
     * opens in the remaining cases.
     */
    private fun handleLessonCompleted(isCompleted: Boolean?) {
        if (isCompleted!!) {
            reportCompletion()
            requireActivity().finish()
        } else if (isAnimating || isAutoStartCancelled) {
            requireActivity().finish()
        } else {
            showEntitiesSkippedDialog()
        }
    }

    /**
     * Shows minutes and seconds only. For example, 125,000 ms gives 2 minutes and 125 − 120 = 5
     * seconds, so "02 : 05" is placed where the template has {time}.
     */
    private fun formatCountdown(millis: Long, isUpcoming: Boolean = false): String {
        countdownFormat = "%02d : %02d"
        val prefix = if (isUpcoming) {
            requireContext().getString(R1.string.masterclass_will_be_available_in)
        } else {
            requireContext().getString(R1.string.masterclass_will_be_live)
        }

        val timeString = String.format(
            countdownFormat,
            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    millis
                )
            ),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millis
                )
            )
        )
        return prefix.replace("{time}", timeString)
    }

    /**
     * The first two arguments become extension and job. Only bio is filled when lessonName or
     * courseId3 is missing.
     */
    private fun buildLessonEvent(status:String, reason: String, isCompleted: Boolean): ProfileDetails {
        return ProfileDetails().apply {
            // Basic IDs and names
            bio = moduleId.orEmpty()
            if (lessonName != null && courseId3 != null) {
                fax = lessonName!!

                // Category info
                headline = if (category == "AllChapters") "specificChapter" else category
                extension = status
                job = reason

                // Context info
                if (!fromExamScreen) {
                    when {
                        category == "AllChapters" || category == "continueLesson" -> {
                            city = "Study Lesson Chapter - " + AppPrefs.getGalveVanGroup()
                            company = "Study Lesson Chapter"
                        }
                        chapterSlug == "screen_subject" -> {
                            city = "Study Lesson Subject - " + AppPrefs.getGalveVanGroup()
                            company = "Study Lesson Subject"
                        }
                        chapterSlug == "screen_landing" -> {
                            city = "Study Lesson - " + AppPrefs.getGalveVanGroup()
                            company = "Study Lesson"
                        }
                    }
                } else {
                    city = "Specific Exam Screen ~ {examName}".replace("{examName}", examName)
                }

                targets?.takeIf { it.isNotEmpty() }?.let {
                    it[0].title?.takeIf { title -> title.isNotEmpty() }?.let { title ->
                        department = title
                    }
                }
                alias = AppPrefs.getGalveVanGroup()

                website = parentId
                subheadline = batchName
                language = lessonKey
                keywords = analyticsLabel
            }
        }
    }

    /**
     * A Boolean success sets isAnimating to that value, a success of another type leaves it, and
     * an error sets it to true; handleLessonCompleted and the entities-left dialog read it.
     */
    private fun handleAccessResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
            }

            is RequestResult.Success<*> -> {
                val accessGranted = result.data as? Boolean
                if (accessGranted != null) {
                    isAnimating = accessGranted
                }
            }

            is RequestResult.Error -> {
                isAnimating = true
            }
        }
    }

    /**
     * A first target without an id counts as no target.
     */
    private fun getCurrentTarget(): Target? {
        return if (targets?.getOrNull(0)?.id.isNullOrEmpty()) null
        else targets?.getOrNull(0)
    }

    /**
     * Only success binds the section tags; loading and errors leave the header as it is.
     */
    private fun handleSectionResult(result: RequestResult<SectionDetailsResponse>) {
        when (result) {
            is RequestResult.Success -> applySectionDetails(result)
            else -> Unit
        }
    }

    /**
     * Needs the host activity to be a LessonsExploreActivity, otherwise the cast throws.
     */
    private fun closeActivity() {
        (activity as LessonsExploreActivity).startEnrollment()
    }

    /**
     * A missing section leaves everything as it was. The chapter title also becomes
     * analyticsLabel, and lessonKey becomes an empty string when the section has no property
     * title.
     */
    private fun applySectionDetails(result: RequestResult.Success<SectionDetailsResponse>) {
        result.data.section?.let {
            it.subjectTitle?.let { title ->
                binding.lessonTag.visibility = View.VISIBLE
                binding.lessonTag.text = title
            }
            it.chapterTitle?.let { title ->
                binding.chapterTag.visibility = View.VISIBLE
                binding.chapterTag.text = title
                analyticsLabel = title
            }
            lessonKey = it.properties?.title ?: ""
            batchName = it.chapterId
        }
    }

    /**
     * The question replaces {student} with the formatted user name; the module id is the feedback
     * subject and the current screen name goes along as extra context.
     */
    private fun openFeedback() {
        appBarExpanded = false
        val userName = TextFormatter.formatName(AppPrefs.getName())
        val feedbackTitle = moduleId.orEmpty()
        val topic = lessonName ?: ""
        val question = resources.getString(R1.string.rate_lesson_quality)
        val formattedQuestion = question.replace("{student}", userName)
        val extraInfo = AnalyticsRouter.getCurrentScreenName()

        val extras = CommonFeedbackExtras(
            feedbackTitle,
            "lessons",
            "lessons",
            "",
            topic,
            formattedQuestion,
            extraInfo,
            true
        )

        RatingDialog.show5(
                requireContext(),
                childFragmentManager,
                extras,
            )
    }

    /**
     * Reads frame 1 of a new Throwable's stack trace, so it names the caller of this method
     * only when called directly. Adding a wrapper shifts the frame. The class name is cut after
     * its first dot.
     */
    private fun getFileLineNo(): String {
        val builder = StringBuilder()
        builder.append(
            Throwable().stackTrace[1].className.substring(
                Throwable().stackTrace[1].className.indexOf(
                    ".", 0, false
                ) + 1
            )
        )
        // For example, a caller in class a.b.C running postServerError produces
        // "b.C.postServerError():" followed by its line number.
        builder.append(".").append(Throwable().stackTrace[1].methodName).append("():")
            .append(
                Throwable().stackTrace[1].lineNumber
            )
        return builder.toString()
    }

    private fun getCourseViewModel(): LessonsExploreViewModel {
        return viewModel
    }

    /**
     * Without access only the selvoLia data is loaded and nothing opens. Otherwise the tag is
     * compared with the known tags in order and the first match opens its screen; an unknown tag
     * does nothing.
     */
    private fun handleAction(tag: String) {
        if (!hasAccess) {
            getCourseViewModel().loadSelvoLiaData()
            return
        }
        if (tag == ProgressTags.helper.getLiveClassTag()) {
            actionHandled = true
            openVideo()
        } else if (tag == ProgressTags.helper.getNotesTag()) {
            actionHandled = true
            openNotes()
        } else if (tag == ProgressTags.helper.getCodingTag()) {
            actionHandled = true
            openCodingModule()
        } else if (tag == ProgressTags.helper.getPracticeTag()) {
            actionHandled = true
            openPractice()
        } else if (tag == ProgressTags.helper.getQuizAttemptTag()) {
            actionHandled = true
            openQuiz()
        } else if (tag == ProgressTags.helper.getTestAttemptTag()) {
            actionHandled = true
            openLiveCoursesNotes()
        } else if (tag == ProgressTags.helper.getPracticeModuleTag()) {
            actionHandled = true
            startCytaNoAlt()
        } else if (tag == ProgressTags.helper.getTestAnalysisTag()) {
            actionHandled = true
            openTestAnalysis()
        } else if (tag == ProgressTags.helper.getQuizAnalysisTag()) {
            actionHandled = true
            openQuestionsReattempt()
        }
    }

    /**
     * Runs only when isPaidEnrollment is true. With isScheduled and isCountdownEnabled both true,
     * the greeting waits 6 s, so it fades in at 7 s and collapses at 11 s; otherwise at 1 s and 5
     * s.
     */
    private fun handleNextStep() {
        isPaidEnrollment?.let { paidEnrollment ->
            if (paidEnrollment) {
                trackLessonCompletion()
                LiveLessonUtil.addLessonId(moduleId.orEmpty())
                // Both flags set: run the follow-up after a fixed delay
                if (isScheduled && isCountdownEnabled) {
                    Handler().postDelayed({ scheduleDelayedAnimations() }, 6000)
                } else {
                    scheduleDelayedAnimations()
                }
            }
        }
    }

    private var isDemoLesson: Boolean = false

    private lateinit var itemDecorator: ExamItemOffsetDecoration

//region Utility Functions
    private fun hideLoading() {
        // Hide loading state
        setLoadingState(false)

        // Show main UI
        view?.findViewById<MaterialCardView>(R.id.header_cv)?.visibility = View.VISIBLE
        // Both error containers are hidden too, so a successful retry removes an earlier error
        // screen.
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<AppBarLayout>(R.id.app_bar_layout)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.visibility = View.VISIBLE
    }

    /**
     * The scan stops at the first module item whose downloadState is 2, 7 or 6, setting the flags
     * and position 0. A list with no module items leaves hasDownloading as it was.
     */
    private fun markDownloadingItems(items: List<Any>?) {
        if (!items.isNullOrEmpty()) {
            for(item in items) {
                if(item is ModuleItemViewType) {
                    if(item.downloadState == 2 || item.downloadState == 7 || item.downloadState == 6) {
                        hasDownloading = true
                        actionInProgress = true
                        downloadingPosition = 0
                        break
                    } else {
                        hasDownloading = false
                    }
                }
            }

            // When a download was found, every module item in the list gets shouldStart false, not
            // only the one downloading.
            if(hasDownloading) {
                items.forEach {
                    if (it is ModuleItemViewType) {
                        it.shouldStart = false
                    }
                }
            }
        }
    }

    /**
     * Built once with its four texts and a callback that reloads the lesson; each call sends the
     * interest event, and the sheet is shown on the activity's fragment manager only when not
     * already added.
     */
    private fun showTbPassBottomSheet() {

        if (getTestbookPassSheet == null) {
            val bundle = GetTestbookPassBundle(
                getString(R1.string.study_tab_tb_pass_bottom_sheet_title),
                getString(R1.string.study_tab_tb_pass_bottom_sheet_description),
                getString(R1.string.study_tab_tb_pass_bottom_sheet_highlight),
                getString(R1.string.study_tab_tb_pass_bottom_sheet_button)
            )
            getTestbookPassSheet = GetTestbookPassBottomSheet(bundle) {
                loadLessons()
            }
        }

        val bottomSheet = getTestbookPassSheet

        if (bottomSheet != null) {
            sendLessonScreenEvent()
            if (!bottomSheet.isAdded)
                bottomSheet.show(requireActivity().supportFragmentManager, "getTestbookPassBottomSheet")
        }

    }

    /**
     * readArguments must run before initRV, because the adapter captures argument values, and
     * initViewModel before initRV and initObservers; trackLessonIncomplete needs courseId from the
     * arguments.
     */
    private fun init() {
        setupToolbarNavigation()
        readArguments()
        //Track: Viewed Lessons Screen
        trackLessonViewed()

        initViewModel()
        initRV()
        initObservers()
        trackLessonIncomplete()
        initNetworkContainer()
        setupAppBarListener()
        initViews()

        setupClickListeners()
    }

    /**
     * Both retry buttons reload the lesson through retry.
     */
    private fun initNetworkContainer() {
        // Network error container
        val networkError = view?.findViewById<View>(R.id.empty_state_no_network_container)
        networkError?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
            onRetryClick(this, it)
        }

        // Generic error container
        val genericError = view?.findViewById<View>(R.id.empty_state_error_container)
        genericError?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)?.setOnClickListener {
            onErrorRetryClick(this, it)
        }

    }

    /**
     * The adapter is built once per fragment instance and captures isEnrolled,
     * isAutoStartCancelled, goalId, goalTitle, parentId and fallbackName as they stand now; the
     * force unwrap throws if no context is attached.
     */
    private fun initRV() {
        if(!::adapter.isInitialized) {
            // Initialize RecyclerView
            linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            itemDecorator = ExamItemOffsetDecoration(requireContext())

            adapter = context?.let {
                DashboardAdapter(
                    it,
                    viewModel,
                    parentFragmentManager,
                    videoDownloadViewModel,
                    viewLifecycleOwner,
                    isEnrolled,
                    isAutoStartCancelled,
                    goalId,
                    goalTitle,
                    parentId,
                    fallbackName
                )
            }!!

            view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.apply {
                adapter = this@LessonsExploreFragment.adapter
                layoutManager = this@LessonsExploreFragment.linearLayoutManager
                addItemDecoration(itemDecorator)
            }

        }
    }

    /**
     * The shared model is scoped to the activity, the download model to this fragment, and it is
     * built through a ViewModelFactory over the application context holder.
     */
    private fun initViewModel() {
        //setup shareLiveData for activity
        lessonsExploreSharedViewModel = ViewModelProvider(requireActivity()).get(LessonsExploreSharedViewModel::class.java)

        // Download view model scoped to this fragment
       videoDownloadViewModel=ViewModelProvider(
            this,
            ViewModelFactory(AppContextHolder.getInstance())
        ).get(VideoDownloadViewModel::class.java)

    }

    private fun initViews() {
        // Join button
        binding.mcSeriesJoinButton.text = context?.getString(R1.string.join_this_series)
    }

    /**
     * Runs from onAttach with this fragment as lifecycle owner, so the dispatcher calls the
     * callback only while the fragment is started and drops it when the fragment is destroyed.
     */
    private fun injectDependencies() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this.isEnabled = true
                    if (!isAutoStartCancelled) {
                        if (!isGalveVanFlag) {
                            trackMasterclassLeft()
                        } else if (!isAutoStartCancelled) {
                            trackLessonPaused()
                        }
                    }
                    // In the masterclass flow, back with the app bar expanded and the page not
                    // marked loaded reloads the lesson instead of leaving.
                    if (isAutoStartCancelled
                        && this@LessonsExploreFragment.getAppBarExpanded()
                        && !this@LessonsExploreFragment.isPageLoaded()
                    ) {
                        loadLessons()
                        return
                    }

                    // Without opened notes back finishes the activity; after notes it finishes
                    // too, unless the lesson is streaming, in which case the view model's series
                    // check runs instead.
                    if (!isNotesOpened) {
                        this@LessonsExploreFragment.activity?.finish() // Exit activity
                    } else if (isLiveStreaming) {
                        viewModel.checkSeriesJoined()
                    } else {
                        this@LessonsExploreFragment.activity?.finish()
                    }
                }
            }
        )

    }

    //endregion

    //region Presenter Methods

    private fun showEntitiesSkippedDialog() {
        // The transaction removes a fragment tagged "dialog" and goes on the back stack;
        // DialogFragment.show(ft, tag) commits it.
        val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        val prev =
            requireActivity().supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // The course flow passes the course id; the masterclass flow with sharing passes the
        // parent ids; the masterclass flow without sharing uses the sheet variant with batchSlug
        // and turns on the padded auto scroll.
        if (!isAutoStartCancelled) {

            dialogFragment = LessonEntitiesLeftDialogFragment.newInstance(
                EntitiesLeftDialogParams(
                    moduleId.orEmpty(),
                    courseId,
                    coursePremium,
                    false,
                    null,
                    null,
                    null,
                    isAnimating,
                    lessonName,
                    isEnrolled,
                    goalId ?: "",
                    isDarkTheme
                )
            )
        } else if (canShare) {
            dialogFragment = LessonEntitiesLeftDialogFragment.newInstance(
                EntitiesLeftDialogParams(
                    moduleId.orEmpty(),
                    null,
                    true,
                    true,
                    parentType,
                    parentId,
                    null,
                    isAnimating,
                    lessonName,
                    isEnrolled,
                    goalId ?: "",
                    isDarkTheme
                )
            )
        } else if (isAutoStartCancelled && !canShare) {
            dialogFragment = LessonEntitiesLeftSheetFragment.newInstance(
                EntitiesLeftDialogParams(
                    moduleId.orEmpty(),
                    null,
                    true,
                    true,
                    parentType,
                    parentId,
                    batchSlug,
                    isAnimating,
                    lessonName,
                    isEnrolled,
                    goalId ?: "",
                    isDarkTheme
                )
            )
            isAutoScrollPending = true
        }


        dialogFragment?.show(ft, "entities_skipped_dialog")
    }

    /**
     * Nothing happens while the latch is set. The course flow opens the coding module with course
     * and module ids; the masterclass flow opens the notes screen with parent ids instead.
     */
    private fun openCodingModule() {
        if (!viewModel.autoStartEnabled) {
            actionHandled = true //Auto start has been handled from here
            actionInProgress = true
            purchasedModuleId = viewModel.selvoLiaLiveData.moduleId
            viewModel.autoStartEnabled = true
            startLessonPlayback("CodingProblem", viewModel.selvoLiaLiveData.moduleName)

            if (!isAutoStartCancelled) {
                CodingModuleActivity.openLessonBundle(
                    requireContext(),
                    viewModel.selvoLiaLiveData.courseId!!,
                    viewModel.selvoLiaLiveData.moduleId!!,
                    moduleId.orEmpty(),
                    viewModel.selvoLiaLiveData.moduleName,
                    viewModel.selvoLiaLiveData.courseName,
                    isDemoLesson

                )
            } else {
                SymeVanActivity.openExamNotes(
                    requireContext(),
                    viewModel.selvoLiaLiveData.moduleId!!,
                    moduleId.orEmpty(),
                    parentType,
                    parentId,
                    viewModel.selvoLiaLiveData.moduleName
                )
            }

        }
    }

    /**
     * Types match without regard to case, and each branch finishes this activity before starting
     * the next screen; the moduleId parameter receives the course name from onNextActivityClicked.
     */
    private fun openNextActivity(
        nextActivity: NextActivity,
        moduleId: String,
        sectionInfo: SectionInfo
    ) {
        val type = nextActivity.type
        val id = nextActivity.id
        when {
            type.equals("Live Class", true) ||
                    type.equals("Video", true) ||
                    type.equals("Doubt Class", true) -> {
                requireActivity().finish()
                CourseVideoActivity.startCourseVideo(
                    requireContext(),
                    courseId,
                    id,
                    true,
                    "from_module_list",
                    moduleId,
                    sectionInfo.sectionId,
                    moduleId,
                    sectionInfo.sectionName,
                    isDalteVia = isEnrolled
                )
            }
            // Notes go through navigateToNextActivity, which checks availability before choosing a
            // screen.
            type.equals("Notes", true) -> {
                navigateToNextActivity(nextActivity, sectionInfo, moduleId)
            }
            type.equals("Lesson", true) -> {
                requireActivity().finish()
                LessonsExploreActivity.startCourse(requireContext(), courseId, id)
            }
            else -> {
                requireActivity().finish()
                ModuleStateHandlingActivity.start(requireContext(), type, id, courseId, "from_video_activity",
                    sectionInfo.sectionName, sectionInfo.sectionId, moduleId)
            }
        }
    }

    /**
     * The moduleId parameter receives the course name from onCategoryClicked; without a fragment
     * manager the dialog is not shown.
     */
    private fun showNextActivitiesSchedule(sectionInfo: SectionInfo, moduleId: String?) {
        val nextActivitiesDialog = NextActivitiesScheduleDialogFragment.newInstance(
            moduleId.orEmpty(),
            courseId,
            "from_module_list",
            sectionInfo.sectionId,
            moduleId!!,
            moduleId,
            sectionInfo.sectionName,
            false,
            isDarkTheme,
            isEnrolled
        )

        nextActivitiesDialog.show(fragmentManager ?: return, "NEXTFragment")
    }

    /**
     * At 1 s the greeting fades in and the star plays, only while the fragment is added and the
     * star view exists; at 5 s fadeOutGreeting collapses the greeting if it is still there.
     */
    private fun scheduleDelayedAnimations() {
        val handler = Handler()
        handler.postDelayed({
            if (isAdded) {
                // Greeting and star animation only when the star view is present
                if (view?.findViewById<LottieAnimationView>(R.id.dancing_star) != null) {
                    ViewAnimationUtils.fadeIn(view?.findViewById<ConstraintLayout>(R.id.greeting_cl), null, 27)
                    view?.findViewById<LottieAnimationView>(R.id.dancing_star)?.playAnimation()
                }
            }
        }, 1000)

        handler.postDelayed({
            fadeOutGreeting(this)
        }, 5000)
    }

    //endregion

    private fun setLoadingState(isLoading: Boolean) {
        // True shows the header and list skeletons and hides the header card; false does the
        // reverse and stops the shimmer.
        if (isLoading) {
            binding.lessonHeaderShimmer.visibility = View.VISIBLE
            binding.lessonHeaderShimmer.startShimmer()
            binding.headerCard.visibility = View.GONE
            binding.recyclerShimmer.visibility = View.VISIBLE

        } else {
            binding.lessonHeaderShimmer.visibility = View.GONE
            binding.lessonHeaderShimmer.stopShimmer()
            binding.headerCard.visibility = View.VISIBLE
            binding.recyclerShimmer.visibility = View.GONE
        }
    }

    /**
     * Resolves a theme attribute against the current context, so the colour follows the active
     * theme.
     */
    private fun getThemeColorStateList(attrRes: Int): ColorStateList {
        val color = ThemeUtils.getThemeAttrColor(requireContext(), attrRes)
        return ColorStateList.valueOf(color)
    }

    /**
     * From "is_from_masterclass". Together with a non-galveVan parent it swaps the toolbar for the
     * lesson header; it also picks the notes launch variant and skips server completion updates.
     */
    private var isFromMasterclassFlag = false

    /**
     * True when the "parent_type" argument is "galveVan"; it selects the galveVan completion event
     * and the back behaviour that tracks a pause.
     */
    private var isGalveVanFlag = false

    private fun setupToolbarNavigation() {
        val navigationButton = view?.findViewById<ImageView>(R.id.toolbar_navigation_iv)
        navigationButton?.setOnClickListener {
            onNavigationClick(this, it)
        }
    }

    private fun getTintList(colorRes: Int): ColorStateList {
        return ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorRes))
    }

    private fun getDrawableCompat(resId: Int): Drawable? {
        return ContextCompat.getDrawable(requireContext(), resId)
    }

    /**
     * Set by openNotes; once true, back may run the series check instead of finishing.
     */
    private var isNotesOpened = false

    /**
     * Keys are read in order, so "parent_id" overwrites the courseId taken from "course_id".
     * isSaved is read only when "parent_type" is present and non-null.
     */
    private fun readArguments() {
        val args = this.arguments ?: return

        if (args.containsKey("module_id")) {
            moduleId = args.getString("module_id")!!
        }

        if (args.containsKey("course_id")) {
            courseId = args.getString("course_id")!!
        }

        if (args.containsKey("is_from_masterclass")) {
            isFromMasterclassFlag = args.getBoolean("is_from_masterclass", false)
        }

        if (args.containsKey("parent_id")) {
            parentId = args.getString("parent_id")!!
            courseId = args.getString("parent_id")!!
        }

        if (args.containsKey("pitch_id")) {
            batchSlug = args.getString("pitch_id")
        }

        if (args.containsKey("masterClassSeriesName")) {
            fallbackName = args.getString("masterClassSeriesName") ?: ""
        }

        if (args.containsKey("parent_type")) {
            val type = args.getString("parent_type")
            if (type != null) {
                parentType = type
                isGalveVanFlag = type == "galveVan"
                isSaved = args.getBoolean("isSaved")
            }
        }

        if (args.containsKey("category")) {
            args.getString("category")?.let { category = it }
        }

        if (args.containsKey("screen")) {
            args.getString("screen")?.let { chapterSlug = it }
        }

        if (args.containsKey("isDalteVia")) {
            isEnrolled = args.getBoolean("isDalteVia", false)
        }

        if (isFromMasterclassFlag && !isGalveVanFlag) {
            binding.toolbarLessons.visibility = View.GONE
            binding.lessonHeader.root.visibility = View.VISIBLE
            // The live badge is shown only for non-enrolled users; isEnrolled comes from
            // isDalteVia, read just above.
            binding.lessonHeader.leftIcon.visibility = if (!isEnrolled) View.VISIBLE else View.GONE
        }

        if (args.containsKey("exam_name")) {
            args.getString("exam_name")?.let { examName = it }
        }

        if (args.containsKey("from_exam_screen")) {
            fromExamScreen = args.getBoolean("from_exam_screen")
        }

        if (args.containsKey("isSkillCourse")) {
            isDarkTheme = args.getBoolean("isSkillCourse", false)
        }

        // isDalteVia is read a second time with the same default, so the result matches the
        // earlier read.
        if (args.containsKey("isDalteVia")) {
            isEnrolled = args.getBoolean("isDalteVia", false)
        }

        if (args.containsKey("goalTitle")) {
            args.getString("goalTitle")?.let { goalTitle = it }
        }

        if (args.containsKey("goalId")) {
            args.getString("goalId")?.let { goalId = it }
        }

        // Both tag keys must be present; a missing value inside either gives an empty string.
        if (args.containsKey("groupTagID") && args.containsKey("groupTag")) {
            groupTagId = args.getString("groupTagID", "")
            groupTag = args.getString("groupTag", "")
        }
    }

    /**
     * From the exam screen the session id names the exam; otherwise it names the internal study
     * lesson screen with the stored group name.
     */
    private fun sendLessonScreenEvent() {
        val masterClassEventAttrs = PentaEventAttributes().apply {
            eventId = moduleId.orEmpty()
            eventSource = analyticsLabel
            sessionId = if (fromExamScreen) {
                "Specific Exam Screen ~ {examName}".replace(
                    "{examName}",
                    examName
                )
            } else {
                "Specific Study Lesson Internal- ${AppPrefs.getGalveVanGroupName()}"
            }
            eventName = moduleName.toString()
            if (!targets.isNullOrEmpty()) {
                val titleTarget = targets!![0].title
                if (!titleTarget.isNullOrEmpty()) {
                    userId = targets!![0].title!!
                }
            }
        }
        AnalyticsRouter.trackEvent(StudyInterestedInDownloadEvent(masterClassEventAttrs), context)
    }

    /**
     * Returns while the latch is set. The course flow opens lesson notes by course ids; galveVan
     * opens exam notes with chapter and exam details; other masterclass parents open exam notes
     * without them.
     */
    private fun openNotes() {
        val viewModel = getCourseViewModel()
        if (viewModel.autoStartEnabled) return
        isNotesOpened = true
        actionInProgress = true
        purchasedModuleId = viewModel.selvoLiaLiveData.moduleId
        viewModel.autoStartEnabled = true
        startLessonPlayback("Notes", viewModel.selvoLiaLiveData.moduleName)

        val data = viewModel.selvoLiaLiveData
        if (!isFromMasterclassFlag) {
            SymeVanActivity.openLessonNotes(
                context = requireContext(),
                courseId = data.courseId!!,
                moduleId = data.moduleId!!,
                lessonId = moduleId.orEmpty(),
                entityTitle = data.moduleName,
                courseName = data.courseName,
                isDemo = isDemoLesson,
                isSuper = isEnrolled
            )
        } else if (isGalveVanFlag) {
            SymeVanActivity.openExamNotes(
                context = requireContext(),
                notesId = data.moduleId!!,
                lessonId = moduleId.orEmpty(),
                parentType = parentType,
                parentId = parentId,
                entityTitle = data.moduleName,
                chapterTitle = analyticsLabel,
                fromExamScreen = fromExamScreen,
                examName = examName,
                isSuper = isEnrolled
            )
        } else {
            SymeVanActivity.openExamNotes(
                context = requireContext(),
                notesId = data.moduleId!!,
                lessonId = moduleId.orEmpty(),
                parentType = parentType,
                parentId = parentId,
                entityTitle = data.moduleName,
                isSuper = isEnrolled
            )
        }
    }

    /**
     * Hides the list and header, shows the no-network screen with a fade and an error message; no
     * analytics event is sent.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        setLoadingState(false)
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.visibility = View.GONE
        view?.findViewById<MaterialCardView>(R.id.header_cv)?.visibility = View.GONE
        ViewAnimationUtils.fadeIn(view?.findViewById<View>(R.id.empty_state_no_network_container))
        AppUtils.showError(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * Like onNetworkError, but it shows the generic error screen, the throwable's details as
     * message, and sends an error event.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        setLoadingState(false)
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)?.visibility = View.GONE
        view?.findViewById<MaterialCardView>(R.id.header_cv)?.visibility = View.GONE
        ViewAnimationUtils.fadeIn(view?.findViewById<View>(R.id.empty_state_error_container))
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        AppUtils.showError(requireContext(), errorMessage)
        postServerError(throwable)
    }

    /**
     * A null parameter, or a tracker that is not available, prepares no download.
     */
    private fun onVideoDownloadDialogParamsDataReceived(videoDownloadDialogParams: VideoDownloadDialogParams?) {
        videoDownloadDialogParams?.let {
            val childFragmentManager = childFragmentManager
            val context = requireContext()
            (CoroutineUtils.getInstance(context) as CoroutineUtils)
                .getDownloadTracker()?.prepareDownload(it.moduleId, it.duration, it.manifestUrl, childFragmentManager, it.moduleItemViewType, it.downloadList)
        }
    }

    /**
     * The join button joins the series and the previous-classes button opens the series list.
     */
    private fun setupClickListeners() {
        binding.mcSeriesJoinButton.setOnClickListener {
            onSaveClick(this, it)
        }

        binding.viewPreviousClassButton.setOnClickListener {
            onSeriesAllClassesClick(this, it)
        }
    }

    /**
     * The masterclass flow sends no completion update to the server.
     */
    private fun reportCompletion() {
        if (!isFromMasterclassFlag) {
            getCourseViewModel().updateLessonStatus("complete", moduleId.orEmpty(), courseId)
        }
    }

    /**
     * The courseId parameter receives the course name passed down from onNextActivityClicked,
     * while the state screen uses this fragment's courseId field.
     */
    private fun navigateToNextActivity(nextActivity: NextActivity?, sectionInfo: SectionInfo, courseId: String?) {
        val moduleId = nextActivity!!.id
        val isAvailable = ClassProgressHelper.isAvailable(nextActivity.curTime, nextActivity.availableFrom)
        // A section named exactly "Free Demo" is a demo, and every other section counts as paid.
        val isFreeDemo = sectionInfo.sectionName.equals("Free Demo")
        val isPaid = !isFreeDemo

        // An available activity opens the notes screen; otherwise the state-handling screen opens.
        // The activity is finished first in both cases.
        if (isAvailable) {
            requireActivity().finish()
            val sectionInfoId = sectionInfo.sectionId ?: return
            SymeVanActivity.openNotesScreen(
                context = requireContext(),
                entityId = moduleId.orEmpty(),
                entityTitle = nextActivity.name,
                courseName = courseName,
                isEnrolledCourse = true,
                isPaidCourse = isPaid,
                progress = null,
                sectionId = sectionInfoId,
                isDemo = isFreeDemo,
                courseId = courseId!!
            )
        } else {
            requireActivity().finish()
            ModuleStateHandlingActivity.start(
                context = requireContext(),
                moduleType = nextActivity.type,
                moduleID = nextActivity.id,
                courseID = this.courseId,
                instanceFrom = "show_remove_button",
                sectionName = sectionInfo.sectionName,
                sectionId = sectionInfo.sectionId,
                productName = courseId
            )
        }
    }

    /**
     * HTTP errors also carry their status code and API URL, with -1 and an empty string when those
     * cannot be read.
     */
    private fun postServerError(throwable: Throwable) {
        val errorEvent = ErrorStateEventAttributes()
        errorEvent.screen = AnalyticsRouter.getCurrentScreenName()
        errorEvent.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        errorEvent.fileLineNo = getFileLineNo()
        errorEvent.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            errorEvent.errorCode = RetrofitErrorUtils.errorCode(throwable) ?: -1
            errorEvent.api = RetrofitErrorUtils.apiUrl(throwable) ?: ""
        }
        postErrorEvent(errorEvent, throwable)
    }

    /**
     * galveVan parents come first, then the masterclass flag, then premium courses; every other
     * lesson sends the plain lesson event.
     */
    private fun trackLessonCompletion() {
        if (isGalveVanFlag) {
            postLessonCompletedEvent()
        } else if (isFromMasterclassFlag) {
            AnalyticsRouter.trackEvent(
                MasterclassLeftEvent(buildLessonShareEvent(), "masterclass_lesson_completed"),
                context
            )
        } else if (coursePremium) {
            AnalyticsRouter.trackEvent(
                MasterclassLeftEvent(buildLessonShareEvent(), "select_lesson_completed"),
                context
            )
        } else {
            val params = buildLessonEventParams()
            AnalyticsRouter.trackEvent(LessonEvent(params), context)
        }
    }

    /**
     * Sent with each lesson detail request.
     */
    private var openFreeCourseEnrollBSAlt = false

    /**
     * Chooses the study started and resumed events over the course and masterclass ones, and makes
     * loadLessons also update the opt-in state and load promotion details.
     */
    private var showOptInBottomSheet: Boolean = false

    /**
     * Reported as the author of the pause event after toString.
     */
    private var authorName: String? = null

    private var isCompleted: Boolean = false

    /**
     * Passed into launch bundles and as the secondary-flow flag of the masterclass quiz attempt.
     */
    private var isVertical: Boolean = false

    /**
     * Reported as the tags of the pause event, or an empty string when null.
     */
    private var studyLessonKey: String? = null

    /**
     * Sent with each lesson request. Practice, quiz and test launches set it to true; the other
     * practice launch and the reattempt launch set it to false.
     */
    private var openFreeCourseEnrollBS = false

    /**
     * Opens the practice screen for the module held in selvoLiaLiveData. The quota check
     * runs before any flag is touched, so a refused open leaves the fragment state unchanged.
     */
    private fun openPractice() {
        if (viewModel.autoStartEnabled) return

        openFreeCourseEnrollBS = true
        actionInProgress = true
        actionHandled = true
        purchasedModuleId = viewModel.selvoLiaLiveData.moduleId
        viewModel.autoStartEnabled = true

        // The course name falls back to the fragment's courseName when the selvoLia data has none.
        val launchBundle = CytaNoNewBundle(
            viewModel.selvoLiaLiveData.courseId ?: "",
            viewModel.selvoLiaLiveData.moduleId ?: purchasedModuleId,
            null,
            null,
            viewModel.selvoLiaLiveData.courseName ?: courseName,
            true,
            viewModel.selvoLiaLiveData.courseId ?: "",
            isFromMasterclass = isAutoStartCancelled,
            parentId = parentId,
            parentType = parentType,
            chapterName = analyticsLabel,
            instanceFrom = "Lesson",
            examName = examName
        )
        // The playback event goes out before the practice screen starts, and the list then scrolls
        // to the launched module.
        startLessonPlayback("Practice", viewModel.selvoLiaLiveData.moduleName)
        CytaNoActivity.startWithLesson(
            requireContext(),
            launchBundle,
            true,
            LessonBundle(
                moduleId.orEmpty(),
                if (this::courseId.isInitialized) courseId else "",
                parentId,
                parentType,
                isAutoStartCancelled,
                isVertical,
                groupTagId,
                groupTag
            )
        )
        scrollToModule(viewModel.selvoLiaLiveData.moduleId!!)
    }

    /**
     * The same launch as openPractice, but it sends no playback event, does not scroll, and clears
     * openFreeCourseEnrollBS instead of setting it.
     */
    private fun startCytaNoAlt() {
        if (viewModel.autoStartEnabled) return

        openFreeCourseEnrollBS = false
        actionInProgress = true
        actionHandled = true
        purchasedModuleId = viewModel.selvoLiaLiveData.moduleId
        viewModel.autoStartEnabled = true

        val launchBundle = CytaNoNewBundle(
            viewModel.selvoLiaLiveData.courseId ?: "",
            viewModel.selvoLiaLiveData.moduleId!!,
            null,
            null,
            viewModel.selvoLiaLiveData.courseName ?: "",
            true,
            viewModel.selvoLiaLiveData.courseId ?: "",
            isFromMasterclass = isAutoStartCancelled,
            parentId = parentId,
            parentType = parentType,
            examName = examName
        )

        CytaNoActivity.startWithLesson(
            requireContext(),
            launchBundle,
            true,
            LessonBundle(
                moduleId.orEmpty(),
                if (this::courseId.isInitialized) courseId else "",
                parentId,
                parentType,
                isAutoStartCancelled,
                isVertical,
                groupTagId,
                groupTag
            )
        )
    }

    /**
     * Both error screens and the end of the countdown reload through this.
     */
    private fun retry() {
        loadLessons()
    }

    /**
     * Every load reopens the lesson gate and the launch latch, so after returning to this screen a
     * new item click can open a screen.
     */
    private fun loadLessons() {
        actionInProgress = false
        initialized = true

        // A "should_auto_start" argument is read after the notify check and overrides it on every
        // load.
        if (LiveLessonUtil.isNotifyEnabled()) {
            autoStart = false
        }
        if (arguments != null && requireArguments().containsKey("should_auto_start")) {
            autoStart = requireArguments().getBoolean("should_auto_start", true)
        }
        viewModel.autoStartEnabled = false
        // The course flow loads class progress first and then the details with the fixed field
        // list; the masterclass flow loads by parent type and id.
        if (!isAutoStartCancelled) {
            viewModel.loadClassProgress(courseId, moduleId.orEmpty())
            viewModel.loadLessonDetails(courseId, moduleId.orEmpty(), buildRequestFields(), purchasedModuleId, autoStart, openFreeCourseEnrollBS, openFreeCourseEnrollBSAlt)
        } else {
            viewModel.loadLessonDetailsForNonCourseEntities(moduleId.orEmpty(), purchasedModuleId, autoStart, openFreeCourseEnrollBS, parentType, parentId, showOptInBottomSheet)

            if (showOptInBottomSheet) {
                videoDownloadViewModel.updateOptInState(showOptInBottomSheet)
                viewModel.setSeriesId(parentId)
                viewModel.loadPromotionDetails()
            }
        }
        // Resetting here limits a cancelled auto start to the load just sent.
        autoStart = true
    }

    /**
     * The pause event names the galveVan screen for galveVan parents and "Lesson" otherwise, with
     * the stored group as summary.
     */
    private fun trackLessonPaused() {
        val articleRecord = ArticleRecord()
        articleRecord.id = moduleId.orEmpty()
        articleRecord.slug = lessonName.orEmpty()
        if ("galveVan" == parentType) {
            articleRecord.title = "Study Lesson Internal"
        } else {
            articleRecord.title = "Lesson"
        }
        articleRecord.author = authorName.toString()

        val galveVanScreen = AppPrefs.getGalveVanGroup()
        articleRecord.summary = galveVanScreen
        articleRecord.body = batchName
        articleRecord.url = parentId
        articleRecord.category = analyticsLabel
        articleRecord.tags = studyLessonKey.orEmpty()
        AnalyticsRouter.trackEvent(StudyLessonPausedEvent(articleRecord, true), context)
    }

    /**
     * A quiz that is not paused and not auto-started goes to the quiz start screen; otherwise the
     * attempt starts at once, with "class" and the second course id in the course flow or the
     * parent ids in the masterclass flow.
     */
    private fun openQuiz() {
        if (viewModel.autoStartEnabled) return

        actionHandled = true
        openFreeCourseEnrollBS = true
        actionInProgress = true

        purchasedModuleId = viewModel.selvoLiaLiveData.moduleId

        viewModel.autoStartEnabled = true

        if (!viewModel.selvoLiaLiveData.wasPaused && !viewModel.selvoLiaLiveData.isFromAutoStart) {
            startLessonPlayback("Quiz", viewModel.selvoLiaLiveData.moduleName)
            QuizStartActivity.launch(
                requireContext(),
                viewModel.selvoLiaLiveData.secondCourseId!!,
                viewModel.selvoLiaLiveData.moduleId!!,
                viewModel.selvoLiaLiveData.metaData!!,
                viewModel.selvoLiaLiveData.moduleName!!,
                viewModel.selvoLiaLiveData.courseId ?: "",
                moduleId.orEmpty(),
                viewModel.selvoLiaLiveData.courseName ?: "",
                coursePremium,
                isAutoStartCancelled,
                parentId,
                parentType,
                analyticsLabel,
                examName,
                groupTagId ?: "",
                groupTag ?: ""
            )
            scrollToModule(viewModel.selvoLiaLiveData.moduleId!!)
        } else {
            // These repeat assignments made above, so both paths leave the same state.
            actionInProgress = true
            openFreeCourseEnrollBS = true
            purchasedModuleId = viewModel.selvoLiaLiveData.moduleId

            viewModel.autoStartEnabled = true
            startLessonPlayback("Quiz", viewModel.selvoLiaLiveData.moduleName)
            if (!isAutoStartCancelled) {
                viewModel.selvoLiaLiveData.moduleId?.let {
                    TestAttemptLauncher.startTestAttempt(
                        context,
                        TestAttemptStartParams(
                            testId = it,
                            isQuiz = true,
                            isFromPremiumCourse = coursePremium,
                            lessonId = moduleId.orEmpty(),
                            parentId = viewModel.selvoLiaLiveData.secondCourseId.orEmpty(),
                            parentType = "class",
                            isFromLesson = true,
                            tempCourseId = viewModel.selvoLiaLiveData.secondCourseId.orEmpty(),
                            fromScreen = "Quiz Analysis",
                        )
                    )
                }
                scrollToModule(viewModel.selvoLiaLiveData.moduleId!!)
            } else {
                viewModel.selvoLiaLiveData.moduleId?.let {
                    TestAttemptLauncher.startTestAttempt(
                        context,
                        TestAttemptStartParams(
                            testId = it,
                            isQuiz = true,
                            isFromPremiumCourse = coursePremium,
                            lessonId = moduleId.orEmpty(),
                            parentId = parentId,
                            parentType = parentType,
                            isFromLesson = true,
                            examName = examName,
                            chapterTitle = analyticsLabel,
                            tempCourseId = viewModel.selvoLiaLiveData.secondCourseId.orEmpty(),
                            fromScreen = "Quiz Analysis",
                            isSecondaryFlow = isVertical,
                        )
                    )
                }
            }
            scrollToModule(viewModel.selvoLiaLiveData.moduleId!!)
        }
    }

    /**
     * Returns while the latch is set; the reattempt screen opens only when a context and a module
     * id exist, and no playback event is sent.
     */
    private fun openQuestionsReattempt() {
        if (viewModel.autoStartEnabled) return

        openFreeCourseEnrollBS = false
        actionInProgress = true
        actionHandled = true
        purchasedModuleId = viewModel.selvoLiaLiveData.moduleId
        viewModel.autoStartEnabled = true

        context?.let { ctx ->
            viewModel.selvoLiaLiveData.moduleId?.let { moduleId ->
                QuestionsReattemptActivity.startFromLesson(
                    ctx,
                    moduleId,
                    viewModel.selvoLiaLiveData.moduleName!!,
                    "",
                    BaseUiModule.getLocaleManager().getCurrentLanguage(),
                    viewModel.selvoLiaLiveData.secondCourseId.orEmpty(),
                    "class",
                    this@LessonsExploreFragment.moduleId.orEmpty(),
                    true
                )
            }
        }
    }

    /**
     * The two arguments are the item type and module name. The study event applies when the opt-in
     * flag is set; otherwise the course flow sends a select or course event by premium state and
     * the masterclass flow a pitched select event.
     */
    private fun startLesson(s: String, s1: String) {
        if (showOptInBottomSheet) {
            postLessonStartedEvent(s, s1)
        } else {
            if (!isAutoStartCancelled) {
                if (coursePremium) {
                    AnalyticsRouter.trackEvent(SelectLessonStartedResumedEvent(buildEventAttributes(s, s1), "select_lesson_started"), context)
                } else {
                    AnalyticsRouter.trackEvent(CourseLessonEvent(buildLessonViewEvent(s, s1), "course_lesson_started"), context)
                }
            } else {
                AnalyticsRouter.trackEvent(SelectLessonStartedResumedEvent(buildEventAttributes(s, s1, true), "masterclass_lesson_started", true), context)
            }
        }
    }

    /**
     * Starts a test attempt for the selvoLia module with the group tags and "Live Courses Notes"
     * as source, then sends the playback event and scrolls to the module.
     */
    private fun openLiveCoursesNotes() {
        if (viewModel.autoStartEnabled) return
        openFreeCourseEnrollBS = true
        actionInProgress = true
        actionHandled = true
        purchasedModuleId = viewModel.selvoLiaLiveData.moduleId
        viewModel.autoStartEnabled = true
        viewModel.selvoLiaLiveData.moduleId?.let {
            TestAttemptLauncher.startTestAttempt(
                context, TestAttemptStartParams(
                    testId = it,
                    groupTagId = groupTagId ?: "",
                    groupTag = groupTag ?: "",
                    courseName = viewModel.selvoLiaLiveData.courseName ?: "",
                    isFromPremiumCourse = viewModel.selvoLiaLiveData.isPremium,
                    courseId = viewModel.selvoLiaLiveData.courseId ?: "",
                    parentId = parentId,
                    parentType = parentType,
                    fromScreen = "Live Courses Notes",
                )
            )
        }
        startLessonPlayback("Test", viewModel.selvoLiaLiveData.moduleName)
        scrollToModule(viewModel.selvoLiaLiveData.moduleId!!)
    }

    /**
     * The dialog keeps the courseId from its first creation; it is shown only when not already
     * added.
     */
    private fun showEnrollDialog() {
        val bundle = Bundle()
        bundle.putString("courseId", courseId)
        if (velviRaDialog == null) {
            velviRaDialog = VelviRaEnrollDialogFragment.newInstance(bundle)
        }
        velviRaDialog?.let {
            if (!it.isAdded) {
                velviRaDialog?.show(parentFragmentManager, "VelviRaEnrollDialogFragment")
            }
        }
    }

    /**
     * Tracked during init; postLessonCompletedEvent and onResume apply the same screen choice.
     */
    private fun trackLessonViewed() {
        if ("galveVan" == parentType) {
            AnalyticsRouter.trackScreen(PassEventInfo("Study Lesson Internal"), activity)
        } else {
            AnalyticsRouter.trackScreen(PassEventInfo("Lesson"), activity)
        }
    }

    /**
     * Only the course flow marks the lesson incomplete on the server when the screen starts.
     */
    private fun trackLessonIncomplete() {
        if (!isAutoStartCancelled)
            viewModel.updateLessonStatus("incomplete", moduleId.orEmpty(), courseId)
    }

    /**
     * A galveVan visit is always reported. A masterclass visit is reported on every call, with its
     * click, target and type fields blanked. A course visit is reported at most once per fragment
     * instance, guarded by hasSentAnalytics.
     */
    private fun trackLessonVisit() {
        if ("galveVan" == parentType) {
            val slugAnalytics = NamedEventAttributes()
            // Inside this branch parentType is always "galveVan", so the key is always "Study
            // Lesson Internal".
            if ("galveVan" == parentType) {
                slugAnalytics.key = "Study Lesson Internal"
            } else {
                slugAnalytics.key = "Lesson"
            }
            slugAnalytics.value = AppPrefs.getGalveVanGroup()
            AnalyticsRouter.trackEvent(StudyLessonPageVisitedEvent(slugAnalytics, true), context)
        } else {
            if (isAutoStartCancelled) {
                // Blank click, target and type still leave the entity, product and group tag
                // fields that buildEventAttributes fills.
                val eventAttrs = buildEventAttributes("", "")
                eventAttrs.clickText = ""
                eventAttrs.target = ""
                eventAttrs.type = ""
                AnalyticsRouter.trackEvent(SelectLessonStartedResumedEvent(eventAttrs, "masterclass_lesson_page_visited", true), context)
            } else {
                if (!hasSentAnalytics) {
                    if (coursePremium) {
                        AnalyticsRouter.trackEvent(BlogRepository(buildLessonImpressionEvent()), context)
                        hasSentAnalytics = true
                    } else {
                        AnalyticsRouter.trackEvent(SearchViewModel(buildLessonViewParams()), context)
                        hasSentAnalytics = true
                    }
                }
            }
        }
    }

    /**
     * Mirrors startLesson, except that the masterclass resumed event has no pitching and no third
     * flag.
     */
    private fun resumeLesson(s: String, s1: String) {
        if (showOptInBottomSheet) {
            postLessonResumedEvent(s, s1)
        } else {
            if (!isAutoStartCancelled) {
                if (coursePremium) {
                    AnalyticsRouter.trackEvent(SelectLessonStartedResumedEvent(buildEventAttributes(s, s1), "select_lesson_resumed"), context)
                } else {
                    AnalyticsRouter.trackEvent(CourseLessonEvent(buildLessonViewEvent(s, s1), "course_lesson_resumed"), context)
                }
            } else {
                AnalyticsRouter.trackEvent(SelectLessonStartedResumedEvent(buildEventAttributes(s, s1), "masterclass_lesson_resumed"), context)
            }
        }
    }

    /**
     * The header becomes INVISIBLE, so it keeps its size, and error containers are hidden so
     * loading replaces any error screen.
     */
    private fun showLoading() {
        setLoadingState(true)
        val headerCv: MaterialCardView? =
            view?.findViewById<MaterialCardView>(R.id.header_cv)
        headerCv?.visibility = View.INVISIBLE
        val appBarLayout = view?.findViewById<AppBarLayout>(R.id.app_bar_layout)
        appBarLayout?.visibility = View.VISIBLE
        val progressBarContainer: View? =
            view?.findViewById<View>(R.id.progress_bar_container)
        progressBarContainer?.visibility = View.GONE
        val emptyStateNoNetworkContainer: View? =
            view?.findViewById<View>(R.id.empty_state_no_network_container)
        emptyStateNoNetworkContainer?.visibility = View.GONE
        val emptyStateErrorContainer: View? =
            view?.findViewById<View>(R.id.empty_state_error_container)
        emptyStateErrorContainer?.visibility = View.GONE
        val exploreLessonsRv: RecyclerView? =
            view?.findViewById<RecyclerView>(R.id.explore_lessons_rv)
        exploreLessonsRv?.visibility = View.INVISIBLE
    }

    private fun showWeldeZoPopUp(data: WhatsappTextTriple?) {
        if (data == null) return
        // Either flag is enough to send the navigation request, together with the asset name and
        // whether the text is sent directly.
        if (data.shouldShowPopUp || data.directlySendText) {
            val bundle = OptInConfirmationFragmentBundle(
                "LessonsExploreFragment",
                "master_class_v2", data.assetName, data.directlySendText
            )

            context?.let {
                LegacyModule.sendToChannel(
                    Triple(
                        it,
                        bundle,
                        LegacyModule.NavigationTarget.OPEN_WHATSAPP_OPT_IN_DIALOG
                    )
                )
            }
        }
    }

    /**
     * Passed as the group tag name of the masterclass video and reported in the series joined
     * event; it is separate from groupTag.
     */
    private var group_tag: String? = null

    /**
     * Built by setupDownloader only in the canShare branch with a sharing URL; onShareClicked
     * shares through it.
     */
    private var downloader: ShareHelper? = null

    /**
     * Holds the item type of the latest startLessonPlayback call.
     */
    private var sourceTracker: String? = null

    /**
     * Set from outside through setPageLoaded; the back handler reads it.
     */
    private var pageLoaded = false

    /**
     * For example, with a scroll range of 400 and an offset of -100 the header alpha is 1 − 0.25 =
     * 0.75; at -400 the bar is fully collapsed and the lesson title appears on the toolbar.
     */
    private fun setupAppBarListener() {
        val toolbar =
            (requireActivity() as AppCompatActivity).supportActionBar
        val appBarLayout =
            view?.findViewById<AppBarLayout>(R.id.app_bar_layout)
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if (currentPosition == -1) {
                currentPosition = layout?.totalScrollRange!!
            }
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
                    // Background colours are changed only on API 23 and above; below that the
                    // toolbar keeps its colour in both states.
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
     * A started lesson sends a started event and a resumed one a resumed event. Either way
     * isPendingShare then blocks further events; a null name sends nothing and leaves the block
     * open.
     */
    private fun startLessonPlayback(analyticsType: String, sourceId: String?) {
        sourceTracker = analyticsType
        if (!isPendingShare) {
            if (isLoading && sourceId != null) {
                startLesson(analyticsType, sourceId)
                isPendingShare = true
            } else if (isDataLoaded && sourceId != null) {
                resumeLesson(analyticsType, sourceId)
                isPendingShare = true
            }
        }
    }

    /**
     * Returns while the latch is set. It switches off the delayed follow-up and hands the module
     * to TestAnalysis2Activity with parent ids in the masterclass flow or courseId and "class"
     * otherwise.
     */
    private fun openTestAnalysis() {
        if (!getCourseViewModel().autoStartEnabled) {
            isCountdownEnabled = false
            actionInProgress = true
            actionHandled = true
            purchasedModuleId = getCourseViewModel().selvoLiaLiveData.moduleId
            getCourseViewModel().autoStartEnabled = true
            if (isAutoStartCancelled) {
                TestAnalysis2Activity.createLessonIntent(
                    requireContext(),
                    getCourseViewModel().selvoLiaLiveData.moduleId!!,
                    parentId,
                    parentType,
                    moduleId.orEmpty()
                )
            } else {
                TestAnalysis2Activity.createLessonIntent(
                    requireContext(),
                    getCourseViewModel().selvoLiaLiveData.moduleId!!,
                    courseId,
                    "class",
                    moduleId.orEmpty()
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
        // Marks the activity result as OK, so the screen that opened it receives RESULT_OK when it
        // closes.
        requireActivity().setResult(Activity.RESULT_OK)
    }

    /**
     * Returns while the latch is set. The masterclass flow with sharing opens the exam video from
     * the exam screen and the masterclass video otherwise; without sharing the masterclass video
     * carries group tags; the course flow opens the lesson video.
     */
    private fun openVideo() {
        if (!getCourseViewModel().autoStartEnabled) {
            actionHandled = true
            actionInProgress = true
            purchasedModuleId = getCourseViewModel().selvoLiaLiveData.moduleId
            getCourseViewModel().autoStartEnabled = true
            startLessonPlayback("Video", getCourseViewModel().selvoLiaLiveData.moduleName)
            if (isAutoStartCancelled) {
                if (canShare) {
                        if (fromExamScreen) {
                            CourseVideoActivity.startExamVideo(
                                requireContext(),
                                getCourseViewModel().selvoLiaLiveData.moduleId!!,
                                parentId,
                                parentType,
                                moduleId.orEmpty(),
                                getCourseViewModel().selvoLiaLiveData.courseName ?: "",
                                isFromSavedNotes = false,
                                chapterName = analyticsLabel,
                                examName = examName,
                                isSkillCourse = isDarkTheme
                            )
                        } else {
                            CourseVideoActivity.startMasterclassVideo(
                                requireContext(),
                                getCourseViewModel().selvoLiaLiveData.moduleId!!,
                                parentId,
                                parentType,
                                moduleId.orEmpty(),
                                getCourseViewModel().selvoLiaLiveData.courseName ?: "",
                                false,
                                analyticsLabel, false,
                                isDarkTheme,
                                fallbackName,
                                isDalteVia = isEnrolled
                            )
                        }

                } else {
                    CourseVideoActivity.startMasterclassVideo(
                        requireContext(),
                        getCourseViewModel().selvoLiaLiveData.moduleId!!,
                        parentId,
                        parentType,
                        moduleId.orEmpty(),
                        getCourseViewModel().selvoLiaLiveData.courseName ?: "",
                        false,
                        "",
                        false,
                        isDarkTheme,
                        fallbackName,
                        isDalteVia = isEnrolled,
                        groupTagName = group_tag,
                        groupTagId = groupTagId,
                        openedFrom = "lesson"
                    )
                }
            } else {
                CourseVideoActivity.startLessonVideo(
                    requireContext(),
                    getCourseViewModel().selvoLiaLiveData.courseId!!,
                    getCourseViewModel().selvoLiaLiveData.moduleId!!,
                    moduleId.orEmpty(),
                    getCourseViewModel().selvoLiaLiveData.courseName!!,
                    isSkillCourse = isDarkTheme, isDalteVia = isEnrolled
                )
            }
        }
    }

    /**
     * The URL gets an http prefix from ImageUtils when it lacks one.
     */
    private fun setupDownloader(url: String) {
        downloader = ShareHelper(context, ImageUtils.ensureHttpPrefix(url), true)
    }

    /**
     * The flag is isCourseLocked after the remind toggle, so it reports the reminder state, not a
     * user type.
     */
    private fun trackLessonEvent(isFreeUser: Boolean) {
        context?.let {
            AnalyticsRouter.trackEvent(
                MasterclassRemindMeClickedEvent(buildLessonEventParams(isFreeUser)),
                it
            )
        }
    }

    /**
     * Several response fields feed fields of other names, for example isLastToScroll into
     * isPaidEnrollment and shouldShowLessonCompletion into coursePremium. Fields inside let blocks
     * change only when the value is non-null; the rest are overwritten every time.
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
        // The masterclass flow shows the series name as course name instead of the response's.
        courseName = if (isAutoStartCancelled) fallbackName else lessonData.courseName.orEmpty()
    }

    /**
     * Without a context the return fires while the arguments are evaluated, so no event is sent.
     */
    private fun sendMasterclassSeriesJoined() {
        val sourceTarget = getCurrentTarget()
        val mName = sourceTarget?.title ?: ""
        val id = sourceTarget?.id ?: ""
        AnalyticsRouter.trackEvent(
            MasterclassSeriesJoinedEvent(
                MasterclassSeriesJoinedEventAttributes(
                    productID = seriesId ?: "",
                    productName = courseTitle,
                    screen = "Lesson",
                    target = mName,
                    targetID = id,
                    groupTag = group_tag ?: "",
                    groupTagID = groupTagId ?: ""
                )
            ),
            context ?: return
        )
    }

    /**
     * Clears the dialog's view models without dismissing it; dismissBottomSheets dismisses it.
     */
    fun dismissVelviRaDialog() {
        velviRaDialog?.clearViewModels()
    }

    /**
     * Dismisses whichever of the held sheets and the enroll dialog exist.
     */
    fun dismissBottomSheets() {
        passBottomSheet?.dismiss()
        secondaryTbPassSheet?.dismiss()
        getTestbookPassSheet?.dismiss()
        velviRaDialog?.dismiss()
    }

    /**
     * Read by the back handler to decide between reloading and leaving.
     */
    fun isPageLoaded(): Boolean {
        return pageLoaded
    }

    fun setPageLoaded(pageLoaded: Boolean) {
        this.pageLoaded = pageLoaded
    }

    /**
     * Starts true and turns false once feedback opens; read by the back handler.
     */
    fun getAppBarExpanded(): Boolean {
        return this.appBarExpanded
    }

    /**
     * The back callback is registered here, before any view exists, because it needs only the
     * fragment's lifecycle.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
    }

    /**
     * Registering lets EventBus deliver the onEventMainThread methods below on the main thread
     * until onDestroy unregisters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * The layout's generated binding must be an ActivityLessonDetailsBinding, or the cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_lessons_explore,
            container,
            false
        ) as ActivityLessonDetailsBinding
        return binding.root
    }

    /**
     * dispose, unlike clear in onStop, leaves the container unable to take new timers, which
     * matches the end of the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each type calls its launcher, which returns early while the latch is set; unknown types are
     * ignored.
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

    /**
     * onResume reloads the lesson, and a fresh live status is what builds a new countdown in
     * updateLiveStatus.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    /**
     * Sheets and the entities-left dialog are closed and the lesson reloads on every resume,
     * including a return from a launched screen.
     */
    override fun onResume() {
        getTestbookPassSheet?.dismiss()
        secondaryTbPassSheet?.dismiss()
        dialogFragment?.dismiss()
        loadLessons()
        super.onResume()
        if (parentType == "galveVan") {
            AnalyticsRouter.trackScreen(PassEventInfo("Study Lesson Internal"), activity)
        } else {
            AnalyticsRouter.trackScreen(PassEventInfo("Lesson"), activity)
        }
        // Each resume posts a page visit with the module id and group tag id.
        getCourseViewModel().postPageVisit(
            "Lesson Page",
            moduleId.orEmpty(),
            groupTagId ?: ""
        )
    }

    /**
     * On the first start the timer from onViewCreated is already in the container, so no second
     * one is added; after onStop cleared it, a new one resumes from countdownMillis.
     */
    override fun onStart() {
        super.onStart()
        if (compositeDisposable.size() == 0) startTimer()
    }

    /**
     * Clearing stops the timer while the fragment is not visible and keeps the container for the
     * next onStart.
     */
    override fun onStop() {
        cancelPendingTasks()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page timer starts before init, once the view hierarchy exists; its seconds are the
        // watch time of the study events.
        startTimer()
        init()
    }

    /**
     * Selects the module named by the event, scrolling to it and re-enabling the delayed
     * follow-up.
     */
    fun onEventMainThread(lessonStartNextActivityParams: LessonStartNextActivityParams) {
        selectModule(lessonStartNextActivityParams.moduleId)
    }

    /**
     * Only an event for the module launched last switches off the delayed follow-up.
     */
    fun onEventMainThread(moduleAlreadyAttemptedParams: ModuleAlreadyAttemptedParams) {
        if (purchasedModuleId == moduleAlreadyAttemptedParams.moduleId) {
            isCountdownEnabled = false
        }
    }

    /**
     * Only the next load asks for no auto start, because loadLessons resets autoStart afterwards.
     */
    fun onEventMainThread(lessonQuizAutoStartCancelled: LessonQuizAutoStartCancelled) {
        autoStart = false
    }

    /**
     * Sends a started or resumed quiz event, still subject to the once-per-instance block in
     * startLessonPlayback.
     */
    fun onEventMainThread(lessonQuizStarted: LessonQuizStarted) {
        startLessonPlayback("Quiz", getCourseViewModel().selvoLiaLiveData.moduleName)
    }

    /**
     * A fixed JSON field selection passed to loadLessonDetails; bindLessonResponse reads the
     * nextActivity and sectionInfo parts of the reply.
     */
    private fun buildRequestFields(): String {
        return "{\"entity\":1,\"basicClassInfo\":1,\"nextActivity\":1,\"sectionInfo\":1}"
    }
}
