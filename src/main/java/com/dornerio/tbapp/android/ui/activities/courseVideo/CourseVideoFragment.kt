package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.skydoves.balloon.Balloon
import com.jaltetia.liveclasspolling.ui.fragments.LivePollingQuestionsFragment
import com.jaltetia.liveclasspolling.ui.fragments.rankLeaderboard.ClassRankFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.GetTestbookPassBottomSheet
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.lessonModuleDialogFragment.LessonModulesExploreBottomSheet
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.notes.TormeLixFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.pdfNotes.PdfNotesDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.reportVideo.reportVideoDialog.ReportVideoDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.select.VideoSelectFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.selectFromGalveVan.VideoSelectFromGalveVanFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.livechat_module.liveChat.LiveChatTroubleShootBottomSheetDialogFragment
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.SectionInfo
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.liveClassPolling.OngoingQuestion
import com.dornerio.tbapp.models.stateHandling.course.response.DrmVodObject
import com.dornerio.tbapp.models.stateHandling.course.response.Instructor
import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import app.analytics.events.CourseVideoPipEvent
import app.databinding3.CourseVideoBinding
import referral.ShareHelper
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.masterclass.lessons.MasterclassVideoAdapter
import app.masterclass.lessons.ItemOffsetDecoration
import velvira.VelviRaViewModel
import ui.pager.FragmentManagerPagerAdapter
import player.ui.VideoPlayerController
import app.ui.layout.CourseVideoViewModel
import viewmodels.PrinoVexViewModel
import app.course.unpurchased.CourseViewModel
import app.course.holder.VideoDownloadViewModel
import app.lessons2.LessonsExploreSharedViewModel
import module.viewmodel.VisibilityViewModel
import app.dalnozo.DalnoZoPromoBannerViewModel
import videoselect.VideoSelectViewModel
import progress.VideoModuleProgressViewModel
import module.ModuleViewModel
import android.app.Dialog
import android.graphics.Color
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.dornerio.tbapp.analytics.analytics_events.attributes.PrinoVexFunnelAttributes
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUISeriesActivityTagProperties
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem.MasterclassLessonItem
import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.masterclassSeriesItem.MasterclassSeriesItem
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoTopBarItem
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.network.RequestResult
import app.ui3.Event2
import masterclass.lesson.model.MasterclassVideoLessonSeriesDetailModel
import player.ui.DisplayUtils
import kotlin.Pair
import android.os.Build
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.network.NetworkUtils2
import app.analytics.events.FlexibleAppUpdatedEvent
import app.analytics.CourseViewDetails
import app.databinding3.HomeActivityBinding
import app.lead.LeadData
import app.lead.LeadGenerator
import android.annotation.SuppressLint
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes.SymeVanActivity
import com.dornerio.tbapp.android.ui.activities.stateHandling.module.ModuleStateHandlingActivity
import com.dornerio.tbapp.base_course.codingModule.CodingModuleActivity
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.livechat_module.liveChat.LiveChatFragment
import com.dornerio.tbapp.models.common.entity.SaveVideoEntityRequest
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.assignmentModule.AssignmentModuleActivity
import app.helper.ClassProgressHelper
import app.paging.loadImage
import player.VideoSessionHelper
import android.text.TextUtils
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.quizStart.QuizStartActivity
import com.dornerio.tbapp.android.ui.activities.cytaNo.CytaNoActivity
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.models.course.lesson.LessonBundle
import com.dornerio.tbapp.models.courseVideo.PIPConfiguration
import component.VideoContainerComponent
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.dornerio.tbapp.libs.DateHelper
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.lesson.LessonStartNextActivityParams
import com.dornerio.tbapp.models.masterclassmodule.v2.getLessonByMcSeriesID.MasterclassSeriesLessonListData
import com.dornerio.tbapp.payment.BasePaymentActivity
import events.ReminderEventAttributes
import helper.CourseVideoHelper
import app.analytics.events.DownloadEvent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.util.Log
import com.dornerio.tbapp.livechat_module.liveChat.ReplayLiveChatFragment
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.libs.DateFormatter
import download.DownloadStateBinder
import app.analytics.NameHolder
import app.paging.ImageLoader
import app.ui3.Event
import tracking.TBAnalytics
import app.analytics.PromoBannerText
import app.analytics.DetailPageText
import app.analytics.events.MasterclassScreenshotCapturedEvent
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.course.product.ProductFlagDetails
import com.dornerio.tbapp.models.courseVideo.notes.models.ScreenShotClicked
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.dornerio.video_module.videoPlayer.VideoPlayerData
import app.prinovex.model.PrinoVexExtras
import android.app.Activity
import android.util.DisplayMetrics
import androidx.annotation.StringRes
import analytics.masterclass.MasterclassVideoPageVisitedEventAttributes
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.security.ProviderInstaller
import com.dornerio.testapp.mobileverification.MobileVerificationUtil
import app.analytics.events.ReportVideoClickedEvent
import app.paging.ActivityUtils
import app.analytics.events3.MasterclassVideoPageVisitedEvent
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoActionsModel
import components.VideoHelper
import app.masterclass.schedule.MasterclassScheduleHelper
import app.ui.layout.ResizeAnimation
import com.google.android.exoplayer2.Player
import components.ContentPanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import player.ui.PlayerEventListener
import player.ui.VideoInteractionData
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.button.MaterialButton
import com.dornerio.tbapp.models.courseVideo.reportVideo.ReportVideoClickEventBus
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAnimation
import android.view.animation.Animation
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoBufferEventAttributes
import app.paging.load
import videoselect2.VideoSelectFromGalveVanViewModel
import app.analytics.events.VideoBufferedEvent
import androidx.activity.OnBackPressedCallback
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectVideoStartedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaVideoEventsAttributes
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import com.dornerio.tbapp.masterclass.v2.models.MasterclassSeriesAllClassesBundle
import com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses.MasterclassSeriesAllClassesActivity
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.LessonModulesDialogExtras
import com.dornerio.tbapp.models.galveVan.bundle.GetTestbookPassBundle
import com.dornerio.tbapp.models.viewType.VideoDownloadDialogParams
import app.analytics.events.SelectVideoStartedEvent
import app.analytics.events.ZaltetiaVideoCompletedEvent
import tracker.AnalyticsTracker
import android.widget.Toast
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoScreenAttributes
import com.dornerio.tbapp.models.testbookSelect.reqCall.response.CommonResponseWithMessageOnly
import com.dornerio.tbapp.ui.R as UiR
import app.analytics.ReviewForm
import app.analytics.TrackingState
import events.CourseVideoScreenEvent
import events.ReviewFormEvent
import app.analytics.events.ZaltetiaVideoEvent
import events.TrackingStateEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.valtara.AppContextHolder
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoResumedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLiveClassAttendedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectVideoResumedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanVideoResumedEventAttributes
import app.course.unpurchased.CourseDemoViewModelFactory
import app.ui.layout.InstructorProfileViewModelFactory
import events.CourseVideoResumedEvent
import app.analytics.events.SelectLiveClassAttendedEvent
import events.SelectVideoResumedEvent
import app.analytics.events.GalveVanVideoResumedEvent
import app.feedback2.FeedbackEmptyHolder
import app.helper.ModelMapper
import app.paging.resolveImageUrl as getImageUrl
import de.greenrobot.event.EventBus
import progress.ProgressViewModelFactory
import app.viewmodel.ViewModelFactory
import android.net.Uri
import com.google.android.material.tabs.TabLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener
import com.jaltetia.liveclasspolling.ui.fragments.leaderboard.ClassLeaderBoardFragment
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLiveClassWatchedLaterEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectVideoCompletedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanVideoCompletedEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.nextActivity.NextActivityCentreDialogFragment
import com.dornerio.tbapp.base.FullScreenHelper
import com.dornerio.tbapp.models.course.lesson.CourseVideoNextActivityClicked
import com.dornerio.tbapp.models.courseVideo.NextActivityDialogParams
import com.dornerio.tbapp.models.stateHandling.course.response.CoursesItem
import app.analytics.events.SelectLiveClassWatchedLaterEvent
import app.analytics.events.SelectVideoCompletedEvent
import app.analytics.events.StudyVideoCompletedEvent
import app.analytics.events3.MasterclassExploreActivityEvent
import analytics.masterclass.MasterclassExploreActivityEventAttributes
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoCompletedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLessonStartedResumedEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterclassSeriesJoinedEventAttributes
import com.dornerio.tbapp.android.mClassGoalPurchasePitch.domain.DalnoZoData
import com.dornerio.tbapp.android.mClassGoalPurchasePitch.ui.DalnoZoGoalPitchFragment
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.models.stateHandling.course.response.Target
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.repo.repositories.dependency.DownloadTracker
import app.analytics.events.CourseVideoCompletedEvent
import app.analytics.events.MasterclassRemindMeClickedEvent
import app.analytics.events.SelectLessonStartedResumedEvent
import app.analytics.events3.MasterclassSeriesJoinedEvent
import player.PlayerControlsHelper
import retrofit2.HttpException
import android.content.Intent
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterClassVideoStartedEventAttributes
import app.analytics.events.CustomPageViewEvent
import app.analytics.QuadEventAttributes
import app.analytics.events3.MasterclassVideoStartedEvent
import android.content.pm.PackageManager
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle
import com.dornerio.tbapp.models.weldeZo.WhatsappTextTriple
import couponresult.FacultyCouponResult
import app.valtara.LegacyModule as NavigationChannel
import player.TBSimplePlayer
import app.prefs.AppPrefs
import java.util.Date
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import app.course.progress.CoroutineUtils
import lessonmodules.ModuleViewModel as SharedViewModel
import java.util.HashSet
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassReminderPopup
import module.viewmodel.ModuleStateHandlingViewModel
import com.dornerio.tbapp.models.courseVideo.notes.models.ScreenShotClickedForDoubt
import com.dornerio.tbapp.models.courseVideo.reportVideo.ReportVideoPostSucess
import com.dornerio.tbapp.models.events.PdfActivityClosedEvent
import com.dornerio.tbapp.models.events.videoClass.EventGetMissedPollQuestion
import com.dornerio.video_module.videoPlayer.EventScreenSizeChange
import com.dornerio.video_module.videoPlayer.OnPlayerTouchEvent
import player.ui.EventPlayPause
import videoselect.PaymentSuccessVideoSelect

class CourseVideoFragment : BaseFragment() {
    private var selectedPosition = -1
    private var screenWidth = 0

    private var videoWidth = 360 // Default width

    private var playerHeight = 640 // Default height

    private var screenHeight = 0
    private var startTime: Long = 0
    private var isFirstResume = true
    private var isSkillCourse = false
    private var isDownloadEnabled = false
    private var isMivoRa = false
    private var isCourseActive: Boolean? = null
    private var isControllerEnabled = true
    /**
     * Saved-state key for the playback position; changing the string drops positions stored under
     * the old key.
     */
    private val positionKey = "VideoActivity.POSITION"
    private var isLiveClass = false
    private var isFirstLoad = false
    private var isNextDialogShown = false
    private var classId2: String? = null
    private var courseSlug: String? = null
    private var elapsedSeconds: Long = 0L
    private var areControlsVisible = false
    private var courseTitle = ""
    private var ongoingQuestion: OngoingQuestion? = null
    private var lastUpdateMillis: Long = 0L
    private var totalWatchTime: Long = 0L
    private var refreshIntervalSeconds = 5L
    private var currentSeekPosition: Long = 0L
    private var firstLoad = false
    private var lastPositionMs: Long = 0L
    private var hasPurchased = false
    private var entityTypeArg = "UNKNOWN"
    private val prinoVexViewModel: PrinoVexViewModel by viewModels()
    private var courseResponse: CourseResponse? = null
    private var isReturning = false
    private var pageTitle = ""
    private var batchId2 = 0L
    private var lessonId = ""
    private var courseName = ""
    private var classTitle = ""
    private var batchId4 = ""
    private var batchId5 = ""
    private var examName2: String = ""
    private val permissionRequestCode = 123
    private val appUpdateRequestCode = 124
    private var topMargin = 0
    private val notesTab = 1
    private val pollTab = 2
    private val chatTab = 3
    private var isEnrolled = false
    private var screenEventSent = false
    private var isPurchaseComplete = false
    private var isBottomBarVisible = false
    private var isAutoPlay: Boolean = false
    private var logTag = "CourseVideoFragment"
    /**
     * Scoped to the activity, so this fragment shares the instance with any other fragment of the
     * same activity that asks for it the same way. NewInstanceFactory requires a public
     * no-argument constructor.
     */
    private val velviRaViewModel: VelviRaViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )
    private var lastPosition: Long = 0L
    private var extras: Bundle? = null
    private var shouldShowTooltip = true
    private var tooltipBalloon: Balloon? = null
    private var livePollingQuestionsFragment: LivePollingQuestionsFragment? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var pollSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var videoStartedEventFired: Boolean = false
    private var batchId: String? = null
    private var lessonDummyHolder: String? = null
    private var videoUrl: String? = null
    private var thumbnailUrl: String? = null
    /**
     * Starts as a copy of videoWidth at construction; later changes to videoWidth do not reach it.
     */
    private var currentVideoWidth = videoWidth
    private var retryCount = 0
    private var courseViewModel: CourseViewModel? = null
    private var tormeLixFragment: TormeLixFragment? = null
    private var videoSelectFragment: VideoSelectFragment? = null
    private var videoSelectFromGalveVanFragment: VideoSelectFromGalveVanFragment? = null
    private var classRankFragment: ClassRankFragment? = null
    private var isChatEnabled = true
    private var isNotesEnabled = true
    private var reportVideoDialogFragment: ReportVideoDialogFragment? = null
    private var nextActivitiesScheduleDialogFragment: NextActivitiesScheduleDialogFragment? = null
    private var isOfflineVideo = false
    private var isDownloaded = false
    private var isPdfShown = false
    private var velviRaEnrollDialogFragment: VelviRaEnrollDialogFragment? = null
    private var courseId = ""
    private var courseName2 = ""
    private var productId = ""
    private var courseName3 = ""
    private var goalType = ""
    private var lessonId2: String = ""
    private var lessonId3: String = ""
    private var classId = ""
    private var lessonType = ""
    private var isPipMode = false
    private var parentType: String = ""
    private var isFullScreen = false
    private var sectionId: String = ""
    private var isVideoCompleted = false
    private var isNotesOpened = false
    private var isChatOpened = false
    private var isPollShown = false
    private var activityId: String = ""
    private var isRankShown = false
    private var isReportShown = false
    /**
     * Accessed before assignment, this throws UninitializedPropertyAccessException, so every use
     * here must follow setup.
     */
    lateinit var viewModel: CourseVideoViewModel
    lateinit var shareHelper: ShareHelper
    private var videoModuleProgressViewModel: VideoModuleProgressViewModel? = null
    private var videoSelectViewModel: VideoSelectViewModel? = null
    private var lessonsExploreSharedViewModel: LessonsExploreSharedViewModel? = null
    private var videoDownloadViewModel: VideoDownloadViewModel? = null
    private var dalnoZoPromoBannerViewModel: DalnoZoPromoBannerViewModel? = null
    private val moduleViewModel: ModuleViewModel by activityViewModels()
    var playerController: VideoPlayerController? = null
    private var isScheduleShown = false
    private var isLessonSheetShown = false
    private var isTroubleshootShown = false
    private var lessonInfoPair: Pair<String, String>? = null
    private var liveChatTroubleShootBottomSheet: LiveChatTroubleShootBottomSheetDialogFragment? = null
    private var isPassSheetShown = false
    private var isPollEnabled = true
    private var isEnrollDialogShown = false
    private var lessonModulesExploreBottomSheet: LessonModulesExploreBottomSheet? = null
    lateinit var velviRaResponse: VelviRaResponse
    lateinit var product: Product
    private var getTestbookPassBottomSheet: GetTestbookPassBottomSheet? = null
    private var tbPassBottomSheet: TBPassBottomSheet? = null
    private var passType: String? = null
    private var isRankEnabled = true
    private var tbPassOfferBottomSheet: TBPassBottomSheet? = null
    private var passSource: String? = null
    private var isDrmVideo = false
    private var drmVodObject: DrmVodObject? = null
    private var isVelviRaLoaded = false
    private var isProductLoaded = false
    private var isInstructorLoaded = false
    private var isSectionLoaded = false
    private var pagerAdapter: FragmentManagerPagerAdapter? = null
    private var courseId2 = ""
    private var batchId3 = ""
    private var isTooltipShown = false
    private var instructor: Instructor? = null
    private var sectionInfo: SectionInfo? = null
    private var items: List<Any>? = null
    private var pdfNotesDialogFragment: PdfNotesDialogFragment? = null
    private var masterclassVideoAdapter: MasterclassVideoAdapter? = null
    private var itemOffsetDecoration: ItemOffsetDecoration? = null
    private var availableHeight = 0
    private var minAppVersion = 0
    private var visibilityViewModel: VisibilityViewModel? = null
    private var isSeeking = false
    private var serverTimeMillis: Long = 0L
    private var pausedAtMillis: Long = 0L
    private var isBuffering = false
    private var isPlayerReleased = false
    /**
     * Kept apart from compositeDisposable so the watch timer can be cleared on its own without
     * cancelling other subscriptions.
     */
    private val timerDisposable = CompositeDisposable()
    private var resumedAtMillis: Long = 0L
    private val compositeDisposable = CompositeDisposable()
    private var lastSeekPosition = 0L
    private var frameBitmap: Bitmap? = null
    private var isScreenshotTaken = false
    private var playerView: StyledPlayerView? = null
    private var videoDownloadConfig: VideoDownloadConfig? = null
    private var isDownloadConfigLoaded = false
    private var isPollingActive = false
    private var shouldTrackProgress = true
    private var combinedPage = 2
    private var isResumedFromBackground = false
    private var isPassActive: Boolean? = null
    private var nextActivity: NextActivity? = null
    private var isNextActivityShown = false
    private var chatSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var isBottomSheetExpanded = false
    private var pendingLoad = false
    /**
     * Fetched once at construction; the fragment keeps this reference for its whole life.
     */
    private var remoteConfig: AppRemoteConfig = AppRemoteConfig.getInstance()
    private lateinit var binding: HomeActivityBinding
    private var appUpdateManager: AppUpdateManager? = null

    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance of this fragment
         * and outlives any single one.
         */
        private var lastTimerStart = 0L

        /**
         * The change flag is ignored; any call hides the ad container.
         */
        private fun hideAdOnChange(fragment: CourseVideoFragment, change: Boolean?) {
            with(fragment) {
                binding.adContainer?.visibility = View.GONE
            }
        }

        /**
         * The bundle becomes the fragment arguments, which the framework restores when it
         * recreates the fragment, unlike constructor parameters.
         */
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            return CourseVideoFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Ignores an event whose content is null; a negative position never opens the feedback
         * sheet, and 0 is treated as a valid position.
         */
        private fun onPositionResult(this_with: CourseVideoFragment, event2: Event2<*>) {
            val position = event2.content as Int? ?: return
            if (position >= 0) {
                this_with.showFeedbackSheet(position)
            }
        }

        private fun onRefreshResult(this_with: CourseVideoFragment, event2: Event2<*>) {
            val shouldReport = event2.content as Boolean? ?: return

            if (shouldReport) {
                this_with.postReportVideoEvent()
            }
        }

        private fun onDataLoaded(this_with: CourseVideoFragment, event2: Event2<*>) {
            val loaded = event2.content as Boolean? ?: return

            if (loaded) {
                with(this_with) {
                    logMasterclassLessonPageVisited()
                    setupInitialViews()
                }
            }
        }

        /**
         * Live views are hidden for every next activity, but it is only handled once isFreeDemo
         * has been set to a value; while it is still null the event only clears the live views.
         */
        private fun onNextActivityReady(this_with: CourseVideoFragment, nextActivity: NextActivity) {
            this_with.hideLiveViews()
            if (this_with.isFreeDemo != null) {
                this_with.handleNextActivity(nextActivity)
            }
        }

        private fun onNextActivityOpened(this_with: CourseVideoFragment, nextActivity: NextActivity) {
            this_with.openNextActivity(nextActivity)
        }

        /**
         * Finishes the hosting activity before asking for the next video's activity, so the
         * current screen is not left on the back stack behind it.
         */
        private fun onActivityFinished(this_with: CourseVideoFragment, nextActivity: NextActivity) {
            this_with.requireActivity().finish()
            this_with.launchVideoActivity(nextActivity.id)
        }

        private fun onRetryClicked(this_with: CourseVideoFragment, view: View) {
            this_with.hideLiveViews()
        }

        private fun onCloseClicked(this_with: CourseVideoFragment, view: View) {
            this_with.hideLiveViews()
        }

        /**
         * Logs the flexible-update analytics event before starting the update flow, so the tap is
         * recorded even if the flow is cancelled. A null batchId is written into courseId as the
         * text "null" by the string template.
         */
        private fun onUpdateClicked(batchId: Long?, this_with: CourseVideoFragment, liveUpdateInfo: AppUpdateInfo, fINISHEDRESULTCODE: Int, it: View) {
            val courseViewDetails = CourseViewDetails()
            courseViewDetails.courseTitle = "7070011"
            courseViewDetails.courseId = "$batchId"
            val screenName = AnalyticsRouter.getCurrentScreenName()
            courseViewDetails.sectionName = screenName
            courseViewDetails.pageUrl = "FlexibleAppUpdateForLiveClass"
            AnalyticsRouter.trackEvent(FlexibleAppUpdatedEvent(courseViewDetails), this_with.context)
            this_with.startAppUpdateFlow(liveUpdateInfo, fINISHEDRESULTCODE)
        }

        /**
         * Nothing happens when the fragment is not attached to a fragment manager. The lead is
         * posted only after the dialog has been shown, and only when demo preview is allowed; a
         * missing productId is sent as an empty string.
         */
        private fun onDownloadPdfClicked(this_with: CourseVideoFragment, resourceUrls: List<List<ResourceUrl>>?, it: View) {
            val fragment = this_with.fragmentManager
            if (fragment != null) {
                val pdfNotesFragement = PdfNotesDialogFragment.newInstance(this_with.viewModel, resourceUrls)
                this_with.pdfNotesDialog = pdfNotesFragement
                this_with.pdfNotesDialog?.show(fragment, "PdfNotesDialogFragment")
                if (this_with.isDemoPreviewAllowed()) {

                    val prodType = if (this_with.isMivoRa) "career_program" else "mini_course"

                    val postLeadBody = PostLeadBody()
                    postLeadBody.action = "pdf_downloaded"
                    postLeadBody.prodId = this_with.productId ?: ""
                    postLeadBody.prodType = prodType
                    postLeadBody.type = "CalveDex"
                    postLeadBody.on = ""
                    LeadGenerator.generate(LeadData.PostLeadData(postLeadBody))
                }
            }
        }

        /**
         * The bottom sheet is expanded and the page picked for that state first. In landscape the
         * sidebar is also expanded and the initial page is selected.
         */
        private fun onExpandClicked(this_with: CourseVideoFragment, it: View) {
            this_with.bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_EXPANDED
            this_with.selectPageForState()
            if (this_with.isLandScape) {
                this_with.expandSidebar()
                this_with.selectInitialPage()
            }
        }

        /**
         * Only input of exactly 10 characters is submitted; any other length, including empty or
         * missing input, just shows an error on the field. The rating is keyed by courseId,
         * falling back to videoId when courseId is null or empty.
         */
        private fun onSubmitClicked(this_with: CourseVideoFragment, it: View) {
            if (this_with.binding.navigationBinding?.searchInput?.text?.toString()?.length == 10) {
                this_with.viewModel.postPhoneCall(
                        this_with.binding.navigationBinding?.searchInput?.text.toString(),
                        if (this_with.courseId.isNullOrEmpty()) this_with.videoId else this_with.courseId,
                        this_with.classId
                )
            } else {
                this_with.binding.navigationBinding?.searchInput?.error = "Invalid"
            }
        }

        private fun onSheetDismissed(this_with: CourseVideoFragment, it: View) {
            this_with.isBottomSheetExpanded = false
            this_with.setBottomSheetState(false)
        }

        @JvmStatic
        fun getCourseType(fragment: CourseVideoFragment): String? =
            fragment.courseType

        private fun onEntityReceived(fragment: CourseVideoFragment, entity: Entity) {
            val thumbnail = entity.thumbnail
            if (thumbnail != null) {
                ImageLoader.loadImage(fragment.binding.backgroundImage, thumbnail)
            }
            fragment.binding.thumbnailLayout.visibility = View.VISIBLE
            fragment.binding.thumbnailOverlay.visibility = View.VISIBLE
        }

        private fun onEntityLoaded(fragment: CourseVideoFragment, it: Entity) {
            fragment.bindVideoData(it)
        }

        private fun onModulesLoaded(fragment: CourseVideoFragment, modules: List<Any>?) {
            // The top bar is marked as selected only when modules exist, meaning the list is
            // neither null nor empty.
            fragment.updateTopBarSelection(modules.isNullOrEmpty().not())

            // When the course is explicitly inactive, modules are shown in a sheet; a null list
            // here throws. A null isCourseActive skips the sheet.
            if (fragment.isCourseActive == false) {
                fragment.showModulesInSheet(modules!!)
            }
        }

        private fun onVideoStateChanged(fragment: CourseVideoFragment, intent: Boolean?) {
            intent?.let {
                fragment.updateControlsVisibility(it, fragment.isLiveSession)
            }
        }

        private fun onCloseClick2(fragment: CourseVideoFragment, item: View) {
            fragment.handleScreenshotClick()
        }

        private fun onRetryClick(fragment: CourseVideoFragment,it: View) {
            fragment.fetchModuleData()
        }

        private fun onEntityClick(fragment: CourseVideoFragment, it: Entity, item: View) {
            fragment.shareVideoLink(it.name)
        }

        private fun onSaveVideoClick(fragment: CourseVideoFragment, it: View) {
            val request = SaveVideoEntityRequest().apply {
                // A null video id is sent as an empty string, while the other ids are passed
                // through as they are.
                videoId = fragment.videoId.orEmpty()
                lid = fragment.lessonId
                pid = fragment.productId
                pType = fragment.parentType
            }

            // The button's selected state is the only record of whether the video is saved; the
            // toggle below flips it to match the request just sent.
            val isSaved = fragment.binding.videoBinding?.iconFive?.isSelected == true

            if (isSaved) {
                fragment.viewModel.unSaveVideoItem(request)
                ToastUtils.showToast(
                    fragment.context,
                    fragment.getString(R.string.you_removed_saved_item)
                )
                fragment.setSavedState(false)
            } else {
                fragment.viewModel.saveVideoItem(request)
                ToastUtils.showToast(
                    fragment.context,
                    fragment.getString(R.string.item_saved_success_text)
                )
                fragment.setSavedState(true)
            }
        }

        private const val EXTRA_FROM_MASTERCLASS = "is_from_masterclass"

        private const val EXTRA_COURSE_ID = "courseId"

        private const val EXTRA_MODULE_ID = "moduleId"

        private const val EXTRA_PARENT_ID = "parent_id"

        private const val EXTRA_PARENT_TYPE = "parent_type"

        private const val EXTRA_LESSON_ID = "lesson_id"

        private const val EXTRA_FROM_LESSON = "is_from_lesson"

        private const val EXTRA_FROM_LESSON_EXT_LIST = "is_from_lesson_ext_list"

        private const val EXTRA_SAVED_NOTES = "SavedNotesActivity"

        private const val EXTRA_SHOULD_SHOW = "should_show"

        private const val EXTRA_INSTANCE_FROM = "instance_from"

        private const val EXTRA_SECTION_ID = "section_id"

        private const val EXTRA_COURSE_NAME = "course_name"

        private const val EXTRA_PRODUCT_NAME = "product_name"

        private const val EXTRA_CHAPTER_TITLE = "chapter_title"

        /**
         * The course type is read from the "section_name" key; the key string does not match the
         * constant's name.
         */
        private const val EXTRA_COURSE_TYPE = "section_name"

        private const val EXTRA_MASTERCLASS_NAME = "masterclassName"

        private const val EXTRA_FROM_EXAM_SCREEN = "is_from_exam_screen"

        private const val EXTRA_EXAM_NAME = "examName"

        private const val IS_NOT_ENROLLED = "is_not_enrolled"

        private const val IS_SKILL_COURSE = "isSkillCourse"

        private const val IS_SUPER_COURSE = "isDalteVia"

        private const val GOAL_TITLE = "goal_title"

        private const val GOAL_ID = "goalId"

        private const val GROUP_TAG_ID = "groupTagID"

        private const val GROUP_TAG_NAME = "groupTagName"

        private const val OPENED_FROM = "openedFrom"

        private const val IS_FUTURE_MASTER_CLASS = "isFutureMasterclass"

        @JvmStatic
        fun isReady(fragment: CourseVideoFragment) = fragment.isCastReady

        @JvmStatic
        fun getPlayer(fragment: CourseVideoFragment) = fragment.videoDownloadViewModel

        @JvmStatic
        private fun handleEntity(fragment: CourseVideoFragment, entity: Entity) {
            fragment.showThumbnail(entity)
        }

        @JvmStatic
        private fun handleStringResult(fragment: CourseVideoFragment, it: Event2<String>) {
            // getContentIfNotHandled lets each event through once, so a redelivered event does not
            // track the same URL twice.
            it.contentIfNotHandled?.let { url -> fragment.trackVideoEvent(url) }
        }

        @JvmStatic
        private fun handleViewClick(fragment: CourseVideoFragment, view: View) {
            fragment.postReportVideoEvent()
        }

        @JvmStatic
        private fun handleEntityResult(fragment: CourseVideoFragment, it: Event2<Entity>?) {
            it ?: return
            // A null event is ignored, and an event that was already consumed does not refresh the
            // availability UI again.
            it.contentIfNotHandled?.let { data -> fragment.updateAvailabilityUi(data) }
        }

        @JvmStatic
        private fun handleMasterclassItem(fragment: CourseVideoFragment, it: MasterclassUILessonItem?) {
            it ?: return
            // Autoplay is on only for YouTube items that carry a non-empty link; it must be set
            // before playback starts.
            fragment.isAutoPlay = it.isYoutubeVideo && !it.ytVideoLink.isNullOrEmpty()
            fragment.playMasterclassItem(it)
        }

        private fun onEntityUpdated(fragment: CourseVideoFragment, entity: Entity) {
            fragment.run {
                showEntityDetails(entity)
            }
        }

        /**
         * Only a success result disables actions. Loading and error results are ignored here.
         */
        private fun onRequestResultChanged(
            fragment: CourseVideoFragment,
            result: RequestResult<*>
        ) {
            fragment.run {
                when (result) {
                    is RequestResult.Success -> {
                        setSavedState(false)
                    }

                    else -> {}
                }
            }
        }

        /** The save request's counterpart of onRequestResultChanged: a success marks the video saved. */
        private fun onRequestSuccess(fragment: CourseVideoFragment, result: RequestResult<*>) {
            if (result is RequestResult.Success) {
                fragment.setSavedState(true)
            }
        }

        private fun onRefreshRequested(fragment: CourseVideoFragment, event: Event<*>) {
            fragment.run {
                refreshContent()
            }
        }

        /**
         * getContentIfNotHandled returns the content only once, so a re-delivered event does not
         * reopen the series screen.
         */
        private fun onDownloadStateChanged(fragment: CourseVideoFragment, event: Event<*>) {
            fragment.run {
                (event.contentIfNotHandled as MasterclassVideoLessonSeriesDetailModel?)?.let {
                    openMasterclassSeriesAllClasses(it)
                }
            }
        }

        private fun onChatReplayResult(
            fragment: CourseVideoFragment,
            event: Event<Pair<String?, Boolean>>?
        ) {
            fragment.run {
                // The handler returns early if the event is null, was already handled, or has no
                // chat key. The Boolean is passed to the replay fragment and also gates the FAB
                // call.
                val cd: Pair<String?, Boolean> = event?.contentIfNotHandled ?: return
                val chatKey = cd.first ?: return
                val chatFragment =
                    ReplayLiveChatFragment.newInstance(chatKey, cd.second)
                setupTabs(chatFragment)
                // The replay chat fragment is attached together with the current video select
                // fragment, which may be null.
                updateTabVisibility(chatFragment, videoSelectFragment)
                if (cd.second) {
                    binding.movableFab?.show()
                }
            }
        }

        private fun onPlayerReadyUpdate(fragment: CourseVideoFragment, event: Event<Boolean>) {
            fragment.run {
                // When true, playWhenReady is cleared before pausing so playback does not resume
                // on its own.
                val isEnabled: Boolean = event.contentIfNotHandled ?: return
                if (isEnabled) {
                    playerController?.setPlayWhenReady(false)
                    playerController?.pausePlayback()
                }
            }
        }

        /**
         * The fragment's activity is read once. If the fragment has already detached by the time
         * the delayed callback runs, the activity is null and nothing is recreated.
         */
        private fun resetOrientationDelayed(fragment: CourseVideoFragment) {
            fragment.run {
                val activity = this.activity
                activity?.runOnUiThread {
                    activity.recreate()
                }
            }
        }

        /**
         * The available height is kept at its last value when there is no coordinator layout.
         */
        private fun captureContentHeight(fragment: CourseVideoFragment) {
            fragment.run {
                binding.coordinatorLayout?.let { availableHeight = it.height }
            }
        }

        @JvmStatic
        fun loadVideoInFragment(
            videoCourseFragment: CourseVideoFragment,
            player: YouTubePlayer,
            videoID: String
        ) {
            videoCourseFragment.loadYoutubeVideo(player, videoID)
        }

        @JvmStatic
        fun isFragmentActive(fragment: CourseVideoFragment): Boolean {
            return fragment.isActive
        }

        @JvmStatic
        private fun onRetryButtonClicked(
            fragment: CourseVideoFragment,
            view: View
        ) {
            fragment.retry()
        }

        @JvmStatic
        private fun onClassIdChanged(fragment: CourseVideoFragment, classId: String?) {
            fragment.classId2 = classId
        }

        @JvmStatic
        private fun onPlayerDataChanged(
            fragment: CourseVideoFragment,
            data: Event2<out VideoPlayerData?>
        ) {
            // Event content is taken at most once, so repeated observations do not reapply the
            // same player data.
            data.content?.let(fragment::applyPlayerData)
        }

        @JvmStatic
        private fun setBadgeCount(
            fragment: CourseVideoFragment,
            badgeCount: Event2<Long>?
        ) {
            // A null event or already consumed content leaves the badge unchanged. A zero count,
            // or a video that is not bookmarked, hides it.
            val count = badgeCount?.content ?: return
            if (count != 0L && fragment.isBookmarked) {
                    fragment.binding.badgeText?.text = count.toString()
                    fragment.binding.badgeText?.visibility = View.VISIBLE
                } else {
                    fragment.binding.badgeText?.visibility = View.GONE
                }
        }

        @JvmStatic
        private fun onLiveExtrasChanged(
            fragment: CourseVideoFragment,
            extras: Event2<PrinoVexExtras>
        ) {
            val prinoVexExtras = extras.content ?: return

            // Polling is shown only when live class data is present, but the leaderboard is shown
            // for every event.
            prinoVexExtras.isLiveClass?.let {
                fragment.addLivePollingFragment(prinoVexExtras.entityId, it, prinoVexExtras.forDownloadedVideo)
            }

            fragment.showLeaderBoard(prinoVexExtras.entityId)
        }

        /** Index of the select page (plain or study-tab selector); select pages come first in setupTabs. */
        private fun getVideoPosition(fragment: CourseVideoFragment): Int =
            fragment.pagerAdapter?.getFragments()?.indexOfFirst {
                it === fragment.videoSelectFragment || it === fragment.selectFromGalveVanFragment
            } ?: -1

        /** Index of the rank page, the last page setupTabs adds beside a live chat; -1 without one. */
        private fun getTabCount(fragment: CourseVideoFragment): Int =
            fragment.classRankFragment?.let { fragment.pagerAdapter?.getFragments()?.indexOf(it) } ?: -1

        /** Index of the study-tab selector page; -1 when it is not in the pager. */
        private fun getSelectFragmentPosition(fragment: CourseVideoFragment): Int =
            fragment.selectFromGalveVanFragment?.let { fragment.pagerAdapter?.getFragments()?.indexOf(it) } ?: -1

        /** Index of the notes page; -1 when it is not in the pager. */
        private fun getSourceType(fragment: CourseVideoFragment): Int =
            fragment.notesFragment?.let { fragment.pagerAdapter?.getFragments()?.indexOf(it) } ?: -1

        /** A page change drops the keyboard a chat or notes page may have opened. */
        private fun resetTabState(fragment: CourseVideoFragment) {
            KeyboardUtils.hideKeyboardFromActivity(fragment.activity)
        }

        /** The player's fullscreen (landscape) control shows only on pages where landscape is allowed. */
        private fun setLandscapeState(fragment: CourseVideoFragment, allowed: Boolean) {
            fragment.playerController?.setFullscreenIconVisible(allowed)
        }

        /** A broken stream shows the retry overlay, whose button asks for a new m3u8 and reloads. */
        private fun onVideoStateReceived(fragment: CourseVideoFragment, event: Event2<Boolean>) {
            if (event.contentIfNotHandled == true) fragment.showContent()
        }

        @JvmStatic
        private fun onDownloadedPlayerReady(
            fragment: CourseVideoFragment,
            event: Event2<out Pair<VideoDownloadConfig, DrmSessionManager?>>
        ) {
            val pair = event.content ?: return
            // A downloaded video with no DRM settings is not prepared.
            val drmSettings = pair.second ?: return
            fragment.prepareDownloadedPlayer(pair.first, drmSettings)
        }

    private val onBookmarkButtonClicked: (CourseVideoFragment, Boolean) -> Unit = { fragment, bookmark ->
        fragment.courseViewModel?.updateBookmark(bookmark)
    }

    private val onSectionResult: (CourseVideoFragment, Event2<String?>?) -> Unit = { fragment, event ->
        event?.contentIfNotHandled?.let {
            fragment.hideNotesPanel()
            fragment.hideBanner()
            fragment.courseViewModel?.loadVideo(it)
        }
    }

    private val onRetryClicked2: (CourseVideoFragment, View) -> Unit = { fragment, _ ->
        fragment.shareVideo()
    }

    private val onPurchaseResult: (CourseVideoFragment, Event2<Any>) -> Unit = { fragment, event ->
        event.contentIfNotHandled?.let {
            fragment.handleVideoDownloadResult(it)
            // The download event is reset after handling so a later subscriber does not see it
            // again.
            fragment.courseVideoSharedViewModel.resetDownloadEvent()
        }
    }

    private val onEnrollmentResult: (CourseVideoFragment, Event2<Boolean>?) -> Unit = { fragment, event ->
        if (event?.contentIfNotHandled != null) {
            fragment.firstLoad = true
            fragment.showHeaderIfAllowed()
        }
    }

    private val onErrorResult: (CourseVideoFragment, Event2<Throwable>?) -> Unit = { fragment, error ->
        error?.contentIfNotHandled?.let { throwable ->
            if (NetworkUtils2.isNetworkAvailable(fragment.requireContext())) {
                fragment.onServerError(throwable)
            } else {
                fragment.viewModel.fetchDownloadConfig(fragment.videoId!!)
            }
        }
    }

    private val onSubmitClicked: (CourseVideoFragment, Any?) -> Unit = { fragment, _ ->
        fragment.viewModel.updateModuleDownloadState(
            fragment.isMasterclass,
            fragment.productId.orEmpty(),
            fragment.parentType.orEmpty(),
            fragment.lessonId3.orEmpty(),
            fragment.isLiveClass,
            fragment.hasModules
        )
    }

        /**
         * The companion handlers have no instance of their own, so each one receives the fragment
         * explicitly and reaches its private state through that parameter.
         */
        private fun dismissBalloon(fragmentContent: CourseVideoFragment,it: Event<Boolean>?) {
            // Any non-null content, true or false, triggers dismissal. A null event or null
            // content leaves the balloon untouched.
            if (it?.content as? Boolean != null) {
                // The safe call makes this a no-op when no balloon has been created.
                fragmentContent.balloon?.dismiss()
            }
        }

        /**
         * Sends a buffering analytics event built from the incoming attributes. Nothing is sent
         * when the event content is null.
         */
        private fun trackBufferEvent(fragmentContent: CourseVideoFragment,it: Event<VideoBufferEventAttributes>) {
            val content = it.content

            content?.let {
                // The network generation is read only when phone-state permission is held. Without
                // it the event reports "Unknown".
                val network = if (fragmentContent.hasPhoneStatePermission()) NetworkUtils2.getNetworkGeneration(fragmentContent.context) else "Unknown"
                AnalyticsRouter.trackEvent(
                    VideoBufferedEvent(
                        content.copy(
                            networkType = network,
                            type = fragmentContent.entityTypeArg
                        )
                    ), fragmentContent.context
                )
            }
        }

        /**
         * Resizes the info card in landscape when the keyboard height changes
         * */
        private fun onKeyboardHeightChanged(fragmentContent: CourseVideoFragment,it: Int) {
            // Nothing happens outside landscape, so keyboard height changes in portrait are
            // ignored entirely.
            if (fragmentContent.isLandScape) {
                // This is half the screen width, for example 1080 px wide gives 540.
                val width = DisplayUtils.getScreenWidth(fragmentContent.requireContext()) / 2
                // Keyboard is open: shrink the info card to half the screen width
                if (it > 0) {
                    fragmentContent.binding.infoCard?.let { view ->
                        val anim: Animation = ResizeAnimation(view = view, targetWidth = width)
                        // Both branches animate over 400 ms, so opening and closing resize at the
                        // same speed.
                        anim.duration = 400
                        view.startAnimation(anim)
                        // The bottom margin follows the keyboard height so the card sits above the
                        // keyboard.
                        fragmentContent.setBottomMargin(it)
                    }

                    fragmentContent.isKeyboardShown = true
                    // The value passed is the available height minus the keyboard height. For
                    // example, 1000 minus 400 gives 600. availableHeight starts at 0, so this
                    // subtraction depends on it having been set beforehand.
                    fragmentContent.playerController?.applyHeight(fragmentContent.availableHeight - it)
                } else {
                    fragmentContent.binding.infoCard?.let { view ->
                        val anim: Animation = ResizeAnimation(view = view, targetWidth = UiUtils.dpToPxWithDensity(fragmentContent.requireContext(), 300).toInt())
                        anim.duration = 400
                        view.startAnimation(anim)
                        // Without the keyboard, the full availableHeight is passed on unchanged.
                        fragmentContent.playerController?.applyHeight(fragmentContent.availableHeight)
                        fragmentContent.isKeyboardShown = true

                        // In this branch the height passed in is zero or negative, and it is
                        // forwarded to the margin as is.
                        fragmentContent.setBottomMargin(it)
                    }
                }
            }
        }

        /**
         * Shared by all instances and only ever added to here, so it keeps growing until the
         * process ends.
         */
        private var totalWatchTime: Long = 0

        private fun hideRankBadge(fragment: CourseVideoFragment, value: Boolean?) {
            // The value argument is ignored; the container is hidden every time.
            fragment.binding.snackbarContainer.visibility = View.GONE
        }

        private fun forwardUpdate(fragment: CourseVideoFragment, id: String) {
            fragment.showReportDialog(id)
        }

        /**
         * Being in the companion object, this total is shared by all instances of the fragment.
         */
        private var sessionWatchTime: Long = 0L
    }

    /**
     * Only portrait gets a bottom sheet; in landscape bottomSheetBehavior stays as it was,
     * possibly null, and the player is not resized here.
     */
    private fun setupBottomSheet() {
        // Initialize the bottom sheet behavior
        if (!isLandScape) {
            // BottomSheetBehavior.from throws when the view's layout params do not carry a
            // BottomSheetBehavior, so contentLayout must be declared as a bottom sheet in the
            // layout. A null contentLayout leaves the behavior null and every later call a no-op.
            bottomSheetBehavior =
                binding.toolbarLayout?.contentLayout?.let { BottomSheetBehavior.from(it) }
            bottomSheetBehavior2 = bottomSheetBehavior

            // The sheet starts hidden. Hiding needs isHideable to be true, which is set first.
            bottomSheetBehavior?.isHideable = true
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

            // React to bottom sheet state changes
            bottomSheetBehavior?.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Dragging and settling count as moving. Every other state, including
                        // hidden, counts as idle.
                        BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> {
                            onBottomSheetMoving()
                        }

                        else -> {
                            onBottomSheetIdle()
                        }
                    }

                    // The FAB follows the sheet only when the toggle is on. Otherwise its
                    // visibility is left to other code.
                    if (viewModel.isFabEnabled()) {
                        when (newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                binding.movableFab?.hide()
                            }

                            else -> {
                                // A locked player keeps the FAB hidden even while the sheet is
                                // visible.
                                if (isPlayerLocked()) {
                                    binding.movableFab?.hide()
                                } else {
                                    binding.movableFab?.show()
                                }
                            }
                        }
                    }

                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // A status container measured at zero height means no status bar
                            // occupies the top, so the sticky-top coupon fragment may take the
                            // fragment container.
                            if (binding.statusContainer?.measuredHeight == 0) {
                                // parentFragmentManager throws when the fragment is not attached,
                                // and the callback can fire after detach, so this guard is needed.
                                if (isAdded && activity != null) {
                                    val fragment = parentFragmentManager.findFragmentByTag("DalnoZoGoalPitchFragmentStickyTop")
                                    if (fragment != null) {
                                        if (binding.fragmentContainer?.isVisible != true) {
                                            binding.fragmentContainer?.visibility = View.VISIBLE

                                        }
                                        // The top coupon fragment and the tab frame are never left
                                        // visible together.
                                        binding.tabBinding?.frame?.visibility = View.GONE
                                    }
                                }
                            }
                        }

                        BottomSheetBehavior.STATE_HIDDEN -> {
                            if (isAdded && activity != null) {
                                // Looks up the sticky-bottom tag, unlike the expanded branch which
                                // looks up the sticky-top tag.
                                val fragment = parentFragmentManager.findFragmentByTag("DalnoZoGoalPitchFragmentStickyBottom")
                                if (fragment != null) {
                                    binding.fragmentContainer?.visibility = View.GONE
                                    // The tab frame is shown again only when it is not already
                                    // visible.
                                    val shouldSkipTabbed =
                                        binding.tabBinding?.frame?.isVisible == true

                                    if (!shouldSkipTabbed) {
                                        binding.tabBinding?.frame?.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            // Sizes the player from the default 360 by 640 values unless they were changed before
            // this runs.
            resizePlayerHeight(videoWidth, playerHeight, 0)
        }
    }

    private fun updateLastSeekPosition(seekPos: Long?) {
        // A null position keeps the previous value, so lastSeekPosition always holds the last
        // known real position.
        if (seekPos != null) {
            lastSeekPosition = seekPos
        }
    }

    // Ticks once per second on the main thread
    private fun startWatchTimer() {
        // Each call adds one more interval. Calling it twice without clearing timerDisposable
        // makes onTimerTick run twice per second. The tick count passed in restarts from 0 with
        // each new subscription.
        timerDisposable.add(
            Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onTimerTick(it) }
        )
    }

    /** One second of watching more since the player started (the screen-attributes start time). */
    private fun onTimerTick(tick: Long) {
        elapsedSeconds++
    }

    /** Page swipes are held while the chat/notes sheet is dragged or settling. */
    private fun onBottomSheetMoving() {
        getPager()?.isUserInputEnabled = false
    }

    private fun onBottomSheetIdle() {
        getPager()?.isUserInputEnabled = true
    }

    private fun sendPipEvent(triggeredFrom: String?) {

        with(this) {
            // No event is tracked when createAttributes returns null.
            viewModel.buildScreenAttributes(
                courseId,
                classId,
                lastSeekPosition.toString(),
                elapsedSeconds.toString()
            )?.let {
                // The reported paused position is lastSeekPosition, which may lag the current
                // position if no seek update came in.
                AnalyticsRouter.track(CourseVideoPipEvent(it, triggeredFrom.orEmpty()), context)
            }
        }

    }

    /**
     * The change flag is ignored. This always shows the ad and the FAB, and in landscape also
     * collapses the side panel.
     */
    private fun showAdOnChange(fragment: CourseVideoFragment, change: Boolean?) {
        with(fragment) {
            binding.adContainer?.visibility = View.VISIBLE
            binding.movableFab.show()
            if (isLandScape) {
                collapseSidePanel()
            }
        }
    }

    private fun liveState(isLiveClass: Boolean = false): String {
        // A visible bottom bar wins over live status, so a currently live entity is still reported
        // as "Future".
        return if (isBottomBarVisible) {
            "Future"
        } else {
            val entity = viewModel.currentEntity
            when {
                entity?.isLiveCurrently == true -> "Live"
                // The parameter shadows the field of the same name. It defaults to false and does
                // not read isLiveClass from this object.
                isLiveClass -> "Live"
                else -> "Past"
            }
        }
    }

    private fun sendSlugChange(fragment: CourseVideoFragment, change: String?) {
        with(fragment) {
            val fromCoursePage =
                courseSlug.isNullOrEmpty().not() && pendingLoad && screenEventSent.not()

            if (fromCoursePage) {
                // The slug is overwritten before the call, so the fallback below uses the new
                // value. An empty change falls back to courseSlug, which at that point is already
                // that same empty value.
                courseSlug = change
                // classId is preferred and classTitle is the fallback only when classId is empty.
                viewModel.sendSelectStarted(classId.ifEmpty { classTitle }, productId, batchId, change?.ifEmpty { courseSlug } ?: courseSlug, batchId4, batchId5, examName2)
                // Marks the event as sent, so later slug changes in the same screen do not send it
                // again.
                screenEventSent = true
            }
        }
    }

    private fun hideAllStates() {
        with(binding) {

            // Hides the snackbar container together with the placeholders and the other states, so
            // only what is shown next stays visible.
            snackbarContainer.visibility = View.GONE
            hidePlayerPlaceholders()
            hideBinding()
            hideContainer()
            hideEndCard()
            hideEmptyStates()
        }
    }


    /**
     * messageRes must be a valid string resource. getString throws Resources.NotFoundException
     * otherwise. Progress, sort and the bottom container are hidden so the error banner is the
     * only state shown.
     */
    private fun showErrorState(messageRes: Int) {
        with(binding) {
            snackbarContainer.visibility = View.VISIBLE
            bannerBinding?.root?.visibility = View.VISIBLE
            progressBinding?.root?.visibility = View.GONE
            sortBinding?.root?.visibility = View.GONE
            bottomContainer?.visibility = View.GONE
            bannerBinding.text.text = getString(messageRes)
        }
    }

    private var pendingStreamPair: Pair<String, String>? = null

    private var isFullscreen = false

    private var selectedTab: Int = 0

    private var adapter: MasterclassVideoAdapter? = null

    private var selectedIndex: Int = -1

    private var isFreeDemo: Boolean? = null

    private var startTime2: Long = 0L

    private var isActive = true

    private var bottomSheetBehavior2: BottomSheetBehavior<ConstraintLayout>? = null

    private var bottomSheetBehavior3: BottomSheetBehavior<ConstraintLayout>? = null

    private var isKeyboardShown: Boolean = false

    private var nextActivitiesDialog: NextActivitiesScheduleDialogFragment? = null

    private var enrollDialog: VelviRaEnrollDialogFragment? = null

    private fun onJoinRequestResult(fragment: CourseVideoFragment, result: RequestResult<*>?) {
        // The unchecked cast means a success result is only acted on when its payload is a Boolean
        // true; a false payload changes nothing and shows no toast.
        if (result is RequestResult.Success<*> && (result.data as Boolean)) {
            // The flag is set before the controls are refreshed so that updateControlsVisibility
            // sees the joined state.
            fragment.hasJoinedLive = true
            fragment.updateControlsVisibility(fragment.areControlsVisible, true)
            ToastUtils.showShortToast(fragment.context, fragment.getString(com.dornerio.tbapp.resource_module.R.string.masterclass_join_toast_msg))
            fragment.refreshAdapterItems()
            fragment.logMasterclassSeriesJoined()
        }
    }

    private var hasJoinedLive: Boolean = false

    private fun sendPrinoVexFunnelEvent(eventType: String?, questionState: String?) {
        val poll = PrinoVexFunnelAttributes(
            videoId = classId2.orEmpty(),
            stage = eventType.orEmpty(),
            pollingMethod = questionState.orEmpty()
        )
        // A missing class id is sent as an empty string instead of null.
        courseVideoSharedViewModel.setFunnelAttributes(poll)
    }

    private fun launchPrinoVexFragment(fragment: CourseVideoFragment) {
        // The poll fragment is added inside the fragment's lifecycle scope, so it is tied to the
        // fragment's lifecycle; a null fragment adds nothing.
        fragment.lifecycleScope.launchWhenStarted {
            val pollFragment = fragment.getLivePollingFragment()
            if (pollFragment != null) {
                fragment.childFragmentManager.beginTransaction().remove(pollFragment).commit()
            }
        }
        // Module data is fetched right away, without waiting for the poll fragment to be added.
        fragment.fetchModuleData()
    }

    private fun updateTopBarSelection(isFree: Boolean) {
        // Index of the last top bar item, refreshed after the list is submitted
        var topBarIndex = -1

        // Top bar items are replaced with copies carrying the new modules flag, while every other
        // item keeps its original instance, so only the top bar differs from the previous list.
        val updated: List<Any>? = items?.mapIndexed { idx, item ->
            if (item is MasterclassVideoTopBarItem) {
                // If several top bar items exist, this ends up holding the index of the last one.
                topBarIndex = idx
                item.copy(
                    hasModules = isFree
                )
            } else {
                item
            }
        }
        // When items is null nothing is stored or submitted, so the adapter keeps its list.
        if (updated != null) {
            items = updated
            adapter?.submitList(updated)
        }

        // The copy may compare equal to the old item in the list differ, so the row is also
        // redrawn explicitly; a negative index means no top bar item was found.
        if (topBarIndex >= 0) adapter?.notifyItemChanged(topBarIndex)
    }

    private var isEnrolled3: Boolean = false

    private fun onUpdateDialogConfirm(
        dialog: Dialog,
        fragment: CourseVideoFragment,
        appUpdateInfo: AppUpdateInfo,
        updateType: Int,
        view: View?
    ) {
        // The dialog is hidden before the update flow starts and dismissed only after
        // startAppUpdateFlow returns.
        dialog.hide()
        fragment.startAppUpdateFlow(appUpdateInfo, updateType)
        dialog.dismiss()
    }

    private fun onServerTimeChanged(fragment: CourseVideoFragment, value: Long?) {
        // A null server time is ignored, keeping the last known value.
        value?.let { fragment.serverTimeMillis = it }
    }

    /**
     * Only the first instructor and the first activity tag are used; the others are dropped.
     */
    private fun toUiLessonItem(item: MasterclassLessonItem): MasterclassUILessonItem {
        return MasterclassUILessonItem(
            lessonId = item._id,
            lessonName = item.properties?.lessonName,
            startTime = item.properties?.startTime,
            endTime = item.properties?.endTime,
            scheduleDays = item.schedule?.days,
            mcSeriesId = item.mcSeriesId,
            mcSeriesName = item.mcSeriesName,
            isForYou = item.isForYou,
            isSeriesEnrolledByUser = item.isSeriesEnrolledByUser(),
            reminderFlag = item.reminderFlag,
            instructorImage = item.instructors?.getOrNull(0)?.image,
            instructorName = item.instructors?.getOrNull(0)?.name,
            labelTag = MasterclassUISeriesActivityTagProperties(
                title = item.activityTags?.getOrNull(0)?.title,
                darkTextColor = item.colorTheme?.darkTheme,
                darkBgColor = item.colorTheme?.darkBgTheme,
                lightTextColor = item.colorTheme?.lightTheme,
                lightBgColor = item.colorTheme?.lightBgTheme
            ),
            pitchCID = item.pitchCID,
            isVideoModuleLive = item.isVideoModuleLive(),
            videoStreamStatus = item.videoStreamStatus,
            videoID = item.videoID,
            modulesSize = item.modules?.size,
            isYoutubeVideo = !item.youtubeVideoLinkIfExists.isNullOrEmpty(),
            ytVideoLink = item.youtubeVideoLinkIfExists
        )
    }

    private fun onStreamPairReceived(fragment: CourseVideoFragment, pair: Event2<Pair<String, String>>) {
        // getContent returns null for an event that has no content to hand out, so an event is
        // acted on at most once per non-null read.
        val p = pair.content
        if (p != null) {
            // The pair is kept so it is still available after startDownload is called with its two
            // parts.
            fragment.pendingStreamPair = p
            fragment.startDownload(p.second, p.first)
        }
    }

    private fun onLiveUrlReceived(fragment: CourseVideoFragment, url: Event2<String>) {
        // Null content means the link is not shared again.
        val link = url.content
        if (link != null) {
            fragment.shareVideoLink(link)
        }
    }

    private fun setBottomMargin(bottomMarginPx: Int) {
        // The cast assumes the container's parent gives it margin layout params; any other type
        // throws.
        val lp = binding.bottomContainer.layoutParams as ViewGroup.MarginLayoutParams
        // Left, top and right margins are reset to zero, not kept.
        lp.setMargins(0, 0, 0, bottomMarginPx)
        // Assigning the params back makes the view apply the new margin.
        binding.bottomContainer.layoutParams = lp
    }

    private fun onExpandClick(fragment: CourseVideoFragment, v: View) {
        // Only bottomSheetBehavior is changed here; the other two behaviors are left as they are.
        fragment.bottomSheetBehavior?.setState(3)
        fragment.binding.movableFab.show()
    }

    /**
     * Only portrait recalculates the frame height; in landscape the stored video size is left
     * untouched too.
     */
    private fun updateVideoHeight(topContainerHeight: Int, videoWidth: Int, videoHeight: Int) {
        if (!isLandScape) {
            this.videoWidth = videoWidth
            this.playerHeight = videoHeight
            // The frame height is the top container size scaled by the aspect ratio from
            // DisplayUtils, cut to an Int; for example 360 scaled by 0.5625 gives 202.
            val aspectRatio = DisplayUtils.getAspectRatio(videoWidth, videoHeight)
            val height = topContainerHeight * aspectRatio
            binding.mainContainer?.layoutParams?.height = height.toInt()
        }
    }

    private var courseDescription: String? = null

    private var selectedTab2: Int = 0

    private fun setBlackBackground() {
        binding.contentLayout?.setBackgroundColor(Color.BLACK)
    }

    private fun toSeriesCardData(
        s: MasterclassSeriesItem?,
        entity: Entity,
        ins: Instructor?
    ): MasterclassVideoLessonSeriesDetailModel {
        // Start time prefers the series schedule, then the series properties, then the entity, so
        // a missing series still yields the entity's time.
        val fallbackTime =
            s?.properties?.schedule?.startsAt
                ?: s?.properties?.startTime
                ?: entity.startTime
        // End time follows the same order of fallbacks as the start time.
        val fallbackEndTime =
            s?.properties?.schedule?.endsAt
                ?: s?.properties?.endTime
                ?: entity.endTime

        return MasterclassVideoLessonSeriesDetailModel(
            seriesName = s?.properties?.title ?: this@CourseVideoFragment.courseName,
            seriesID = s?._id.orEmpty(),
            isNotJoined = if (s != null) !s.isSeriesEnrolledByUser else isEnrolled3,
            labelTag = MasterclassUISeriesActivityTagProperties(
            title = s?.properties?.activityTags?.getOrNull(0)?.title,
            darkTextColor = s?.calcProperties?.colorTheme?.darkTheme,
            darkBgColor = s?.calcProperties?.colorTheme?.darkBgTheme,
            lightTextColor = s?.calcProperties?.colorTheme?.lightTheme,
            lightBgColor = s?.calcProperties?.colorTheme?.lightBgTheme
        ),
        lessonTitle = entity.name,
        keyPoints = s?.properties?.uspArray ?: emptyList(),
        startTime = fallbackTime,
        endTime = fallbackEndTime,
        scheduleDays = s?.properties?.schedule?.days ?: emptyList(),
        instructorName = ins?.name.orEmpty(),
        instructorImage = ins?.photo.orEmpty(),
        instructorExp = ins?.shortBio.orEmpty()
        )
    }

    private fun onCloseClick(fragment: CourseVideoFragment, v: View) {
        // The flag is cleared before the sheet state changes, so code run by that change sees it
        // collapsed.
        fragment.isBottomSheetExpanded = false
        fragment.setBottomSheetState(false)
    }

    private var videoId: String? = null

    private var isBannerShown = false

    private var lastUpdateTime: Long = 0

    private var lastUpdateTime2: Long = 0

    private var currentTab: Int = 0

    private var isBannerOpened = false

    private var examName: String? = null

    private var routinePosition = 0

    private val containerId: Int = 3

    private var pdfNotesDialog: PdfNotesDialogFragment? = null

    private var dataState: String? = null

    private var isLive: Boolean = false

    private var isMasterclass: Boolean = false

    private var endTime2: Long = 0

    private fun resetBackgroundColors() {
        binding.toolbarLayout?.cardView?.setCardBackgroundColor(ThemeUtils.resolveAttributeValue(binding.root.context, com.dornerio.tbapp.resource_module.R.attr.color_appSecondaryBackground))
        binding.toolbarLayout?.footerLayout?.setBackgroundColor(0)
    }

    /**
     * Picks the error path by connectivity: with a network the failure is treated as a server
     * error, without one as a network error.
     */
    private fun handleError(requestResult: RequestResult.Error<*>) {
        val error = requestResult.error
        when (NetworkUtils2.isNetworkAvailable(requireContext())) {
            true -> onServerError(error)
            false -> onNetworkError(error)
        }
    }

    /**
     * The created sheet is kept in tbPassBottomSheet so the fragment holds a reference to it, and
     * it is shown on the parent fragment manager under the sheet's own tag. A missing productId is
     * passed as an empty string.
     */
    private fun showTbPassBottomSheet() {
        val sheetBundle = TBPassBottomSheetBundle(
                "GalveVan",
                "Video Download Icon",
                false,
                "testPass",
                "StudyLessonDownload",
                productId ?: ""
        )
        val args = Bundle()
        args.putParcelable(TBPassBottomSheet.getBundleKey(), sheetBundle)
        args.putBoolean("fromGalveVan", true)
        val sheet = TBPassBottomSheet.newInstance(args)
        tbPassBottomSheet = sheet
        sheet?.show(parentFragmentManager, TBPassBottomSheet.getTagName())
    }

    private fun showLoadingState() {

        showLoading()

    }

    private fun hideLoadingViews() {
        binding.toolbarLayout?.footerLayout?.visibility = View.GONE
        binding.toolbarLayout?.backImage?.visibility = View.GONE
    }

    private fun showContentView() {
        binding.loader.visibility = View.VISIBLE
    }

    private fun updateFabState() {
        if (!isBannerShown) {
            binding.movableFab?.hide()
        } else {
            binding.movableFab?.show()
        }
    }

    /**
     * Below Android Q this does nothing, so the FAB and the isBannerShown flag keep their current
     * state.
     */
    private fun resetFabState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.movableFab?.hide()
            isBannerShown = false
        }
    }

    /**
     * The PDF button is touched only when the entity has access. Without access, layoutThree keeps
     * whatever visibility and listener an earlier bind left on it.
     */
    private fun bindCourseEntity(entity: Entity, isAlreadySaved: Boolean?) {
        binding.videoBinding?.root?.visibility = View.VISIBLE
        binding.chip?.visibility = View.GONE
        if (entity.hasAccess) {
            val resourceUrls = entity.resourceUrls
            // When there are no resource URLs the button is hidden and its listener cleared, so a
            // stale listener cannot open URLs from a previously bound entity.
            if (!resourceUrls.isNullOrEmpty()) {
                binding.videoBinding?.layoutThree?.visibility = View.VISIBLE
                binding.videoBinding?.layoutThree?.setOnClickListener {
                    onDownloadPdfClicked(this,resourceUrls,it )
                }
            } else {
                binding.videoBinding?.layoutThree?.visibility = View.GONE
                binding.videoBinding?.layoutThree?.setOnClickListener(null)
            }
        }

        // For a masterclass the saved state comes from isAlreadySaved, and a null value leaves the
        // current state unchanged. Otherwise it always comes from the entity.
        if (isMasterclass) {
            isAlreadySaved?.let { setSavedState(it) }
        } else {
            setSavedState(entity.isSaved)
        }

        binding.videoBinding?.layoutSix?.setOnClickListener {
            onSaveVideoClick(this, it)
        }
        binding.videoBinding?.layoutFive?.setOnClickListener {
            onEntityClick(this, entity, it)
        }

        // Masterclasses decide the download button from isOffline, while other content uses
        // availableForDownload. In both cases a true flag passes false to updateDownloadButton.
        if (isMasterclass) {
            if (entity.isOffline) {
                updateDownloadButton(false, entity)
            } else {
                updateDownloadButton(true, entity)
            }
        } else {
            if (entity.availableForDownload) {
                updateDownloadButton(false, entity)
            } else {
                updateDownloadButton(true, entity)
            }
        }

        binding.videoBinding?.layoutFour?.setOnClickListener {
          handleViewClick(this,it)
        }

        // With every action shown, one of them is dropped to keep the row readable
        if (binding.videoBinding?.layoutFive?.visibility == View.VISIBLE &&
                binding.videoBinding?.layoutSix?.visibility == View.VISIBLE &&
                binding.videoBinding?.layoutThree?.visibility == View.VISIBLE &&
                binding.videoBinding?.layoutOne?.visibility == View.VISIBLE &&
                binding.videoBinding?.layoutFour?.visibility == View.VISIBLE) {
            binding.videoBinding?.layoutFive?.visibility = View.GONE
        }
    }

    private var elapsedTime: Long = 0

    private var notesFragment: TormeLixFragment? = null

    var selectFromGalveVanFragment: VideoSelectFromGalveVanFragment? = null

    private var isLiveSession = false

    private var moduleList: List<Any>? = null

    private var isPlaying = false

    private var isCompleted = false

    private var lastSyncTime: Long = 0

    private var hasModules = false

    private var isOffline: Boolean? = null

    private var isFromLesson = false

    private var source: String? = null

    private var videoSessionHelper: VideoSessionHelper? = null

    private var downloadConfig: VideoDownloadConfig? = null

    private var endTime: Long = 0

    private var isTracked = false

    private var playerWidth = 640

    private var isPortrait = true

    private val chatTabIndex = 0

    private val notesTabIndex = 1

    private var hasNotesTab = false

    private var hasPracticeTab = false

    private var moduleBatchId: String? = null

    private var videoTitle: String? = null

    private var courseType: String? = null

    private var analytics: AppRemoteConfig? = AppRemoteConfig.getInstance()

    private var tabLayoutMediator: TabLayoutMediator? = null

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupTabs(tabFragment: Fragment?) {
        if (!viewModel.isFabEnabled() && isBannerShown)  binding.movableFab?.hide()

        // A new adapter is built on each call, so the fragments added below are the only pages;
        // the order they are added in fixes each page's position.
        pagerAdapter = FragmentManagerPagerAdapter(
            childFragmentManager,
            lifecycle
        )

        updateGoalSubs()
        // The select tab is added only when the class is not completed, a title exists, the
        // network is up, no download config is set (not an offline download), the batch has not
        // expired, and the screen is a masterclass or a skill course that is not being returned
        // to.
        if(!viewModel.isClassCompleted(courseId, classId)
            && hasTitle()
            && NetworkUtils2.isNetworkAvailable(requireContext())
            && downloadConfig== null
            && (isMasterclass || ((isSkillCourse) && !isReturning)) && !viewModel.isBatchExpired(batchId)){
            createSelectFragment()
            videoSelectFragment?.let { pagerAdapter?.addFragment(it); hasPracticeTab = true }
        }
        // The study-tab page needs loaded modules (selectedTab holds their count after
        // onModulesFetched), a user who is not enrolled, and no download config.
        if (hasModules && selectedTab > 0 && !isEnrolled && downloadConfig == null) {
            getGalveVanFragment()
            selectFromGalveVanFragment?.let { pagerAdapter?.addFragment(it) }
        }

        // The passed-in tab fragment, then notes, then the rank page follow any select pages, so
        // their positions shift by one for each select page added above.
        if (tabFragment != null)
            pagerAdapter?.addFragment(tabFragment)
        if (notesFragment != null) {
            pagerAdapter?.addFragment(notesFragment!!)
        }
        // The rank page is added only beside a live chat tab.
        if (tabFragment is LiveChatFragment) {
            getClassRankFragment()
            classRankFragment?.let { pagerAdapter?.addFragment(it) }
        }
        val pager = getPager()

        // Landscape and portrait layouts each hold their own tab layout and pager; these lookups
        // must pick the same orientation as getPager so the mediator links a matching pair.
        val tabs = if (isLandScape) {
            binding.tabLayout
        } else {
            binding.toolbarLayout?.tabLayout
        }
        // Keeps one page on each side alive, so switching between neighbouring tabs does not
        // recreate their fragments.
        pager?.offscreenPageLimit = 1
        pager?.adapter = pagerAdapter
        if (tabs != null && pager != null) {
            // Tab labels are chosen by position: the first page (select, else chat, else notes), then
            // notesTabIndex (1), combinedPage (2) and containerId (3), each shifted by a select page.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(tabs, pager) { tab, position ->
                when {
                    position == currentTab -> {
                        if (videoSelectFragment != null && hasPracticeTab && !hasModules) {
                            configureTab(tab)
                        } else {
                            if (hasModules && selectedTab > 0) {
                                configureTab(tab)
                            } else {
                                // With no practice or study tab at this position, both flags are
                                // cleared, so later checks treat the screen as having neither tab.
                                hasPracticeTab = false
                                if (tabFragment != null) configureChatTab(tab, tabFragment) else {
                                    hasNotesTab = false
                                    setupNotesTab(tab)
                                }
                            }
                        }
                    }
                    position == notesTabIndex -> {
                        if (tabFragment != null) {
                            if (videoSelectFragment != null && hasPracticeTab && !hasModules) configureChatTab(
                                tab,
                                tabFragment
                            ) else setupNotesTab(tab)
                        } else setupNotesTab(tab)
                    }

                    position == combinedPage -> {
                        if (videoSelectFragment == null) configureRankTab(tab)
                        else setupNotesTab(tab)
                    }

                    position == containerId -> {
                        configureRankTab(tab)
                    }

                }
            }.also { it.attach() }

            // Runs only once a tab layout and pager exist and the mediator is attached.
            resetPlaybackTimer()

        }
        // On each page change, positions are checked against the video, tab-count and select
        // positions to decide whether the landscape state is allowed and whether tab state is
        // reset.
        pageChangeCallback?.let { pager?.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                when {
                    position == getVideoPosition(this@CourseVideoFragment) && videoSelectFragment != null -> {
                        resetTabState(this@CourseVideoFragment)
                        setLandscapeState(this@CourseVideoFragment,false)
                    }

                    position == getTabCount(this@CourseVideoFragment) -> {
                        setLandscapeState(this@CourseVideoFragment,false)
                        resetTabState(this@CourseVideoFragment)
                    }

                    (videoSelectFragment == null && position == getSelectFragmentPosition(this@CourseVideoFragment)) -> {
                        setLandscapeState(this@CourseVideoFragment,false)
                        resetTabState(this@CourseVideoFragment)
                    }

                    position != getVideoPosition(this@CourseVideoFragment)
                            && position != getSourceType(this@CourseVideoFragment)
                            && position != getSelectFragmentPosition(this@CourseVideoFragment) -> {
                        // Landscape is allowed on other pages only while polling is not active.
                        if (!isPollingActive()) {
                            setLandscapeState(this@CourseVideoFragment,true)
                        }
                    }
                    else -> resetTabState(this@CourseVideoFragment)
                }
                // In study-tab mode the floating button shows only on the video page. Leaving that
                // page shows loading and clears the fullscreen flag, so the next return starts out
                // of fullscreen.
                if(isGalveVanModeOf(this@CourseVideoFragment)) {
                    if (position == getVideoPosition(this@CourseVideoFragment) && selectFromGalveVanFragment != null) {
                        if (isLandScape && isVideoFullscreen()) {
                            binding.movableFab?.hide()
                            courseVideoSharedViewModel.setLoading(false)
                        } else {
                            binding.movableFab?.show()
                            courseVideoSharedViewModel.setLoading(false)
                        }
                    } else {
                        binding.movableFab?.hide()
                        courseVideoSharedViewModel.setLoading(true)
                        videoFullscreen = false
                    }
                }

                // The superclass handler is called after the custom handling.
                super.onPageSelected(position)
            }
        }
        pageChangeCallback = callback
        pager?.registerOnPageChangeCallback(callback)
    }

    private fun onModulesFetched(data: List<Any>) {
        hideLoading()
        // selectedTab holds the module count, so any value above 0 means modules exist for the tab
        // checks in setupTabs.
        selectedTab = data.size
    }

    private fun showAutoTimeBanner(){
        val context = context
        // A setting that cannot be read counts as 0, which shows the banner. The banner shows
        // whenever automatic network time is off, since device time may then be unreliable for
        // schedule checks.
        if(context != null && Settings.Global.getInt(context.contentResolver,Settings.Global.AUTO_TIME, 0) != 1){
            binding.listBinding?.root?.visibility = View.VISIBLE
        }
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                showLoadingState()
            }

            is RequestResult.Success<*> -> {
                // A success result is assumed to carry a list; any other payload fails the cast at
                // this line.
                val data = result.data as List<Any>
                onModulesFetched(data)
            }

            is RequestResult.Error -> {
                handleError(result)
            }
        }
    }

    private fun openActivityContent(activity: NextActivity?) {
        // activity must be non-null here, otherwise this throws.
        val id = activity!!.id
        if (ClassProgressHelper.isAvailable(
                activity.curTime,
                activity.availableFrom
            )
        ) {
            // Any course type other than exactly "Free Demo" (case-sensitive) counts as paid.
            val isFreeDemo = courseType == "Free Demo"
            val isPaid = !isFreeDemo

            // The current screen is finished before the next one starts, so back navigation does
            // not return to this video.
            requireActivity().finish()

            if (isLiveClass) {
                if (isFromLesson) {
                    // For live classes, the lesson path and the bundle path differ. The bundle
                    // path passes an empty course id when it is null, while launchCodingModule
                    // below requires courseId to be non-null.
                    CodingModuleActivity.startCodingModuleForLesson(
                        requireContext(),
                        courseId,
                        id,
                        lessonId,
                    )
                } else {
                    CodingModuleActivity.openLessonBundle(
                        requireContext(),
                        courseId ?: "",
                        id,
                        lessonId,
                        activity.name,
                        courseName,
                        activity.isDemoClass
                    )
                }
            } else {
                CodingModuleActivity.launchCodingModule(
                    requireContext(),
                    id,
                    activity.name,
                    courseName,
                    true,
                    isPaid,
                    null,
                    sectionId,
                    isFreeDemo,
                    courseId!!,
                    courseType,
                    activityId,
                )
            }
        } else {
            // Content that is not yet available opens the module state screen instead, which needs
            // courseId to be non-null.
            requireActivity().finish()
            ModuleStateHandlingActivity.start(
                requireContext(),
                activity.type,
                activity.id,
                courseId!!,
                activityId,
                courseType,
                sectionId,
                moduleBatchId,
                isEnrolled
            )
        }
    }

    private fun openNextActivity(activity: NextActivity) {
        hideLiveViews()
        when {
            // The video-like types are compared ignoring case, whereas "Notes" and "CodingProblem"
            // are matched exactly.
            activity.type.equals("Live Class", true) ||
                    activity.type.equals("Video", true) ||
                    activity.type.equals("Doubt Class", true) -> {

                requireActivity().finish()
                launchVideoActivity(activity.id)
            }

            activity.type == "Notes" -> {
                if (isMasterclass) {
                    SymeVanActivity.openExamNotes(
                        requireContext(),
                        activity.id,
                        lessonId,
                        parentType,
                        productId,
                        activity.name
                    )

                } else {
                    navigateToNextActivity(activity)
                }
            }

            activity.type.equals("Assignment", true) -> {
                // When no deadline text can be formatted, nothing is opened.
                val toShow = formatDeadline(
                    activity.deadline,
                    activity.extraDays
                ) ?: return

                // Days left are counted from the deadline plus the extra days up to today. With a
                // formatted deadline this value is assumed to be non-null, and lastDay is true
                // when it is 0 or less, for example a deadline that falls today.
                val daysLeft = computeDeadline(activity.deadline, activity.extraDays)
                    ?.let { date ->
                        val utils = DateHelper
                        val today = Date()
                        utils.getDaysBetweenCeil(date, today)
                    }

                AssignmentModuleActivity.start(
                    context = requireContext(),
                    assignmentName = activity.name,
                    deadlineData = activity.deadline,
                    courseId = courseId,
                    assignmentId = activity.id,
                    isAvailable = isExpired(activity.availableFrom),
                    isExpired = isDeadlinePassed(activity.deadline),
                    isFinallyExpired = daysLeft!! <= 0,
                    finallyExpiredDate = toShow,
                    assignmentStatus = "incomplete"
                )
            }

            activity.type == "CodingProblem" -> {
                openActivityContent(activity)
            }

            activity.type.equals("Lesson", true) -> {
                requireActivity().finish()

                if (isMasterclass) {
                    LessonsExploreActivity.startMasterClass(
                        requireContext(),
                        productId,
                        activity.id,
                        null,
                        isSkillCourse = isSkillCourse
                    )
                } else {
                    LessonsExploreActivity.startCourse(
                        requireContext(),
                        courseId,
                        activity.id,
                        isSkillCourse,
                        isEnrolled
                    )
                }
            }

            // This branch is reached only for live classes whose type matched none of the cases
            // above.
            isLiveClass -> {
                openActivityByType()
            }

            else -> {
                // With no courseId, nothing happens and the screen stays open.
                courseId?.let { id ->
                    requireActivity().finish()
                    ModuleStateHandlingActivity.start(
                        requireContext(),
                        activity.type,
                        activity.id,
                        id,
                        activityId,
                        courseType,
                        sectionId,
                        moduleBatchId,
                        isEnrolled
                    )
                }
            }
        }
    }

    private fun getPager(): ViewPager2? {
       // Returns the pager from the layout that matches the current orientation.
       return if(isLandScape) {
           binding.viewPager
       }else binding.toolbarLayout?.viewPager
    }

    /** Opens the page the view model selected in the chat/notes pager of this orientation. */
    private fun selectPosition(position: Int) {
        getPager()?.setCurrentItem(position, false)
    }

    private var component: VideoContainerComponent? = null

    private var supportMiuiVersionAbove: Int = 0

    private var teacherName: String? = null

    private var instanceFrom: String? = null

    private var goalTitle: String = ""

    private var goalId: String = ""

    private var groupTagID: String = ""

    private var groupTagName: String = ""

    private var nextVideoId: String? = ""

    private var openedFrom: String = ""

    private var isDalteVia: Boolean = false

    private val disposables = CompositeDisposable()

    private var learnViewed: Boolean = false

    private var isPictureInPictureEnabled: Boolean = true

    private var isCastReady: Boolean = false

    private var isSelvoLia: Boolean = false

    private var isAutoPlayTypeGalveVan = false

    private var isFromMasterclass = false

    private var isFromLessonScreen = false

    private var isFromLessonExtListScreen = false

    private var isFromSavedNotes = false

    private var shouldShow = false

    private var isLockingEnabled = false

    private var isNotEnrolled = false

    private var isFutureMasterClass = false

    private var isBottomBarLayoutVisible = false

    private fun prepareModuleItem(data: Entity) {
        if (isFromMasterclass) {
            if (data.isOffline) {
                // Masterclass items get a download button only when the entity is offline; other
                // items only when it is available for download. videoId must already be set from
                // the arguments, or the !! throws.
                val type = viewModel.buildLiveClassItem(videoId!!, isFromMasterclass, productId.orEmpty(), parentType.orEmpty(), lessonId.orEmpty(), isFromLessonScreen, isAutoPlayTypeGalveVan)
                type.isDemoClass = data.isDemoClass
                updateDownloadButton(type)
            }
        } else {
            if (data.availableForDownload) {
                // Outside masterclasses the study-tab autoplay flag is always passed as false.
                val type = viewModel.buildLiveClassItem(videoId!!, isFromMasterclass, productId.orEmpty(), parentType.orEmpty(), lessonId.orEmpty(), isFromLessonScreen, false)
                type.isDemoClass = data.isDemoClass
                updateDownloadButton(type)
            }
        }
    }

    private fun readArguments() {
        val bundle = arguments ?: return
        if (bundle.containsKey(EXTRA_COURSE_ID))
            // Reading the course id also resets productId to it, or "" when the stored value is
            // null; a later EXTRA_PARENT_ID entry overrides this.
            courseId = bundle.getString(EXTRA_COURSE_ID).also { productId = it ?: "" }
        if (bundle.containsKey(EXTRA_MODULE_ID))
            videoId = bundle.getString(EXTRA_MODULE_ID)

        if (bundle.containsKey(EXTRA_SAVED_NOTES))
            isFromSavedNotes = bundle.getBoolean(EXTRA_SAVED_NOTES, false)

        if (bundle.containsKey(EXTRA_SHOULD_SHOW))
            shouldShow = bundle.getBoolean(EXTRA_SHOULD_SHOW, false)

        if (bundle.containsKey(EXTRA_FROM_LESSON))
            isFromLessonScreen = bundle.getBoolean(EXTRA_FROM_LESSON, false)

        // Lesson details are only passed when opened from a lesson
        if (isFromLessonScreen) {
            if (bundle.containsKey(EXTRA_LESSON_ID))
                // toString() on a null string gives the literal text "null", not a Kotlin null;
                // the other toString() reads below behave the same way.
                lessonId = bundle.getString(EXTRA_LESSON_ID).toString()

            if (bundle.containsKey(EXTRA_FROM_LESSON_EXT_LIST))
                isFromLessonExtListScreen = bundle.getBoolean(EXTRA_FROM_LESSON_EXT_LIST)
        }

        if (bundle.containsKey(EXTRA_FROM_MASTERCLASS))
            isFromMasterclass = bundle.getBoolean(EXTRA_FROM_MASTERCLASS, false)

        if (bundle.containsKey(EXTRA_PARENT_ID))
            // The parent id wins over the course id for productId; if the parent id is null it
            // falls back to courseId, then to "".
            productId = bundle.getString(EXTRA_PARENT_ID) ?: courseId ?: ""

        if (bundle.containsKey(EXTRA_MASTERCLASS_NAME))
            // The !! throws if the key is present with a null value, so callers must not put a
            // null masterclass name.
            classTitle = bundle.getString(EXTRA_MASTERCLASS_NAME)!!

        if (bundle.containsKey(EXTRA_PARENT_TYPE)) {
            val parent = bundle.getString(EXTRA_PARENT_TYPE)
            if (parent != null) {
                parentType = parent
                // Only the exact, case-sensitive value "galveVan" turns this on; a null parent
                // type leaves both parentType and this flag unchanged.
                isAutoPlayTypeGalveVan = parent == "galveVan"
            }
        }

        // EXTRA_MODULE_ID and EXTRA_MASTERCLASS_NAME are read a second time here; this gives the
        // same values as the first reads, since the bundle has not changed.
        if (bundle.containsKey(EXTRA_MODULE_ID))
            videoId = bundle.getString(EXTRA_MODULE_ID)

        if (bundle.containsKey(EXTRA_MASTERCLASS_NAME))
            classTitle = bundle.getString(EXTRA_MASTERCLASS_NAME)!!

        // Instance, section and course type are only read when should_show is true, so they stay
        // null otherwise, even if present in the bundle.
        if (shouldShow) {
            if (bundle.containsKey(EXTRA_INSTANCE_FROM))
                instanceFrom = bundle.getString(EXTRA_INSTANCE_FROM).toString()

            if (bundle.containsKey(EXTRA_SECTION_ID)) {
                val id = bundle.getString(EXTRA_SECTION_ID)
                // An empty or null section id or course type keeps the previous value instead of
                // overwriting it.
                if (!id.isNullOrEmpty())
                    sectionId = id
            }

            if (bundle.containsKey(EXTRA_COURSE_TYPE)) {
                val name = bundle.getString(EXTRA_COURSE_TYPE)
                if (!name.isNullOrEmpty())
                    courseType = name
            }
        }

        if (bundle.containsKey(EXTRA_COURSE_NAME))
            courseName = bundle.getString(EXTRA_COURSE_NAME).toString()

        if (bundle.containsKey(EXTRA_PRODUCT_NAME))
            batchId = bundle.getString(EXTRA_PRODUCT_NAME).toString()

        if (bundle.containsKey(EXTRA_CHAPTER_TITLE))
            teacherName = bundle.getString(EXTRA_CHAPTER_TITLE).toString()

        if (bundle.containsKey(EXTRA_FROM_EXAM_SCREEN))
            isLockingEnabled = bundle.getBoolean(EXTRA_FROM_EXAM_SCREEN, false)

        if (bundle.containsKey(EXTRA_EXAM_NAME))
            examName = bundle.getString(EXTRA_EXAM_NAME).toString()

        if (bundle.containsKey(IS_NOT_ENROLLED))
            isNotEnrolled = bundle.getBoolean(IS_NOT_ENROLLED, false)

        if (bundle.containsKey(IS_SKILL_COURSE))
            isSkillCourse = bundle.getBoolean(IS_SKILL_COURSE, false)

        if (bundle.containsKey(IS_SUPER_COURSE))
            isDalteVia = bundle.getBoolean(IS_SUPER_COURSE, false)

        if (bundle.containsKey(GOAL_TITLE))
            goalTitle = bundle.getString(GOAL_TITLE).toString()

        if (bundle.containsKey(GOAL_ID))
            goalId = bundle.getString(GOAL_ID).toString()

        if (bundle.containsKey(GROUP_TAG_ID))
            // With a default, getString returns "" only when the key is absent; a key stored with
            // an explicit null still yields null here.
            groupTagID = bundle.getString(GROUP_TAG_ID, "")

        if (bundle.containsKey(GROUP_TAG_NAME))
            groupTagName = bundle.getString(GROUP_TAG_NAME, "")

        if (bundle.containsKey(OPENED_FROM))
            openedFrom = bundle.getString(OPENED_FROM, "")

        if (bundle.containsKey(IS_FUTURE_MASTER_CLASS)) {
            isFutureMasterClass = bundle.getBoolean(IS_FUTURE_MASTER_CLASS, false)
            // The bottom bar starts visible exactly when the class is a future masterclass.
            isBottomBarLayoutVisible = isFutureMasterClass
        }
    }

    private fun applyCardColors() {
        // The colors are only applied while the fragment is attached to a context.
        context?.let { context ->
            binding.toolbarLayout?.cardView?.setCardBackgroundColor(
                ThemeUtils.resolveAttributeValue(context, R.attr.color_appSecondaryBackground)
            )
            binding.toolbarLayout?.contentLayout?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun openNextActivityFromData(data: NextActivityData) {
        // Video-like types (compared case-insensitively) finish this screen and open the next
        // video directly; every other type goes through a NextActivity.
        if (data.type.equals("Live Class", ignoreCase = true) || data.type.equals("Video", ignoreCase = true) || data.type.equals("Doubt Class", ignoreCase = true)) {
            requireActivity().finish()
            launchVideoActivity(data.id)
        } else {
            openNextActivity(
                NextActivity(
                    false,
                    false,
                    null,
                    true,
                    data.type,
                    " ",
                    data.availableFrom!!,
                    data.name,
                    false,
                    data.availableFrom!!,
                    data.id,
                    " ",
                    0,
                    data.curTime!!,
                    isSkillCourse = isSkillCourse
                )
            )
        }
    }

    private fun openActivityByType() {
        // Each branch finishes the hosting activity before starting the next screen, so back
        // navigation does not return to this video.
        if (nextActivity?.type == "Test") {
            requireActivity().finish()
            // If the next activity has no id the screen is still finished, but no test is
            // launched.
            nextActivity?.id?.let {
                val params = TestAttemptStartParams(
                    testId = it,
                    isTest = true,
                    courseId = courseId ?: "",
                    lessonId = this.lessonId ?: "",
                    parentType = parentType,
                    parentId = productId,
                    fromScreen = "Live Courses Notes"
                )
                TestAttemptLauncher.startTestAttempt(context, params)
            }
        } else if (nextActivity?.type == "Practice") {
            requireActivity().finish()
            // Masterclass practice leaves the course id and course name empty and identifies the
            // lesson by chapter, from productId and parentType.
            if (isFromMasterclass) {
                val cytaNoBundle = CytaNoNewBundle(
                    "",
                    nextActivity?.id,
                    null,
                    null,
                    "",
                    true,
                    "",
                    isFromMasterclass = true,
                    chapterId = productId,
                    chapterName = parentType
                )
                CytaNoActivity.launcher.startWithLesson(
                    context = requireContext(),
                    cytaNoNewBundle = cytaNoBundle,
                    shouldShow = true,
                    lessonBundle = LessonBundle(
                        lessonId = lessonId,
                        courseId = "",
                        parentType = parentType,
                        parentId = productId,
                        isFromMasterclass = true,
                        groupTagID = groupTagID,
                        groupTag = groupTagName
                    )
                )
            } else {
                val cytaNoBundle = CytaNoNewBundle(
                    courseId,
                    nextActivity?.id,
                    null,
                    null,
                    courseName,
                    true,
                    courseId
                )
                if (isFromLessonExtListScreen) {
                    CytaNoActivity.launcher.startFromSubModuleList(
                        context = requireContext(),
                        cytaNoNewBundle = cytaNoBundle,
                        shouldShow = true,
                        lessonBundle = courseId?.let {
                            LessonBundle(
                                lessonId = lessonId,
                                courseId = it,
                                groupTagID = groupTagID,
                                groupTag = groupTagName
                            )
                        }
                    )
                } else {
                    CytaNoActivity.launcher.startWithLesson(
                        context = requireContext(),
                        cytaNoNewBundle = cytaNoBundle,
                        shouldShow = true,
                        lessonBundle = courseId?.let { LessonBundle(lessonId = lessonId, courseId = it) }
                    )
                }
            }
        } else if (nextActivity?.type  == "Quiz") {
                requireActivity().finish()
                if (isFromMasterclass) {
                    // This throws if nextActivity became null after the type check; the type check
                    // itself reads it through a safe call.
                    val activity = nextActivity!!
                    QuizStartActivity.launcher.launch(
                        requireContext(),
                        "554",
                        nextActivity!!.id,
                        "null",
                        // Falls back to a generic title when the quiz has no name
                        if (TextUtils.isEmpty(activity.name)) "Quiz" else activity.name,
                        "",
                        lessonId,
                        "",
                        true,
                        true,
                        productId,
                        parentType,
                        examName = examName.orEmpty(),
                        groupTagID = groupTagID.orEmpty(),
                        groupTag = groupTagName.orEmpty()
                    )
                } else if (isFromLessonExtListScreen) {
                    // This branch launches a test keyed by videoId, with nextVideoId as the
                    // activity id, not by the next activity's id. If videoId is null nothing
                    // starts, even though the screen was already finished.
                    videoId?.let {
                        val params = TestAttemptStartParams(
                            testId = it,
                            isQuiz = true,
                            courseId = courseId ?: "",
                            lessonId = lessonId,
                            fromScreen = "Quiz Analysis"
                        )
                        TestAttemptLauncher.startTestAttempt(context, params)
                    }
                } else {
                    courseId?.let {
                        // nextVideoId starts as "" rather than null, so this check only fails when
                        // it was set to null later. Nothing launches if courseId is null.
                        if (nextVideoId != null)
                            QuizStartActivity.launcher.launch(
                                requireContext(),
                                nextVideoId!!, nextActivity!!.id, "null", nextActivity!!.name, it, lessonId, courseName, true,
                                examName = examName.orEmpty(), groupTagID = groupTagID.orEmpty(), groupTag = groupTagName.orEmpty()
                            )
                    }
                }
        }
    }

    private fun loadPipConfiguration() {
        val configuration: PIPConfiguration? = AppRemoteConfig.getInstance().pipConfiguration
        configuration?.let {
            // When the remote config has no PIP configuration, PIP stays enabled and the MIUI
            // version threshold stays at 0.
            isPictureInPictureEnabled = it.enable
            supportMiuiVersionAbove = it.supportMIUIVersionAbove
        }
    }

    private fun updateProgress(streamUrl: String, drmToken: String) {
        if (isSkillCourse)
            // Skill courses record the stream URL first, and the entity details request follows.
            getModuleViewModel().setStreamUrl(streamUrl)
        if (isFromMasterclass)
            // Masterclass requests need videoId, productId and parentType all non-null, or the !!
            // throws; the stream URL and DRM token are not sent on this path.
            viewModel.getEntityDetailsForMC(videoId!!, productId!!, parentType!!, getRequiredFieldsJson(), lessonId, isNotEnrolled, isSkillCourse, isDalteVia)
        else
            viewModel.getEntityDetails(streamUrl, drmToken, getRequiredFieldsJson(), lessonId)
    }

    private fun displayLoading() = showLoading()

    private fun resetTopMargin() {
        // If the list is missing or its params are not ConstraintLayout params, params is null and
        // null is assigned back to layoutParams.
        val params = binding.recyclerView?.layoutParams as? ConstraintLayout.LayoutParams
        params?.topMargin = 0
        binding.recyclerView?.layoutParams = params
    }

    private var courseVideoHelper: CourseVideoHelper? = null

    private var isBookmarked = false

    private var isFirstLaunch = true

    private var isAutoPlayEnabled = false

    private var isSeriesEnrolled = false

    private var productName: String? = null

    private var screenName: String? = null

    private var clickText: String? = null

    private var productType: String? = null

    private var moduleId: String? = null

    private var parentId: String? = null

    private var seriesId: String? = null

    private var seriesTitle: String? = null

    private var entityComponents: List<Any>? = null


    /**
     * Finishes this screen and opens the next activity: the notes flow when it is
     * already available, otherwise the module state screen.
     */
    private fun navigateToNextActivity(nextActivity: NextActivity?) {
        // The caller must pass a non-null NextActivity, and courseId must be set for every branch
        // below.
        val activityId = nextActivity!!.id
        if (ClassProgressHelper.isAvailable(nextActivity.curTime, nextActivity.availableFrom)) {
            val isDemoLesson = courseType == "Free Demo"
            // covert is true for anything but a free demo. It is passed as selectFrom, while the
            // covert argument itself is always true.
            val covert = !isDemoLesson
            // The host activity is finished before the next screen starts. requireContext() still
            // returns the context afterwards because the fragment is not detached yet.
            requireActivity().finish()
            // Live classes open lesson notes: the module-level notes when enrolled, and the single
            // lesson notes otherwise. Any other type opens section notes.
            if (isLiveClass) {
                if (isEnrolled) {
                    SymeVanActivity.openModuleLessonNotes(
                        requireContext(),
                        courseId!!,
                        activityId,
                        lessonId,
                        hasPurchased
                    )
                } else {
                    SymeVanActivity.openLessonNotes(
                        context = requireContext(),
                        courseId = courseId!!,
                        moduleId = activityId,
                        lessonId = lessonId,
                        entityTitle = nextActivity.name,
                        courseName = courseName,
                        isDemo = nextActivity.isDemoClass,
                    )
                }
            } else {
                SymeVanActivity.openNotesWithProgress(
                    context = requireContext(),
                    entityId = activityId,
                    entityTitle = nextActivity.name,
                    courseName = courseName,
                    isPaidCourse = true,
                    isEnrolledCourse = covert,
                    progress = null,
                    sectionId = sectionId,
                    isDemo = isDemoLesson,
                    courseId = courseId!!,
                    sectionName = courseType,
                    instanceFrom = moduleId,
                )
            }
        } else {
            requireActivity().finish()
            ModuleStateHandlingActivity.start(
                requireContext(),
                nextActivity.type,
                nextActivity.id,
                courseId!!,
                moduleId,
                courseType,
                sectionId,
                batchId,
                hasPurchased
            )
        }
    }

    /**
     * Queries the Play Store for an update: an immediate update is offered (and the player
     * paused) below the live class minimum version, a flexible one below the class minimum.
     */
    private fun checkAppUpdate() {
        val minAppVersionForLiveClass = remoteConfig.minAppVersionForLiveClass
        val minAppVersionForClassFlexible = remoteConfig.minAppVersionForClassFlexible

        // appUpdateManager must be set before this is called.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (isTimestampBeyondLimit(minAppVersionForLiveClass)) {
                    showInAppUpdateDialog(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE
                    )
                    // Playback is paused while the immediate update dialog is shown.
                    playerController?.saveState()
                }
            }

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (isTimestampBeyondLimit(minAppVersionForClassFlexible)) {
                    showUpdateBanner(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE
                    )
                }
            }
        }
    }

    /**
     * Opens the next activity from the header: videos and classes restart this screen,
     * assignments open the assignment screen, anything else goes through [openNextActivity].
     */
    private fun setupNextActivityClick(nextActivityData: NextActivityData) {
        binding.noticeBinding?.categoryCl?.run {
            setOnClickListener {
                // Type matching ignores case. Live classes, videos and doubt classes reopen this
                // screen with the new id after finishing the current one.
                if (nextActivityData.type.equals("Live Class", true)
                    || nextActivityData.type.equals("Video", true)
                    || nextActivityData.type.equals("Doubt Class", true)
                ) {
                    requireActivity().finish()
                    launchVideoActivity(nextActivityData.id)
                } else if (nextActivityData.type.equals("Assignment", true)) {
                    val deadline = computeDeadline(nextActivityData.deadline, nextActivityData.extraDays)
                    val daysLeft = if (deadline != null) {
                        DateHelper.getDaysBetweenCeil(deadline, Date())
                    } else {
                        null
                    }
                    val deadlineText = formatDeadline(nextActivityData.deadline, nextActivityData.extraDays)
                    // The assignment screen opens only when both a deadline and its display text
                    // can be computed. Otherwise the click does nothing.
                    if (deadlineText != null && daysLeft != null) {
                        AssignmentModuleActivity.start(
                            requireContext(),
                            nextActivityData.name,
                            deadlineData = nextActivityData.deadline,
                            courseId = courseId,
                            assignmentId = nextActivityData.id,
                            isAvailable = isExpired(nextActivityData.availableFrom),
                            isExpired = isDeadlinePassed(nextActivityData.deadline),
                            isFinallyExpired = daysLeft <= 0,
                            finallyExpiredDate = deadlineText,
                            assignmentStatus = "incomplete"
                        )
                    }
                } else {
                    // availableFrom and curTime must be non-null for these types, or the click
                    // throws.
                    val activity = NextActivity(
                        false,
                        false,
                        null,
                        true,
                        nextActivityData.type,
                        " ",
                        nextActivityData.availableFrom!!,
                        nextActivityData.name,
                        false,
                        nextActivityData.availableFrom!!,
                        nextActivityData.id,
                        " ",
                        0,
                        nextActivityData.curTime!!,
                        isSkillCourse = isSkillCourse
                    )
                    openNextActivity(activity)
                }
            }
        }
    }

    private fun handleVelviRaResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> displayLoading()
            is RequestResult.Success -> onVelviRaSuccess(result)
            is RequestResult.Error -> handleError3(result)
        }
    }

    private fun resetVideoSelect() {
        hasPracticeTab = false
        // This only removes the fragment and refreshes the pager when a select fragment exists.
        // hasPracticeTab is cleared either way.
        videoSelectFragment?.also { frag ->
            pagerAdapter?.removeFragment(frag)
            pagerAdapter?.notifyDataSetChanged()
            videoSelectFragment = null
        }
    }

    private fun startCoursePayment() {
        // The payment item fields are filled in before payment starts. The activity must be a
        // BasePaymentActivity, or the cast throws.
        courseResponse?.let {
            it.itemId = it.data.product.id
            it.itemType = "selectCourse"
            it.priceWithoutCoupon = velviRaViewModel.getPriceWithoutCoupon()
        }
        courseResponse?.let {
            (activity as BasePaymentActivity).startPayment(it)
        }
    }

    /** The lesson reminder's attributes in the slots MasterclassRemindMeClickedEvent sends. */
    private fun buildReminderEvent(isReminderSet: Boolean): DetailPageText {
        val attributes = getReminderEventAttributes(isReminderSet)
        return DetailPageText().apply {
            tagline = attributes.productId
            badge = attributes.productName.orEmpty()
            caption = attributes.target
            price = attributes.courseName
            heroImage = attributes.lessonId
            headline = attributes.type
            discount = attributes.screenName.orEmpty()
        }
    }

    private fun getReminderEventAttributes(isReminderSet: Boolean): ReminderEventAttributes {
        val attributes = ReminderEventAttributes()
        attributes.productId = productId
        attributes.courseName = courseName
        attributes.lessonId = lessonId
        attributes.productName = productName
        attributes.type = "Lesson"
        attributes.action = if (isReminderSet) "Reminder set" else "Reminder reset"
        // An empty string is sent when there is no first target.
        attributes.target = getFirstTarget()?.title ?: ""
        attributes.clickText = clickText
        attributes.screenName = screenName
        return attributes
    }

    private fun onVelviRaSuccess(success: RequestResult.Success<*>) {
        hideLoading()
        val data = success.data
        // Success data of any other type only hides the loading state.
        if (data is VelviRaResponse) {
            velviRaResponse = data
            // The response is stored first and then read back through the getter, so the applied
            // value is the stored one.
            handleVelviRaResponse(velviRaResponse)
        }
    }

    /**
     * Once the bottom sheet is collapsed or hidden, starts the next activity in place
     * when it belongs to the same lesson.
     */
    private fun onNextActivitySheetClosed() {
        // Acts only once the sheet has settled collapsed or hidden. Dragging, expanded and other
        // intermediate states return early.
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED
            && bottomSheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN
        ) {
            return
        }
        if (isLiveClass && nextActivity != null && !nextActivity!!.type.isNullOrEmpty()
            && nextActivity!!.isSameLesson
        ) {
            // With no courseId, a null payload is posted to the event bus.
            val params = if (courseId != null) {
                LessonStartNextActivityParams(nextActivity!!.id)
            } else {
                null
            }
            EventBus.getDefault().post(params)
            // The next activity is refetched for this module after the in-place start is posted.
            viewModel.fetchNextActivity(moduleId, isAutoPlayEnabled)
        }
    }

    /**
     * Binds the module details: title, player size and the component list, where a
     * masterclass series item becomes a series card and the lesson list is expanded
     * into single lesson items.
     */
    private fun bindCourseModuleDetails(data: CourseModuleDetailsData) {
        trackCourseVideoEvent(data.entity.isLiveCurrently == true)
        // The lock over the player shows only while the student has no access to the module.
        binding.filterBinding.root.isVisible = !data.entity.hasAccess
        // The name is preferred over entityName. When both are empty, the title, shared view model
        // and pageTitle keep their previous values.
        if (!data.entity.name.isNullOrEmpty()) {
            binding.captionText?.text = data.entity.name
            courseVideoSharedViewModel.setTitle(data.entity.name.orEmpty())
            pageTitle = data.entity.name
        } else if (!data.entity.entityName.isNullOrEmpty()) {
            binding.captionText?.text = data.entity.entityName
            courseVideoSharedViewModel.setTitle(data.entity.entityName.orEmpty())
            pageTitle = data.entity.entityName
        }
        // A zero height or width would make the aspect ratio meaningless. Both must be non-zero,
        // and the device must not be in landscape, before the player is resized and the component
        // list is rebuilt. Otherwise only the title is bound and the entity details are still
        // fetched.
        if (data.entity.aspectRatio.height != 0 && data.entity.aspectRatio.width != 0 && !isLandScape) {
            updateVideoHeight(
                DisplayUtils.getScreenWidth(requireContext()),
                data.entity.aspectRatio.height,
                data.entity.aspectRatio.width
            )
            resizePlayerHeight(data.entity.aspectRatio.height, data.entity.aspectRatio.width, 0)
            if (data.entity.hasAccess) {
                showResourceName(data.entity)
                prepareModuleItem(data.entity)
            }
            bindCourseEntity(data.entity, data.isSaved)

            // Both indexes stay -1 when no matching item exists. When an item type appears more
            // than once, the last occurrence wins.
            var seriesIndex = -1
            var lessonListIndex = -1
            data.entity.entityUIComponentList?.forEachIndexed { index, item ->
                if (item is MasterclassSeriesItem) {
                    seriesIndex = index
                } else if (item is MasterclassSeriesLessonListData) {
                    lessonListIndex = index
                }
            }

            if (seriesIndex >= 0) {
                binding.videoDetailsContainer?.setBackgroundColor(
                    ThemeUtils.getAttrColor(context, com.dornerio.tbapp.R.attr.color_background)
                )
                // The bottom padding is cleared while the bottom bar is visible and a series is
                // shown.
                if (isBottomBarVisible) {
                    setBottomPadding(0)
                }
                val seriesItem = data.entity.entityUIComponentList?.getOrNull(seriesIndex) as? MasterclassSeriesItem
                if (seriesItem != null) {
                    val instructor = data.entity.instructors?.getOrNull(0)
                    seriesId = seriesItem._id ?: ""
                    seriesTitle = seriesItem.properties?.title ?: courseName
                    isSeriesEnrolled = seriesItem.isSeriesEnrolledByUser
                    loadInstructorImage(instructor?.photo ?: "")
                    val seriesCardData = toSeriesCardData(seriesItem, data.entity, instructor)
                    isMasterclass = true
                    hideContentViews()
                    val components = data.entity.entityUIComponentList?.toMutableList()
                    // The series card replaces the series item at the same index, so the order of
                    // the other components is kept. This happens on a copy of the list, and the
                    // copy is written back to the entity.
                    components?.set(seriesIndex, seriesCardData)
                    data.entity.entityUIComponentList = components
                }
            }

            if (lessonListIndex >= 0) {
                val lessonListData =
                    data.entity.entityUIComponentList?.getOrNull(lessonListIndex) as? MasterclassSeriesLessonListData
                if (lessonListData != null) {
                    // The component list is copied again here. If the series step above ran, this
                    // copy already holds the series card.
                    val components = data.entity.entityUIComponentList?.toMutableList()
                    lessonListData.lessons?.forEachIndexed { index, lesson ->
                        val lessonItem = toUiLessonItem(lesson)
                        // Each lesson is inserted at its own index plus lessonListIndex, so the
                        // expanded lessons come in order starting at the lesson list's position.
                        // The lesson list entry itself shifts down and stays after them. With
                        // lessonListIndex 2 and three lessons, they land at 2, 3 and 4, and the
                        // list entry moves to 5.
                        components?.add(index + lessonListIndex, lessonItem)
                    }
                    data.entity.entityUIComponentList = components
                }
            }

            // An empty or null component list leaves the current entityComponents and the adapter
            // contents unchanged.
            if (!data.entity.entityUIComponentList.isNullOrEmpty()) {
                entityComponents = data.entity.entityUIComponentList?.filterNotNull()
                adapter?.submitList(entityComponents)
            }
        }
        // This runs whether or not the aspect-ratio branch was taken.
        viewModel.getLessonModulesList(lessonId.orEmpty(), productId.orEmpty(), parentType)
    }

    private var videoLiveTime: Long = 0

    private var showCurrentUsersCount = false

    private var nextActivityOverlayTime: Long = 0

    private var showPhoneStateReadPermission = false

    private var isCourseMode = false

    private var stateFlag: Boolean? = null

    private var isAvailabilityUiShown = false

    private var tbAnalytics: TBAnalytics? = null

    private var videoGoLiveTime: Long = 0

    private var pollReminderGoLiveTime: Long = 0

    private var selectedModuleName: String? = null

    private var livePollingInterval: Long = 0

    private val flexibleUpdateRequestCode: Int = 1

    private var userId: String? = null

    private var type: String? = null

    /**
     * Nothing happens if the fragment is not attached. An IntentSender.SendIntentException or
     * IllegalStateException from the update flow is logged and swallowed, so callers never see a
     * failure.
     */
    private fun startAppUpdateFlow(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        try {
            if (activity != null && isAdded) {
                // Immediate updates pass chatTabIndex as the request code, and all other types
                // pass flexibleUpdateRequestCode. Result handling must match on these same values.
                if (updateType == AppUpdateType.IMMEDIATE) {
                    // This requires appUpdateManager to be set before this is called.
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateType,
                        requireActivity(),
                        chatTabIndex
                    )
                } else {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateType,
                        requireActivity(),
                        flexibleUpdateRequestCode
                    )
                }
            }
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            Log.e("FailedUpdate", "Faliled to request flow")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Log.e("FailedUpdate", "Faliled to request flow")
        }
    }

    /*
    * state handling module
    * */
    private fun showTBPassBottomSheet(courseItem: Entity?) {
        // A null entity shows nothing. The entity's fields are not used to build the bundle, which
        // is always the same fixed state-handling bundle.
        if (courseItem != null) {
            val bundle = TBPassBottomSheetBundle(
                "stateHandlingDeepLink",
                "",
                false,
                "testPass",
                "",
                ""
            )
            val args = Bundle()
            args.putParcelable(TBPassBottomSheet.getBundleKey(), bundle)

            // The sheet is kept in a field and shown on the parent fragment manager, not the child
            // one.
            tbPassBottomSheet = TBPassBottomSheet.newInstance(args)
            val parentFragmentManager = parentFragmentManager
            tbPassBottomSheet?.show(parentFragmentManager, "TBPassBottomSheet")
        }
    }

    /**
     * This requires both courseId and videoId to be non-null, or it throws. courseId goes into
     * lastName and videoId into firstName.
     */
    private fun buildVideoRequestParams(): NameHolder {
        return NameHolder().apply {
            lastName = courseId!!
            firstName = videoId!!
        }
    }

    private fun updateDownloadButton(item: ModuleItemViewType) {
        // Nothing is updated in landscape. The download views are bound only in portrait.
        if (isLandScape.not()) {
            binding.videoBinding?.layoutTwo?.let {
                (DownloadStateBinder()).bind(
                    view = it, item = item, state = item.downloadState,
                    listener = videoDownloadViewModel
                )
            }
            // Download state 3 shows the downloaded title and 2 shows cancel. Both -1 and any
            // other value show the download title, but only -1 also forces the download layout
            // visible.
            binding.videoBinding?.textTwo?.text = when (item.downloadState) {
                3 -> {
                    getString(R.string.downloaded_title)
                }

                2 -> {
                    getString(R.string.cancel)
                }

                -1 -> {
                    binding.videoBinding?.layoutTwo?.visibility = View.VISIBLE
                    getString(R.string.download_title)
                }

                else -> {
                    getString(R.string.download_title)
                }
            }
        }
    }

    /**
     * Course mode forwards all stored context. In live-class mode, a masterclass launches by
     * productId and lessonId, and a non-masterclass launches a lesson under courseId. Any other
     * case falls back to a plain course video with its topic, module, section, batch and type
     * cleared. Each path that needs courseId does nothing when it is null.
     */
    private fun launchVideoActivity(videoId: String?) {
        if (isCourseMode) {
            courseId?.let {
                CourseVideoActivity.navigator.startCourseVideo(
                    context = requireContext(), courseId = it, moduleId = videoId.orEmpty(),
                    shouldShow = isCourseMode, instanceFrom = activityId,
                    courseName = courseName, sectionId = sectionId,
                    productName = batchId, sectionName = type,
                    isSkillCourse = isSkillCourse
                )
            }
        } else {
            if (isLiveClass && isMasterclass) {
                CourseVideoActivity.navigator.startMasterclassVideo(
                    context = requireContext(), moduleId = videoId.orEmpty(),
                    parentId = productId, parentType = parentType,
                    lessonId = lessonId, courseName = courseName,
                    isSkillCourse = isSkillCourse, isNotEnrolled = !isEnrolled
                )
            } else if (isLiveClass && isMasterclass.not()) {
                courseId?.let {
                    CourseVideoActivity.navigator.startLessonVideo(
                        context = requireContext(),
                        courseId = it,
                        moduleId = videoId.orEmpty(),
                        lessonId = lessonId,
                        courseName = courseName,
                        isSkillCourse = isSkillCourse
                    )
                }
            } else {
                courseId?.let {
                    CourseVideoActivity.navigator.startCourseVideo(
                        context = requireContext(),
                        courseId = it,
                        moduleId = videoId.orEmpty(),
                        shouldShow = false,
                        instanceFrom = null,
                        courseName = null,
                        sectionId = null,
                        productName = null,
                        sectionName = null,
                        isSkillCourse = isSkillCourse
                    )
                }
            }
        }
    }

    /**
     * This runs only while the fragment is attached. The divider is hidden and the FAB state is
     * refreshed even when no coupon dialog is found.
     */
    private fun removeCouponGoalDialog() {
        if (isAdded && activity != null) {
            val fragmentPitch =
                parentFragmentManager.findFragmentByTag("DalnoZoGoalPitchFragmentDialogTAG")
            if (fragmentPitch != null) {
                parentFragmentManager.beginTransaction().remove(fragmentPitch).commit()
            }
            binding.divider.visibility = View.GONE
            updateFabState()
        }
    }

    /**
     * Global layout listeners fire on every layout pass, so these heights are recaptured after
     * each change. This method adds new listeners on every call.
     */
    private fun observeLayoutHeights() {
        binding.coordinatorLayout?.let { coordinatorLayout ->
            coordinatorLayout.viewTreeObserver?.addOnGlobalLayoutListener {
                captureContentHeight(this@CourseVideoFragment)
            }
        }
        binding.coordinatorContent?.let { contentLayout ->
            contentLayout.viewTreeObserver?.addOnGlobalLayoutListener {
                captureViewHeight(this@CourseVideoFragment)
            }
        }
    }

    /** Download analytics for a module the download view model queued, paused or stopped. */
    private fun trackModuleDownload(item: ModuleItemViewType?, action: String) {
        AnalyticsRouter.trackEvent(
            DownloadEvent(
                "Specific Course Internal",
                item?.courseName,
                "$action - ${item?.type}",
                item?.selvoLiaModuleBundle?.moduleId,
                item?.selvoLiaModuleBundle?.moduleName
            ), context
        )
    }

    private fun downloadModel(item: ModuleItemViewType?) = trackModuleDownload(item, "Module Download Initiated")

    private fun cancelModel(item: ModuleItemViewType?) = trackModuleDownload(item, "Module Download Paused")

    private fun removeModel(item: ModuleItemViewType?) = trackModuleDownload(item, "Module Download Stopped")

    // playLiveData carries the item whose download finished, downloadLiveData the one that failed
    // (the same events every other screen on the download view model sends).
    private fun playVideo(item: ModuleItemViewType?) = trackModuleDownload(item, "Download Complete")

    private fun getItemsWithEntityID(item: ModuleItemViewType?) = trackModuleDownload(item, "Download Failed ")

    /**
     * The cast throws if the config holds a different item type. The action label is "Consumed
     * Downloaded - " followed by the item type, and the value is the license name, which may be
     * null.
     */
    private fun trackDownloadConsumed(videoDownloadConfig: VideoDownloadConfig) {
        val moduleItemViewType: ModuleItemViewType =
            videoDownloadConfig.moduleItemViewType as ModuleItemViewType
        val event = DownloadEvent(
            screenCategory = "Specific Course Internal",
            courseName = videoDownloadConfig.courseName,
            action = """${"Consumed Downloaded"} - ${moduleItemViewType.type}""",
            entityID = videoDownloadConfig.videoId,
            entityName = videoDownloadConfig.videoLicenseResponse?.data?.name
        )
        AnalyticsRouter.trackEvent(
            event,
            requireContext()
        )
    }

    private fun stopRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Integer division drops the last two digits before comparing, so 7070099 gives 70700 and
     * returns false, while 7070100 gives 70701 and returns true. Any value below 7070100,
     * including zero and negatives, is never beyond the limit.
     */
    private fun isTimestampBeyondLimit(timestamp: Long): Boolean {
        return ((timestamp / 100) > 70700)
    }

    /**
     * Every value is re-read from remote config on each call, overwriting any earlier value.
     */
    private fun loadRemoteConfigValues() {
        videoGoLiveTime = AppRemoteConfig.getInstance().videoGoLiveTime
        videoLiveTime = AppRemoteConfig.getInstance().videoLiveTime
        showCurrentUsersCount = AppRemoteConfig.getInstance().showCurrentUsersCount
        nextActivityOverlayTime = AppRemoteConfig.getInstance().videoShowNextActivityOverlayTime
        pollReminderGoLiveTime = AppRemoteConfig.getInstance().videoGoLiveTimeForPollReminder
        livePollingInterval = AppRemoteConfig.getInstance().livePollingInterval
        showPhoneStateReadPermission = AppRemoteConfig.getInstance().showPhoneStateReadPermission
    }

    /**
     * Once called, isAvailabilityUiShown stays true. With the bottom bar visible, only the start
     * date overlay is shown. Otherwise, the thumbnail, the live tag and the "available from" date
     * are shown.
     */
    private fun updateAvailabilityUi(item: Entity) {
        isAvailabilityUiShown = true
        binding.snackbarContainer.visibility = View.VISIBLE
        if (isBottomBarVisible) {
            binding.progressBinding.root.visibility = View.GONE
            binding.sortBinding?.root?.visibility = View.VISIBLE
            setOverlayText(
                "Class Starts In : " +
                        DateFormatter.formatDate(DateFormatter.parseIsoDate(item.availableFrom), "dd MMM yyy")
            )
        } else {
            binding.progressBinding.root.visibility = View.VISIBLE
            item.thumbnail?.let {
                ImageLoader.loadImage(
                    binding.backgroundImage, it
                )
            }
            binding.backgroundImage.visibility = View.VISIBLE

            // The type check ignores case.
            if ("Live Class".equals(
                    item.type,
                    true
                )
            ) binding.progressBinding.priceText.visibility = View.VISIBLE
            else binding.progressBinding.priceText.visibility = View.GONE

            binding.bannerBinding.text.text = getString(R.string.class_not_released_title)
            binding.progressBinding.subtitleText.text = getString(R.string.available_from_space) + " " +
                    DateFormatter.formatDate(
                        DateFormatter.parseIsoDate(item.availableFrom),
                        "dd MMM yyy"
                    )
        }
    }

    /**
     * A success result must carry CourseModuleDetailsData, or the cast throws.
     */
    private fun handleCourseModuleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> {
                displayLoading()
            }

            is RequestResult.Success<*> -> {
                val output = result.data
                applyCourseModule(output as CourseModuleDetailsData)
            }

            is RequestResult.Error<*> -> {
                handleError(result)
            }
        }
    }

    private fun applyDownloadConfig(downloadConfig: VideoDownloadConfig) {
        // The cast throws if moduleItemViewType holds any other type.
        val item = downloadConfig.moduleItemViewType as ModuleItemViewType
        binding.captionText?.text = item.selvoLiaModuleBundle?.moduleName
        item.selvoLiaModuleBundle?.run {
            moduleName?.let {
                courseVideoSharedViewModel.setTitle(it)
                this@CourseVideoFragment.selectedModuleName = it
            }
        }

        // This requires videoId to be set, or it throws. The download state is read fresh from the
        // view model before the button is bound, so the label reflects the current state.
        item.downloadState = viewModel.getDownloadState(videoId!!)
        // The stored video sides are passed in the order the other resizes take them, with a third argument of 0.
        resizePlayerHeight(videoWidth, playerHeight, 0)
        updateDownloadButton(item)
    }

    private fun forceLandscapeOrientation() {
        val configuration = activity?.resources?.configuration
        // This changes the orientation field on the activity's current resources configuration
        // object, separately from the requested orientation set on the next line.
        configuration?.orientation = Configuration.ORIENTATION_LANDSCAPE
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The orientation is forced to landscape first, and the activity is recreated only after a
        // 300 ms delay. The recreation runs on the UI thread through runOnUiThread.
        Handler().postDelayed({
            resetOrientationDelayed(this)
        }, 300)
    }

    /**
     * A VideoDownloadConfig result releases the current player before offline playback starts. The
     * config is stored for later use. The download UI is applied here only when there is no
     * network. A null result is ignored, and any other value must be a Throwable, or the cast
     * throws.
     */
    private fun handleVideoDownloadResult(result: Any?) {
        when (result) {
            is VideoDownloadConfig -> {
                releasePlayerHelper()
                playOfflineVideo(result)
                downloadConfig = result
                // When the network is available, applyDownloadConfig and hideLoading are not
                // called from this branch.
                if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                    applyDownloadConfig(result)
                    hideLoading()
                }
            }

            null -> Unit

            else -> {
                onNetworkError(result as Throwable)
            }
        }
    }

    private var path: String? = null

    private var reportDialog: ReportVideoDialogFragment? = null

    private val CombinedPage = 2

    private var hasSecondaryPager = false

    private var hasShownComingSoon = false

    private var screenshotBitmap: Bitmap? = null

    private var hasScreenshot: Boolean = false

    private var duration: Long = 0L

    private val disposables2 = CompositeDisposable()

    private var balloon: Balloon? = null

    private fun handleError3(error: RequestResult.Error<out Any>) {
        hideNotesPanel()
        stopRefreshing()
        // Offline, the error is not shown; the download config is fetched instead, which needs
        // videoId to be set or the !! throws.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            // When the bottom bar is visible the error is absorbed and only the loading state is
            // cleared.
            if (isBottomBarVisible) {
                resetAndHideLoading()
            } else {
                onServerError(error.throwable)
            }
        } else {
            viewModel.fetchDownloadConfig(videoId!!)
        }
    }

    private fun expandSheetAndSelectPage() {
        // Returning early when already expanded avoids calling requestStop again and moving the
        // pager a second time.
        if (bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_EXPANDED) {
            return
        }
        bottomSheetBehavior2?.setState(BottomSheetBehavior.STATE_EXPANDED)
        courseVideoSharedViewModel.requestStop(true)
        // With a practice tab and no secondary pager, or with a secondary pager that has notes,
        // the notes page sits at notesTabIndex; otherwise the last known tab is kept.
        val index = if ((hasPracticeTab && !hasSecondaryPager) || (hasSecondaryPager && hasNotesTab)) {
            notesTabIndex
        } else {
            currentTab
        }
        binding.toolbarLayout?.viewPager?.setCurrentItem(index, false)
    }

    private fun cancelReminderTimer() {
        // Both calls on the disposable holder run before a new timer is scheduled, so an earlier
        // timer cannot keep firing.
        disposables2.clear()
        disposables2.size()
    }

    private fun setOverlayText(text: String) {
        val overlayBinding = binding.sortBinding
        if (overlayBinding != null) {
            overlayBinding.titleText.text = text
            overlayBinding.backButton.setOnClickListener(::onBackClicked)
            // The remind button is wired only for a masterclass without modules; otherwise any
            // earlier listener is left as it is.
            if (isMasterclass && !hasModules) {
                overlayBinding.menuButton.setOnDebouncedClickListener {
                    reloadCourseState(this@CourseVideoFragment)
                }
            }
        }
        if (isMasterclass && !hasModules) {
            binding.primaryButton?.setOnClickListener(::onRemindClicked)
        }
    }

    private fun resetAndHideLoading() {
        hideNotesPanel()
        stopRefreshing()
        hideLoading()
    }

    private fun selectPageForState() {
        bottomSheetBehavior2?.setState(BottomSheetBehavior.STATE_EXPANDED)
        when {
            // Both tabs present puts the combined page at index 2; with only one of them the notes
            // page is at index 1.
            hasPracticeTab && hasNotesTab -> {
                binding.toolbarLayout?.viewPager?.setCurrentItem(CombinedPage, false)
            }
            hasPracticeTab && !hasNotesTab -> {
                binding.toolbarLayout?.viewPager?.setCurrentItem(notesTabIndex, false)
            }
            !hasPracticeTab && hasNotesTab -> {
                binding.toolbarLayout?.viewPager?.setCurrentItem(notesTabIndex, false)
            }
            else -> {
                binding.toolbarLayout?.viewPager?.setCurrentItem(currentTab, false)
            }
        }
    }

    private fun takeScreenshot() {
        if (Build.VERSION.SDK_INT >= 24) {
            screenshotBitmap = findPlayerView()?.videoSurfaceView?.let { ImageUtils.captureSurfaceViewBitmap(it) }
            courseVideoSharedViewModel.setThumbnail(screenshotBitmap)
        } else {
            ToastUtils.showLongToast(requireContext(), "Device does not support screenshot")
        }
    }

    private fun releasePlayerHelper() {
        playerController?.resetPlayback()
        playerController?.releasePlayer()
        playerController = null
    }

    private fun displayLoading2() {
        showLoading()
    }

    private fun handleScreenshotClick() {
        try {
            captureScreenshotFor(ScreenShotClicked(true))
            // hasScreenshot is set only by a successful capture and never reset here, so a later
            // failed capture still passes this check only if the bitmap is non-null.
            if (hasScreenshot && screenshotBitmap != null) {
                binding.menuBinding.secondIcon.setImageBitmap(screenshotBitmap)

                // The preview stays hidden while the notes page is already in view
                val isNotesFragmentVisible = if (isLandScape) {
                    val fragments = pagerAdapter?.getFragments()
                    // The index is read with !! and used on the adapter's list; an out-of-range or
                    // null index throws and is caught below, showing the retry toast.
                    fragments?.get(binding.viewPager?.currentItem!!) is TormeLixFragment && isKeyboardShown
                } else {
                    val fragments = pagerAdapter?.getFragments()
                    val fragment = fragments?.get(binding.toolbarLayout?.viewPager?.currentItem!!)
                    fragment is TormeLixFragment &&
                        bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_EXPANDED
                }

                if (isNotesFragmentVisible) {
                    binding.menuBinding.root.visibility = View.GONE
                } else {
                    showSlideInAnimation()
                }
                binding.movableFab.show()
                viewModel.startDelayedTimer()
            }
            val temp = viewModel.courseDetails?.entity?.target?.getOrNull(0)
            // The analytics event is sent only for this parent type and is sent even when no
            // bitmap was captured.
            if (parentType == "masterClassSeries") {
                val bannerData: PromoBannerText = PromoBannerText()
                bannerData.headline = videoId ?: ""
                bannerData.price = productId
                bannerData.badge = "CourseVideo"
                bannerData.discount = temp?.title ?: ""
                bannerData.tagline = classTitle
                bannerData.caption = playerController?.getCurrentVideoUrl() ?: ""
                bannerData.legal = path.orEmpty()
                bannerData.heroImage = courseName
                bannerData.ctaUrl = batchId5
                bannerData.ctaLabel = batchId4
                AnalyticsRouter.trackEvent(MasterclassScreenshotCapturedEvent(bannerData), context)
            }
        } catch (e: Exception) {
            ToastUtils.showShortToast(requireContext(), "Unable to take screenshot , Please try again")
        }
    }

    private fun selectNotesOrTab() {
        binding.movableFab?.show()
        // The FAB call runs before the early return, so it happens even when the sheet is already
        // expanded.
        if (bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_EXPANDED) {
            return
        }
        bottomSheetBehavior2?.setState(BottomSheetBehavior.STATE_EXPANDED)
        // With a practice tab the target is containerId (3), otherwise CombinedPage (2).
        binding.toolbarLayout?.viewPager?.setCurrentItem(
            if (hasPracticeTab) containerId else CombinedPage, false
        )
    }

    private fun captureScreenshotFor(clicked: ScreenShotClicked) {
        // Without a player view or controller there is nothing to capture, so the click is
        // silently ignored and hasScreenshot keeps its previous value.
        playerView ?: return
        val controller = playerController ?: return
        // Captures only while the tracked state is 3
        if (selectedIndex != 3) return
        val currentTime = clicked.timeStamp ?: controller.getFormattedPosition()

        // The surface capture runs only on API 24 and up; older devices get a toast instead of a
        // bitmap.
        if (Build.VERSION.SDK_INT >= 24) {
            val bitmap = playerView?.videoSurfaceView?.let { ImageUtils.captureSurfaceViewBitmap(it) }

            // The field is overwritten even with null, so a failed capture clears the previous
            // bitmap before returning.
            screenshotBitmap = bitmap
            bitmap ?: return

            hasScreenshot = true

            if (clicked.isForNotes()) {
                // The !! throws when no time is known; the caller's catch turns that into the
                // retry toast.
                notesFragment?.addImageNote(bitmap, currentTime!!)
            } else {
                reportDialog?.onScreenshotCaptured(bitmap, currentTime!!)
            }
        } else {
            ToastUtils.showLongToast(requireContext(), "Device does not support screenshot")
        }
    }

    private fun resetPlaybackTimer() {
        disposables.clear()
        disposables.size()
        // The elapsed count restarts at zero together with the timer it belongs to.
        elapsedSeconds = 0L
    }

    private fun onEntityResult(event: Event2<Entity>) {
        // A null entity ends handling early, so the auto-time banner at the end is not shown
        // either.
        val newChat = event.content ?: return
        val chatRoomId = newChat.chatRoomId
        if (chatRoomId != null) {
            val chatExtras = LiveChatFragment.Companion.ChatExtras(
                roomId = chatRoomId,
                m3u8Url = newChat.m3u8!!,
                isChatEnabled = newChat.embedChat!!
            )
            val videoExtras = LiveChatFragment.Companion.CourseVideoExtras(
                productId = productId,
                classId = classTitle,
                vId = videoId ?: "",
                liveVideoId = newChat.name,
                vTitle = courseTitle ?: courseName,
                entityTitle = examName,
                deeplinkBatchId = batchId4,
                deeplinkVideoId = batchId5
            )
            val chatFragment = LiveChatFragment.newInstance(chatExtras, videoExtras)
            // Only the first instructor is kept; an empty or null list leaves instructor null.
            instructor = newChat.instructors?.getOrNull(0)
            setupTabs(chatFragment)
            applyTopMargin()
            updateTabVisibility(chatFragment, videoSelectFragment)
        }
        // The banner is shown whether or not a chat room exists.
        showAutoTimeBanner()
    }

    private fun onNoEntity(event: Event2<Boolean>) {
        binding.tabBinding?.headerLayout?.visibility = View.GONE
        setupTabs(null)
        // With modules the study-tab selector replaces the content; otherwise the plain video
        // selector does.
        if (hasModules) {
            updateTabVisibility(null, selectFromGalveVanFragment)
        } else {
            updateTabVisibility(null, videoSelectFragment)
        }
    }

    private fun onRequestResult(result: RequestResult<out Any>) {
        handleCourseModuleResult(result)
    }

    private fun onProductFlagResult(result: RequestResult<out Any>) {
        if (result is RequestResult.Success<*>) {
            // The cast assumes every success on this stream carries ProductFlagDetails; other
            // results are ignored.
            val productFlagDetails = result.data as ProductFlagDetails
            val productflag = productFlagDetails.productFlag
            // Missing flags default to false.
            isMivoRa = productflag?.isMivoRa ?: false
            hasPurchased = productFlagDetails.hasPurchased ?: false
        }
    }

    private fun onRemindClicked(view: View) {
        toggleDetailsVisibility()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private var sourceScreen: String? = null

    private var nextClassId: String? = null

    private var isFree: Boolean? = null

    private var popUpIndex = 0

    private var isDrmVod: Boolean = false

    private var isPaused = false

    private var isBottomSheetOpen = false

    private var isSkipTypeCheck = false

    private var isPlayerReady = false

    private var hasVideoEverPlayed = false

    private var isActive2 = true

    private var hasResumed = false

    private var isLandscapeLocked: Boolean = false

    private fun isPipAvailable(): Boolean {
        loadPipConfiguration()
        // PiP availability also requires loadPipConfiguration to have run first, because it
        // refreshes isLandscapeLocked.
        return isLandscapeLocked && isMiuiDevice() && !isVersionSupported()
    }

    private fun applyCourseModule(data: CourseModuleDetailsData) {
        hideNotesPanel()
        stopRefreshing()
        hideLoading()

        data.courseResponse?.let(this::updateSkillFlag)

        classId2 = data.entity.id
        courseName = data.entity.name
        // data.entity.duration is read as nanoseconds and stored as milliseconds, so
        // 90_000_000_000 ns becomes 90_000 ms.
        batchId2 = TimeUnit.MILLISECONDS.convert(
            data.entity.duration,
            TimeUnit.NANOSECONDS
        )
        // Only the first target super group's title is kept; lessonId stays the lesson's id. An
        // empty list throws here, while a null list leaves the title empty.
        lessonId2 = data.entity.targetSuperGroup?.get(0)?.title.orEmpty()
        // isPaused here marks YouTube hosting, which hides layoutOne and clears the banner flag
        // until it is recomputed at the end of this method.
        isPaused = data.entity.hostingMedium == "Youtube"

        isDrmVod = data.entity.isDRMVod ?: false
        drmVodObject = data.entity.drmVodObject

        if (!isPaused) {
            binding.videoBinding?.layoutOne?.visibility = View.VISIBLE
        } else {
            isBannerShown = false
            binding.videoBinding?.layoutOne?.visibility = View.GONE
        }
        courseVideoSharedViewModel.courseModule = data

        updateSectionInfo(data)
        updateNextVideoId(data.entity.courses)

        // Free Demo courses take the next activity from courseViewModel and need both videoId and
        // courseId; if either is null, no request is made.
        if (courseType != "Free Demo")
            viewModel.getNextActivity(activityId)
        else {
            if (videoId != null && courseId != null)
                courseViewModel?.getNextActivityAccordingToEntity(videoId!!, courseId!!)
        }

        bindCourseModuleDetails(data)

        if (!isMasterclass) {
            // A masterclass keeps its existing productId. Otherwise a missing basic class id also
            // keeps the old value rather than clearing it.
            productId = data.basicClassInfo?.id ?: productId
        }

        setPromoCourseData(data)

        // A null isPremium leaves isEnrolled unchanged. Course selection is tracked only for
        // premium classes with both a section id and a class id.
        data.basicClassInfo?.isPremium?.let {
            isEnrolled = it
            if (it) {
                data.sectionInfo?.sectionId?.let { sectionId ->
                    data.basicClassInfo?.id?.let { courseId ->
                        trackSelectCourse(
                            courseId,
                            sectionId,
                            data.entity.isDemoClass
                        )
                    }
                }
            }
        }
        updateIncompleteProgress()
        // Set after the bind and promo calls, so any banner check those make still sees the value
        // set earlier.
        isBannerShown = !isDrmVod && !data.entity.isDemoClass
        // Returning means enrolled in a product whose cost is not 0; a null cost also counts as
        // paid.
        isReturning = data.courseResponse?.data?.hasEnrolled == true && data.courseResponse?.data?.product?.cost != 0
    }

    // Keeps the video out of screenshots and screen recordings.
    private fun setSecureWindow() {
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    private fun ensureBottomSheetExpanded() {
        // The tab is restored only when the sheet actually changes state, so an already expanded
        // sheet keeps its current page.
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            if (hasPracticeTab) {
                binding.toolbarLayout?.viewPager?.setCurrentItem(currentTab, false)
            }
        }
    }

    private fun handleLivePlaybackProgress(
        positionMs: Long,
        durationMs: Long?
    ) {
        durationMs?.let {
            val totalDuration: Long = TimeUnit.MILLISECONDS.toSeconds(it)
            val position: Long = TimeUnit.MILLISECONDS.toSeconds(positionMs)
            // Positions are compared in whole seconds. The class is still ahead of the live edge
            // while more than startTime seconds remain: with a 600 s total and startTime 60, any
            // position under 540 takes this branch.
            if (totalDuration - startTime > position) {
                isActive2 = false
                enableBackgroundPlayback()
            } else {
                // Near the end, within lastPosition seconds of the total, playback pauses and
                // isActive2 is latched to true, so the middle band below keeps pausing until the
                // first branch clears it.
                if (totalDuration - lastPosition < position) {
                    isActive2 = true
                    pausePlayback()
                } else {
                    if (isActive2) {
                        pausePlayback()
                    } else {
                        enableBackgroundPlayback()
                    }
                }
            }

            // Loading stays on until the position reaches the last duration seconds; with a 600 s
            // total and duration 120, it turns off at 480 s.
            if (position < totalDuration - duration) {
                courseVideoSharedViewModel.setLoading(true)
            } else {
                courseVideoSharedViewModel.setLoading(false)
            }

            // The header shows only while the class is unfinished, the sheet flag is set and
            // hasResumed is false; every other case hides the banner on each tick.
            if (!isPurchaseComplete && isBottomSheetOpen && !hasResumed
            ) {
                showHeaderIfAllowed()
            } else {
                hideBanner()
            }

            // When the class has finished while the sheet flag is set, play is requested again on
            // every progress tick, not just once.
            if (isPurchaseComplete &&
                isBottomSheetOpen
            ) {
                playVideo()
                playerController?.resumePlayback()
            }

            // Polling fires whenever the position in seconds is an exact multiple of the live
            // polling interval; with an interval of 30, it fires at 0, 30, 60 and so on. Without
            // an interval (0) it does not poll.
            if (livePollingInterval > 0 && position % livePollingInterval == 0L) {
                courseVideoSharedViewModel.requestMissedQuestions("polling")
                sendPrinoVexFunnelEvent("live_class_auto_polling_api_called", "polling")
            }
            "Position Current = $positionMs : $durationMs = (${it - positionMs}) || liveClassFinished=$isPurchaseComplete || classIsLiveNowFirebase=$hasResumed || isPlayerInBufferingState=$isBottomSheetOpen"
        }
    }

    private fun updateNextActivity(activity: NextActivity) {
        if (!isLandScape) {
            // Inside a live class, a next activity from the same lesson is stored but not bound to
            // the view.
            if (!isLiveClass || !activity.isSameLesson) {
                nextActivity = activity
                bindNextActivity(activity)
            } else {
                nextActivity = activity
            }
        } else {
            nextActivity = activity
        }

        // The video type is passed to the player only outside fullscreen, with a non-empty type
        // and the skip flag off. In a live class, it also requires the next activity to be from
        // the same lesson.
        if (!isFullScreen && nextActivity != null && isLiveClass && nextActivity?.isSameLesson == true && !nextActivity?.type.isNullOrEmpty() && !isSkipTypeCheck) {
            playerController?.setNextActivityButton(nextActivity?.type.orEmpty())
        } else if (!isFullScreen && nextActivity != null && !nextActivity?.type.isNullOrEmpty() && !isSkipTypeCheck && !isLiveClass
        ) {
            playerController?.setNextActivityButton(nextActivity?.type.orEmpty())
        }
    }

    private fun observeSystemUiVisibility() {
        requireActivity().window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            applyFullscreenUi(visibility)
        }
    }

    private fun updateTabVisibility(primaryFragment: Fragment?, secondaryFragment: Fragment?) {
        // Playback stops before the tab rows are rebuilt. In landscape, the rows are left
        // untouched.
        stopPlayback()
        if (!isLandScape) {
            if (primaryFragment != null && primaryFragment !is LiveChatFragment) {
                binding.tabBinding?.titleText?.text = getString(R.string.chat_replay)
            } else if (primaryFragment != null && primaryFragment is LiveChatFragment) {
                binding.tabBinding?.row2?.visibility = View.VISIBLE
                binding.tabBinding?.titleText?.text = getString(R.string.Chat)
            }

            if (secondaryFragment != null) {
                binding.tabBinding?.row3?.visibility = View.VISIBLE
                // The order matters: a skill course takes precedence over autoplay, and both hide
                // label2 in favour of row4.
                when {
                    isSkillCourse -> {
                        binding.tabBinding?.label2?.visibility = View.GONE
                        binding.tabBinding?.row4?.visibility = View.VISIBLE
                    }

                    isAutoPlayEnabled -> {
                        binding.tabBinding?.label2?.visibility = View.GONE
                        binding.tabBinding?.row4?.visibility = View.VISIBLE
                        binding.tabBinding?.icon?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                ThemeUtils.resolveStyleResourceId(
                                    requireContext(),
                                    R.attr.zaltetia_big_logo
                                )
                            )
                        )
                        binding.tabBinding?.label3?.visibility = View.GONE
                    }

                    else -> {
                        binding.tabBinding?.label2?.visibility = View.VISIBLE
                        binding.tabBinding?.row4?.visibility = View.GONE
                        binding.tabBinding?.label2?.text = getString(R.string.home_select_tab)
                    }
                }
            }

            binding.tabBinding?.root?.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.VISIBLE
        }

        if (isMasterclass) {
            updateInviteShareVisibility(true)
        }
    }

    private fun handleNextActivityProgress(
        positionMs: Long,
        durationMs: Long?
    ) {
        durationMs?.let {
            // durationMs null means the length is unknown, so nothing is shown.
            val totalDuration = TimeUnit.MILLISECONDS.toSeconds(it)
            val position = TimeUnit.MILLISECONDS.toSeconds(positionMs)

            // Equality on whole seconds means the next activity fires only on the tick that lands
            // exactly lastPositionMs seconds before the end. A tick that skips that second never
            // triggers it, and a second tick in the same second triggers it again.
            if (totalDuration - lastPositionMs == position) {
                "showNextActivity $activityId - $nextActivity"
                isFreeDemo = false
                if (courseType == "Free Demo")
                    viewModel.postNextActivity(nextActivity)
                else
                    viewModel.markVideoEnded(
                        activityId.orEmpty(),
                        false,
                        isMasterclass,
                        courseType == "Free Demo"
                    )
            }
        }
    }

    lateinit var moduleStateHandlingSharedViewModel: VisibilityViewModel

    private var currentTabIndex: Int = 0

    private var isFullscreen2: Boolean = false

    private var playbackState: Int = 0

    private fun showReportDialog(navigationButtonPath: String?) {
        // Only one report is allowed while isCompleted is set. A second tap shows a wait message
        // instead of a new dialog.
        if (!isCompleted) {
            val params = buildVideoRequestParams()
            AnalyticsRouter.trackEvent(ReportVideoClickedEvent(params), requireContext())
            val title = if (TextUtils.isEmpty(navigationButtonPath)) {
                courseName2
            } else {
                navigationButtonPath
            }

            val courseModuleDetailsData = viewModel.courseDetails
            if (courseModuleDetailsData != null) {
                var section = ""
                // The section label comes from the first target's title, or is empty when there is
                // no target or the title is blank.
                val target = courseModuleDetailsData.entity.target?.firstOrNull()
                section = when {
                    target?.title.isNullOrEmpty().not() -> {
                        target?.title ?: ""
                    }
                    else -> {
                        ""
                    }
                }

                // Demo classes count as Free whatever their premium flag. Otherwise the premium
                // flag picks SelectCourse or LearnCourse, and an unknown flag gives an empty
                // label.
                val lecturePageType = when {
                    courseModuleDetailsData.entity.isDemoClass -> "Free"
                    courseModuleDetailsData.basicClassInfo?.isPremium == true -> "SelectCourse"
                    courseModuleDetailsData.basicClassInfo?.isPremium == false -> "LearnCourse"
                    else -> ""
                }
                // videoId and courseId are asserted non-null here, so this throws if the fragment
                // was opened without them.
                reportDialog = ReportVideoDialogFragment.newInstance(videoId!!, courseId!!, this@CourseVideoFragment.playerController?.getCurrentVideoUrl(), title.orEmpty(), section, lecturePageType, viewModel.currentEntity?.isLiveNow ?: false, parentType)
            }

            // When the module details are null, no new dialog is built, and whatever dialog was
            // built earlier, if any, is shown again.
            this.reportDialog?.show(parentFragmentManager, "ReportVideoDialogFragment")
        } else {
            ToastUtils.showLongToast(requireContext(), "Please wait before reporting another issue")
        }
    }

    private fun setupBottomSheet2() {
        // In landscape there is no room below the player, so the sheet is never created and
        // bottomSheetBehavior stays as it was.
        if (isLandScape) return

        binding.emptyStateBinding?.container?.let { bottomSheetBehavior = BottomSheetBehavior.from(it) }

        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Settled states turn the container black. While dragging or settling it goes
                // transparent and the card takes the theme's secondary background, so the sheet
                // looks separate as it moves.
                if (newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING) {
                    binding.emptyStateBinding?.container?.setBackgroundColor(Color.BLACK)
                    // The expandable sheet being hidden means no other sheet covers the player, so
                    // the sticky state can come back and the layout under it can take clicks
                    // again.
                    if (bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_HIDDEN) {
                        if (isReady(this@CourseVideoFragment) && binding.bottomDivider != null) {
                            sticky()
                        }
                        binding.videoBinding?.layoutTwo?.isClickable = true
                    }
                } else {
                    binding.emptyStateBinding?.cardView?.setCardBackgroundColor(
                        ThemeUtils.getAttrColor(
                            requireContext(), R.attr.color_appSecondaryBackground
                        )
                    )
                    binding.emptyStateBinding?.container?.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // The sheet starts hidden and can be hidden again later. The player is then resized with a
        // zero offset, so the sheets take all the space under it.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
        resizePlayerHeight(videoWidth, playerHeight, 0)
        // The schedule dialog needs both ids. Without them it is null, and the non-null assertion
        // in the transaction below throws.
        nextActivitiesDialog = if (videoId != null && courseId != null) {
            NextActivitiesScheduleDialogFragment.newInstance(
                videoId!!, courseId!!, activityId, sectionId, courseName2, batchId3, courseType, isFromVideoPage = true, isSkillCourse = isSkillCourse
            )
        } else {
            null
        }

        // The schedule fragment is put into next_activity_sheet_fl rather than shown as a dialog,
        // so it lives inside the bottom sheet.
        parentFragmentManager.beginTransaction()
            .replace(com.dornerio.tbapp.R.id.next_activity_sheet_fl, nextActivitiesDialog!!)
            .commit()
    }

    private fun handleRequestResult(result: RequestResult<Any>) {
        handleResult(result)
    }

    private fun handlePrinoVexUpdate(pollStatusEvent: Event2<OngoingQuestion>?) {
        // Each poll event is handled once, so a redelivered event after a configuration change
        // doesn't show the poll again.
        pollStatusEvent?.contentIfNotHandled?.let { data ->
            if (data.showPrinoVex)
                showOngoingQuestion(data)
            else
                hideVideoPlaceholder()
        }
    }

    private fun resetPlaybackTimer2() {
        // The state is reset with a fixed value of 5.
        viewModel.startProgressTimer(5L)
    }

    private fun resizePlayerHeight(
        videoWidth: Int,
        videoHeight: Int,
        parentWidth: Int
    ) {
        // Only portrait needs resizing, because in landscape the player takes the whole screen and
        // no sheets are laid out.
        if (isLandScape) return

        // playbackState is reused here to hold the screen width in pixels. Anything reading it as
        // a player state after this call sees a width instead.
        playbackState = DisplayUtils.getScreenWidth(requireContext())
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        val ratio = DisplayUtils.ratio(videoWidth, videoHeight)

        // Player height is the screen width scaled by the width/height ratio. The ratio is taken
        // as videoWidth to videoHeight, so with the 360x640 defaults on a 1080 px wide screen it
        // is the factor that ratio gives times 1080.
        val newPlayerHeight = (playbackState * ratio).toInt()
        // The sheets take the space left below the player
        val parentHeight = availableHeight - newPlayerHeight - parentWidth

        // The player's computed height is kept as the top margin, so the sheets start right below
        // the player.
        topMargin = newPlayerHeight

        // Each sheet's container is given the same height as its peek height, so a collapsed sheet
        // fills the space under the player exactly.
        binding.toolbarLayout?.contentLayout?.layoutParams?.height = parentHeight
        bottomSheetBehavior2?.setPeekHeight(parentHeight, true)
        binding.toolbarLayout?.contentLayout?.requestLayout()
        binding.toolbarLayout?.contentLayout?.invalidate()

        binding.navigationBinding?.containerLayout?.layoutParams?.height = parentHeight
        bottomSheetBehavior3?.setPeekHeight(parentHeight, true)
        binding.navigationBinding?.containerLayout?.requestLayout()
        binding.navigationBinding?.containerLayout?.invalidate()

        binding.emptyStateBinding?.container?.layoutParams?.height = parentHeight
        bottomSheetBehavior?.setPeekHeight(parentHeight, true)
    }

    private fun applyFullscreenUi(flag: Int) {
        // In landscape the system bars are hidden for full screen. In portrait only the stable
        // layout flag is kept, which brings the bars back.
        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().window.decorView.systemUiVisibility = 4102
        } else {
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * Shows "Coming Soon" placeholder for classes that are not released yet
     * @param messageRes String resource ID for the message to display
     */
    private fun showComingSoon(@StringRes messageRes: Int) {
        hasShownComingSoon = true

        // With the bottom bar visible, the message goes in the overlay text. Otherwise the full
        // placeholder with title, message and background image is shown.
        if (isBottomBarVisible) {
            binding.progressBinding.root.visibility = View.GONE
            binding.sortBinding?.root?.visibility = View.VISIBLE
            setOverlayText(getString(messageRes))
        } else {
            binding.snackbarContainer.visibility = View.VISIBLE
            binding.progressBinding.root.visibility = View.VISIBLE
            binding.backgroundImage.visibility = View.VISIBLE
            binding.bannerBinding.text.text = getString(R.string.class_not_released_title)
            binding.progressBinding.titleText.text = getString(messageRes)

            if(isMasterclass) {
                // The action button is only wired for masterclass series and only when the layout
                // has that view.
                if (binding.progressBinding.actionButton != null && parentType == "masterClassSeries") {
                    binding.progressBinding.actionButton?.visibility = View.VISIBLE
                    binding.progressBinding.actionButton?.setOnClickListener { onRetryClicked2(this, it) }
                }
            }
        }
    }

    private fun installSecurityProvider(mContext: Activity) {
        try {
            // This updates the platform security provider through Google Play services. A
            // repairable failure shows the Play services error dialog. If Play services is
            // missing, only a log is written and nothing else runs.
            ProviderInstaller.installIfNeeded(requireContext())
        } catch (e: GooglePlayServicesRepairableException) {
            GooglePlayServicesUtil.getErrorDialog(e.connectionStatusCode, mContext, 0)?.show()
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e("SecurityException", "Google Play Services not available.")
        }
    }

    /**
     * The demo preview applies only to skill courses the user has not bought, and only when the
     * class itself is marked as a demo.
     */
    private fun isDemoPreviewAllowed(): Boolean {
        return isSkillCourse &&
                !hasPurchased &&
                viewModel.courseDetails?.entity?.isDemoClass == true
    }

    private fun trackCourseVideoEvent(isAutoPlay: Boolean) {
        val attributes = MasterclassVideoPageVisitedEventAttributes(
            entityID = lessonId3.orEmpty(),
            entityName = classTitle.orEmpty(),
            productID = batchId4.orEmpty(),
            productName = courseName2.orEmpty(),
            screen = "CourseVideo",
            category = liveState(isAutoPlay)
        )

        // Nothing is sent if the fragment is already detached from its context.
        context?.let { ctx ->
            AnalyticsRouter.trackEvent(
                MasterclassVideoPageVisitedEvent(attributes),
                ctx
            )
        }
    }

    private fun verifyAndDownload(type: ModuleItemViewType) {
        MobileVerificationUtil.buildAndShowDialog(
            requireContext(),
            lifecycle,
            ActivityUtils.getScreenName(this),
            callback = object : MobileVerificationUtil.MobileVerificationCallback {
                // The download is only queued after the mobile number is verified. Declining the
                // check drops the request.
                override fun onResult(isVerified: Boolean) {
                    if (isVerified) {
                        videoDownloadViewModel!!.enqueueModule(type)
                    }
                }
            }
        )
    }

    /**
     * The error view is cleared before playback starts, so a retry doesn't leave the old error
     * over the player.
     */
    private fun applyPlayerData(data: VideoPlayerData) {
        hideAllStates()
        playVideo(data)
        currentTabIndex = data.videoHeight
        retryCount = data.videoWidth
    }

  private var selectedCourseId: String? = null

  private var lessonModulesBottomSheet: LessonModulesExploreBottomSheet? = null

  private var videoActionsAdapter: MasterclassVideoAdapter? = null

  private var hideHeader: Boolean = false

  var isEnrolled4: Boolean = false

  private var videoHelper: VideoHelper? = null

  private var isPlaybackStarted: Boolean = false

  private var playerHeightDp: Int = 640

  private fun createNotesFragment(): Fragment? {
      if (notesFragment == null) {
          val args = Bundle()
          args.putString("moduleId", videoId)
          args.putString("courseId", courseId)
          // Modules-based lessons are flagged as masterclass content even when isMasterclass is
          // false.
          args.putBoolean("is_from_masterclass", isMasterclass || hasModules)
          args.putString("parent_id", productId)
          args.putString("parent_type", parentType)
          args.putString("lesson_id", lessonId3)
          notesFragment = TormeLixFragment.newInstance(args)
      }
      return notesFragment
  }

  private fun bindNextActivity(activity: NextActivity) {
      // Only the "Free Demo" check ignores case; the later check against "Free Demo" is exact, so
      // a value like "free demo" gets the demo title and still shows the next-activity row.
      if (courseType.equals("Free Demo", true)) {
          binding.noticeBinding?.root?.visibility = View.VISIBLE
          binding.noticeBinding?.categoryNameTv?.text = "Free Demo"
      } else if (!sectionId.isNullOrEmpty() && !this.courseType.isNullOrEmpty()) {
          binding.noticeBinding?.root?.visibility = View.VISIBLE
          if (sectionInfo != null) {
              if (activityId == "from_module_list") {
                  binding.noticeBinding?.categoryNameTv?.text = sectionInfo!!.sectionName
                  // Both lookups use !!, so a section with a name but a null id throws here; the
                  // day-view branch checks only the name.
                  courseType = sectionInfo!!.sectionName!!
                  sectionId = sectionInfo!!.sectionId!!
              } else if (activityId == "from_day_view") {
                  // The outer block has already checked sectionInfo; only the name check decides
                  // whether the day view replaces courseType and sectionId.
                  if (sectionInfo != null && sectionInfo!!.sectionName != null) {
                      courseType = sectionInfo!!.sectionName!!
                      sectionId = sectionInfo!!.sectionId!!
                      binding.noticeBinding?.categoryNameTv?.text = sectionInfo!!.sectionName
                  }
              }
          } else {
              binding.noticeBinding?.categoryNameTv?.text = this.courseType
          }
          setupBottomSheet2()
      }
      // This reads courseType after the section branch may have overwritten it with the section
      // name, so the test sees the updated value.
      if (courseType != "Free Demo") {
          binding.noticeBinding?.nextActivityNameCl?.visibility = View.VISIBLE
          binding.noticeBinding?.nextEntityTv?.text = "Next: " + activity.type
          // The text is set first and the row hidden afterwards when the type is null or empty, so
          // an empty type never leaves "Next: null" visible.
          if (TextUtils.isEmpty(activity.type)) {
              binding.noticeBinding?.nextActivityNameCl?.visibility = View.GONE
          }

          binding.noticeBinding?.nextActivityNameCl?.setOnClickListener {
              viewModel.openNextActivity(activityId.orEmpty(), isMasterclass)
          }
      }
  }

  private fun sendCompletionAnalytics(isComplete: Boolean) {
      if (isComplete) {
          // Completion is posted only for live classes; other lessons post nothing here. Plain
          // courses send courseId with "class" as the parent type, and masterclasses send
          // productId with parentType.
          when {
              (isLiveClass && !isMasterclass) -> {
                  // The properties are copied into locals so the null checks smart-cast them; the
                  // mutable fields themselves cannot be smart-cast.
                  val currentVideoId = videoId
                  val currentCourseId = courseId
                  if (currentVideoId != null && currentCourseId != null) {
                      viewModel.postLessonEntityModuleStatus(
                          lessonId3,
                          currentVideoId,
                          currentCourseId,
                          "complete",
                          "class"
                      )
                  }
              }
              (isLiveClass && isMasterclass) -> {
                  val currentVideoId = videoId
                  if (currentVideoId != null) {
                      viewModel.postLessonEntityModuleStatus(
                          lessonId3,
                          currentVideoId,
                          productId,
                          "complete",
                          parentType
                      )
                  }
              }
          }
      }
  }

  private fun showModulesInSheet(module: List<Any>) {
      // Stays set until the modules reach a visible sheet
      isCourseActive = true
      val sheet = lessonModulesBottomSheet
      if (sheet != null && sheet.isAdded && sheet.isVisible) {

          // toList() passes a separate list, so later changes to the caller's list do not reach
          // what was submitted.
          viewModel2.setModules(module.toList())

          lessonModulesBottomSheet?.refreshRecyclerView()

          // Cleared only after the list reaches an added, visible sheet, so a non-null value means
          // modules are still waiting for delivery.
          isCourseActive = null
      }
  }

  private fun startDownload(path: String, key: String) {
      DownloadUtil.downloadFile(
          path,
          key,
          requireContext(),
          DownloadUtil.getDownloadListener()
      )
      // Set after the download is only requested, so it does not mean the file has finished
      // downloading.
      isAutoPlay = true
  }

  private fun handleVelviRaResponse(response: VelviRaResponse) {
      val courseResponse = response.courseResponse
      this.courseResponse = courseResponse
      // The !! throws when the response has no course data or product, before the purchase and
      // enrollment checks run.
      product = courseResponse?.data?.product!!
      // A purchased course takes priority, so enrollment-over is checked only for unpurchased
      // courses, and the product is updated only when neither applies.
      if (this.courseResponse?.data?.isPurchased == true) {
          setupGoToCourseButton()
      } else if (response.isEnrollmentOver) {
          ToastUtils.showToast(context, "Enrollment is over for this course")
      } else {
          updateProduct(product)
      }
  }

  private fun showContentViews() {
      if (hideHeader) {
          binding.headerBinding.root.visibility = View.GONE
      } else {
          binding.headerBinding.root.visibility = View.VISIBLE
      }
      binding.spacer?.visibility = View.VISIBLE
      binding.videoDetailsContainer?.visibility = View.VISIBLE
      binding.contentView?.visibility = View.VISIBLE
      // Runs after the controls and info views are made visible, so the layout is measured with
      // them shown.
      updateLayoutForPlayback()
      courseViewModel?.refresh()
      binding.bottomView.visibility = View.VISIBLE
      binding.bottomActionsLayout?.visibility = View.VISIBLE
  }

  private fun updateBookmarkState(isBookmarked: Boolean) {
      val list = items?.map {
          // Only action models are copied with the new flag; every other item keeps its identity,
          // so DiffUtil-style diffing sees only the action row change.
          if (it is MasterclassVideoActionsModel) it.copy(isSaved = isBookmarked) else it
      }
      // When items is null, nothing is submitted and items stays null.
      if (list != null) {
          videoActionsAdapter?.submitList(list)
          items = list
      }
  }

  private fun bindNextData(nextActivity: NextActivityData?) {
      if (courseType.equals("Free Demo", true)) {
          binding.noticeBinding?.categoryNameTv?.text = "Free Demo"
          // With a missing next activity or an empty type, the row is hidden and no click handler
          // is attached.
          if (nextActivity != null && !nextActivity.type.isNullOrEmpty()) {
              binding.noticeBinding?.nextActivityNameCl?.visibility = View.VISIBLE
              binding.noticeBinding?.nextEntityTv?.text = "Next: ${nextActivity.type}"
              setupNextActivityClick(nextActivity)
          } else {
              binding.noticeBinding?.nextActivityNameCl?.visibility = View.GONE
          }
      }

  }

  private fun createSelectFragment(): Fragment? {
    // The select and notes fragments are built once and reused; later changes to these fields do
    // not reach an existing instance.
    if (videoSelectFragment == null){
      val args = Bundle()
      // A non-empty selectedCourseId wins over courseId. If both are empty, the "courseId"
      // argument is left out instead of being set to null.
      if (!selectedCourseId.isNullOrEmpty()) {
        args.putString("courseId", selectedCourseId)
      } else if (!courseId.isNullOrEmpty()) {
        args.putString("courseId", courseId)
      }
      args.putBoolean("isSkillCourse", isSkillCourse)
      args.putString("course_name", courseName2)
      args.putString("entityId", classId2)
      args.putString("entityName", courseName)
      args.putString("productId", productId)
      args.putString("product_name",
          courseName2)
      args.putString("label", courseTitle)
      args.putString("goalId", batchId)
      args.putBoolean("isDalteVia", isDalteVia)
      args.putString("targetId", getFirstTarget()?.id)
      videoSelectFragment = VideoSelectFragment.newInstance(args)
    }
    return videoSelectFragment
  }

    private fun playMasterclassItem(item: MasterclassUILessonItem) {
        val ctx = context ?: return
        val directVideoUrl = item.videoID

        val fallbackUrl =
            item.ytVideoLink?.let { NetworkUtils2.ensureHttps(it) }

        // A single-module lesson with a usable link opens it directly; otherwise the video screen is launched
        var isLaunched = false
        // The direct link is tried only for a single-module lesson that has both a video ID and a
        // non-empty HTTPS-normalised link. If opening fails, isLaunched stays false and the video
        // screen is used instead.
        if (directVideoUrl != null
                && item.modulesSize == 1
                && !fallbackUrl.isNullOrEmpty()) {
            trackVideoStarted(item)
            isLaunched = MasterclassScheduleHelper.openYoutubeVideo(
                ctx,
                fallbackUrl
            )
        }

        if (!isLaunched) {
            // Missing IDs are passed as empty strings because the launcher takes non-null values.
            val playId = item.videoID ?: ""
            val seriesId = item.mcSeriesId ?: ""
            val lessonId = item.lessonId ?: ""
            val seriesName = item.mcSeriesName
            CourseVideoActivity.startMasterclassVideo(
                ctx,
                playId, seriesId, "masterClassSeries", lessonId,
                seriesName ?: "", false,
                "",
                item.isSeriesEnrolledByUser == false,
                isSkillCourse,
                openedFrom = "CourseVideo"
            )
        }
    }

    private fun expandSidebar() {
        binding.menuIcon?.rotation = 270F
        // 300 dp becomes pixels for this screen, e.g. 900 px at density 3.
        val width = UiUtils.dpToPxWithDensity(requireContext(), 300).toInt()
        binding.infoCard?.let { view ->
            val animation = ResizeAnimation(view, width)
            animation.duration = 400
            view.startAnimation(animation)
            // The final width is set on the layout params as well, so the size holds after the
            // animation ends.
            view.layoutParams?.width = width
        }
        isKeyboardShown = true
    }

    private var isAutoPlay2 = false

    private var isDisclaimerShown = false

    private var isVideoPlayingNow = false

    private var isPlayerLoading = false

    private var isEventRegistered = false

    private var currentLessonId: String? = null

    private var videoTitleOfLesson: String? = null

    private var isRefreshPending = false

    private var contentPanel: ContentPanel? = null

    private var isInFullScreenLayout = false

    private fun showVideoControls() {
        // Captions stay hidden in the full screen layout and are shown otherwise.
        if (isInFullScreenLayout) {
            binding.captionView?.visibility = View.GONE
        } else {
            binding.captionView?.visibility = View.VISIBLE
        }
        binding.toolbarLayout?.contentLayout?.visibility = View.VISIBLE
        binding.emptyStateBinding?.container?.visibility = View.VISIBLE
        binding.statusContainer.visibility = View.VISIBLE
        binding.contentLayout?.visibility = View.VISIBLE
        updateResourceVisibility()
        // The controller is released after the visibility changes, but the field keeps its
        // reference, so setupPlayer will not build a new one.
        playerController?.releasePlayer()
    }

    private fun hideVideoControls() {
        binding.menuIcon?.rotation = 90F
        binding.infoCard?.visibility = View.GONE
        binding.linearLayoutBottom?.visibility = View.GONE
        binding.movableFab?.hide()
        binding.statusContainer.visibility = View.GONE
        isKeyboardShown = false
        pdfNotesDialog?.dismiss()
        binding.divider.visibility = View.GONE
        binding.fragmentContainer?.visibility = View.GONE
        binding.tabBinding?.frame?.visibility = View.GONE
    }

    private fun setupPlayer(data: VideoPlayerData) {
        lastUpdateMillis = System.currentTimeMillis()
        // The controller and its listener are built only once per fragment; later calls reuse them
        // and only reapply the video type, title and reset check below.
        if (playerController == null) {
            playerController = VideoPlayerController(
                requireView(),
                requireActivity().supportFragmentManager,
                requireActivity(),
                VideoInteractionData(
                    courseId ?: "",
                    batchId3,
                    parentType,
                    videoId ?: ""
                )
            )
            playerController?.prepare()
            playerView = requireView().findViewById(R.id.exoplayer)
            playerController?.setSeekListener(object : PlayerEventListener {
                override fun onPlaybackStarted() {
                    super.onPlaybackStarted()
                    // A poll question held while the player was not yet playing is shown once on
                    // start, then cleared so a later start does not show it again.
                    if (getOngoingQuestion() != null) {
                        getPlayerController()?.onPrinoVex(true, getOngoingQuestion())
                        setOngoingQuestion(null)
                    } else {
                        getPlayerController()?.onPrinoVex(false, null)
                    }
                }

                override fun onQualityChanged(quality: Int) {
                    super.onQualityChanged(quality)
                    // Quality 0 shows the badge at full opacity; any other value dims it to 70%.
                    if (quality == 0) {
                        binding.badgeText?.alpha = 1.0f
                    } else {
                        binding.badgeText?.alpha = 0.7f
                    }
                }

                override fun onError(message: String?) {
                    super.onError(message)
                    if (!isPaid() && !isVideoDownloaded()) {
                        showVideoPlayError()
                    }
                }

                override fun onProgress(state: Int) {
                    selectedIndex = state
                    // On the ended state, next activity wins; otherwise the branch depends on paid
                    // status and whether the current entity is live or recorded.
                    if (state == Player.STATE_ENDED) {
                        if (isNextActivityEnabled()) {
                            onEventMainThread(CourseVideoNextActivityClicked())
                            viewModel.markVideoEnded(instanceFrom.orEmpty(), true, isLiveClass, true)
                        } else if (!isNextActivityEnabled() && !isPaid() &&
                            viewModel.currentEntity != null &&
                            viewModel.currentEntity?.liveStreamingVideo == true
                        ) {
                            viewModel.markVideoEnded(instanceFrom.orEmpty(), true, isLiveClass, true)
                        } else if (!isPaid()) {
                            if (viewModel.currentEntity != null &&
                                viewModel.currentEntity?.recordedVideo == true
                            ) {
                                resetPlayer()
                            }
                        } else {
                            resetPlayer()
                        }
                    }
                    // Buffering marks the player as playing and logs a start; every other state
                    // closes the bottom sheet.
                    if (state == Player.STATE_BUFFERING) {
                        viewModel.loadingState.value = true
                        viewModel.sendVideoBufferEvent(
                            lessonId.orEmpty(),
                            getCourseTitle(),
                            isLandScape,
                            isInPictureInPicture,
                            getCurrentSecond()
                        )
                        setBottomSheetOpen(true)
                    } else {
                        setBottomSheetOpen(false)
                    }
                    // The started flag is set on the first ready state only and never reset here.
                    if (state == Player.STATE_READY) {
                        viewModel.loadingState.value = false
                        if (!isVideoStartedEventFired()) {
                            setVideoStartedEventFired(true)
                        }
                    }
                }

                override fun onSeekCompleted(height: Int, width: Int) {
                    super.onSeekCompleted(height, width)
                    setVideoId("${height}p")
                }

                override fun onPlay() {
                    super.onPlay()
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(500L)
                    }
                }

                override fun onPauseEvent() {
                    prepareDrmRetry()
                    viewModel.onDRMProvisioningFailed(getDrmVodObject2())
                }

                // Position zero is ignored, so seeking back to the start sends no countdown,
                // duration or progress update.
                override fun onSeekTo(position: Long) {
                    setPausedPosition(position)
                    val duration = getPlayerController()?.getDuration()
                    if (position != 0L) {
                        courseVideoSharedViewModel.setCountdownEvent(duration ?: 0L)
                        if (viewModel.currentEntity != null &&
                            viewModel.currentEntity?.isLiveCurrently == false
                        ) {
                            courseVideoSharedViewModel.setDuration(position)
                        } else if (getVideoDownloadConfig() != null) {
                            courseVideoSharedViewModel.setDuration(position)
                        }
                        // Progress is reported only when url, lesson title and course title are
                        // all present; a missing one skips both the update and handleProgress.
                        getPlayerController()?.getCurrentVideoUrl()?.let { videoUrl ->
                            getVideoTitleOfLesson()?.let { title ->
                                getCourseTitle()?.let { courseTitle ->
                                    if (duration != null) {
                                        viewModel.checkVideoProgress(
                                            getPlayerController()?.getFormattedPosition().orEmpty(),
                                            duration,
                                            getTimeOffset(),
                                            title,
                                            courseTitle,
                                            isPaid(),
                                            isDoubtsEnabled
                                        )
                                    }
                                    // Player callbacks may arrive off the main thread, so
                                    // view-touching progress handling is posted to the UI thread.
                                    requireActivity().runOnUiThread {
                                        handleProgress(position, duration)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onTitleChanged(title: String?) {
                    super.onTitleChanged(title)
                    // The title check ignores case, so "source error" also counts as a playback
                    // error.
                    if (title?.startsWith("Source error", true) == true) {
                        viewModel.loadingState.value = false
                        viewModel.retryUrlFetch()
                    }
                }

                // A stall is handled first, then playback is paused.
                override fun onBuffering() {
                    super.onBuffering()
                    handlePlayerStall()
                    getPlayerController()?.pausePlayback()
                }

                override fun onPositionChanged(position: Long?) {
                    courseVideoSharedViewModel.setTimeLeft(position)
                }

                // Live classes also push the position to the shared view model
                private fun handleProgress(position: Long, duration: Long?) {
                    if (viewModel.currentEntity != null &&
                        viewModel.currentEntity?.isLiveNow == true
                    ) {
                        handleLivePlaybackProgress(position, duration)
                        courseVideoSharedViewModel.updateLivePosition(position)
                        return
                    }
                    handleNextActivityProgress(position, duration)
                }
            })
            setSecureWindow()
        }
        // Live classes take a video type only when the next activity is the same lesson; non-live
        // classes take it from any next activity. Both skip live data and "Free Demo" courses.
        val activity = nextActivity
        if (activity != null && isLiveClass && activity.isSameLesson &&
            !nextActivity!!.type.isNullOrEmpty() && !data.isLiveNow && courseType != "Free Demo"
        ) {
            playerController?.setNextActivityButton(nextActivity!!.type)
            isAutoPlay2 = true
        } else if (nextActivity != null &&
            !nextActivity!!.type.isNullOrEmpty() && !data.isLiveNow && !isLiveClass &&
            courseType != "Free Demo"
        ) {
            playerController?.setNextActivityButton(nextActivity!!.type)
            isAutoPlay2 = true
        }
        playerController?.setTitle(videoTitleOfLesson.orEmpty())

        // Checked on every call, including reuse of an existing controller.
        if (viewModel.shouldResetVideoScreen()) {
            resetVideoScreen()
        }
    }

    private fun setupBuyButton(product: Product) {
        // Only an explicit cost of zero shows the free enroll label; a null cost shows the buy
        // label.
        if (product.cost != null && product.cost == 0) {
            binding.navigationBinding?.secondaryButton?.text =
                getString(com.dornerio.tbapp.resource_module.R.string.enroll_for_free)
        } else {
            binding.navigationBinding?.secondaryButton?.text =
                getString(com.dornerio.tbapp.resource_module.R.string.buy_course)
        }

        binding.navigationBinding?.secondaryButton?.setOnClickListener {
            startCoursePayment()
        }
    }

    private fun onRefreshEvent(event: Event2<Boolean>?) {
        // getContentIfNotHandled consumes the event, so a repeated delivery of the same event does
        // not refresh twice.
        if (event?.contentIfNotHandled != null) {
            isRefreshPending = false
            refreshCourseData()
        }
    }

    private fun showExpandedState() {
        binding.expandedHeader?.visibility = View.VISIBLE
        binding.expandButton?.visibility = View.GONE
        binding.collapseButton?.visibility = View.VISIBLE
        playerController?.showNormalLayout()
    }

    private var currentPosition = 0

    private var entityId = ""

    private var entityType = ""

    private var isMarked = false

    private var isScreenshotTooltipEnabled = false

    private fun registerRatingListener() {
        // Results are received under the "CourseVideoFragmentListenerKey" key. The selected rating
        // is always forwarded, even when neither close flag is set.
        setFragmentResultListener("CourseVideoFragmentListenerKey") { _, bundle ->
            val selectedRating =
                bundle.getInt("SELECTED_RATING")
            val closeFromPromoDialog =
                bundle.getBoolean("CLOSE_FROM_PROMO_DIALOG")
            val closeFromPromoSticky =
                bundle.getBoolean("CLOSE_FROM_PROMO_STICKY")
            viewModel.onTabSelected(selectedRating)
            if (closeFromPromoDialog) {
                onPromoDialogClosed()
            }
            // isAdded and activity are checked before parentFragmentManager is used, because that
            // call throws when the fragment is detached.
            if (closeFromPromoSticky && isAdded && activity != null) {
                // Each pitch fragment is removed only if a fragment with that tag exists, so a
                // missing top or bottom pitch is skipped.
                parentFragmentManager.findFragmentByTag("DalnoZoGoalPitchFragmentStickyTop")?.let {
                    parentFragmentManager.beginTransaction().remove(it).commit()
                }
                parentFragmentManager.findFragmentByTag("DalnoZoGoalPitchFragmentStickyBottom")?.let {
                    parentFragmentManager.beginTransaction().remove(it).commit()
                }
                binding.fragmentContainer?.visibility = View.GONE
                binding.tabBinding?.frame?.visibility = View.GONE
                refreshUi()
            }
        }
    }

    /**
     * The study tab fragment is created once and then reused. isSkillCourse is read only at first
     * creation, so a later change to that flag is not passed to the existing instance.
     */
    private fun getGalveVanFragment(): Fragment? {
        if (selectFromGalveVanFragment == null) {
            selectFromGalveVanFragment =
                VideoSelectFromGalveVanFragment.newInstance(Bundle().apply {
                    putBoolean(
                        "isSkillCourse",
                        isSkillCourse
                    )
                })
        }
        return selectFromGalveVanFragment
    }

    private fun onEventReceived(event: Event2<Boolean>?) {
        // getContentIfNotHandled is used so that each event is handled at most once. A null event,
        // or one that was already consumed, does nothing.
        if (event?.contentIfNotHandled != null) {
            handleReceivedEvent()
        }
    }

    private fun toggleMarkedState() {
        // The shared view model receives the state from before the toggle, and only then is the
        // local flag flipped. The UI and the callback get the new value.
        lessonsExploreSharedViewModel?.updateMarkedState(entityId, courseId, isMarked, entityType)
        isMarked = !isMarked
        updateMarkedUi(isMarked, hasPurchased)
        onMarkedStateChanged(isMarked)
    }

    private fun onScreenshotTooltipEvent(event: Event2<Boolean>?) {
        // The balloon is shown only when the tooltip is enabled. The "got it" click handler is
        // still attached whenever a balloon exists.
        if (event?.contentIfNotHandled != null) {
            if (isScreenshotTooltipEnabled) {
                // The tooltip is anchored to the screenshot button. When balloon is null, as
                // happens if it was never built, this does nothing.
                balloon?.showAlignTop(binding.movableFab, 0, 2)
            }
            val gotItButton =
                balloon?.getContentView()?.findViewById<MaterialButton>(com.dornerio.tbapp.R.id.gotItBtn)
            gotItButton?.setOnDebouncedClickListener {
                viewModel.setTooltipAcknowledged(true)
                AppPrefs.setScreenshotTooltip(true)
                viewModel.onGotItClicked()
            }
        }
    }

    // Countdown shown as "Class Starts in  H Hrs : M Mins : S Secs"
    private fun buildCountdownText(event: Triple<Long, Long, Long>): SpannedString {
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append("Class Starts in  ")
        // Each value is wrapped in a span whose start is the length before the append and whose
        // end is the length after it. This works because Kotlin evaluates the arguments left to
        // right, so the start is read before append() lengthens the builder. If the append is
        // moved ahead of the start argument, the span will cover nothing.
        spanBuilder.setSpan(
            RelativeSizeSpan(1.6f),
            spanBuilder.length,
            spanBuilder.append(
                " ${event.first} "
            ).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The label's start is taken before " Hrs " is appended. The size span and the grey colour
        // span below then cover exactly the label, while the number keeps the 1.6x size. For a
        // first value of 2, the text so far reads "Class Starts in   2  Hrs ".
        val hoursStart = spanBuilder.length
        spanBuilder.append(" Hrs ")
        spanBuilder.setSpan(
            RelativeSizeSpan(0.8f),
            hoursStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.color.grey40
                )
            ),
            hoursStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The leading " : " sits inside the enlarged span, so the separator is drawn at 1.6x along
        // with the minutes value.
        spanBuilder.setSpan(
            RelativeSizeSpan(1.6f),
            spanBuilder.length,
            spanBuilder.append(
                " : ${event.second} "
            ).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val minutesStart = spanBuilder.length
        spanBuilder.append(" Mins ")
        spanBuilder.setSpan(
            RelativeSizeSpan(0.8f),
            minutesStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.color.grey40
                )
            ),
            minutesStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The seconds part repeats the minutes pattern. The final " Secs" has no trailing space,
        // so the built text ends exactly at the label.
        spanBuilder.setSpan(
            RelativeSizeSpan(1.6f),
            spanBuilder.length,
            spanBuilder.append(
                " : ${event.third} "
            ).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val secondsStart = spanBuilder.length
        spanBuilder.append(" Secs")
        spanBuilder.setSpan(
            RelativeSizeSpan(0.8f),
            secondsStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.color.grey40
                )
            ),
            secondsStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The result is an immutable copy of the builder, so later edits to the builder cannot
        // change text that is already shown.
        return SpannedString(spanBuilder)
    }

    private fun showSlideInAnimation() {
        val slideInAnimation =
            AnimationUtils.loadAnimation(
                requireContext(),
                com.dornerio.tbapp.resource_module.R.anim.translate_scale_anim
            )
        binding.menuBinding.root.visibility = View.VISIBLE
        binding.menuBinding.root.startAnimation(slideInAnimation)
    }

    private fun updateProduct(product: Product) {
        setupBuyButton(product)
    }

    private var elapsedMillis = 0L

    private var videoBundle: Bundle? = null

    private fun showLoadedState() {
        binding.snackbarContainer.visibility = View.VISIBLE
        binding.overlay?.visibility = View.GONE
        binding.placeholder?.visibility = View.VISIBLE
        playerController?.setWatermarkEnabled(true)
    }

    private fun startFreezeTimer() {
        val remoteConfig = AppRemoteConfig.getInstance()
        val firebaseFreezeTime = remoteConfig.getReportVideoButtonFreezeTime()
        // The remote value is read as seconds. It is narrowed to Int and multiplied while still an
        // Int, and only then widened to Long, so 5 gives 5000 ms.
        val millis = (firebaseFreezeTime.toInt() * 1000).toLong()
        // isCompleted stays true for the freeze window and is reset only when the coroutine
        // finishes. Because the coroutine is tied to lifecycleScope, it is cancelled if the
        // fragment is destroyed before the delay ends. Calling this again starts a second timer,
        // and whichever timer finishes first clears the flag.
        isCompleted = true
        lifecycleScope.launch {
            delay(millis)
            isCompleted = false
        }
    }

    private fun showScreenshotTooltip() {
        // The balloon is built only while a context is attached. Without one, balloon keeps its
        // previous value, and the text lookups below act on that value or do nothing.
        context?.let {
            balloon = Balloon.Builder(it)
                .setLayout(com.dornerio.tbapp.livechat_module.R.layout.layout_chat_doubt_tooltip)
                .setHeight(150)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPosition(0.83f)
                .setWidthRatio(0.7f)
                .setMarginTop(5)
                .setPadding(6)
                .setCornerRadius(6f)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        com.dornerio.tbapp.resource_module.R.color.indigo
                    )
                )
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setDismissWhenTouchOutside(false)
                .setLifecycleOwner(this)
                .build()
        }
        // The tooltip layout is reused from the live chat module, so its text views are looked up
        // by that module's ids and filled with the screenshot strings.
        val tooltipText = balloon?.getContentView()?.findViewById<TextView>(com.dornerio.tbapp.livechat_module.R.id.textView19)
        tooltipText?.text = getString(com.dornerio.tbapp.resource_module.R.string.screenshot_tooltip_text)
        val tooltipTextTitle = balloon?.getContentView()?.findViewById<TextView>(com.dornerio.tbapp.livechat_module.R.id.textView3)
        tooltipTextTitle?.text = getString(com.dornerio.tbapp.resource_module.R.string.screenshot_tooltip_title)
    }

    private fun postReportVideoEvent() {
        de.greenrobot.event.EventBus.getDefault().post(ReportVideoClickEventBus())
    }

    private fun showThumbnail(entity: Entity) {
        binding.snackbarContainer.visibility = View.VISIBLE
        binding.bottomSheetBinding.root.visibility = View.VISIBLE
        // An image is loaded only when a thumbnail exists. The thumbnail view is made visible
        // either way.
        entity.thumbnail?.let {
            ImageLoader.loadImage(
                binding.backgroundImage,
                it
            )
        }
        binding.backgroundImage.visibility = View.VISIBLE

    }

    private lateinit var videoSelectFromGalveVanViewModel: VideoSelectFromGalveVanViewModel

    private var bitmap: Bitmap? = null

    private fun observeViewModels() {

        // All observers here are bound to viewLifecycleOwner, so they are removed when the
        // fragment's view is destroyed. Calling this again for a new view registers a fresh set
        // without stacking on the old ones.
        with(moduleViewModel) {
            unwrap(checkResult).observe(viewLifecycleOwner) { onRequestResult(this@CourseVideoFragment,it) }
            unwrap(lastActivityTime).observe(viewLifecycleOwner) { onServerTimeChanged(this@CourseVideoFragment,it) }
        }
        unwrap(courseVideoSharedViewModel.videoStateEvent).observe(viewLifecycleOwner) { onVideoStateChanged(this@CourseVideoFragment,it) }

        // Download based view models
        unwrap(videoDownloadViewModel!!.configLiveData).observe(viewLifecycleOwner) { onDownloadedPlayerReady(this@CourseVideoFragment,it) }
        unwrap(videoDownloadViewModel!!.demoLiveData).observe(viewLifecycleOwner) { verifyAndDownload(it) }


        // The fetch starts before the observer is attached. This is harmless because LiveData
        // hands its latest value to an observer as soon as the observer becomes active.
        videoSelectFromGalveVanViewModel.getTBSelectData()
        videoSelectFromGalveVanViewModel.getResultData().observe(viewLifecycleOwner) {
            handleRequestResult(it)
        }

        /**Subscribe to view model*/
        with(viewModel) {
            // Watch all observer events
            unwrap(liveUrlEvent).observe(viewLifecycleOwner) { onSectionResult(this@CourseVideoFragment,it) }
            unwrap(errorEvent).observe(viewLifecycleOwner) { onErrorResult(this@CourseVideoFragment,it) }
            unwrap(streamBrokenEvent).observe(viewLifecycleOwner) { onEnrollmentResult(this@CourseVideoFragment,it) }
            unwrap(liveStartedEvent).observe(viewLifecycleOwner) { onPlaybackResult(this@CourseVideoFragment,it) }
            unwrap(brokenStreamEvent).observe(viewLifecycleOwner) { onVideoStateReceived(this@CourseVideoFragment,it) }
            unwrap(delayedReadyEvent).observe(viewLifecycleOwner) { onScreenshotTooltipEvent(it) }
            unwrap(ratingPromptEvent).observe(viewLifecycleOwner) { dismissBalloon(this@CourseVideoFragment,it) }

            unwrap(courseVideoSharedViewModel.questionIndex).observe(viewLifecycleOwner) {
                onKeyboardHeightChanged(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.orientationEvent).observe(viewLifecycleOwner) { onOrientationStateChanged(it) }
            unwrap(courseVideoSharedViewModel.bottomSheetEvent).observe(viewLifecycleOwner) { onBottomSheetVisibilityChanged(it) }
            unwrap(courseVideoSharedViewModel.purchaseStatus).observe(viewLifecycleOwner) { onPurchaseStatusReceived(it) }

            unwrap(screenshotEvent).observe(viewLifecycleOwner) { handleScreenShotClicked(it) }
            unwrap(screenAttributesEvent).observe(viewLifecycleOwner) { trackCourseVideoScreen(it) }
            unwrap(bufferAttributesEvent).observe(viewLifecycleOwner) { trackBufferEvent(this@CourseVideoFragment,it) }
            unwrap(selectStartedEvent).observe(viewLifecycleOwner) { onSelectVideoStartedEvent(it) }
            unwrap(zaltetiaEvent).observe(viewLifecycleOwner) { onZaltetiaStartedEvent(it) }
            unwrap(zaltetiaPitchEvent).observe(viewLifecycleOwner) { onZaltetiaCompletedEvent(it) }
            unwrap(zaltetiaClickEvent).observe(viewLifecycleOwner) { trackZaltetiaResumed(it) }
            unwrap(galveVanEvent).observe(viewLifecycleOwner) { trackTrackingState(it) }
            unwrap(courseDownloadEvent).observe(viewLifecycleOwner) { trackReviewForm(it) }

            unwrap(selectResumedEvent).observe(viewLifecycleOwner) { onSelectVideoResumed(it) }
            unwrap(galveVanResumedEvent).observe(viewLifecycleOwner) { onGalveVanVideoResumed(it) }
            unwrap(courseResumedEvent).observe(viewLifecycleOwner) { onCourseVideoResumed(it) }

            unwrap(selectCompletedEvent).observe(viewLifecycleOwner) { onVideoCompletedEvent(it) }
            unwrap(galveVanCompletedEvent).observe(viewLifecycleOwner) { onGalveVanVideoCompletedEvent(it) }
            unwrap(courseCompletedEvent).observe(viewLifecycleOwner) { onCourseVideoCompleted(it) }

            comingSoonMessage.observe(viewLifecycleOwner) { onComingSoonEvent(it) }
            countdownText.observe(viewLifecycleOwner) { setLessonTitle(it) }
            countdownTimes.observe(viewLifecycleOwner) { showDescription(it) }
            liveUrlReady.observe(viewLifecycleOwner) { hideRankBadge(this@CourseVideoFragment,it) }
            loadingState.observe(viewLifecycleOwner) { setPlayerLoading(it) }
            freeAccessEvent.observe(viewLifecycleOwner) { refreshFromEvent(this@CourseVideoFragment,it) }
            unwrap(moduleStateHandlingSharedViewModel.getVisibleFlag()).observe(viewLifecycleOwner) { onRefreshEvent(it) }
            reminderToggleEvent.observe(viewLifecycleOwner) { it.contentIfNotHandled?.let { isSet -> logRemindMeClicked(isSet) } }
            freeEntity.observe(viewLifecycleOwner) { bindThumbnail(it) }
            premiumEntity.observe(viewLifecycleOwner) { showTBPassBottomSheet(it) }
            unwrap(courseVideoSharedViewModel.counterEvent).observe(viewLifecycleOwner) { setBadgeCount(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.playStateEvent).observe(viewLifecycleOwner) { onPlayStateChanged(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.fullScreenEvent).observe(viewLifecycleOwner) { onFullScreenChanged(this@CourseVideoFragment,it) }
            pdfNotesEvent.observe(viewLifecycleOwner) { onStreamPairReceived(this@CourseVideoFragment,it) }
            nonLiveNextActivity.observe(viewLifecycleOwner) { onNextActivityOpened(this@CourseVideoFragment,it) }
            liveNextActivity.observe(viewLifecycleOwner) { onActivityFinished(this@CourseVideoFragment,it) }
            nextActivityUpdate.observe(viewLifecycleOwner) { onNextActivityReady(this@CourseVideoFragment,it) }

            unenrolledEntity.observe(viewLifecycleOwner) { onEntityLoaded(this@CourseVideoFragment,it) }
            endedEntity.observe(viewLifecycleOwner) { onEntityReceived(this@CourseVideoFragment,it) }
            globalPassEntity.observe(viewLifecycleOwner) { handleEntity(this@CourseVideoFragment,it) }
            upcomingEntity.observe(viewLifecycleOwner) { handleEntityResult(this@CourseVideoFragment,it) }
            liveWindowEntity.observe(viewLifecycleOwner) { it.contentIfNotHandled?.let { entity -> showVideoInfo(entity) } }
            moduleDetails.observe(viewLifecycleOwner) { onRequestResult(it) }
            pendingEntity.observe(viewLifecycleOwner) { onEntityUpdated(this@CourseVideoFragment,it) }
            unwrap(resumeTimerEvent).observe(viewLifecycleOwner) { onRefreshRequested(this@CourseVideoFragment,it) }
            unwrap(chatRoomEvent).observe(viewLifecycleOwner) { onChatReplayResult(this@CourseVideoFragment,it) }
            liveEntityEvent.observe(viewLifecycleOwner) { onEntityResult(it)}
            unwrap(notLiveEvent).observe(viewLifecycleOwner) { onNoEntity(it) }
            playerDataEvent.observe(viewLifecycleOwner) { onPlayerDataChanged(this@CourseVideoFragment,it) }
            moduleInfoEvent.observe(viewLifecycleOwner) { onLiveExtrasChanged(this@CourseVideoFragment,it) }
            entityIdLive.observe(viewLifecycleOwner){onClassIdChanged(this@CourseVideoFragment,it)}

             courseVideoSharedViewModel.ongoingQuestion.observe(viewLifecycleOwner) {
                handlePrinoVexUpdate(it)
             }
            courseVideoSharedViewModel.bookmarkEvent.observe(viewLifecycleOwner){updateBookmarkState(it)}

            downloadErrorEvent.observe(viewLifecycleOwner) { onPurchaseResult(this@CourseVideoFragment,it) }

            videoDownloadViewModel!!.refreshLiveData.observe(viewLifecycleOwner) { reloadPage(this@CourseVideoFragment,it) }
            videoDownloadViewModel!!.addedLiveData.observe(viewLifecycleOwner) {
                downloadModel(it)
            }
            videoDownloadViewModel!!.cancelledLiveData.observe(viewLifecycleOwner) {
                cancelModel(it)
            }
            videoDownloadViewModel!!.removedLiveData.observe(viewLifecycleOwner) {
                removeModel(it)
            }
            videoDownloadViewModel!!.playLiveData.observe(viewLifecycleOwner) {
                playVideo(it)
            }
            videoDownloadViewModel!!.downloadLiveData.observe(viewLifecycleOwner) {
                getItemsWithEntityID(it)
            }
            videoDownloadViewModel!!.dialogParamsLiveData.observe(viewLifecycleOwner) {
                onVideoDownloadParamsObserved(it)
            }

            videoDownloadViewModel!!.permissionLiveData.observe(viewLifecycleOwner) {
                onPassStateObserved(it)
            }

            m3u8Text.observe(viewLifecycleOwner) { onVideoUrlReceived(it) }
            connectivityEvent.observe(viewLifecycleOwner) { onReloadRequested(it) }

            // nextActivityCandidate is observed only in course mode or for a live class.
            // isCourseMode and isLiveClass must already hold their final values when this runs,
            // because they are not checked again later.
            if (isCourseMode || isLiveClass)
                nextActivityCandidate.observe(viewLifecycleOwner) { onNextActivityReceived(it) }

            // nextActivityLiveData belongs to courseViewModel and is watched only in course mode.
            // A live class alone does not subscribe to it.
            if (isCourseMode) {
                courseViewModel!!.nextActivityLiveData.observe(viewLifecycleOwner) { onNextActivityDataReceived(it) }
            }

            tabPosition.observe(viewLifecycleOwner) { onSelectedPositionChanged(it) }
            progressSubmitted.observe(viewLifecycleOwner){onLiveClassAttended(it)}
            progressTimerEvent.observe(viewLifecycleOwner){onProgressLoaded(this@CourseVideoFragment,it)}
            showEnded.observe(viewLifecycleOwner){ onLiveClassEnded(it) }
            showLive.observe(viewLifecycleOwner){onTrueStateChanged(this@CourseVideoFragment,it)}
            unwrap(dailyLimitEvent).observe(viewLifecycleOwner) { onPausePlaybackEvent(it) }
            unwrap(courseVideoSharedViewModel.resumeFlag).observe(viewLifecycleOwner)  { onResumeFlagReceived(this@CourseVideoFragment,it) }
            unwrap(courseVideoSharedViewModel.stopFlag).observe(viewLifecycleOwner){ onStopFlagReceived(this@CourseVideoFragment,it) }
            unwrap(drmEvent).observe(viewLifecycleOwner){ onReloadLessonEvent(it) }
            unwrap(forwardEvent).observe(viewLifecycleOwner){ forwardUpdate(this@CourseVideoFragment,it) }
            courseVideoSharedViewModel.instructorEvent.observe(viewLifecycleOwner){subscribeInstructor(this@CourseVideoFragment,it)}
            unwrap(pollViewModel.couponLiveData).observe(viewLifecycleOwner) { onDalnoZoResult(it) }
            // The live class's promotion switch, passed on by the polling panel, asks for the pitch.
            courseVideoSharedViewModel.pollViewVisible.observe(viewLifecycleOwner) { onDalnoZoEligibility(it) }

            courseVideoSharedViewModel.resultVisible.observe(viewLifecycleOwner){hideAdOnChange(this@CourseVideoFragment,it)}
            reminderPopupResult.observe(viewLifecycleOwner){ onReminderResult(it) }

            courseVideoSharedViewModel.pollFinished.observe(viewLifecycleOwner){showAdOnChange(this@CourseVideoFragment,it)}

            phoneCallResult.observe(viewLifecycleOwner) { handleResponseState(it) }

            courseVideoSharedViewModel.liveClassActive.observe(viewLifecycleOwner) { onLiveStatusUpdate(it) }

            courseVideoSharedViewModel.goalTitle.observe(viewLifecycleOwner) { sendSlugChange(this@CourseVideoFragment,it) }

            masterclassJoinResult.observe(viewLifecycleOwner){ onJoinRequestResult(this@CourseVideoFragment,it) }

            unwrap(shareEvent).observe(viewLifecycleOwner) { onLiveUrlReceived(this@CourseVideoFragment,it) }

            unwrap(reportIssueEvent).observe(viewLifecycleOwner) { onRefreshResult(this@CourseVideoFragment,it) }
            unwrap(ratingValue).observe(viewLifecycleOwner) { onPositionResult(this@CourseVideoFragment,it) }

            unwrap(dataEvent).observe(viewLifecycleOwner) { onDataLoaded(this@CourseVideoFragment,it) }

            unwrap(readyStateEvent).observe(viewLifecycleOwner) { onReadyStateChanged(this@CourseVideoFragment,it) }

            unwrap(lessonModules).observe(viewLifecycleOwner) { onModulesLoaded(this@CourseVideoFragment,it) }

            unwrap(analyticsCategoryEvent).observe(viewLifecycleOwner) { handleStringResult(this@CourseVideoFragment,it) }

            unwrap(lessonItem).observe(viewLifecycleOwner) { handleMasterclassItem(this@CourseVideoFragment,it) }

            lessonsExploreSharedViewModel!!.showPopUp.observe(viewLifecycleOwner) { showWeldeZoPopUp(it) }

            unwrap(saveResult).observe(viewLifecycleOwner) { onRequestSuccess(this@CourseVideoFragment,it) }
            unwrap(unsaveResult).observe(viewLifecycleOwner) { onRequestResultChanged(this@CourseVideoFragment,it)}
            unwrap(seriesDetailEvent).observe(viewLifecycleOwner) { onDownloadStateChanged(this@CourseVideoFragment,it)}
            unwrap(playerReadyEvent).observe(viewLifecycleOwner) { onPlayerReadyUpdate(this@CourseVideoFragment,it)}
        }
    }

    /**
     * Shares the class message for the given entity together with a deep link built from this
     * fragment's productId, lessonId and videoId.
     */
    private fun shareVideoLink(entityId: String) {
        val shareHelper = ShareHelper(context)
        // The placeholder match ignores case. For example, a message "Watch {class}" with entityId
        // "abc" becomes "Watch abc".
        val message = getString(R.string.video_class_share_message).replace("{class}", entityId, true)
        // The appended link depends on parentType. "galveVan" uses productId and lessonId, and
        // "masterClassSeries" also adds entityId. Any other value uses the videos path built from
        // productId and videoId when lessonId is empty, and the lesson path otherwise. These
        // fields default to "", which leaves the matching path segment empty.
        shareHelper.share(message + when(parentType){
            "galveVan" -> "\n\nhttps://link.videoshare.example/jiEve5VKGfb?\$deeplink_path=videoapp://main/galveVan/sections/$productId/lessons/$lessonId"
            "masterClassSeries" -> "\n\nhttps://link.videoshare.example/fVNRkofaiib?\$deeplink_path=videoapp://main/masterclass/$productId/$lessonId/$entityId"
            else -> "\n\nhttps://link.videoshare.example/gURS9rIvlkb?\$deeplink_path=${if(lessonId.isEmpty()) "videoapp://main/courses/${productId}/videos/${videoId}" else "videoapp://main/course/$productId/lesson/$lessonId"}"

        })        // Build the URL link by the parent type
    }

    /**
     * Binds the thumbnail image of the passed entity
     * */
    private fun bindThumbnail(entity: Entity) {
        // Check for null thumbnail
        entity.thumbnail?.let { thumbnail ->
            binding.backgroundImage.load(thumbnail)
        }
        // The snackbar container and header become visible even when the entity has no thumbnail.
        // Only the image load is skipped in that case.
        binding.snackbarContainer.visibility = View.VISIBLE

        binding.headerBinding.root.visibility = View.VISIBLE
    }

    // True when the given availability time already lies in the past
    private fun isExpired(availableData: String?): Boolean {
        // A null time always counts as not expired. Only a strictly negative time left marks it as
        // expired, so a value of exactly 0 ms is still treated as available.
        var expired = false
        if (availableData != null) {
            val timeLeft = DateUtils.getTimeLeftFromCurrentTimeInMillis(availableData)
            if (timeLeft < 0L) {
                expired = true
            }
        }
        return expired
    }

    lateinit var courseVideoSharedViewModel: PrinoVexViewModel

    private var isBackHandled: Boolean = false

    private var isSelectCourse: Boolean = false

    private var savedState: Bundle? = null

    private var analyticsTracker2: VideoSelectViewModel? = null

    private fun showTestbookPassBottomSheet() {
        if (getTestbookPassBottomSheet == null) {
            // Built once and kept, so the refresh callback that reloads video state is bound to
            // this first instance for the life of the fragment.
            getTestbookPassBottomSheet = GetTestbookPassBottomSheet(
                GetTestbookPassBundle(
                    getString(com.dornerio.tbapp.resource_module.R.string.study_tab_tb_pass_bottom_sheet_title),
                    getString(com.dornerio.tbapp.resource_module.R.string.study_tab_tb_pass_bottom_sheet_description),
                    getString(com.dornerio.tbapp.resource_module.R.string.study_tab_tb_pass_bottom_sheet_highlight),
                    getString(com.dornerio.tbapp.resource_module.R.string.study_tab_tb_pass_bottom_sheet_button),
                )
            ) {
                fetchModuleData()
            }
        }

        // The sheet instance is reused across calls; the isAdded check keeps a second show() from
        // adding the same fragment twice while it is already attached.
        getTestbookPassBottomSheet?.takeIf { !it.isAdded }?.show(
            requireActivity().supportFragmentManager,
            "getTestbookPassBottomSheet",
        )
    }

    private fun updateSkillFlag(response: CourseResponse) {
        // update isSkillCourse flag
        val productType = response.data.product?.servesFrom?.firstOrNull()
        // The flag is only ever set to true here, never cleared; a later non-skill response leaves
        // an earlier true in place. Only the first servesFrom entry is checked, and an empty or
        // missing list leaves the flag unchanged.
        if (productType == "skill") {
            this.isSkillCourse = true
        }
    }

    private fun showFeedbackSheet(rating: Int) {
        val extras = CommonFeedbackBottomSheetExtras().apply {
            this.rating = rating
            this.commonFeedbackExtras = buildFeedbackExtras()
        }
        val dialog = CommonFeedbackBottomSheetDialogFragment.create(extras)
        dialog.show(childFragmentManager, "feedback_sheet")
    }

    private fun isDeadlinePassed(deadlineData: String?): Boolean =
        if (deadlineData != null) {
            val deadline = DateUtils.getTimeLeftFromCurrentTimeInMillis(deadlineData)
            // A negative time left means the deadline is already in the past; a null deadline
            // never counts as passed.
            deadline < 0L // If time is in the past, return true
        } else {
            false
        }

    private fun getPlayerPosition(): Long {
        // The view model's position is widened to Long for the caller.
        val position = playerController?.getCurrentPosition() ?: 0L
        return position
    }

    private fun onSelectVideoStartedEvent(event: Event2<*>) {
        (event.content as SelectVideoStartedEventAttributes?)?.let {
            AnalyticsRouter.trackEvent(
                SelectVideoStartedEvent(it, getVideoStartedEventName()),
                context
            )
        }
    }

    private fun onVideoDownloadParamsObserved(event: Event2<out Any>) {
        (event.content as VideoDownloadDialogParams?)?.let {
            onVideoDownloadDialogParamsDataReceived(it)
        }
    }

    /**
     * Resizing and background changes apply only in portrait; in landscape the call is ignored. A
     * null value is passed to the resize as 0.
     */
    private fun onOrientationStateChanged(integer: Int?) {
        if (!isLandScape) {
            resizePlayerHeight(videoWidth, playerHeight, integer ?: 0)
            // A null value differs from 0, so it takes the card-colour branch even though the
            // resize used 0.
            if (integer != 0) {
                applyCardColors()
            } else {
                setBlackBackground2()
            }
        }
    }

    private fun showLessonModulesSheet() {
        // Any earlier sheet reference is dropped, so a sheet is only shown when the current lesson
        // module list is non-empty; on a null or empty list nothing is created and nothing is
        // shown.
        if (lessonModulesBottomSheet != null) lessonModulesBottomSheet = null
        val bundle = LessonModulesDialogExtras(
            lessonId,
            lessonId3,
            classId2 ?: "",
            parentType,
            productId,
            batchId3,
            courseName3,
            courseSlug,
            batchId4,
            batchId5,
            isEnrolled4,
            isSkillCourse,
            hasShownComingSoon
        )
        val temp = viewModel.lessonModules.value

        if (!temp.isNullOrEmpty()) {
            // The list is handed to the second view model before the sheet is created, so the
            // sheet can read the modules once it is attached.
            viewModel2.setModules(temp.toList())
            lessonModulesBottomSheet = LessonModulesExploreBottomSheet.newInstance(bundle)
        }

        // Both checks compare against false, so a null sheet (empty module list) skips showing
        // entirely.
        if (lessonModulesBottomSheet?.isAdded == false) {
            if (lessonModulesBottomSheet?.isVisible == false) {
                // Marked inactive just before showing the module sheet.
                isCourseActive = false
                lessonModulesBottomSheet?.show(
                    parentFragmentManager,
                    "LessonModulesExploreBottomSheet"
                )
            }
        }
    }

    private fun updatePipLayout() {
        // isInPictureInPictureMode exists only from API 24, so older devices always take the
        // non-PiP path. The menu is hidden in every branch; only the FAB handling differs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (requireActivity().isInPictureInPictureMode) {
                binding.menuBinding.root.visibility = View.GONE
                binding.movableFab.hide()
            } else {
                binding.menuBinding.root.visibility = View.GONE
                updateFabState()
            }
        } else {
            binding.menuBinding.root.visibility = View.GONE
            updateFabState()
        }
    }

    private fun getSourceTag(): String? {
        return when {
            // Masterclass takes priority over the select-course flag, and its tag is parentType,
            // which may be null.
            isMasterclass -> {
                parentType
            }
            isSelectCourse -> {
                "SelectCourse"
            }
            else -> {
                "NormalClass"
            }
        }
    }

    private fun enableBackgroundPlayback() {
        // The player is set to play and the quiz start flag is raised; with no controller only the
        // flag is set.
        playerController?.setPlayWhenReady(true)
        courseVideoSharedViewModel.setQuizStart(true)
    }

    private fun onZaltetiaStartedEvent(event: Event2<*>) {
        (event.content as ZaltetiaVideoEventsAttributes?)?.let {
            AnalyticsRouter.trackEvent(
                ZaltetiaVideoEvent(
                    it,
                    "zaltetia_video_started"
                ),
                context
            )
        }
    }

    private fun registerBackPressHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // In landscape, back only restores orientation and never closes the screen or
                    // the sheet.
                    if (isLandScape) {
                        restoreOrientation()
                    } else {
                        // The callback stays enabled, so every back press keeps coming here
                        // instead of falling through to the default handler.
                        isEnabled = true
                        val state = bottomSheetBehavior2?.state
                        // An expanded or collapsed bottom sheet is hidden first, so one back press
                        // closes the sheet and a later press closes the screen.
                        when (state) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_HIDDEN
                            }

                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_HIDDEN
                            }

                            else -> {
                                // The activity is finished before the follow-up activity is
                                // started, so back from the next screen does not return here.
                                activity?.finish()
                                // The auto-start lesson screen opens only when both the
                                // next-activity flag and enrollment hold; otherwise back simply
                                // closes the screen.
                                if (isNextActivityEnabled() && isEnrolled()) {
                                    LessonsExploreActivity.startCourseAutoStart(
                                        requireContext(),
                                        getCourseTitle(),
                                        getLessonId(),
                                        isLandscapeMode
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }

    private fun onZaltetiaCompletedEvent(event: Event2<*>) {
        (event.content as ZaltetiaVideoEventsAttributes?)?.let {
            AnalyticsRouter.trackEvent(
                ZaltetiaVideoCompletedEvent(
                    it,
                    "zaltetia_video_completed"
                ),
                context
            )
        }
    }

    private fun onVideoUrlReceived(videoUrl: String?) {
        videoUrl?.let {
            // Playback resumes from lastUpdateTime; a null URL leaves the player untouched.
            playerController?.playUrl(it)
            playerController?.seekTo(lastUpdateTime)
        }
    }

    private fun onPurchaseStatusReceived(event: Event2<Any?>?) {
        event?.let {
            val isSuccess = it.content as Boolean?
            if (isSuccess == true) {
                isPurchaseComplete = isSuccess
                fetchModuleData()
            }
        }
    }

    private fun onPassStateObserved(event: Event2<out Any>) {
        (event.content as Boolean?)?.let {
            // The pass sheet is shown only for an explicit false; null content does nothing.
            if (!it) {
                showTestbookPassBottomSheet()
            }
        }
    }

    private fun openMasterclassSeriesAllClasses(seriesDetail: MasterclassVideoLessonSeriesDetailModel) {
        // Launch MasterclassSeriesAllClassesActivity with series details
        val bundle = MasterclassSeriesAllClassesBundle(
            seriesDetail.seriesID,
            seriesDetail.seriesName,
            batchId4,
            batchId5,
            isEnrolled4,
            courseName3,
            courseSlug,
            isSkillCourse
        )

        context?.let { ctx ->
            MasterclassSeriesAllClassesActivity.start(ctx, bundle)
        }
    }

    private fun onBottomSheetVisibilityChanged(visible: Boolean?) {
        removeCouponGoalDialog()
        // Toggling the container applies only in portrait with the sheet expanded. The layout
        // listener is added on every call, whatever the branch.
        if (!isLandScape && bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (binding.fragmentContainer?.visibility == View.VISIBLE) {
                binding.fragmentContainer?.visibility = View.GONE
            } else {
                binding.fragmentContainer?.visibility = View.VISIBLE
                // When the container is made visible again the sheet is set back to expanded.
                bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        addLayoutListener()
    }

    private fun openSelvoLiaActivity() {
        val selvoLiaBundle = velviRaViewModel.getVelviRaResponse()?.courseResponse
            ?.data?.product?.run {
                SelvoLiaBundle(id, titles)
            }
        // The activity finishes only when a product was found in the course-selling response;
        // otherwise this call does nothing.
        selvoLiaBundle?.let {
            AnalyticsTracker.post(Pair(requireContext(), it))
            requireActivity().finish()
        }
    }

    private fun updateInviteShareVisibility(isInviteShare: Boolean) {
        // Applies only to masterclass series with the remote-config switch on; for any other
        // parent type the toolbar is left as is.
        if (parentType == "masterClassSeries" && AppRemoteConfig.getInstance().showInviteShareMasterClass()) {
            if (isInviteShare) {
                binding.toolbarLayout?.footerLayout?.visibility = View.GONE
                binding.toolbarLayout?.backImage?.visibility = View.GONE
                binding.toolbarLayout?.bottomLayout?.visibility = View.VISIBLE
                binding.toolbarLayout?.shareImage?.visibility = View.VISIBLE
            } else {
                binding.toolbarLayout?.bottomLayout?.visibility = View.GONE
                binding.toolbarLayout?.shareImage?.visibility = View.GONE
            }
            // Click listeners are set again on each call whatever isInviteShare is; a later set
            // replaces the earlier one.
            binding.toolbarLayout?.shareImage?.setOnClickListener {
                shareVideo()
            }
            binding.toolbarLayout?.primaryButton?.setOnClickListener {
                onRetryClicked(this, it)
            }
        }
    }

    // Created lazily, only once a class id is known
    private fun getClassRankFragment(): Fragment? {
        // The class id is force-unwrapped only after the blank check. Once built, the same
        // fragment is returned even if classId2 or orientation change later. A null or blank id
        // returns null.
        if (classRankFragment == null && !classId2.isNullOrBlank()) {
            classRankFragment = ClassRankFragment.newInstance(
                classId2!!,
                productId,
                parentType,
                lessonId,
                isLandScape
            )
        }
        return classRankFragment
    }

    private lateinit var itemDecorator: ItemOffsetDecoration

    private var moduleItems: List<Any>? = null

    private var isRetry: Boolean? = null

    private var lastProgressTime: Long = 0L

    private var isDataLoaded = false

    private var isDemoShown = false

    private var isOverlayDismissed = false

    private var pageSource: String? = null

    private var bundleId: String? = null

    /**
     * The progress bar is shown only while the result is Loading. Any Success whose data is
     * missing or not successful is handled like an Error: the lock stays blocked and a toast is
     * shown.
     */
    private fun handleResponseState(isDataFetchingResponse: RequestResult<CommonResponseWithMessageOnly>) {
        binding.navigationBinding?.progressBar?.isVisible = isDataFetchingResponse is RequestResult.Loading
        when (isDataFetchingResponse) {
            is RequestResult.Success<CommonResponseWithMessageOnly> -> {
                if (isDataFetchingResponse.data?.success == true) {
                    // The bottom sheet flag is cleared only on a confirmed success.
                    isBottomSheetExpanded = false
                    updateLockViews(isLocked = false)
                } else {
                    updateLockViews(isLocked = true)
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }

            is RequestResult.Error -> {
                updateLockViews(isLocked = true)
                Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }

            is RequestResult.Loading -> {
                // While loading, both the lock and the icon are left unblocked.
                updateLockViews(isLocked = false, isHeaderVisible = !false)
            }

            else -> {}
        }
    }

    private fun trackZaltetiaResumed(it: Event<ZaltetiaVideoEventsAttributes>) {
        val event = it.content
        if (event != null) {
            AnalyticsRouter.trackEvent(ZaltetiaVideoEvent(event, "zaltetia_video_resumed"), context)
        }
    }

    /**
     * With no network, the saved offline config is used, if there is one. Otherwise the module
     * entity that has already been loaded is reloaded. When neither is available, nothing happens.
     */
    private fun onReloadRequested(any: Any?) {
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            val config = viewModel.downloadConfig
            if (config != null) handleVideoDownloadResult(config)
        } else {
            viewModel.courseDetails?.entity?.let { loadVideoEntity(it) }
        }
    }

    private fun handleScreenShotClicked(it: Event<ScreenShotClicked>) {
        val clicked = it.content
        if (clicked != null) {
            // A screenshot that has no timestamp takes the player's current position. This can
            // still be null when no controller exists.
            if (clicked.timeStamp != null) captureScreenshotFor(clicked)
            else captureScreenshotFor(clicked.copy(timeStamp = playerController?.getFormattedPosition()))
        }
    }

    private fun showResourceName(entity: Entity) {
        val resourceUrls = entity.resourceUrls
        // Only the first resource's name is shown. An inner list that is empty would throw here.
        if (!resourceUrls.isNullOrEmpty()) {
            val name = resourceUrls[0][0].name
            binding.resourceNameText?.visibility = View.VISIBLE
            binding.resourceNameText?.text = name
        }
    }

    private fun onOverlayCloseClicked(view: View) {
        isOverlayDismissed = true
        updateOverlayVisibility(false)
    }

    private fun updateOverlayVisibility(visible: Boolean) {
        binding.overlay?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun hideVideoPlaceholder() {
        binding.placeholder?.visibility = View.GONE
    }

    // Returns the caller's simple class name, method name and line number.
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method itself on any runtime, which leaves
        // the frame of the caller.
        val fullClassName = Throwable().stackTrace[1].className
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        return className + "." + Throwable().stackTrace[1].methodName + "():" +
            Throwable().stackTrace[1].lineNumber
    }

    private fun trackReviewForm(it: Event<ReviewForm>) {
        val reviewForm = it.content
        if (reviewForm != null) {
            reviewForm.setPageSource(pageSource.orEmpty())
            AnalyticsRouter.trackEvent(ReviewFormEvent(reviewForm), context)
        }
    }

    private fun onNextActivityReceived(activity: NextActivity) {
        openNextActivity(activity)
    }

    private fun trackCourseVideoScreen(it: Event<CourseVideoScreenAttributes>) {
        val attributes = it.content
        if (attributes != null) {
            AnalyticsRouter.trackEvent(CourseVideoScreenEvent(attributes, isLandScape), context)
        }
    }

    private fun playOfflineVideo(entity: VideoDownloadConfig) {
        // The download config stores watch progress in seconds, while the player data expects
        // milliseconds, so 90 becomes 90000.
        val data = VideoPlayerData(url = entity.videoId).apply { watchProgress = entity.watchProgress * 1000 }
        setupPlayer(data)
        startVideoDownload(config = entity)
        trackDownloadConsumed(videoDownloadConfig = entity)
    }

    private fun setupGoToCourseButton() {
        binding.navigationBinding
            ?.secondaryButton
            ?.text = getString(R.string.go_to_course)
        binding.navigationBinding
            ?.secondaryButton
            ?.setOnClickListener {
                openSelvoLiaActivity()
            }
    }

    private fun onOverlayActionClicked(view: View) {
        hidePlayerOverlays()
        refreshVideo()
    }

    private fun hideLoading() {
        // The loading layout root is made visible only outside the full screen layout. The
        // progress and empty-state containers are always hidden.
        if (isInFullScreenLayout.not()) binding.loadingLayout?.root?.visibility = View.VISIBLE
        view?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun autoPlayPendingVideo() {
        val currentClassId = classId
        // isBlank also covers empty strings, so the isNullOrEmpty check only adds the null test.
        // Details are fetched only when autoplay is not already enabled.
        if (!currentClassId.isNullOrEmpty() && !currentClassId.isBlank() && !isAutoPlayEnabled) {
            moduleViewModel.fetchClassDetails(currentClassId)
        }
    }

    private fun hidePlayerPlaceholders() {
        binding.progressBinding.root.visibility = View.GONE
        binding.sortBinding?.root?.visibility = View.GONE
        binding.bottomContainer?.visibility = View.GONE
    }

    private fun trackTrackingState(it: Event<TrackingState>) {
        val state = it.content
        if (state != null) {
            AnalyticsRouter.trackEvent(TrackingStateEvent(state), context)
        }
    }

    private fun onNextActivityDataReceived(data: NextActivityData?) {
        viewModel.setNextActivityData(data)
        // The next activity data is always stored, but it is shown only in portrait.
        if (!isLandScape) bindNextData(data)
    }

    private fun setupYouTubePlayer(data: VideoPlayerData) {
        binding.videoPlayer.visibility = View.VISIBLE
        val videoId = data.getUrl()
        binding.videoPlayer.visibility = View.VISIBLE
        binding.backgroundImage.visibility = View.GONE
        // Both views are switched before this check, so an empty URL still shows the YouTube view
        // with the background hidden but never initializes it.
        if (videoId.isNullOrEmpty()) return
        binding.videoPlayer.initialize({ youtubePlayer ->
            onYouTubePlayerInitialized(videoId, youtubePlayer)
        }, true)
        binding.videoPlayer.playerUIController?.showFullscreenButton(true)
        binding.videoPlayer.playerUIController?.showYouTubeButton(false)
    }

    private fun playVideo(c: VideoPlayerData) {
        // Hosting medium 2 goes to the YouTube view; every other value uses the local player,
        // which is released first so only one player instance is held.
        if (c.hostingMedium == 2)
            setupYouTubePlayer(data = c)
        else {
            releasePlayerHelper()
            setupPlayer(c)

            // Both comparisons test the same state against two different values, so this condition
            // can never be true and the early return is never taken.
            if (playerController?.getPlaybackState() == Player.STATE_READY && playerController?.getPlaybackState() == Player.STATE_BUFFERING) return

            // A progress of zero that differs from the duration syncs progress; a positive
            // progress short of the duration refreshes course data instead. When progress equals
            // the duration, neither call is made.
            if (c.watchProgress == 0L && c.watchProgress != c.duration) syncProgress()
            else if (c.watchProgress > 0 && c.watchProgress != c.duration) refreshCourseData()

            // The delayed start only runs while the fragment is resumed, so playback does not
            // begin behind another screen. The one second wait comes before playVideo is called on
            // the controller created above.
            lifecycleScope.launchWhenResumed {
                delay(1000)
                // Free demos load without autoplay and start the live timer from zero; all other
                // videos autoplay from currentSeekPosition.
                if (!isFreeDemo()) playerController?.playVideo(c.getUrl().orEmpty(), currentSeekPosition, c, true)
                else {
                    playerController?.playVideo(c.getUrl().orEmpty(), currentSeekPosition, c, false)
                    startLiveTimer()
                }
                if (c.videoType == "Live Class") onLiveClassStarted()
            }
        }
    }

    private fun selectInitialPage() {
        bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_EXPANDED
        // When both tabs exist, the combined page opens. When exactly one exists, the notes index
        // opens. With neither, the last current tab is restored.
        when {
            hasPracticeTab && hasNotesTab -> binding.viewPager?.setCurrentItem(combinedPage, false)

            (hasPracticeTab && !hasNotesTab) || (hasNotesTab && !hasPracticeTab) -> binding.viewPager?.setCurrentItem(
                notesTabIndex,
                false
            )

            else -> binding.viewPager?.setCurrentItem(currentTab, false)
        }
    }

    /**
     * Order matters here. The view model must be initialized before the adapter, because the
     * adapter takes it. Observers are registered before module data is fetched, so the first
     * results are not missed.
     */
    private fun init() {
        setupBottomSheet()
        setupBottomSheet2()
        initUi()
        registerListeners()
        initRV()
        initViewModel()
        initAdapter()
        observeViewModels()
        initNetworkContainer()
        createNotesFragment()
        loadRemoteConfigValues()
        // A failure while showing the tooltip is only logged, so screen setup still completes.
        try {
            showScreenshotTooltip()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The video height is sized only in portrait, using the default 360 by 640 until real
        // dimensions arrive.
        if (isLandScape.not()) updateVideoHeight(playbackState, videoWidth, playerHeight)

        observeLayoutHeights()
        fetchModuleData()
        if ("prod" == "prod") installSecurityProvider(requireActivity())

        // The screen stays on for as long as the activity window keeps this flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initAdapter() {
        // The video list exists only in portrait, so in landscape adapter stays null and
        // itemDecorator stays uninitialized.
        if (isLandScape) return
        // videoId and courseId must be set before this point, otherwise the non-null assertions
        // throw.
        adapter = MasterclassVideoAdapter(
            context = requireContext(),
            moduleId = videoId!!,
            productId = courseId!!,
            lessonId = lessonId,
            parentId = batchId.orEmpty(),
            parentType = parentType,
            fm = parentFragmentManager,
            viewModel = viewModel,
            viewLifecycleOwner = viewLifecycleOwner
        )
        itemDecorator = ItemOffsetDecoration()
        binding.recyclerView?.adapter = adapter
        binding.recyclerView?.addItemDecoration(itemDecorator)
    }

    private fun initNetworkContainer() {
        val networkView =
            view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        val retryText = networkView?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)

        retryText?.setOnClickListener { onRetryClick(this, it) }

        val errorContainer = view
            ?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)

        val errorRetryText = errorContainer?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)

        errorRetryText?.setOnClickListener { onRetryClick(this, it) }
    }

    private fun initRV() {
        binding.recyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun initViewModel() {

        // Shared models are scoped to the activity, so sibling fragments get the same instances.
        // Progress and download models are scoped to this fragment and are dropped with it.
        viewModel = ViewModelProvider(requireActivity(), InstructorProfileViewModelFactory(resources)).get(CourseVideoViewModel::class.java)
        courseVideoSharedViewModel = ViewModelProvider(requireActivity()).get(PrinoVexViewModel::class.java)
        videoSelectViewModel = ViewModelProvider(requireActivity()).get(VideoSelectViewModel::class.java)
        videoSelectFromGalveVanViewModel = ViewModelProvider(requireActivity()).get(VideoSelectFromGalveVanViewModel::class.java)
        videoModuleProgressViewModel = ViewModelProvider(this, ProgressViewModelFactory())
            .get(VideoModuleProgressViewModel::class.java)

        videoDownloadViewModel = ViewModelProvider(this, ViewModelFactory(AppContextHolder.getInstance())).get(
            VideoDownloadViewModel::class.java,
        )

        lessonsExploreSharedViewModel = ViewModelProvider(requireActivity()).get(
            LessonsExploreSharedViewModel::class.java,
        )
        moduleStateHandlingSharedViewModel = ViewModelProvider(requireActivity()).get(
            VisibilityViewModel::class.java,
        )

        // CourseViewModel is scoped to this fragment and built only when a course id is known, so
        // it stays null for screens without one.
        if (courseId.isNotEmpty()) {
            courseViewModel = ViewModelProvider(this, CourseDemoViewModelFactory(resources, courseId)).get(
                CourseViewModel::class.java,
            )
        }

        // Restriction is only ever switched on here. When hasModules is false the call is skipped,
        // which leaves whatever state the shared model already holds.
        if (hasModules) videoDownloadViewModel?.restricted = hasModules

    }

    private fun collapseSidePanel() {
        binding.menuIcon?.rotation = 90f
        binding.linearLayoutBottom?.let {
            val dpValue = 0
            // A target width of 0 dp collapses the panel fully. The width is also set directly, so
            // layout stays correct if the animation is cut short.
            val d = UiUtils.dpToPxWithDensity(requireContext(), dpValue.toInt())
            val anim = ResizeAnimation(it, d.toInt())
            anim.duration = 400
            it.startAnimation(anim)
            it.layoutParams?.width = d.toInt()
        }
        // Collapsing the panel also resets the keyboard flag.
        isKeyboardShown = false
    }

    private fun onSelectVideoResumed(event: Event2<SelectVideoResumedEventAttributes>) {
        // getContentIfNotHandled() returns content only once, so re-delivered events do not log a
        // duplicate analytics hit.
        event.contentIfNotHandled?.let { attributes ->
            AnalyticsRouter.trackEvent(SelectVideoResumedEvent(attributes), context)
        }
    }

    private fun onSelectedPositionChanged(position: Int) {
        selectPosition(position)
    }

    private fun onYouTubePlayerInitialized(youTubeVideoId: String, youTubePlayer: YouTubePlayer) {
        youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
            override fun onCurrentSecond(second: Float) {
                viewModel.brightnessLevel = second
            }

            override fun onReady() {
                loadYoutubeVideo(youTubePlayer, youTubeVideoId)
                // Started from the beginning and not already at the end
                if (viewModel.brightnessLevel == 0f && viewModel.brightnessLevel != viewModel.volumeLevel) {
                    syncProgress()
                }
            }

            override fun onStateChange(state: PlayerConstants.PlayerState) {
                when (state) {
                    PlayerConstants.PlayerState.PLAYING -> {
                        // Counts a resume only when playback picks up partway through. A resume
                        // second equal to the duration means the video had already finished, so
                        // that case is skipped. Every PLAYING state is still passed to the
                        // progress model, with or without the resume event.
                        if (viewModel.brightnessLevel > 0f && viewModel.brightnessLevel != viewModel.volumeLevel) {
                            refreshCourseData()
                        }
                        videoModuleProgressViewModel?.onVideoPlaying(lastPosition)
                    }
                    PlayerConstants.PlayerState.PAUSED -> {
                        videoModuleProgressViewModel?.onVideoPaused(lastPosition)
                    }
                    PlayerConstants.PlayerState.BUFFERING -> {
                        viewModel.sendVideoBufferEvent(
                            courseTitle,
                            AnalyticsRouter.getCurrentScreenName(),
                            isLandScape,
                            isCourseMode,
                            viewModel.brightnessLevel.toLong(),
                        )
                    }
                    PlayerConstants.PlayerState.ENDED -> {
                        // Rewinds to 0 and pauses before onVideoEnded(), so the player rests at
                        // the start instead of on the end screen. A later PLAYING state then
                        // replays from the beginning.
                        youTubePlayer.seekTo(0f)
                        youTubePlayer.pause()
                        viewModel.markVideoEnded(instanceFrom.orEmpty(), true, isLiveClass, true)
                    }
                    else -> {}
                }
            }

            override fun onVideoDuration(duration: Float) {
                viewModel.volumeLevel = duration
            }
        })
        setupFullScreenListener(youTubePlayer)
    }

    private fun updateIncompleteProgress() {
        when {
            // Live classes report progress by lesson with a "class" parent type. If videoId or
            // courseId is null, the function returns without posting anything.
            isLiveClass && !isMasterclass -> viewModel.postLessonEntityModuleStatus(lessonId, videoId ?: return, courseId ?: return, "incomplete", "class")
            // Masterclass live classes report against productId and parentType instead of
            // courseId. Only a null videoId stops the post here.
            isLiveClass && isMasterclass -> viewModel.postLessonEntityModuleStatus(lessonId, videoId?: return, productId, "incomplete", parentType)
            // Plain course videos assert both ids with !!, so a null courseId or videoId throws
            // here. Masterclass videos that are not live classes match no branch and post nothing.
            !isMasterclass -> viewModel.postModuleStatus(courseId!!, videoId!!, "incomplete")
        }
    }

    private fun applyTopMargin() {
        // The top margin applies only in portrait. In landscape the player keeps whatever margin
        // it has.
        if (!isLandScape) binding.mainContainer?.apply {
            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = topMargin
        }
    }

    private fun showOngoingQuestion(question: OngoingQuestion) {
        ongoingQuestion = question
        // Tapping the banner hands the question to the player's polling UI and clears the pending
        // one.
        binding.summaryCard?.setOnClickListener { dismissOngoingQuestion(question, it) }

        // This coroutine is not tied to the fragment's lifecycle, so it keeps running after the
        // view is destroyed.
        CoroutineScope(Dispatchers.Main).launch {
            ongoingQuestionCoroutine(question)
        }
    }

    private fun hideEmptyStates() {
        binding.videoStatusLayout.visibility = View.GONE
        binding.liveClassInfoLayout.visibility = View.GONE
        binding.sortBinding?.root?.visibility = View.GONE
        binding.snackbarContainer?.visibility = View.GONE
    }

    private fun onGalveVanVideoResumed(event: Event2<GalveVanVideoResumedEventAttributes>) {
        // Each event is consumed only once, so replays do not double-track.
        event.contentIfNotHandled?.let { attributes ->
            AnalyticsRouter.trackEvent(GalveVanVideoResumedEvent(attributes), context)
        }
    }

    private fun onLiveClassAttended(attended: Boolean) {
        trackLiveClassAttended()
    }

    private fun updateSectionInfo(it: CourseModuleDetailsData) {
        val data = it.sectionInfo
        // Module-list entries, other than free demos, take their section from the server data. The
        // update happens only when id, name and the section object are all present, otherwise the
        // earlier values are kept.
        if (activityId == "from_module_list" && courseType != "Free Demo") {

            if (data != null && data.sectionId != null && data.sectionName != null) {
                sectionId = data.sectionId!!
                courseType = data.sectionName!!
                sectionInfo = data
            }
        } else if (activityId == "from_day_view") {
            courseType = ModelMapper.formatDisplayDate(it.entity.availableFrom)
            sectionId = ModelMapper.formatDashedDate(it.entity.availableFrom)
            sectionInfo = SectionInfo(sectionId, courseType)
        }
    }

    private fun trackLiveClassAttended() {
        val liveClassAttendedAttributes = SelectLiveClassAttendedEventAttributes()
        if (videoId != null) {
            liveClassAttendedAttributes.entityID = videoId!!
        }
        if (courseId != null) {
            liveClassAttendedAttributes.productID = courseId!!
        }
        // A missing CTA view yields the string "null" here, not an empty value.
        liveClassAttendedAttributes.clickText = binding.subtitleText?.text.toString()
        val targets = viewModel.courseDetails?.entity?.target
        // Only the first target's title is reported. An empty or missing target list leaves the
        // attribute at its default.
        if (!targets.isNullOrEmpty()) {
            targets[0].title?.let { target ->
                liveClassAttendedAttributes.target = target
            }
        }
        viewModel.courseDetails?.basicClassInfo?.titles?.let { title ->
            liveClassAttendedAttributes.productName = title
            liveClassAttendedAttributes.screen = "Videos Module - $title"
        }
        // The type is set only when both cost and isDemo are known. Cost 0 with demo gives "Demo",
        // cost 0 alone gives "Free", and anything else gives "Paid". The cost is truncated to an
        // Int before the comparison, so a cost of 0.5 counts as free.
        viewModel.courseDetails?.basicClassInfo?.cost?.toInt()?.let { cost ->
            viewModel.courseDetails?.entity?.isDemoClass?.let { isDemo ->
                if (cost == 0 && isDemo) {
                    liveClassAttendedAttributes.type = "Demo"
                } else if (cost == 0) {
                    liveClassAttendedAttributes.type = "Free"
                } else {
                    liveClassAttendedAttributes.type = "Paid"
                }
            }
        }


        AnalyticsRouter.trackEvent(
            SelectLiveClassAttendedEvent(
                liveClassAttendedAttributes,
                if (isMasterclass) "masterclass_live_class_attended" else null
            ),
            context
        )
    }

    private fun loadInstructorImage(url: String?) {
        url?.let { binding.sortBinding?.iconImage?.loadImage(getImageUrl(it)) }
    }

    private fun dismissOngoingQuestion(question: OngoingQuestion, view: View) {
        playerController?.onPrinoVex(true, question)
        ongoingQuestion = null
    }

    /**
     * Shows the reminder card for a poll asked while the user is behind the live edge, and takes
     * it down after the remote-config reminder time (seconds) unless it was tapped or replaced.
     */
    private suspend fun ongoingQuestionCoroutine(question: OngoingQuestion) {
        binding.summaryCard?.visibility = View.VISIBLE
        delay(TimeUnit.SECONDS.toMillis(pollReminderGoLiveTime))
        if (ongoingQuestion === question || ongoingQuestion == null) {
            binding.summaryCard?.visibility = View.GONE
        }
    }

    private fun resetVideoScreen() {
        binding.subtitleText?.visibility = View.GONE
        binding.infoCard?.visibility = View.GONE
        binding.summaryCard?.visibility = View.GONE
        binding.bottomActionsLayout?.visibility = View.GONE
        hideVideoPanels()
        playerController?.setControlsVisible(true)
        reportDialog?.dismiss()
        // Posting an empty holder clears any feedback UI listening on the default EventBus.
        EventBus.getDefault().post(FeedbackEmptyHolder())
        hideVideoControls()
        dismissLiveChatDialog()
    }

    private fun onCourseVideoResumed(event: Event2<CourseVideoResumedEventAttributes>) {
        // Each event is consumed only once, so replays do not double-track.
        event.contentIfNotHandled?.let { attributes ->
            AnalyticsRouter.trackEvent(CourseVideoResumedEvent(attributes), context)
        }
    }

    private fun onLiveClassEnded(ended: Boolean) {
        // Reaching the end of a live class marks the progress complete.
        sendCompletionAnalytics(true)
    }

    private var productNameB: String? = null

    private var liveChatSheet: LiveChatTroubleShootBottomSheetDialogFragment? = null

    private var showWatchOnYouTube = false

    // Watch time added to the running total when a study-tab video completes
    private var watchTime: Long = 0

    private fun startVideoDownload(config: VideoDownloadConfig) {
        videoDownloadViewModel!!.fetchDrmSession(config)
    }

    private fun trackWatchLaterClick() {

        val selectLiveClassWatchedLaterEventAttributes =
            SelectLiveClassWatchedLaterEventAttributes().apply {
                videoId?.let {
                    setEntityID(it)
                }
                courseId?.let {
                    setProductID(it)
                }
                // When captionText is null this records the literal text "null", because toString
                // is called on a null text.
                setClickText(binding.captionText?.text.toString())
                viewModel.courseDetails?.let {
                    it.entity?.target?.also {
                        // Only the first target's title is recorded, and nothing is set when the
                        // list is empty.
                        if (!it.isEmpty()) {
                            it[0].title?.let { it1 -> setTarget(it1) }
                        }
                    }
                }
                viewModel.courseDetails?.let {
                    it.basicClassInfo?.titles?.let { it1 ->
                        setProductName(it1)
                        setScreen("Videos Module - $it1")
                    }
                }

                viewModel.courseDetails?.let {
                    // Cost is truncated to an Int before the zero check, so a cost of 0.5 counts
                    // as zero. A zero cost is "Demo" when the entity is a demo class and "Free"
                    // otherwise; any other cost is "Paid". No type is set when cost or entity is
                    // missing.
                    it.basicClassInfo?.cost?.toInt()?.let { it1 ->
                        viewModel.courseDetails?.entity?.let {
                            val isDemo = it.isDemoClass

                            if (it1 == 0 && isDemo) {
                                setType("Demo")
                            } else if (it1 == 0) {
                                setType("Free")
                            } else {
                                setType("Paid")
                            }
                        }
                    }
                }
                setEntityName(binding.captionText?.text.toString())
            }

        // Masterclass watch-later clicks use their own event name. Otherwise null is passed.
        AnalyticsRouter.trackEvent(
            SelectLiveClassWatchedLaterEvent(
                selectLiveClassWatchedLaterEventAttributes,
                if (isMasterclass) "masterclass_live_class_watched_later" else null
            ), context
        )

    }

    private fun setBlackBackground2() {
        binding.toolbarLayout?.contentLayout?.setBackgroundColor(Color.BLACK)
    }

    private fun pausePlayback() {
        // Stops playback without releasing the player, so it can resume from the same position.
        playerController?.setPlayWhenReady(false)
        courseVideoSharedViewModel.quizState = false
    }

    private fun hidePlayerOverlays() {
        binding.apply {
            snackbarContainer?.visibility = View.GONE
            placeholder?.visibility = View.GONE
            overlay?.visibility = View.GONE
            playerController?.setWatermarkEnabled(false)
        }
    }

    /**
     * Masterclass completions go under their own event name. Otherwise null is passed for the
     * name.
     */
    private fun onVideoCompletedEvent(event: Event2<SelectVideoCompletedEventAttributes>) {
        event.contentIfNotHandled?.let { attributes ->
            AnalyticsRouter.trackEvent(
                SelectVideoCompletedEvent(
                    attributes,
                    if (isMasterclass) "masterclass_video_completed" else null
                ), context
            )
        }
    }

    private fun onVideoCompletionChanged(completed: Boolean) {
        sendCompletionAnalytics(completed)
    }

    private fun prepareDownloadedPlayer(
        config: VideoDownloadConfig,
        drmSessionManager: com.google.android.exoplayer2.drm.DrmSessionManager?
    ) {
        try {
            val cacheFactory = CoroutineUtils.getInstance(requireContext())

            val renderersFactory = cacheFactory
                .buildRenderersFactory(requireContext(), false)

            val mediaSource = createMediaSource(
                Uri.parse(config.manifestUrl),
                config.licenseUrl,
                drmSessionManager
            )

            // watchProgress is in seconds and the player seeks in milliseconds. For example, 90
            // seconds gives 90000 ms.
            val seekMs = config.watchProgress * 1000

            // Set before initPlayer. If initPlayer throws, the catch below clears it again.
            viewModel.videoPrepared = true

            playerController?.initPlayerFactories(
                renderersFactory,
                drmSessionManager ?: com.google.android.exoplayer2.drm.DrmSessionManager.DRM_UNSUPPORTED,
                mediaSource,
                seekMs,
                null
            )
        } catch (e: Exception) {
            viewModel.videoPrepared = false
        }
    }

    private fun sendVideoInfo() {
        // Skipped when the fragment is detached or classId2 is unknown.
        context?.let { ctx ->
            classId2?.let { classId ->
                viewModel.logShareEvent(
                    ctx,
                    classId,
                    courseName.orEmpty(),
                    productId.orEmpty(),
                    courseName2.orEmpty(),
                    batchId4.orEmpty(),
                    batchId5.orEmpty()
                )
            }
        }
    }

    private fun configureChatTab(tab: TabLayout.Tab, fragment: Fragment) {
        when (fragment) {
            is LiveChatFragment -> {
                // In landscape the tab text is left unchanged and only the icon is set.
                if (!isLandScape) {
                    tab.setText(getString(R.string.Chat))
                }
            }

            else -> {
                if (!isLandScape) {
                    tab.setText(getString(R.string.chat_replay))
                }

            }
        }
        tab.setIcon(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_live_chat_msg
            )
        )
    }

    private fun handleNextActivity(data: NextActivity) {
        // The completion status differs by class kind. A plain live class needs both ids and sends
        // courseId with the parent "class". A masterclass needs only videoId and sends productId
        // and parentType, either of which may be null.
        if (isLiveClass && !isMasterclass) {
            if (videoId != null && courseId != null) {
                viewModel.postLessonEntityModuleStatus(
                    lessonId3.orEmpty(), videoId!!, courseId!!, "complete", "class"
                )
            }
        } else if (isLiveClass && isMasterclass) {
            if (videoId != null) {
                viewModel.postLessonEntityModuleStatus(
                    lessonId3.orEmpty(), videoId!!, productId.orEmpty(), "complete", parentType.orEmpty()
                )
            }

        }
        // The next-activity dialog is shown at most once per fragment, because isNextDialogShown
        // is set before showing and never cleared here. It needs a live class whose video has
        // ended, plus a non-empty type and id.
        if (isLiveClass && !isNextDialogShown && data.isVideoEnded == true) {
            if (!data.type.isNullOrEmpty() && !data.id.isNullOrEmpty()) {
                if (data.isSameLesson == true) {
                    // Any fragment already tagged "dialog" goes into the same transaction, so at
                    // most one such dialog is attached at a time.
                    val ft = childFragmentManager.beginTransaction()
                    val previousDialog = childFragmentManager.findFragmentByTag("dialog")
                    if (previousDialog != null) {
                        ft.remove(previousDialog)
                    }
                    ft.addToBackStack(null)
                    val model = NextActivityDialogParams(
                        courseId ?: "",
                        data.id,
                        data.type,
                        "a",
                        data.name,
                        courseName2,
                        lessonId3,
                        data.isDemoClass,
                        isMasterclass,
                        productId,
                        parentType,
                        isSkillCourse
                    )
                    val dialogFragment =
                        NextActivityCentreDialogFragment.newInstance(model)
                    // Set before the show is posted, so a second call arriving before the
                    // coroutine runs cannot queue a second dialog.
                    isNextDialogShown = true

                    lifecycleScope.launchWhenStarted {
                        dialogFragment.show(ft, "dialog")
                    }
                }
            }

        } else {
            // Covers every case the dialog branch skips, including a live class whose dialog was
            // already shown. Name is required here as well as type and id.
            if (!data.type.isNullOrEmpty() && !data.name.isNullOrEmpty() && !data.id.isNullOrEmpty()) {
                when (isLiveClass) {
                    true -> {
                        if (data.isSameLesson == true) {
                            binding.snackbarContainer.visibility = View.VISIBLE
                            playerController?.setWatermarkEnabled(true)
                            // Only true or false changes the cards. When isFreeDemo is null both
                            // cards keep their current visibility, but the title text is still
                            // set.
                            if (isFreeDemo == true) {
                                binding.cardBinding.root.visibility = View.GONE
                                binding.searchBinding.root.visibility = View.VISIBLE
                            }
                            if (isFreeDemo == false) {
                                val nextText =
                                    "${getString(R.string.next)}: ${data.type}"
                                binding.cardBinding.titleText?.text = nextText
                                binding.cardBinding.root.visibility = View.VISIBLE
                                binding.searchBinding.root.visibility = View.GONE
                                binding.cardBinding.titleText?.setOnClickListener {
                                    onEventMainThread(CourseVideoNextActivityClicked())
                                }
                            }
                            binding.searchBinding.titleText.text = data.name
                        }
                    }

                    false -> {
                        binding.snackbarContainer.visibility = View.VISIBLE
                        playerController?.setWatermarkEnabled(true)
                        // When isFreeDemo is null the snackbar still becomes visible with no card
                        // chosen.
                        isFreeDemo?.let { isFreeDemo ->
                            if (isFreeDemo) {
                                binding.cardBinding.root.visibility = View.GONE
                                binding.searchBinding.root.visibility = View.VISIBLE
                            } else {
                                val nextText =
                                    "${getString(R.string.next)}: ${data.type}"
                                binding.cardBinding.titleText?.text = nextText
                                binding.cardBinding?.root?.visibility = View.VISIBLE
                                binding.searchBinding.root.visibility = View.GONE
                                binding.cardBinding.titleText?.setOnClickListener {
                                    onEventMainThread(CourseVideoNextActivityClicked())
                                }
                            }
                        }
                        binding.searchBinding.titleText.text = data.name
                    }
                }
            }

        }
    }

    private fun showLeaderBoard(batchId: String) {
        applyTopMargin()
        // Added only on a fresh start. After recreation the fragment manager restores the existing
        // leaderboard, so adding it again would create a duplicate.
        if (savedState == null && childFragmentManager.findFragmentByTag("ClassLeaderBoardFragment") == null) {
            // Nothing is added when adContainer is absent from this layout.
            binding.adContainer?.let {


                val leaderboardFragment = ClassLeaderBoardFragment.newInstance(
                    batchId, productId, parentType, lessonId3
                )
                childFragmentManager.beginTransaction()
                    .add(
                        com.dornerio.tbapp.R.id.leaderBoardFragmentHolder,
                        leaderboardFragment,
                        "ClassLeaderBoardFragment"
                    )
                    .commit()
            }
        }
    }

    private fun hideEndCard() {
        binding.headerBinding?.root?.visibility = View.GONE
    }

    private fun onGalveVanVideoCompletedEvent(event: Event2<GalveVanVideoCompletedEventAttributes>) {
        // Runs once per event: getContentIfNotHandled returns null after the first read, so a
        // redelivered event neither adds watch time again nor logs a second completion.
        event.contentIfNotHandled?.let { attributes ->
            totalWatchTime += watchTime
            attributes.watchTime = totalWatchTime
            AnalyticsRouter.trackEvent(StudyVideoCompletedEvent(attributes), context)
        }
    }

    private fun onNextActivityAnalyticsRequested(shouldSend: Boolean) {
        if (shouldSend) {
            sendNextActivityAnalytics()
        }
    }

    private fun updateNextVideoId(coursesItem: List<CoursesItem>?) {
        // Falls back to the course id when there is no following item, so nextVideoId may hold a
        // course id instead of a video id.
        nextVideoId = if (coursesItem.isNullOrEmpty()) {
            courseId
        } else {
            coursesItem[0].id
        }
    }

    private fun trackVideoEvent(event: String) {
        val attributes = MasterclassExploreActivityEventAttributes(
            lessonId3,
            courseName,
            pageTitle,
            productNameB,
            batchId4,
            batchId5,
            "CourseVideo",
            event
        )
        // Returns silently when the fragment is no longer attached to a context.
        val context = context ?: return
        AnalyticsRouter.trackEvent(MasterclassExploreActivityEvent(attributes), context)
    }

    private fun setupFullScreenListener(player: YouTubePlayer) {
        FullScreenHelper(requireActivity())
        binding.videoPlayer.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            // In landscape, the full-screen toggle restores the orientation instead of entering
            // full screen.
            override fun onYouTubePlayerEnterFullScreen() {
                if (isLandScape) {
                    restoreOrientation()
                } else {
                    forceLandscapeOrientation()
                }
            }

            override fun onYouTubePlayerExitFullScreen() {
            }
        })
    }

    private fun dismissLiveChatDialog() {
        // Dismisses only a sheet that is currently showing, so calling this when no sheet is open
        // does nothing.
        if (liveChatSheet?.dialog?.isShowing == true) {
            liveChatSheet?.dismiss()
        }
    }

    private var lessonStartTime: Long = 0

    private var promoCourseId: String? = null

    private var promoCourseName: String? = null

    private var promoCourseType: String? = null

    private var masterclassStartTime: Long = 0

    private var playerControlsHelper: PlayerControlsHelper? = null

    private var hideGoalPitch = false

    private var isLessonCompleted = false

    private var isPlaybackPending = false

    private var isVideoLoaded = false

    /**
     * Starts at -1, which is not one of the player states compared against elsewhere, so nothing
     * matches before the first update arrives.
     */
    private var playerState = -1

    private val initialTabIndex = 0

    private var goalPitchTopMargin = 0

    private var parentName: String? = null

    private var sectionName: String? = null

    private var isPausedByEvent = false

    private var seriesName: String? = null

    private fun onCourseVideoCompleted(event: Event2<CourseVideoCompletedEventAttributes>) {
        // getContentIfNotHandled returns the attributes once, so a re-delivered event does not log
        // the completion twice.
        val attributes = event.contentIfNotHandled
        if (attributes != null) {
            AnalyticsRouter.logEvent(CourseVideoCompletedEvent(attributes), context)
        }
    }

    private fun onReloadLessonEvent(event: Event2<Boolean>) {
        val shouldReload = event.contentIfNotHandled
        // Reload only on an unconsumed true; false or an event already handled elsewhere is
        // ignored.
        if (shouldReload != null && shouldReload) {
            fetchModuleData()
        }
    }

    private fun logMasterclassLessonPageVisited() {
        // lessonId falls back to "" because this constructor argument is not nullable; the other
        // ids are passed as they are, null or not.
        val attributes = SelectLessonStartedResumedEventAttributes(
            seriesId, lessonId ?: "", "CourseVideo", courseName,
            courseId = courseId,
            goalId = goalId,
            goalName = goalTitle,
            sourceScreen = getSourceTag(),
            lessonType = lessonType
        )
        AnalyticsRouter.logEvent(
            SelectLessonStartedResumedEvent(attributes, "masterclass_lesson_page_visited", true),
            context
        )
    }

    private fun setupNotesTab(tab: TabLayout.Tab) {
        // In landscape the tab shows only the icon, with no text label.
        if (!isLandScape) {
            tab.text = getString(com.dornerio.tbapp.resource_module.R.string.notes)
        }
        tab.icon = ContextCompat.getDrawable(
            requireContext(),
            com.dornerio.tbapp.resource_module.R.drawable.ic_notes_tab
        )
    }

    private fun onNextActivityClicked(view: View) {
        onEventMainThread(CourseVideoNextActivityClicked())
    }

    /**
     * The no-network state and the server-error state share one screen, so each handler shows its
     * own container and hides the other container and the progress bar.
     */
    private fun onNetworkError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)
            ?.visibility = View.GONE
        ViewAnimationUtils.showWithAnimation(
            view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        )
        ToastUtils.showToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(e: Throwable) {
        e.printStackTrace()
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
            ?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
            ?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)
            ?.visibility = View.GONE
        ViewAnimationUtils.showWithAnimation(
            view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
        )
        // The toast and the logged errorMsg both come from NetworkUtils2.getErrorMessage, so what
        // the user sees matches what is reported.
        val message = NetworkUtils2.getErrorMessage(requireContext(), e)
        ToastUtils.showToast(requireContext(), message)
        postServerError(e)
    }

    private fun onVideoDownloadDialogParamsDataReceived(params: VideoDownloadDialogParams?) {
        // A null params value is ignored. The dialog is also skipped when the cache factory has no
        // download tracker.
        if (params != null) {
            val fragmentManager: FragmentManager? = childFragmentManager
            if (fragmentManager != null) {
                val context = requireContext()
                val tracker: DownloadTracker? = CoroutineUtils.getInstance(context).getDownloadTracker()
                tracker?.prepareDownload(
                    params.moduleId, params.duration, params.manifestUrl, fragmentManager,
                    params.moduleItemViewType, params.downloadList
                )
            }
        }
    }

    private fun showDalnoZoPitch(
        couponCode: String,
        instructor: Instructor,
        couponData: DalnoZoData
    ) {
        // Fragment transactions below need an attached fragment and a live activity; the whole
        // pitch setup is skipped otherwise.
        if (isAdded && activity != null) {
            binding.movableFab.hide()

            // Visibility honours hideGoalPitch, but the margin is applied regardless, so the
            // holder is positioned correctly if it is shown later.
            binding.divider?.let { view ->
                if (!hideGoalPitch) {
                    view.visibility = View.VISIBLE
                }
                if (!isLandScape) {
                    (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = goalPitchTopMargin
                }
            }

            // goalPitchHolder is nullable because not every layout variant has it; the inline
            // pitch is built only when the holder exists.
            if (binding.divider != null) {
                val fragment = DalnoZoGoalPitchFragment.create(
                    couponCode, instructor.id ?: "", parentId.orEmpty(), parentType, entityId ?: "",
                    courseId, goalTitle, goalId, courseTitle ?: "",
                    couponData.copy(facultyImage = instructor.photo, facultyName = instructor.name),
                    classDuration = masterclassStartTime
                )
                // Each copy uses its own tag, so replace() swaps out an earlier pitch in the same
                // container instead of stacking another one.
                parentFragmentManager.beginTransaction()
                    .replace(
                        com.dornerio.tbapp.R.id.goalPitcHolder, fragment,
                        "DalnoZoGoalPitchFragmentDialogTAG"
                    ).commit()
            }

            // The sticky-top copy is visible only while the bottom sheet is expanded, and the
            // bottom copy only while it is hidden. At most one shows for a given state, and both
            // stay gone in any other state.
            binding.fragmentContainer?.let { root ->
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    root.visibility = View.VISIBLE
                    addLayoutListener()
                } else {
                    root.visibility = View.GONE
                }
                // Unlike the inline pitch, which falls back to "" for a missing instructor id, the
                // sticky copies use instructor.id!! and throw when it is null.
                val fragment = DalnoZoGoalPitchFragment.create(
                    couponCode, instructor.id!!, parentId.orEmpty(), parentType, entityId ?: "",
                    courseId, goalTitle, goalId, courseTitle ?: "",
                    couponData.copy(facultyImage = instructor.photo, facultyName = instructor.name),
                    true, masterclassStartTime
                )
                parentFragmentManager.beginTransaction()
                    .replace(
                        com.dornerio.tbapp.R.id.mClassDalnoZoRoot, fragment,
                        "DalnoZoGoalPitchFragmentStickyTop"
                    ).commit()
            }

            binding.tabBinding?.frame?.let { bottomRoot ->
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomRoot.visibility = View.VISIBLE
                    addLayoutListener()
                } else {
                    bottomRoot.visibility = View.GONE
                }
                val fragment = DalnoZoGoalPitchFragment.create(
                    couponCode, instructor.id!!, parentId.orEmpty(), parentType, entityId ?: "",
                    courseId, goalTitle, goalId, courseTitle ?: "",
                    couponData.copy(facultyImage = instructor.photo, facultyName = instructor.name),
                    true, masterclassStartTime
                )
                parentFragmentManager.beginTransaction()
                    .replace(
                        com.dornerio.tbapp.R.id.mClassDalnoZoRootBottom, fragment,
                        "DalnoZoGoalPitchFragmentStickyBottom"
                    ).commit()
            }
        }
    }

    private fun getVideoStartedEventName(): String? {
        // A null result means non-masterclass lessons have no custom started-event name.
        return if (isMasterclass) "masterclass_video_started" else null
    }

    private fun hideBanner() {
        binding.bannerBinding.root.visibility = View.GONE
    }

    private fun onComingSoonEvent(event: Event2<Int>?) {
        event?.contentIfNotHandled?.let {
            showComingSoon(it)
        }
    }

    private fun onPausePlaybackEvent(event: Event2<out Boolean?>) {
        // Any unhandled content counts as a request, whether true or false. A second read of the
        // same Event2 returns null and does nothing.
        if (event.contentIfNotHandled != null) {
            // Set before pausing so that code reading isPausedByEvent can tell this pause came
            // from an event rather than from the user; onResumePlaybackEvent clears it.
            isPausedByEvent = true
            // When playerState is 4, playback is restarted before the pause below, so the player
            // is left paused rather than left in state 4; isPlaybackPending is cleared so a queued
            // start does not override this pause.
            if (playerState == 4) {
                playerController?.seekTo(0L)
            }
            isPlaybackPending = false
            pausePlayback()
        }
    }

    private fun logRemindMeClicked(isReminderSet: Boolean) {
        context?.let {
            AnalyticsRouter.logEvent(MasterclassRemindMeClickedEvent(buildReminderEvent(isReminderSet)), it)
        }
    }

    private fun playVideo() {
        loadCourseContent()
        // isFreeDemo is set here whatever courseType holds, and hideStateLayouts reads it to pick
        // a layout.
        isFreeDemo = true

        // A "Free Demo" course publishes the stored nextActivity instead of requesting the lesson
        // by activityId.
        if (courseType == "Free Demo") {
            viewModel.postNextActivity(nextActivity)
        } else {
            viewModel.markVideoEnded(
                activityId.orEmpty(),
                false,
                isMasterclass,
                courseType == "Free Demo"
            )
        }
    }

    private fun postServerError(e: Throwable) {
        val attributes = ErrorStateEventAttributes()
        val screenName = AnalyticsRouter.getCurrentScreenName()
        attributes.screen = screenName
        attributes.errorMsg = NetworkUtils2.getErrorMessage(context, e)
        attributes.fileLineNo = getFileLineNo()
        // Device and app attributes are added after the screen and message fields, and before the
        // optional HTTP fields.
        attributes.setConstantAttributes(requireContext())
        // Only Retrofit HttpExceptions carry an HTTP code and an API path. Other throwables keep
        // the attribute defaults, and a missing code is reported as -1 and a missing path as "".
        if (e is HttpException) {
            attributes.errorCode = RetrofitErrorUtils.getErrorCode(e) ?: -1
            attributes.api = RetrofitErrorUtils.getApiPath(e) ?: ""
        }
        postErrorEvent(attributes, e)
    }

    private fun addLivePollingFragment(pollId: String, isLive: Boolean, showQuestions: Boolean) {
        courseVideoSharedViewModel.setSource(getSourceTag())
        // Only added on a fresh start and once: after a restore the fragment manager brings it back, and a reload
        // (a download's state change) publishes the module info again
        if (savedState == null && childFragmentManager.findFragmentByTag("LivePollingQuestionsFragment") == null) {
            val questionContainer = binding.statusContainer
            livePollingQuestionsFragment = LivePollingQuestionsFragment.newInstance(
                pollId, productId, parentType, lessonId, showQuestions, isLive, sectionId, sectionName.orEmpty()
            )
            val transaction = childFragmentManager.beginTransaction()
            val containerId = com.dornerio.tbapp.R.id.root_questionLayout
            // The same tag is used on every add, so the fragment can be looked up again by
            // "LivePollingQuestionsFragment".
            transaction.add(containerId, livePollingQuestionsFragment!!, "LivePollingQuestionsFragment")
                .commit()
        }
    }

    private fun hideStateLayouts() {
        // Copied to a local so the null check and the branch read a single value. While isFreeDemo
        // is null neither state layout is touched.
        val freeDemo = isFreeDemo
        if (freeDemo != null) {
            // A free demo hides the primary state layout and any other lesson hides the secondary
            // one. The overlay and the player controls are handled the same way in both cases.
            if (freeDemo) {
                binding.primaryStateLayout.visibility = View.GONE
            } else {
                binding.secondaryStateLayout.visibility = View.GONE
            }
        }
        binding.snackbarContainer.visibility = View.GONE
        playerControlsHelper?.setControlsEnabled(false)
    }

    private fun setLessonTitle(title: String?) {
        title?.let {
            binding.progressBinding.titleText.text = it
        }
    }

    private fun onResumePlaybackEvent(event: Event2<Boolean>) {
        // Any unhandled content resumes playback, even false. Only null, meaning already consumed,
        // is ignored.
        if (event.contentIfNotHandled != null) {
            playerController?.resumePlayback()
            isPausedByEvent = false
        }
    }

    private fun logMasterclassSeriesJoined() {
        val target: Target? = getFirstTarget()
        // Missing target fields and product fields are sent as "" so the event always carries
        // these keys.
        val title = target?.title ?: ""
        val targetId = target?.id ?: ""
        val attributes = MasterclassSeriesJoinedEventAttributes(
            seriesId.orEmpty(), seriesName.orEmpty(), "CourseVideo", title, targetId,
            productId ?: "", productName ?: "", goalTitle, goalId
        )
        context?.let {
            AnalyticsRouter.logEvent(MasterclassSeriesJoinedEvent(attributes), it)
        }
    }

    private fun setPromoCourseData(data: CourseModuleDetailsData) {
        promoCourseId = data.masterclassPromoCourseId
        promoCourseName = data.masterclassPromoCourseName
        promoCourseType = data.masterclassPromoCourseType
    }

    private fun buildFeedbackExtras(): CommonFeedbackExtras {
        // The feedback document is the entity in the "entities" collection; productType
        // ("Live Courses") and sectionId have no slot in CommonFeedbackExtras.
        return CommonFeedbackExtras(
            docId = entityId ?: "",
            collection = "entities",
            type = "Video",
            innerType = "Video",
            pid = courseId
        )
    }

    private fun showDescription(model: Triple<Long, Long, Long>?) {
        // A null model leaves the countdown label unchanged. The label is also optional, since
        // sortBinding may be absent from the layout.
        model?.let {
            val result = buildCountdownText(it)
            binding.sortBinding?.titleText?.let { label ->
                label.text = result
                label.gravity = Gravity.CENTER
            }
        }
    }

    private fun onResetFabEvent(event: Event2<Boolean>) {
        val shouldReset = event.contentIfNotHandled
        // Like the reload event, only an unconsumed true resets the FAB.
        if (shouldReset != null && shouldReset) {
            resetFabState()
        }
    }

    /** The device's MIUI version code is above the remote config's PiP threshold. */
    private fun isVersionSupported(): Boolean =
        (AppInfoUtils.getSystemProperty("ro.miui.ui.version.code").toIntOrNull() ?: 0) > supportMiuiVersionAbove

    private fun isMiuiDevice(): Boolean {
        // MIUI sets this system property. An empty or missing value counts as a non-MIUI device.
        return !TextUtils.isEmpty(AppInfoUtils.getSystemProperty("ro.miui.ui.version.name"))
    }

    private var hasSentGoalEvent: Boolean = false

    private var nextActivitiesScheduleDialog: NextActivitiesScheduleDialogFragment? = null

    private fun updateGoalSubs() {
        // Autoplay and the select-started event apply only when goalType is exactly "goalSubs";
        // any other value, including null, turns autoplay off.
        isAutoPlayEnabled = goalType == "goalSubs"

        if (isAutoPlayEnabled) {
            // Overwrites batchId with classId, so the subscription check and the event below use
            // the class id, which may be null.
            batchId = classId
            // hasSentGoalEvent makes the event fire at most once per fragment instance, even
            // though this method can run again.
            if (viewModel.isGoalSubscribed(batchId) && !hasSentGoalEvent) {
                viewModel.sendSelectStarted(
                    if (batchId3.isEmpty()) entityTypeArg else batchId3,
                    productId,
                    batchId,
                    courseSlug,
                    batchId4,
                    batchId5,
                    examName2
                )
                // Set only after a successful send path, so an unsubscribed goal can still send
                // later once subscribed.
                hasSentGoalEvent = true
            }
        }
    }

    private fun registerListeners() {
        binding.swipeRefresh?.setOnRefreshListener {
            launchPrinoVexFragment(this)
        }

        binding.statusBinding.button.setOnDebouncedClickListener {
            // A new m3u8 is requested before the retry overlay is hidden and the video reloaded,
            // so the reload uses the refreshed source.
            viewModel.retryWithNewM3u8()
            binding.statusBinding?.root?.visibility = View.GONE
            reloadVideo()
        }

        binding.listBinding.button?.setOnDebouncedClickListener {
            // Opens the system date settings; request code 0 is what any result handler must
            // match.
            startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS), 0)
        }

        binding.linearLayoutBottom?.setOnDebouncedClickListener {
            if (isLandScape) {
                // A positive infoCard width means the side panel is laid out; the non-null
                // assertion throws if infoCard is absent.
                if (binding.infoCard?.width!! > 0) {
                    collapseSidePanel()
                } else {
                    expandSidebar()
                }

                // In study-tab mode the player stays fullscreen while the side panel shows or the player is locked
                if (isGalveVanModeOf()) {
                    // Returns early so resetPlayerLayout and the non-fullscreen path below are
                    // skipped while the panel shows or the player is locked.
                    if (binding.infoCard?.width!! > 0 || isPlayerLocked()) {
                        binding.movableFab?.hide()
                        setVideoFullscreen(true)
                        return@setOnDebouncedClickListener
                    }
                }

                // Layout is reset before fullscreen is cleared; in study-tab mode the branch below
                // may switch fullscreen back on.
                resetPlayerLayout()

                setVideoFullscreen(false)
                if (isGalveVanModeOf()) {
                    if (binding.infoCard?.width!! <= 0 && !isPlayerLocked()) {
                        binding.movableFab?.show()
                        setVideoFullscreen(false)
                    } else {
                        binding.movableFab?.hide()
                        setVideoFullscreen(true)
                    }
                }
            }
        }

        binding.noticeBinding?.categoryIconIv?.setOnClickListener {
            onExpandClick(this, it)
        }

        binding.bottomSheetBinding.enrollNowBtn?.setOnDebouncedClickListener {
            (activity as CourseVideoActivity).enrollCourse()
        }

        binding.chip?.setOnDebouncedClickListener {
            viewModel.publishResourceUrls()
        }

        binding.searchBinding.actionButton?.setOnDebouncedClickListener {
            // Free demos build the next step locally from getNextActivity2 and do nothing when it
            // is null; other course types are routed through the view model.
            if (getCourseType(this) == "Free Demo") {
                getNextActivity2()?.let { activity ->
                    openNextActivityFromData(
                        NextActivityData(
                            type = activity.type,
                            id = activity.id,
                            name = activity.name,
                            curTime = activity.curTime,
                            availableFrom = activity.availableFrom,
                            isSkillCourse = isSkillCourse()
                        )
                    )
                }
            } else {
                viewModel.openNextActivity(activityId.orEmpty(), isPaid())
            }
        }

        binding.searchBinding.icon?.setOnClickListener {
            onCloseClicked(this, it)
        }

        binding.cardBinding.actionButton?.setOnClickListener {
            onRetryClicked(this, it)
        }

        binding.menuBinding?.button?.setOnClickListener {
            onExpandClicked(this, it)
        }

        binding.filterBinding.button?.setOnClickListener {
            onRetryClick(this, it)
        }

        // Each tile raises the sheet on its own page: the chat, the notes, the rank beside a live chat, the select page
        binding.tabBinding?.headerLayout?.setOnDebouncedClickListener {
            openSheetPage(pagerAdapter?.getFragments()?.indexOfFirst { it is LiveChatFragment || it is ReplayLiveChatFragment } ?: -1)
        }

        binding.tabBinding?.row1?.setOnDebouncedClickListener {
            openSheetPage(getSourceType(this))
        }

        binding.tabBinding?.row3?.setOnDebouncedClickListener {
            openExtraTab()
        }

        binding.tabBinding?.row4?.setOnDebouncedClickListener {
            openExtraTab()
        }

        binding.tabBinding?.row2?.setOnDebouncedClickListener {
            // The report dialog is shown with the fixed id "RankClicked" before the rank view
            // opens.
            showReportDialog("RankClicked")
            showClassRank()
        }

        binding.movableFab?.setOnClickListener {
            onCloseClick2(this, it)
        }
    }

    private fun retry() {
        // Progress is saved only when both courseId and videoId are set; fullscreen is cleared and
        // pending autoplay resumes either way.
        courseId?.let { cId ->
            videoId?.let { vId ->
                updateProgress(cId, vId)
            }
        }

        isFullscreen = false
        autoPlayPendingVideo()

    }

    private val playerHeightLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        reportPlayerHeight()
    }

    private fun addLayoutListener() {
        // The listener stays registered and runs on every layout pass of listContainer, not only
        // the first. It is removed before being added, so only one copy is registered.
        binding.listContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(playerHeightLayoutListener)
        binding.listContainer?.viewTreeObserver?.addOnGlobalLayoutListener(playerHeightLayoutListener)
    }

    // Empty when there is no deadline, null when there is no day offset
    private fun formatDeadline(deadlineDate: String?, days: Int?): String? {
        // Returns an empty string, not null, when there is no deadline, so callers can tell the
        // two cases apart.
        if (deadlineDate == null) return ""

        // For example, a deadline parsed as day D with days = 3 formats D plus 3 days; a null days
        // gives null.
        return days?.let { day ->
            DateUtils2.formatDateTime(
                DateUtils2.addDays(
                    DateUtils.parseServerTime(deadlineDate),
                    day
                )
            )
        }
    }

    private fun hideBinding() {
        binding.statusBinding?.root?.visibility = View.GONE
    }

    private fun isAppVersionSupported(): Boolean {
        val versionCode = AppInfoUtils.getVersionCode()
        // An unknown version code counts as unsupported; with minAppVersion at 0 every known
        // version passes.
        return versionCode != null && versionCode.toInt() >= minAppVersion
    }

    private fun trackSelectCourse(course: String, productId: String, isFreeDemo: Boolean) {
        val status = if (isFreeDemo) {
            "demo"
        } else {
            "notDemo"
        }


        val bundle2 = QuadEventAttributes().apply {
            plan = "SelectCourseEntity"
            // Region is five "~"-joined fields, for example
            // "SelectCourseEntity~c1~videoClass~demo~p9" when course is c1, productId is p9 and
            // the class is a free demo.
            region = "SelectCourseEntity" + "~" + course + "~" + "videoClass" + "~" + status + "~" + productId
        }
        val event = CustomPageViewEvent(bundle2)
        AnalyticsRouter.trackEvent(event, context)
    }

    private fun configureRankTab(it: TabLayout.Tab) {
        // The text label is set only in portrait; the icon is set in both orientations.
        if (!isLandScape) {
            it.setText(getString(R.string.rank))
        }

        it.setIcon(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_union_rank)
        )
    }

    private fun trackVideoStarted(lesson: MasterclassUILessonItem) {

        AnalyticsRouter.trackEvent(
            MasterclassVideoStartedEvent(
                MasterClassVideoStartedEventAttributes(
                    productId = lesson.mcSeriesId.orEmpty(),
                    entityID = lesson.videoID.orEmpty(),
                    screen = "CourseVideo",
                    previousScreen = "CourseVideo",
                    type = "YT Redirect",
                    productName = lesson.mcSeriesName.orEmpty(),
                    entityName = lesson.lessonName.orEmpty(),
                    groupTag = batchId5,
                    groupTagID = batchId4
                )
            ),
            context
        )
    }

    private fun shareVideo() {
        shareHelper = ShareHelper((context as CourseVideoActivity))
        val msg = "${getString(com.dornerio.tbapp.resource_module.R.string.masterclass_share)}\n" +
                "https://link.app.example/share?\$deeplink_path=example://app/masterclassVideo/$videoId/$lessonId3/$productId/$courseId2"
        shareHelper?.share(msg)
    }

    private fun updateControlsVisibility(isVisible: Boolean, isLive: Boolean) {
        areControlsVisible = isVisible
        // The bottom container and sort view only swap for a live masterclass with no modules and
        // a visible bottom bar. In every other case both stay hidden.
        if (isMasterclass && !hasModules && isBottomBarVisible && isLive) {
            if (isVisible) {
                setBottomPadding(0)
                binding.bottomContainer?.visibility = View.GONE
                binding.sortBinding?.menuButton?.visibility = View.VISIBLE
            } else {
                // Visible controls hide the bottom container, so the list drops its extra padding.
                // Hidden controls show the container, and 80 dp of padding keeps the last row from
                // sitting under it.
                setBottomPadding(80)
                binding.bottomContainer?.visibility = View.VISIBLE
                binding.sortBinding?.menuButton?.visibility = View.GONE
            }
        } else {
            if (isBottomBarVisible) setBottomPadding(0)
            binding.bottomContainer?.visibility = View.GONE
            binding.sortBinding?.menuButton?.visibility = View.GONE
        }
    }

    private fun showEnrollDialog() {
        val args = Bundle().apply {
            putString("courseId",
                courseId
            )
            putBoolean("isMivoRa", isMivoRa)
        }

        // One dialog instance is created lazily and reused on later calls. Its arguments are fixed
        // at creation, so later changes to courseId or isMivoRa do not reach it.
        if (enrollDialog == null) {
            enrollDialog =
                VelviRaEnrollDialogFragment.newInstance(
                    args
                )
        }
        // The isAdded check stops the same dialog instance from being shown twice, which would
        // fail because a fragment cannot be added while it is already attached.
        if ((
                enrollDialog !=
                    null
                ) &&
            !enrollDialog!!.isAdded
        ) {
            enrollDialog?.show(
                parentFragmentManager,
                "VelviRaEnrollDialogFragment"
            )
        }
    }

    private fun showLoading() {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
    }

    private fun showWeldeZoPopUp(triple: WhatsappTextTriple?) {
        // The pop-up opens when either flag is set, and nothing happens for a null triple.
        if (triple != null && (triple.shouldShowPopUp || triple.directlySendText)) {
            val fragmentBundle = OptInConfirmationFragmentBundle(
                TAG.orEmpty(),
                "master_class_v2",
                triple.assetName,
                triple.directlySendText
            )
            context?.let {
                NavigationChannel.sendToChannel(
                    Triple(
                        it,
                        fragmentBundle,
                        NavigationChannel.NavigationTarget.OPEN_WHATSAPP_OPT_IN_DIALOG
                    )
                )
            }
        }
    }

    // Without a date the deadline is the epoch; without a day offset there is no deadline
    private fun computeDeadline(
        deadlineDate: String?,
        feedbackReminderDaysAfterClass: Int?
    ): Date? {
        // A null date always gives the epoch, even when a day offset exists. A date with no offset
        // gives null.
        return if (deadlineDate == null) {
            Date(0)
        } else if (feedbackReminderDaysAfterClass != null) {
            // The parsed server time is moved forward by the whole number of days. For example, a
            // class time plus 2 gives the same time two days later.
            DateUtils2.addDays(
                DateUtils.parseServerTime(
                    deadlineDate
                ),
                feedbackReminderDaysAfterClass
            )
        } else {
            null
        }
    }

    private fun loadCourseContent() {
        if (NetworkUtils2.isNetworkAvailable(this.requireContext())) {
            // Only the first matching branch runs, so the order matters. Study tab comes before
            // masterclass, which comes before active course, which comes before enrolled. A null
            // courseId skips the event, except in the masterclass branch, which sends an empty id.
            if (parentType == "galveVan" && !isEnrolled4) courseId?.let { viewModel.sendGalveVanCompleted(batchId3, it, isBackHandled, examName.orEmpty()) };
            else if (isMasterclass && !isEnrolled4)viewModel.sendSelectCompleted(batchId3, courseId?: "");
            else if (isCourseActive == true && !isEnrolled4) courseId?.let { viewModel.sendSelectCompleted(batchId3, it) };
            else if (isEnrolled4) courseId?.let { viewModel.sendZaltetiaClick(batchId3, it, courseName3, courseSlug) };
            else courseId?.let { viewModel.sendCourseCompleted(batchId3, it) };
        }
    }

    private fun setBottomPadding(padding: Int) {
        binding.recyclerView?.setPadding(
            0,
            0,
            0,
            UiUtils.dpToPxStatic(padding)
        )
    }

    private fun showEntityDetails(entity: Entity) {
        binding.snackbarContainer.visibility = View.VISIBLE
        // Only the statuses pending and cancelled change a divider. Any other status leaves both
        // as they were.
        if (entity.rscInfo?.status == "pending")binding.headerDivider.visibility = View.VISIBLE;
        else if (entity.rscInfo?.status == "cancelled")binding.separator.visibility = View.VISIBLE;
        hideLoading()
        entity.thumbnail?.let {
            ImageLoader.load(
                binding.backgroundImage,
                it
            )
        }
        binding.backgroundImage.visibility = View.VISIBLE
    }

    private fun fetchModuleData() {
        // Progress is requested only when both ids are present.
        if (courseId != null && videoId != null) {
            updateProgress(courseId!!, videoId!!)
        }
    }

    private fun getFirstTarget(): Target? {
        var target: Target? = null
        // The first target counts only when its id is non-empty. Otherwise null is returned even
        // if a target object exists.
        if (!viewModel.courseDetails?.entity?.target?.getOrNull(0)?.id.isNullOrEmpty()) {
            target = viewModel.courseDetails?.entity?.target?.getOrNull(0)
        }
        return target
    }

    private fun hasTitle(): Boolean {
        // A non-empty classId is enough on its own. courseId is consulted only when classId is
        // null or empty.
        return if (!classId.isNullOrEmpty()) {
            !classId.isNullOrEmpty()
        } else {
            !courseId.isNullOrEmpty()
        }
    }

    private fun hasPhoneStatePermission(): Boolean {
        // Returns false when the fragment has no context, as well as when the permission is
        // denied.
        return context?.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
    }

    private fun sendVideoProgress() {
        // Masterclass progress is keyed by productId, and other progress by courseId. Missing ids
        // become empty strings, except videoId, which must be set before this is called.
        videoModuleProgressViewModel?.sendProgress(if (isMasterclass) (productId ?: "") else (courseId ?: ""), videoId!!, lessonId3 ?: "", productId ?: "", parentType ?: "")
    }

    private fun updateReminderButton() {
        // A theme preference of 1 selects the white tick, and any other value selects the black
        // tick.
        val reminderTheme = AppPrefs.getThemePrefs() == 1
        when {
            isReminderSet -> {
                binding.navigationBinding?.cancelButton?.text = getString(com.dornerio.tbapp.resource_module.R.string.reminder_set)
                binding.navigationBinding?.cancelButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(if (reminderTheme) com.dornerio.tbapp.resource_module.R.drawable.ic_tick_white else com.dornerio.tbapp.resource_module.R.drawable.ic_tick_black, 0, 0, 0)
            }
            else -> {
                binding.navigationBinding?.cancelButton?.text = getString(com.dornerio.tbapp.resource_module.R.string.remind_me)
                // Passing 0 for every side clears any tick left from the set state.
                binding.navigationBinding?.cancelButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    private fun hideContainer() {
        binding.bannerBinding?.root?.visibility = View.GONE
    }

    private fun showContent() {
        binding.snackbarContainer.visibility = View.VISIBLE
        binding.statusBinding.root.visibility = View.VISIBLE
    }

    private fun refreshCourseData() {
        if (NetworkUtils2.isNetworkAvailable(context)) {
            // Same order as loadCourseContent, but there is no masterclass branch, so a
            // masterclass falls through to the active, enrolled or plain course event.
            if (parentType == "galveVan" && !isEnrolled4) courseId?.let { viewModel.sendGalveVanResumed(batchId3, it, isBackHandled, examName.orEmpty()) };
            else if (isCourseActive == true && !isEnrolled4) courseId?.let { viewModel.sendSelectResumed(batchId3, it) };
            else if (isEnrolled4) courseId?.let { viewModel.sendZaltetiaPitch(batchId3, it, courseName3, courseSlug) };
            else courseId?.let { viewModel.sendCourseResumed(batchId3, it) };
        }
    }

    private fun setPlayerLoading(isLoading: Boolean) {
        ViewUtils.toggleVisibility(binding.progressBar, isLoading)
    }

    // Reports the measured player container height to the shared view model
    private fun reportPlayerHeight() {
        // measuredHeight is 0 until the container has been measured, so an early call reports 0.
        binding.mainContainer?.measuredHeight?.let {
            courseVideoSharedViewModel.updatePlayerHeight(it)
        }
    }

    private fun onContentVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            showContentView()
        } else {
            hideNotice()
        }
    }

    private fun onDalnoZoEligibility(isEligible: Boolean?) {
        // Only an explicit true triggers the request. Null counts as not eligible, and the
        // instructor and batch must already be known.
        if (isEligible == true && batchId != null && instructor != null) {
            pollViewModel.getCouponAndPlanDetails(instructor?.id!!, batchId!!)
        }
    }

    private fun onPlayerLoadingEvent(event: Event2<Boolean>?) {
        // getContentIfNotHandled hands the value out once, so a re-delivered event does not toggle
        // the loader again.
        event?.contentIfNotHandled?.let {
            setPlayerLoading(it)
        }
    }

    private fun onDalnoZoResult(result: FacultyCouponResult) {
        // The pitch is shown only for a result that has data and no error. batchId and instructor
        // must still be set when this result arrives.
        if (result.data != null && result.error == null) {
            showDalnoZoPitch(batchId!!, instructor!!, result.data)
        }
    }

    private fun onRefreshEvent(refresh: Boolean?) {
        // The boolean payload is ignored. Any emission, including null, triggers a refresh.
        fetchModuleData()
    }

    private fun onBottomSheetStateChanged(shouldClose: Boolean) {
        if (shouldClose) {
            setBottomSheetState(false)
        }
    }

    private var basePlayer: TBSimplePlayer? = null

    private var isReminderSet: Boolean = false

    private var livePollingFragment: LivePollingQuestionsFragment? = null

    private var loadConsumptionData: Boolean = false

    private var isTimerActive: Boolean = false

    private var refreshCount: Long = 0

    private fun hideContentViews() {
        resetTopMargin()
        with(binding) {
            overlay?.isVisible = false
            videoBinding?.layoutSix?.isVisible = false
            noticeBinding.root.isVisible = false
            bannerBinding?.root?.isVisible = false
        }
    }

    private fun updateDownloadButton(
        isOffline: Boolean,
        entity: Entity?,
    ) {
        if (isOffline) {
            // Offline content dims the save control and disables its clicks, yet the listener
            // still explains why downloading is unavailable.
            binding.videoBinding?.run {
                layoutTwo?.isClickable = false
                layoutTwo?.alpha = 0.3f
                textTwo?.isVisible = false
                iconTwo?.isVisible = true
                // Masterclass series hide the save control entirely when offline.
                if (parentType == "masterClassSeries")
                    layoutTwo?.isVisible = false
                layoutTwo?.setOnClickListener {
                    // A missing entity counts as not live, so the processing message is shown.
                    val isLiveCurrently = entity?.isLiveCurrently ?: false
                    if (isLiveCurrently) {
                        ToastUtils.showToast(
                            this@CourseVideoFragment.context,
                            getString(R.string.download_not_available_over_live_class)
                        )
                    } else {
                        ToastUtils.showToast(
                            this@CourseVideoFragment.context,
                            getString(R.string.download_not_available_over_processing)
                        )
                    }
                }
            }
        } else {
            binding.videoBinding?.run {
                layoutTwo?.isClickable = true
                layoutTwo?.alpha = 1f
                textTwo?.isVisible = true
                iconTwo?.isVisible = false
            }
        }
    }

    private fun createMediaSource(
        uri: Uri,
        keyString: String? = null,
        drmSessionManager: com.google.android.exoplayer2.drm.DrmSessionManager? = null,
        fileType: String? = null,
    ): com.google.android.exoplayer2.source.MediaSource {
        val factory = CoroutineUtils.getInstance(requireContext()).createFactory()

        val downloadRequest = CoroutineUtils.getInstance(requireContext()).getDownloadTracker()?.getDownloadRequest(uri)

        return if (downloadRequest != null) {
            com.google.android.exoplayer2.offline.DownloadHelper.createMediaSource(downloadRequest, factory, drmSessionManager)
        } else {
            // The stream type is inferred from the URI together with the optional fileType, which
            // lets a caller force a type when the URI has no telling extension.
            val type = com.google.android.exoplayer2.util.Util.inferContentType(uri, fileType)

            // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 4 = progressive
            when (type) {
                0 -> DashMediaSource.Factory(factory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri))
                1 -> SsMediaSource.Factory(factory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri))
                2 -> HlsMediaSource.Factory(factory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri))
                4 -> com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(factory).createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri))
                else -> {
                    // Any type outside DASH, SmoothStreaming, HLS and progressive ends here, so
                    // callers must be ready for an exception rather than a null source.
                    throw IllegalStateException("Unsupported type: $type")
                }
            }
        }
    }

    private fun syncProgress() {
        // With no network nothing is sent and loadConsumptionData is left untouched.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            // Masterclass viewers who are not in the isEnrolled4 group return early, so the note
            // and zaltetia events below never fire for them.
            if (isMasterclass && !isEnrolled4) {
                if (parentType == "galveVan") {
                    viewModel.sendGalveVanEvent(
                        parentId.orEmpty(),
                        courseId ?: "",
                        isBackHandled,
                        examName.orEmpty()
                    )
                } else {
                    // Outside the study tab, progress is not sent here; the flag marks that
                    // consumption data should be loaded later instead.
                    loadConsumptionData = true
                }
                return
            }
            if (isEnrolled && !isEnrolled4) {
                if (parentType == "galveVan") {
                    viewModel.sendGalveVanEvent(
                        parentId.orEmpty(),
                        courseId ?: "",
                        isBackHandled,
                        examName.orEmpty()
                    )
                } else {
                    loadConsumptionData = true
                }
            } else if (!isEnrolled4) {
                courseId?.let {
                    viewModel.sendNoteEvent(parentId.orEmpty(), it)
                }
            }
            // This runs independently of the enrollment branches, so an enrolled skill course can
            // send both a study-tab event and a note event.
            if (isSkillCourse) {
                courseId?.let {
                    viewModel.sendNoteEvent(parentId.orEmpty(), it)
                }
            }
            // A null courseId is sent as an empty string here, unlike the note events, which are
            // skipped when courseId is null.
            if (isEnrolled4) {
                viewModel.sendZaltetiaEvent(parentId.orEmpty(), courseId
                    ?: "", courseName, courseSlug)
            }
        }
    }

    private fun configureTab(tab: TabLayout.Tab) {
        // Text and icon set here are the defaults; the branches below may replace them with a
        // custom view.
        if (!isLandScape)
            tab.setText(getString(R.string.home_select_tab))
        tab.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_select_tab_icon))
        if (isSkillCourse) {
            if (isLandScape)
                tab.setIcon(ContextCompat.getDrawable(requireContext(), UiUtils.getTypeIconDrawable(6)))
            else
                tab.setCustomView(
                    layoutInflater.inflate(
                        com.dornerio.tbapp.R.layout.exam_screen_skill_custom_tab,
                        null
                    )
                )
        } else if (isAutoPlayEnabled) {
            tab.setCustomView(
                layoutInflater.inflate(
                    com.dornerio.tbapp.R.layout.exam_screen_super_custom_tab,
                    null
                )
            )
        } else if (!isLandScape) {
            tab.setText(getString(R.string.home_select_tab))
            tab.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_select_tab_icon))

        } else {
            tab.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_select_tab_icon))
        }
    }

    private fun saveIdToSet(courseId: String) {
        // A fresh HashSet is built so the stored set is never mutated in place; adding an id
        // already present leaves the set unchanged.
        val set = AppPrefs.getSelectedCoursesEnrolled() ?: hashSetOf()
        val updatedSet = HashSet<String>(set)
        updatedSet.add(courseId)
        AppPrefs.setCoursesEnrolled(updatedSet)
    }

    private fun resetPlayer() {
        showHeaderIfAllowed()
        playerController?.pausePlayback()
    }

    /**
     * By default the header shows exactly when the footer does not.
     */
    private fun updateLockViews(isLocked: Boolean, isHeaderVisible: Boolean = !isLocked) {
        binding.navigationBinding?.footerGroup?.isVisible = isLocked
        binding.navigationBinding?.headerGroup?.isVisible = isHeaderVisible
    }

    private fun showHeaderIfAllowed() {
        // The header is restored only while isActive holds; otherwise pausing leaves it hidden.
        if (isActive) {
            binding.headerBinding.root.isVisible = true
        }
    }

    private fun startLiveTimer() {
        // The interval ticks once per second and stops emitting as soon as isTimerActive turns
        // false, so clearing the flag ends the live check.
        disposables.add(
            io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                .takeWhile { isTimerActive }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { onLiveCheck(it) }
        )
    }

    private fun setSavedState(isSaved: Boolean) {
        binding.videoBinding?.iconFive?.isSelected = isSaved
        if (isSaved) {
            binding.videoBinding?.textFive?.text = getString(R.string.saved)
        } else {
            binding.videoBinding?.textFive?.text = getString(R.string.save)
        }
    }

    private fun refreshAdapterItems() {
        // The index of the last series detail row (the join card) in the list; it stays -1 when
        // the list is null or holds none.
        var lastIndex = -1
        val adapterItems = this.items?.mapIndexed { index: Int, item: Any ->
            if (item is MasterclassVideoLessonSeriesDetailModel) {
                // Every series row is marked joined, but lastIndex ends on the final one,
                // e.g. rows at 1, 3 and 4 leave lastIndex at 4.
                item.copy(isNotJoined = false).also { lastIndex = index }
            } else {
                item
            }
        }
        // A null list is kept as is rather than replaced.
        if (adapterItems != null) {
            this.items = adapterItems
            adapter?.submitList(adapterItems)
        }
        // Only the last matching video row needs a redraw
        if (lastIndex >= 0) {
            adapter?.notifyItemChanged(lastIndex)
        }
    }

    private fun showVideoInfo(entity: Entity) {
        hasShownComingSoon = true
        binding.mainContainer.isVisible = true
        // With the bottom bar visible, the list is shown and the countdown overlay is cleared
        // instead of showing the thumbnail.
        if (isBottomBarVisible) {
            binding.progressBinding.root.isVisible = false
            binding.listBinding?.root?.isVisible = true
            setOverlayText("")
        } else {
            binding.progressBinding.root.isVisible = true
            with(binding) {
                val thumb = entity.thumbnail
                if (thumb != null) {
                    backgroundImage.load(thumb)
                }
                backgroundImage.isVisible = true
                // The live badge is shown only for the type "Live Class", compared without regard
                // to case.
                if ("Live Class".equals(entity.type, ignoreCase = true)) {
                    progressBinding.priceText.isVisible = true
                } else
                    progressBinding.priceText.isVisible = false
                sortBinding.titleText.text = getString(R.string.class_starts_in_title)
            }
        }
    }

    private fun hideNotice() {
        binding.loader.isVisible = false
    }

    private var isInPictureInPicture: Boolean = false

    private val viewModelLazy: Lazy<SharedViewModel> = activityViewModels()

    private val viewModel2: SharedViewModel
        get() = viewModelLazy.value

    private var isFullScreen2: Boolean = false

    private var videoFullscreen: Boolean = false

    private var tbPassBottomSheet2: TBPassBottomSheet? = null

    private var lastUpdateInMillis = 0L

    private var timeOffset = 0L

    private var pendingSeekSeconds = 0L

    private var masterClassId: String? = null

    private var moduleName: String? = null

    private var hasSentPipEvent: Boolean = false

    private var pipBlocked = false

    lateinit var modueleStateHandlingSharedViewModel: ModuleStateHandlingViewModel

    fun getVideoSelectFragment(): VideoSelectFragment? = videoSelectFragment

    fun getVideoSelectFromGalveVanFragment(): VideoSelectFromGalveVanFragment? = selectFromGalveVanFragment

    fun getModuleViewModel() = viewModelLazy.value

    @JvmName("currentPlayerController")
    fun getPlayerController(): VideoPlayerController? = playerController

    private fun stopPlayback() {
        viewModel.checkDailyLimit()
    }

    private fun onLiveStatusUpdate(d: Event2<Boolean>?) {
        // Event2 hands its content out once, so a repeated delivery of the same update returns
        // null here and changes nothing.
        val b = d?.contentIfNotHandled ?: return
        val ent = viewModel.currentEntity
        // Autoplay follows the live status only while the current entity is live; for recorded
        // content the update is ignored.
        if (ent?.isLiveCurrently == true) playerController?.setPlayWhenReady(b)
    }

    private fun loadYoutubeVideo(player: YouTubePlayer, s: String) {
        val secs = viewModel.brightnessLevel
        // Playback starts immediately only while the fragment is resumed; otherwise the video is
        // only cued at the same offset, so nothing plays in the background.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) player.loadVideo(s, secs) else player.cueVideo(s, secs)
    }

    private fun setBottomSheetState(expand: Boolean) {
        val behavior = bottomSheetBehavior3 ?: return
        // An already expanded sheet stays expanded even when collapse is requested; the keyboard
        // is hidden only on the path that hides the sheet.
        behavior.state = if (expand || isBottomSheetExpanded) BottomSheetBehavior.STATE_EXPANDED else {
            KeyboardUtils.hideKeyboardFromActivity(activity)
            BottomSheetBehavior.STATE_HIDDEN
        }
    }

    fun setVideoFullscreen(full: Boolean) { videoFullscreen = full }

    fun showInAppUpdateDialog(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        val act = activity
        // A dialog on a destroyed or finishing activity would fail to attach its window, so the
        // update prompt is skipped in that case.
        if (act == null || act.isDestroyed || act.isFinishing) return
        val dialog = Dialog(act).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.dialog_inapp_update)
            // With cancel disabled, back press and outside touch are both ignored, and the close
            // icon is hidden below, so the dialog leaves only through the update button.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        val subtitle = dialog.findViewById<TextView>(R.id.update_subtitle_tv)
        val close = dialog.findViewById<ImageView>(R.id.update_close_iv)
        val updateNow = dialog.findViewById<ConstraintLayout>(R.id.update_now_cl)
        close.visibility = View.GONE
        subtitle.text = analytics!!.getInAppUpdateText()
        updateNow.setOnClickListener { onUpdateDialogConfirm(dialog, this, appUpdateInfo, updateType, it) }
        dialog.show()
    }

    fun showUpdateBanner(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        binding.toolbarLayout?.bottomLayout?.visibility = View.GONE
        binding.toolbarLayout?.shareImage?.visibility = View.GONE
        binding.toolbarLayout?.footerLayout?.visibility = View.VISIBLE
        binding.toolbarLayout?.backImage?.visibility = View.VISIBLE
        val minVer = analytics!!.getMinAppVersionForClassFlexible()
        binding.toolbarLayout?.secondaryButton?.setOnClickListener {
            onUpdateClicked(minVer, this, appUpdateInfo, updateType, it)
        }
        binding.toolbarLayout?.backImage?.setOnClickListener { onCloseClick(this, it) }
    }

    /**
     * The non-null assertion throws on a null argument instead of keeping the previous value.
     */
    fun setCurrentSecond(second: Long?) { lastUpdateTime = second!! }

    fun getVideoTitleOfLesson(): String? = videoId

    fun getNextActivity2(): NextActivity? = nextActivity

    fun getOngoingQuestion(): OngoingQuestion? = ongoingQuestion

    fun setVideoStartedEventFired(fired: Boolean) { videoStartedEventFired = fired }

    fun getCourseTitle(): String? = courseId

    fun restoreOrientation() {
        // The controller is destroyed first because recreate tears the view down and a live player
        // would otherwise outlive it.
        playerController?.releasePlayer()
        // Orientation is set on the live configuration and requested as portrait before recreate,
        // so the rebuilt activity starts in portrait.
        activity?.resources?.configuration?.orientation = Configuration.ORIENTATION_PORTRAIT
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity?.recreate()
    }

    fun getCurrentSeekPosition(): Long = currentSeekPosition

    fun isPlayerLocked(): Boolean = isFullScreen2

    fun isVideoFullscreen(): Boolean = videoFullscreen

    fun dismissLessonModulesSheet() {
        val bs = lessonModulesBottomSheet ?: return
        if (!bs.isAdded) return
        if (bs.isVisible) lessonModulesBottomSheet?.dismissAllowingStateLoss()
    }

    fun getTimeOffset(): Long = timeOffset

    fun dismissAllSheets() {
        tbPassBottomSheet2?.dismiss()
        tbPassBottomSheet?.dismiss()
        getTestbookPassBottomSheet?.dismiss()
        enrollDialog?.dismiss()
    }

    fun getVideoDownloadConfig(): VideoDownloadConfig? = downloadConfig

    fun setLandscapeLocked(locked: Boolean) { isCompleted = locked }

    fun isPipBlocked(): Boolean = pipBlocked

    fun onPipModeChanged(isInPip: Boolean, newConfig: Configuration?) {
        isInPictureInPicture = isInPip
        viewModel.isFullscreenMode = isInPip

        // Position and active state are updated only when a configuration comes with the change; a
        // null config still toggles fullscreen and the views.
        if (newConfig != null) {
            // getCurrentSecond is read twice; if the controller is gone between the calls the
            // second read is null and the assertion throws.
            if (getCurrentSecond() != null) lastUpdateTime = getCurrentSecond()!!
            isActive = !isInPip
        }

        if (isInPip) {
            resetVideoScreen()
            scheduleVideoCheck()
        } else showContentViews()

        val event = if (isInPip) "pip_mode_entered" else "normal_mode_resumed"
        // The flag is reset to false right after sending, so this check never blocks a send and
        // the event fires on every mode change.
        if (!hasSentPipEvent) {
            sendPipEvent(event)
            hasSentPipEvent = false
        }
    }

    fun enterPipMode() {
        // In landscape the call returns to portrait instead of entering picture-in-picture, so a
        // second call is needed after recreate.
        if (isLandScape) {
            restoreOrientation()
            return
        }

        if (pipBlocked || isAutoPlay2) return

        // Picture-in-picture needs API 24 and the app-op granted; if either fails or autoplay is
        // on, playback is paused instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && canEnterPip() && !isAutoPlay) {
            if (getCurrentSecond() != null) lastUpdateTime = getCurrentSecond()!!
            try {
                // The preference is set before the request, so it stays true even when entering
                // the mode throws below.
                AppPrefs.setInPipMode(true)
                // The builder overload needs API 26; API 24 and 25 fall back to the deprecated
                // no-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requireActivity().enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                } else {
                    @Suppress("DEPRECATION")
                    requireActivity().enterPictureInPictureMode()
                }
            } catch (e: Exception) {
                // Failing to enter picture-in-picture leaves the player as it is.
            }
        } else {
            playerController?.saveState()
        }
    }

    fun onReminderResult(requestResult: RequestResult<MasterclassReminderPopup>){
        when(requestResult){
            is RequestResult.Loading -> {}
            is RequestResult.Success -> {
                // The cast repeats the type already known from the Success branch.
                val result = requestResult.data as MasterclassReminderPopup
                isReminderSet = result.reminderFlag
                updateReminderButton()
            }
            is RequestResult.Error -> {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(com.dornerio.tbapp.resource_module.R.string.server_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    fun isVideoStartedEventFired(): Boolean {
        return videoStartedEventFired
    }

    fun findPlayerView(): StyledPlayerView? {
        // The view is looked up again on every call and the cached field overwritten; requireView
        // throws if the view is not created yet.
        playerView = requireView().findViewById(R.id.exoplayer)
        return playerView
    }

    fun setPausedPosition(position: Long) {
        startTime = position
    }

    fun isDisclaimerShown(): Boolean {
        return hasResumed
    }

    fun setVideoId(s: String) { entityTypeArg = s }

    fun showControls() { playerController?.saveState() }

    override var TAG: String?
        get() = lessonType
        set(value) { lessonType = value.orEmpty() }

    // Checks whether picture-in-picture is allowed for this app in the system settings.
    fun canEnterPip(): Boolean {
        // checkOpNoThrow reports a denied op through its return value; the catch covers other
        // failures and treats them as not allowed.
        val appOpsManager = requireActivity().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return try {
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                requireActivity().packageName
            )
            // Only MODE_ALLOWED counts; default, ignored and errored modes all return false.
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }

    fun getCurrentSecond(): Long? = playerController?.getCurrentPosition()

    fun isSkillCourse(): Boolean = isSkillCourse

    fun isPipDisabled(): Boolean = isAutoPlay

    fun getDrmVodObject2(): DrmVodObject? = drmVodObject

    fun isEnrolled(): Boolean = isEnrolled

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Opening already in landscape hides the status bar so the player fills the screen.
        if (isLandScape) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 0 is handled; other results are passed to the superclass only.
        if(requestCode == 0) showAutoTimeBanner()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerBackPressHandler()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Saved state exists only after recreation; a fresh start keeps the position at 0.
        if (bundle != null) {
            // getLong returns 0 when the key is missing, so playback resumes from the start.
            lastUpdateTime = bundle.getLong(positionKey)
        }
        initViewModel()
        // Computed once at creation; later changes to its inputs are not seen until the fragment
        // is rebuilt.
        isAutoPlay = computeAutoPlay()
        appUpdateManager = AppUpdateManagerFactory.create(requireActivity())
        registerRatingListener()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.course_video_fragment, viewGroup, false)
        // Seek position and the started flag come back only from saved state, so a fresh fragment
        // starts at 0 with the event not yet fired.
        if (context != null && bundle != null) {
            currentSeekPosition = bundle.getLong("VIDEO_CURRENT_SEEK")
            videoStartedEventFired = bundle.getBoolean("VIDEO_STARTED_EVENT_FIRED")
        }
        // Arguments are read after the binding is inflated, so code run from here can use the
        // binding.
        readArguments()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released in onDestroy rather than onDestroyView, so it stays alive across
        // a view rebuild while the fragment lives.
        releasePlayerHelper()
        cancelReminderTimer()
        timerDisposable.clear()
    }

    fun onEventMainThread(screenShotClicked: ScreenShotClicked) {
        captureScreenshotFor(screenShotClicked)
    }

    override fun onPause() {
        super.onPause()
        // The position is read twice; the assertion throws if the controller becomes null between
        // the two reads.
        if (playerController?.getCurrentPosition() != null) {
            lastUpdateTime = playerController?.getCurrentPosition()!!
        }
        // Attributes are sent before the timer reset so the elapsed seconds still hold this
        // session's value.
        viewModel.sendScreenAttributes(batchId.orEmpty(), courseId, serverTimeMillis.toString(), elapsedSeconds.toString())
        resetPlaybackTimer()
        // The companion field is shared by every instance and persists for the process, so the
        // total grows across fragments and is never reset here.
        sessionWatchTime += serverTimeMillis
        // The pass sheet is dismissed on every pause, so it does not come back after resume.
        getTestbookPassBottomSheet?.dismiss()
    }

    private var isManuallyOpened: Boolean = false

    val pollViewModel: DalnoZoPromoBannerViewModel by lazy {
        ViewModelProvider(this, app.paging.ViewModelFactory(DalnoZoPromoBannerViewModel::class) {
            DalnoZoPromoBannerViewModel(coupon.DalnoZoPlanUseCase(app.evmevio.GoalSubscriptionPageRepo()), daltevia.DalteViaOverviewUseCase())
        })[DalnoZoPromoBannerViewModel::class.java]
    }


    private var bottomSheetOpen: Boolean = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the stream is published again after
        // returning from the background.
        viewModel.publishM3u8()
        // Only an explicit false triggers the refetch; null (status not yet known) and true skip
        // it.
        if (isCourseActive == false) {
            viewModel.getLessonModulesList(lessonId, productId, parentType)
        }
        // Zero means no position was recorded, so a fresh start is not seeked to the beginning a
        // second time.
        if (lastUpdateTime > 0) {
            playerController?.seekTo(lastUpdateTime)
        }

        viewModel.postPageVisitedApiCall("Player Page", videoId.orEmpty(), batchId.orEmpty())
        showAutoTimeBanner()
        tbPassBottomSheet?.dismiss()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stays null when no player controller exists; the key is then absent from the saved state
        // instead of holding a zero.
        val currentPosition = playerController?.getCurrentPosition()
        if (currentPosition != null) {
            outState.putLong("VIDEO_CURRENT_SEEK", currentPosition)
        }

        // Saved so the started event is not sent a second time after the fragment is recreated.
        outState.putBoolean("VIDEO_STARTED_EVENT_FIRED", videoStartedEventFired)
    }

    override fun onStart() {
        // The registration check keeps the subscriber from being registered twice when onStart
        // runs again without a matching onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Registration comes before super.onStart so events posted during start are delivered to
        // this fragment.
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Unregistered here, which pairs with the registration in onStart.
        EventBus.getDefault().unregister(this)
        AppPrefs.setInPipMode(false)
        isFullscreen = false

        // When paused, tracking was already stopped, so stopping is skipped to avoid closing the
        // same span twice.
        if (!isPaused) {
            videoModuleProgressViewModel?.stopProgressTracking(playerController?.getCurrentPosition()?.div(1000))
        }
        // Progress is written on every stop, paused or not.
        sendVideoProgress()

        if (isInPictureInPicture) {
            // Debug text only; nothing is logged.
            "onStop = isInPIPMode = $isInPictureInPicture"

            // The exit event is logged and the flag set before the player is released.
            sendPipEvent("pip_mode_exited")
            hasSentPipEvent = true
            releasePlayerHelper()
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept for later steps that need to restore state after the view is rebuilt.
        savedState = savedInstanceState
        init()
        observeSystemUiVisibility()
        findPlayerView()
        // Fullscreen mode skips the normal controls and the purchase layout is left as it is.
        if (viewModel.isFullscreenMode) {
            resetVideoScreen()
        } else {
            showVideoControls()
            // The purchase layout is hidden in normal mode until a later layout update shows it
            // again.
            binding.bottomSheetBinding?.root?.visibility = View.GONE
        }
    }

    fun isNextActivityEnabled(): Boolean = isLiveClass

    fun setOngoingQuestion(ongoingQuestion: OngoingQuestion?) {
        this.ongoingQuestion = ongoingQuestion
    }

    fun isPaid(): Boolean = isMasterclass

    fun setHasShownComingSoon(hasShownComingSoon: Boolean) {
        this.hasShownComingSoon = hasShownComingSoon
    }

    fun isFreeDemo(): Boolean = hasSecondaryPager

    fun isPollingActive(): Boolean = isManuallyOpened

    fun getLessonId(): String? {
        return lessonId
    }

    val isDoubtsEnabled: Boolean
        get() = firstLoad

    val isLandscapeMode: Boolean
        get() = isEnrolled

    fun getLivePollingFragment(): LivePollingQuestionsFragment? = livePollingFragment

    fun setBottomSheetOpen(isOpen: Boolean) {
        bottomSheetOpen = isOpen
    }

    fun updateLayoutForPlayback() {
        // Details and lesson info stay hidden in the fullscreen layout; the purchase layout and
        // tabs are shown either way.
        if (isInFullScreenLayout) {
            binding.detailsContainer?.visibility = View.GONE
            binding.lessonInfoLayout?.visibility = View.GONE
        } else {
            binding.detailsContainer?.visibility = View.VISIBLE
            binding.lessonInfoLayout?.visibility = View.VISIBLE
        }
        binding.bottomSheetBinding?.root?.visibility = View.VISIBLE

        // The action button only returns if a banner is shown; it is never hidden here.
        if (isBannerShown) {
            binding.movableFab?.show()
        }
        binding.tabsContainer?.visibility = View.VISIBLE

        if (isCourseMode) {
            binding.courseModeLayout?.visibility = View.VISIBLE
        }
        val context = requireContext();
        // With no network the resources view keeps its current visibility.
        if (NetworkUtils2.isNetworkAvailable(context)) {
            val currentEntity = viewModel.currentEntity
            // The resources view is hidden whenever the current entity has resource URLs.
            if (currentEntity?.resourceUrls != null) {
                binding.resourcesView?.visibility = View.GONE
            }
        }
    }

    fun hideVideoPanels() {
        binding.detailsContainer?.visibility = View.GONE
        binding.movableFab.hide()
        binding.bottomSheetBinding?.root?.visibility = View.GONE
        binding.lessonInfoLayout?.visibility = View.GONE
        binding.tabsContainer?.visibility = View.GONE
        binding.resourcesView?.visibility = View.GONE
        // Collapses the bottom sheet fully along with the panels; does nothing when no behaviour
        // is attached.
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Same steps as updateLayoutForPlayback except that the action button is not touched.
     */
    fun updateResourceVisibility() {

        if (isInFullScreenLayout) {
            binding.detailsContainer?.visibility = View.GONE
            binding.lessonInfoLayout?.visibility = View.GONE
        } else {
            binding.detailsContainer?.visibility = View.VISIBLE
            binding.lessonInfoLayout?.visibility = View.VISIBLE
        }
        binding.bottomSheetBinding?.root?.visibility = View.VISIBLE
        binding.tabsContainer?.visibility = View.VISIBLE

        if (isCourseMode) {
            binding.courseModeLayout?.visibility = View.VISIBLE
        }

        val context = requireContext();
        if (NetworkUtils2.isNetworkAvailable(context)) {
            val currentEntity = viewModel.currentEntity
            if (currentEntity?.resourceUrls != null) {
                binding.resourcesView?.visibility = View.GONE
            }
        }

    }

    fun hideNotesPanel() {
        binding.contentLayout.visibility = View.GONE
        binding.tabBinding.root.visibility = View.GONE
    }

    @Suppress("unused")
    fun onEventMainThread(screenShotClicked: ScreenShotClickedForDoubt) {
        takeScreenshot()
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    fun onEventMainThread(touchEvent: OnPlayerTouchEvent) {
        KeyboardUtils.hideKeyboardFromActivity(activity)
    }

    @Suppress("unused")
    fun onEventMainThread(paymentSuccessVideoSelectEvent: PaymentSuccessVideoSelect) {
        // Nothing changes unless the payment event reports success.
        if (paymentSuccessVideoSelectEvent.isSuccessful) {
            // Falls back to the class id when no course id is set
            val id = if (courseId.isNullOrEmpty()) classId else courseId
            id?.let { reloadCourse(it) }
            resetVideoSelect()
            setBottomSheetState(false)
            binding.bottomSheetBinding?.enrollNowBtn?.visibility = View.GONE
        }
    }

    @Suppress("unused")
    fun onEventMainThread(eventScreenSizeChange: EventScreenSizeChange) {
        // Fullscreen mode in the view model is cleared before the orientation changes in either
        // direction.
        viewModel.isFullscreenMode = false
        if (eventScreenSizeChange.isFullScreen) {
            forceLandscapeOrientation()
        } else {
            restoreOrientation()
        }
    }

    @Suppress("unused")
    fun onEventMainThread(eventPlayPause: EventPlayPause) {
        // While paused, play and pause events are ignored, so tracking and the download flag stay
        // as they were.
        if (!isPaused) {
            // Downloads are turned off while playing and on again when playback stops.
            if (eventPlayPause.isStart()) {
                videoModuleProgressViewModel?.startProgressTracking(playerController?.getCurrentPosition()?.div(1000))
                isDownloadEnabled = false
            } else {
                isDownloadEnabled = true
                videoModuleProgressViewModel?.stopProgressTracking(playerController?.getCurrentPosition()?.div(1000))
            }
        }
    }

    @Suppress("unused")
    fun onEventMainThread(reportVideoClickEventBus: ReportVideoClickEventBus) {
        viewModel.updateCourseTitle()
    }

    @Suppress("unused")
    fun onEventMainThread(event: EventGetMissedPollQuestion) {
        // The "manual" tag marks the request and the funnel event as started by the user.
        courseVideoSharedViewModel.requestMissedQuestions("manual")

        sendPrinoVexFunnelEvent("video_player_poll_button_clicked", "manual")

    }

    @Suppress("unused")
    fun onEventMainThread(courseVideoNextActivityClicked: CourseVideoNextActivityClicked) {
        // The next-activity event is posted only when the next activity has a type and belongs to
        // the same lesson.
        if (isNextActivityEnabled() && nextActivity?.type.isNullOrEmpty().not() && nextActivity?.isSameLesson == true
        ) {
            // With a null course id the posted value is null.
            EventBus.getDefault().post(courseId?.let {
                LessonStartNextActivityParams(nextActivity!!.id)
            })
        }

        // A free demo opens its next activity directly and returns early; otherwise it falls
        // through to the view model routing below.
        if (courseType == "Free Demo") {
            if (nextActivity != null) {
                openNextActivity(nextActivity!!)
                return
            }
        }

        viewModel.openNextActivity(activityId.orEmpty(), isMasterclass)
    }

    @Suppress("unused")
    fun onEventMainThread(reportVideoPostSucess: ReportVideoPostSucess) {
        startFreezeTimer()
    }

    @Suppress("unused")
    fun onEventMainThread(pdfActivityClosedEvent: PdfActivityClosedEvent) {
        isAutoPlay = false
    }

    /** Study-tab mode: the study-tab selector page stands in the pager. */
    private fun isGalveVanModeOf(fragment: CourseVideoFragment = this): Boolean =
        fragment.selectFromGalveVanFragment != null

    /** Hides the next-activity snackbar that handleNextActivity shows over a live class. */
    private fun hideLiveViews() {
        binding.snackbarContainer.visibility = View.GONE
    }

    private fun isVideoDownloaded(): Boolean = downloadConfig != null

    private fun showVideoPlayError() = showErrorState(R.string.something_went_wrong)

    private fun handleScreenShot(clicked: ScreenShotClicked) {
    }

    /**
     * Each field marked 1 is one that is requested in the response.
     */
    private fun getRequiredFieldsJson(): String {
        return "{\"nextActivity\":1,\"entity\":1,\"basicClassInfo\":1,\"nextScheduled\":1,\"sectionInfo\":1}"
    }

    /** The class (product) details that moduleViewModel.fetchClassDetails loads: its course response and skill flag. */
    private fun onRequestResult(fragment: CourseVideoFragment, result: RequestResult<Any>?) {
        val response = (result as? RequestResult.Success<*>)?.data as? CourseResponse ?: return
        fragment.courseResponse = response
        fragment.updateSkillFlag(response)
    }

    /** A premium class is live now (the view model posts only true): the live class starts here. */
    private fun onTrueStateChanged(fragment: CourseVideoFragment, isLive: Boolean?) {
        if (isLive == true) fragment.onLiveClassStarted()
    }

    /** The student follows the class's instructor (educator id). */
    private fun subscribeInstructor(fragment: CourseVideoFragment, educatorId: String?) {
        if (!educatorId.isNullOrEmpty()) fragment.viewModel.followInstructor(educatorId)
    }

    /** The stream went live: the live class starts on this screen. */
    private fun onPlaybackResult(fragment: CourseVideoFragment, event: Event2<Boolean>) {
        if (event.contentIfNotHandled == true) fragment.onLiveClassStarted()
    }

    /** The class turned out free to watch: its module data is loaded again with that access. */
    private fun refreshFromEvent(fragment: CourseVideoFragment, isFree: Boolean?) {
        if (isFree == true) fragment.fetchModuleData()
    }

    private fun onPlayStateChanged(fragment: CourseVideoFragment, play: Boolean?) {
        when (play) {
            true -> fragment.playerController?.setPlayWhenReady(true)
            false -> fragment.pausePlayback()
            null -> Unit
        }
    }

    private fun onFullScreenChanged(fragment: CourseVideoFragment, fullScreen: Boolean?) {
        when (fullScreen) {
            true -> fragment.forceLandscapeOrientation()
            false -> fragment.restoreOrientation()
            null -> Unit
        }
    }

    /** The download view model asks for a reload (a download was added or removed). */
    private fun reloadPage(fragment: CourseVideoFragment, any: Any?) {
        fragment.fetchModuleData()
    }

    /** The view model's progress timer started: the watch-time ticker runs with it. */
    private fun onProgressLoaded(fragment: CourseVideoFragment, event: Event2<Boolean>) {
        if (event.contentIfNotHandled == true) fragment.startWatchTimer()
    }

    private fun onResumeFlagReceived(fragment: CourseVideoFragment, resume: Boolean?) {
        if (resume == true) fragment.playerController?.setPlayWhenReady(true)
    }

    private fun onStopFlagReceived(fragment: CourseVideoFragment, event: Event2<Boolean>) {
        if (event.contentIfNotHandled == true) fragment.pausePlayback()
    }

    /** The loader shows until the player reports it is ready. */
    private fun onReadyStateChanged(fragment: CourseVideoFragment, ready: Boolean?) {
        ready?.let { fragment.setPlayerLoading(!it) }
    }

    private fun captureViewHeight(fragment: CourseVideoFragment) {
        fragment.binding.coordinatorContent?.let { fragment.screenHeight = it.height }
    }

    /** The remind button of an upcoming masterclass without modules switches the reminder. */
    private fun reloadCourseState(fragment: CourseVideoFragment) {
        with(fragment) {
            isReminderSet = !isReminderSet
            viewModel.setReminderToggle(isReminderSet)
            updateReminderButton()
        }
    }

    /** Once the page data has loaded, the screen leaves its loader for the content views. */
    private fun setupInitialViews() {
        hideLoading()
        showContentViews()
    }

    private fun bindVideoData(entity: Entity) {
        showThumbnail(entity)
        showResourceName(entity)
    }

    /** Loads the module's details again. */
    private fun refreshContent() {
        fetchModuleData()
    }

    private fun refreshVideo() {
        fetchModuleData()
    }

    private fun reloadVideo() {
        fetchModuleData()
    }

    /** Reloads the given class of this course. */
    private fun loadVideoEntity(entity: Entity) {
        courseId?.let { updateProgress(it, entity.id) }
    }

    /** After a payment, this class of the bought course (or class) is loaded again. */
    private fun reloadCourse(id: String) {
        videoId?.let { updateProgress(id, it) }
    }

    /** Opens the select page of the tabs pager. */
    private fun openExtraTab() {
        openSheetPage(getVideoPosition(this))
    }

    /** Opens the class rank page of the tabs pager. */
    private fun showClassRank() {
        openSheetPage(getTabCount(this))
    }

    /** Raises the sheet under the player on the page at [position]; -1 (the page is not in the pager) leaves it as it is. */
    private fun openSheetPage(position: Int) {
        if (position < 0) return
        expandSheetAndSelectPage()
        selectPosition(position)
    }

    /** Shows the class details header, or hides it when it is showing. */
    private fun toggleDetailsVisibility() {
        if (binding.expandedHeader?.visibility == View.VISIBLE) {
            binding.expandedHeader?.visibility = View.GONE
            binding.expandButton?.visibility = View.VISIBLE
            binding.collapseButton?.visibility = View.GONE
        } else {
            showExpandedState()
        }
    }

    /** With no sheet over the player, the bottom divider row shows again. */
    private fun sticky() {
        binding.bottomDivider?.visibility = View.VISIBLE
    }

    /** The DRM provisioning is retried with a fresh load, so playback stops first. */
    private fun prepareDrmRetry() {
        pausePlayback()
    }

    private fun handlePlayerStall() {
        viewModel.loadingState.value = true
    }

    private fun onPromoDialogClosed() {
        removeCouponGoalDialog()
    }

    private fun refreshUi() {
        updateFabState()
    }

    private fun handleReceivedEvent() {
        fetchModuleData()
    }

    private fun updateMarkedUi(isMarked: Boolean, hasPurchased: Boolean) {
        if (hasPurchased) setSavedState(isMarked)
    }

    private fun onMarkedStateChanged(isMarked: Boolean) {
        updateBookmarkState(isMarked)
    }

    /** A live class started playing: the shared panels learn that it is live. */
    private fun onLiveClassStarted() {
        courseVideoSharedViewModel.setLiveClassActive(true)
    }

    private fun initUi() {
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun sendNextActivityAnalytics() {
        nextActivity?.let { trackVideoEvent("Next Activity") }
    }

    /** One tick of the live timer: the elapsed live seconds. */
    private fun onLiveCheck(tick: Long) {
        elapsedSeconds = tick + 1
    }

    /** In picture-in-picture the live timer keeps counting while the screen is hidden. */
    private fun scheduleVideoCheck() {
        isTimerActive = true
        startLiveTimer()
    }

    /** Playback of a YouTube lesson item (the view model's current one) disables picture-in-picture. */
    private fun computeAutoPlay(): Boolean {
        val item = viewModel.lessonItem.value ?: return false
        return item.isYoutubeVideo && !item.ytVideoLink.isNullOrEmpty()
    }

    /** Puts the player back to its stored size before full screen is left. */
    private fun resetPlayerLayout() {
        resizePlayerHeight(videoWidth, playerHeight, 0)
    }
}
