package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.b_2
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
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import app.analytics.events.CourseVideoPipEvent
import bindings.CourseVideoBinding
import referral.ShareHelper
import java.util.concurrent.TimeUnit
import reactive.Observable
import app.schedulers.android.AndroidSchedulers
import disposables.CompositeDisposable
import app.masterclass.lessons.MasterclassVideoAdapter
import app.masterclass.lessons.ItemOffsetDecoration
import velvira.VelviRaViewModel
import ui.pager.FragmentManagerPagerAdapter
import player.VideoPlayerController
import coursevideo.CourseVideoViewModel
import viewmodels.PrinoVexViewModel
import app.course.unpurchased.CourseViewModel
import downloads.VideoDownloadViewModel
import app.lessons2.LessonsExploreSharedViewModel
import module.viewmodel.VisibilityViewModel
import app.dalnozo.DalnoZoPromoBannerViewModel
import videoselect2.VideoSelectViewModel
import progress.VideoModuleProgressViewModel
import module.ModuleViewModel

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
    lateinit var playerController: VideoPlayerController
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
    private var combinedPage = 0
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
    private lateinit var binding: CourseVideoBinding
    private var appUpdateManager: b_2? = null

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
    }

    /**
     * Only portrait gets a bottom sheet; in landscape bottomSheetBehavior stays as it was,
     * possibly null, and the player is not resized here.
     */
    private fun setupBottomSheet() {
        // Initialize the bottom sheet behavior
        if (!isLandScape()) {
            // BottomSheetBehavior.from throws when the view's layout params do not carry a
            // BottomSheetBehavior, so contentLayout must be declared as a bottom sheet in the
            // layout. A null contentLayout leaves the behavior null and every later call a no-op.
            bottomSheetBehavior =
                binding.toolbarLayout?.contentLayout?.let { BottomSheetBehavior.from(it) }

            // The sheet starts hidden. Hiding needs isHideable to be true, which is set on the
            // next line.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            bottomSheetBehavior?.isHideable = true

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
                    if (isFabToggleEnabled()) {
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

    private fun sendPipEvent(triggeredFrom: String?) {

        with(this) {
            // No event is tracked when createAttributes returns null.
            viewModel.createAttributes(
                courseId = courseId,
                classId = classId,
                videoPausedPosition = lastSeekPosition.toString(),
                videoStartTimeStamp = elapsedSeconds.toString()
            )?.let {
                // The reported paused position is lastSeekPosition, which may lag the current
                // position if no seek update came in.
                AnalyticsRouter.track(CourseVideoPipEvent(it, triggeredFrom), context)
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
            if (isLandScape()) {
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
            val entity = viewModel.getCurrentEntity()
            when {
                entity?.isLiveCurrently() == true -> "Live"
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
            bannerBinding.titleText?.text = getString(messageRes)
        }
    }

}
