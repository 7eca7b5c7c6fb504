package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jaltetia.liveclasspolling.ui.fragments.LivePollingQuestionsFragment
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.lesson.CourseVideoNextActivityClicked
import com.dornerio.tbapp.models.course.lesson.LessonStartNextActivityParams
import com.dornerio.tbapp.models.courseVideo.notes.models.ScreenShotClicked
import com.dornerio.tbapp.models.courseVideo.notes.models.ScreenShotClickedForDoubt
import com.dornerio.tbapp.models.courseVideo.reportVideo.ReportVideoClickEventBus
import com.dornerio.tbapp.models.courseVideo.reportVideo.ReportVideoPostSucess
import com.dornerio.tbapp.models.events.PdfActivityClosedEvent
import com.dornerio.tbapp.models.events.videoClass.EventGetMissedPollQuestion
import com.dornerio.tbapp.models.liveClassPolling.OngoingQuestion
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.video_module.videoPlayer.EventScreenSizeChange
import com.dornerio.video_module.videoPlayer.OnPlayerTouchEvent
import app.course.unpurchased.CourseViewModel
import databinding.CourseVideoBinding
import events.AppEventBus
import app.dalnozo.DalnoZoPromoBannerViewModel
import player.ui.EventPlayPause
import player.ui.VideoPlayerController2
import app.prefs.AppPrefs
import videoprogress.VideoModuleProgressViewModel
import videoselect.PaymentSuccessVideoSelect

class CourseVideoFragment : BaseFragment() {
    private var courseType: String? = null
    private var classId: String? = null
    private var isDownloadEnabled = false
    private var activityId: String? = null
    private var isMasterclass = false
    private var isManuallyOpened: Boolean = false
    private var isLiveClass = false
    private var savedState: Bundle? = null

    private var isPaused = false
    private var isAutoPlay = false
    private var courseId: String? = null
    private var isEnrolled: Boolean = false
    private var productId: String? = null
    private var parentType: String? = null
    private var nextActivity: NextActivity? = null
    private var videoId: String? = null
    private var batchId: String? = null
    private var isPurchaseComplete = false

    val pollViewModel: DalnoZoPromoBannerViewModel by lazy {
        ViewModelProvider(this)[DalnoZoPromoBannerViewModel::class.java]
    }
    private lateinit var binding: CourseVideoBinding
    private lateinit var items: List<Any>
    lateinit var product: Product
    private var videoStartedEventFired = false
    private var isCourseMode = false
    private var isFullscreen = false
    private var lastUpdateTime = 0L
    private var lessonId: String? = null
    var tbPassBottomSheet: TBPassBottomSheet? = null

    private var playerController: VideoPlayerController2? = null

    private lateinit var courseViewModel: CourseViewModel

    override lateinit var TAG: String
    private var firstLoad: Boolean = false

    private var ongoingQuestion: OngoingQuestion? = null
    private var livePollingFragment: LivePollingQuestionsFragment? = null

    var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var bottomSheetOpen: Boolean = false

    private var isCourseActive: Boolean? = null

    private var hasSecondaryPager = false
    private var hasShownComingSoon = false
    private var isBannerShown = false
    private var hasSentPipEvent = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the stream is published again after
        // returning from the background.
        viewModel.publishM3u8()
        // Only an explicit false triggers the refetch; null (status not yet known) and true skip
        // it.
        if (isCourseActive == false) {
            viewModel.fetchLessonModules(lessonId, productId, parentType)
        }
        // Zero means no position was recorded, so a fresh start is not seeked to the beginning a
        // second time.
        if (lastUpdateTime > 0) {
            playerController?.seekTo(lastUpdateTime)
        }

        viewModel.postPageVisited("Player Page", videoId.orEmpty(), batchId)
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

    private var isInPictureInPicture = false
    override fun onStart() {
        // The registration check keeps the subscriber from being registered twice when onStart
        // runs again without a matching onStop.
        if (!AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().register(this)
        }

        // Registration comes before super.onStart so events posted during start are delivered to
        // this fragment.
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Unregistered here, which pairs with the registration in onStart.
        AppEventBus.getDefault().unregister(this)
        AppPrefs.setInPipMode(false)
        isFullscreen = false

        // When paused, tracking was already stopped, so stopping is skipped to avoid closing the
        // same span twice.
        if (!isPaused) {
            videoModuleProgressViewModel.stopProgressTracking(playerController?.getCurrentPositionSeconds())
        }
        // Progress is written on every stop, paused or not.
        updateProgress()

        if (isInPictureInPicture) {
            // Debug text only; nothing is logged.
            "onStop = isInPIPMode = $isInPictureInPicture"

            // The exit event is logged and the flag set before the player is released.
            logPipEvent("pip_mode_exited")
            hasSentPipEvent = true
            releasePlayerHelper()
        }


    }

    private lateinit var videoModuleProgressViewModel: VideoModuleProgressViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept for later steps that need to restore state after the view is rebuilt.
        savedState = savedInstanceState
        init()
        initObservers()
        findPlayerView()
        // Fullscreen mode skips the normal controls and the purchase layout is left as it is.
        if (viewModel.isFullscreenMode()) {
            resetVideoScreen()
        } else {
            showVideoControls()
            // The purchase layout is hidden in normal mode until a later layout update shows it
            // again.
            binding.purchaseLayout?.root?.visibility = View.GONE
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

    val isVideoPlayingNow: Boolean
        get() = isPurchaseComplete

    fun getLivePollingFragment(): LivePollingQuestionsFragment? = livePollingFragment

    fun setBottomSheetOpen(isOpen: Boolean) {
        bottomSheetOpen = isOpen
    }

    private var isFullScreen2 = false
    private var isInFullScreenLayout = false

    fun updateLayoutForPlayback() {
        // Details and lesson info stay hidden in the fullscreen layout; the purchase layout and
        // tabs are shown either way.
        if (isInFullScreenLayout) {
            binding.detailsContainer?.visibility = View.GONE
            binding.lessonInfoLayout?.root?.visibility = View.GONE
        } else {
            binding.detailsContainer?.visibility = View.VISIBLE
            binding.lessonInfoLayout?.root?.visibility = View.VISIBLE
        }
        binding.purchaseLayout?.root?.visibility = View.VISIBLE

        // The action button only returns if a banner is shown; it is never hidden here.
        if (isBannerShown) {
            binding.actionFab?.show()
        }
        binding.tabsContainer?.visibility = View.VISIBLE

        if (isCourseMode) {
            binding.courseModeLayout?.root?.visibility = View.VISIBLE
        }
        val context = requireContext();
        // With no network the resources view keeps its current visibility.
        if (NetworkUtils2.isNetworkAvailable(context)) {
            val currentEntity = viewModel.getCurrentEntity()
            // The resources view is hidden whenever the current entity has resource URLs.
            if (currentEntity?.resourceUrls != null) {
                binding.resourcesView?.visibility = View.GONE
            }
        }
    }

    fun hideVideoPanels() {
        binding.detailsContainer?.visibility = View.GONE
        binding.actionFab.hide()
        binding.purchaseLayout?.root?.visibility = View.GONE
        binding.lessonInfoLayout?.root?.visibility = View.GONE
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
            binding.lessonInfoLayout?.root?.visibility = View.GONE
        } else {
            binding.detailsContainer?.visibility = View.VISIBLE
            binding.lessonInfoLayout?.root?.visibility = View.VISIBLE
        }
        binding.purchaseLayout?.root?.visibility = View.VISIBLE
        binding.tabsContainer?.visibility = View.VISIBLE

        if (isCourseMode) {
            binding.courseModeLayout?.root?.visibility = View.VISIBLE
        }

        val context = requireContext();
        if (NetworkUtils2.isNetworkAvailable(context)) {
            val currentEntity = viewModel.getCurrentEntity()
            if (currentEntity?.resourceUrls != null) {
                binding.resourcesView?.visibility = View.GONE
            }
        }

    }

    fun hideNotesPanel() {
        binding.notesContainer.visibility = View.GONE
        binding.notesLayout.root.visibility = View.GONE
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
        if (paymentSuccessVideoSelectEvent.isSuccessful()) {
            // Falls back to the class id when no course id is set
            val id = if (courseId.isNullOrEmpty()) classId else courseId
            id?.let { reloadCourse(it) }
            resetVideoSelect()
            setBottomSheetState(false)
            binding.purchaseLayout?.purchaseButton?.visibility = View.GONE
        }
    }

    @Suppress("unused")
    fun onEventMainThread(eventScreenSizeChange: EventScreenSizeChange) {
        // Fullscreen mode in the view model is cleared before the orientation changes in either
        // direction.
        viewModel.setFullscreenMode(false)
        if (eventScreenSizeChange.isFullScreen()) {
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
                videoModuleProgressViewModel.startProgressTracking(playerController?.getCurrentPositionSeconds())
                isDownloadEnabled = false
            } else {
                isDownloadEnabled = true
                videoModuleProgressViewModel.stopProgressTracking(playerController?.getCurrentPositionSeconds())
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
        if (isNextActivityEnabled() && nextActivity?.type.isNullOrEmpty().not() && nextActivity?.isSameLesson() == true
        ) {
            // With a null course id the posted value is null.
            AppEventBus.getDefault().post(courseId?.let {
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

        viewModel.routeNextActivity(activityId, isMasterclass)
    }

    @Suppress("unused")
    fun onEventMainThread(reportVideoPostSucess: ReportVideoPostSucess) {
        startFreezeTimer()
    }

    @Suppress("unused")
    fun onEventMainThread(pdfActivityClosedEvent: PdfActivityClosedEvent) {
        isAutoPlay = false
    }

    companion object Factory {
        /**
         * Arguments are set before the fragment is returned, so they are restored together with it
         * on recreation.
         */
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            return CourseVideoFragment().apply {
                setArguments(bundle)
            }
        }
    }

    private fun handleScreenShot(clicked: ScreenShotClicked) {
    }

    /**
     * Each field marked 1 is one that is requested in the response.
     */
    private fun getRequiredFieldsJson(): String {
        return "{\"nextActivity\":1,\"entity\":1,\"basicClassInfo\":1,\"nextScheduled\":1,\"sectionInfo\":1}"
    }


}
