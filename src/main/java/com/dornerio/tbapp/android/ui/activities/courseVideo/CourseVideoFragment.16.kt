package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoScreenAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaVideoEventsAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.models.course.NextActivity
import com.dornerio.tbapp.models.course.demo.NextActivityData
import com.dornerio.tbapp.models.courseVideo.notes.models.ScreenShotClicked
import com.dornerio.tbapp.models.liveClassPolling.OngoingQuestion
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.models.testbookSelect.reqCall.response.CommonResponseWithMessageOnly
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.video_module.videoPlayer.VideoPlayerData
import app.course.unpurchased.CourseViewModel
import databinding.CourseVideoBinding
import app.analytics.ReviewForm
import app.analytics.TrackingState
import events.CourseVideoScreenEvent
import events.ReviewFormEvent
import app.analytics.events.ZaltetiaVideoEvent
import events.TrackingStateEvent
import kotlinx.coroutines.delay
import app.masterclass.lessons.ItemOffsetDecoration
import app.masterclass.lessons.MasterclassVideoAdapter
import player.VideoPlayerController
import utils.Event
import viewmodel.CourseVideoViewModel
import zn0.b_2

class CourseVideoFragment : BaseFragment() {

    companion object {
        fun newInstance(bundle: Bundle): CourseVideoFragment = CourseVideoFragment().also { it.arguments = bundle }
    }

    private lateinit var binding: CourseVideoBinding
    lateinit var viewModel: CourseVideoViewModel
    private var courseViewModel: CourseViewModel? = null

    var playerController: VideoPlayerController? = null
    private var playerView: StyledPlayerView? = null

    private var adapter: MasterclassVideoAdapter? = null
    private lateinit var itemDecorator: ItemOffsetDecoration

    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    private var bottomSheetBehavior2: BottomSheetBehavior<ConstraintLayout>? = null

    private var ongoingQuestion: OngoingQuestion? = null
    private var moduleItems: List<Any>? = null

    private var classId: String? = null

    private var selectedTab = 0
    private var currentTab = 0

    private var isRetry: Boolean? = null

    private var duration: Long = 0L
    private var startTime: Long = 0L
    private var lastProgressTime: Long = 0L

    private var selectedIndex = -1

    private var playbackState = 0
    private var videoWidth = 360
    private var playerHeight = 640

    private var isFirstLaunch = true
    private var isAutoPlay = true
    private var isAutoPlayEnabled = false
    private var isFullscreen = false
    private var isDataLoaded = false
    private var isDemoShown = false
    private var isInFullScreenLayout = false
    private var isBottomSheetExpanded = false
    private var isOverlayDismissed = false

    private val notesTabIndex = 0
    private val combinedPage = 0

    private var hasNotesTab = false
    private var hasPracticeTab = false

    private var courseId: String? = null
    private var videoId: String? = null
    private var batchId: String? = null
    private var parentType: String? = null
    private var teacherName: String? = null
    private var examName: String? = null
    private var pageSource: String? = null
    private var bundleId: String? = null
    private var lessonId: String? = null

    private val disposables = b_2()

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
                    updateLockViews(isLockBlocked = false)
                } else {
                    updateLockViews(isLockBlocked = true)
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }

            is RequestResult.Error -> {
                updateLockViews(isLockBlocked = true)
                Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }

            is RequestResult.Loading -> {
                // While loading, both the lock and the icon are left unblocked.
                updateLockViews(isLockBlocked = false, isIconBlocked = false)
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
            val config = viewModel.getOfflineVideoConfig()
            if (config != null) handleOfflineConfig(config)
        } else {
            viewModel.getModuleDetailsData()?.entity?.let { loadVideoEntity(it) }
        }
    }

    private fun handleScreenShotClicked(it: Event<ScreenShotClicked>) {
        val clicked = it.content
        if (clicked != null) {
            // A screenshot that has no timestamp takes the player's current position. This can
            // still be null when no controller exists.
            if (clicked.timeStamp != null) showScreenShotNotes(clicked)
            else showScreenShotNotes(clicked.copy(timeStamp = playerController?.currentTimeStamp))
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

    // Returns the caller's simple class name, method name and line number.
    private fun getFileLineNo(): String {
        // Index 2 of the stack trace skips getStackTrace and this method itself, which leaves the
        // frame of the caller.
        val fullClassName = Thread.currentThread().stackTrace[2].className
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        return className + "." + Thread.currentThread().stackTrace[2].methodName + "():" +
            Thread.currentThread().stackTrace[2].lineNumber
    }

    private fun trackReviewForm(it: Event<ReviewForm>) {
        val reviewForm = it.content
        if (reviewForm != null) {
            reviewForm.setPageSource(pageSource)
            AnalyticsRouter.trackEvent(ReviewFormEvent(reviewForm), context)
        }
    }

    private fun onNextActivityReceived(activity: NextActivity) {
        openNextActivity(activity)
    }

    private fun trackCourseVideoScreen(it: Event<CourseVideoScreenAttributes>) {
        val attributes = it.content
        if (attributes != null) {
            AnalyticsRouter.trackEvent(CourseVideoScreenEvent(attributes, isLandScape()), context)
        }
    }

    private fun playOfflineVideo(entity: VideoDownloadConfig) {
        // The download config stores watch progress in seconds, while the player data expects
        // milliseconds, so 90 becomes 90000.
        val data = VideoPlayerData(videoId = entity.videoId).apply { watchProgress = entity.watchProgress * 1000 }
        setupPlayer(data)
        startVideoDownload(offlineData = entity)
        trackDownloadConsumed(entity = entity)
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
        hideOverlay()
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
        if (!isLandScape()) showNextActivity(data)
    }

    private fun setupYouTubePlayer(data: VideoPlayerData) {
        binding.videoPlayer.visibility = View.VISIBLE
        val videoId = data.url
        binding.videoPlayer.visibility = View.VISIBLE
        binding.backgroundImage.visibility = View.GONE
        // Both views are switched before this check, so an empty URL still shows the YouTube view
        // with the background hidden but never initializes it.
        if (videoId.isNullOrEmpty()) return
        binding.videoPlayer.initialize({ youtubePlayer ->
            initYouTubePlayer(videoId, youtubePlayer)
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
            if (playerController?.playerState == Player.STATE_READY && playerController?.playerState == Player.STATE_BUFFERING) return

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
                if (!isFreeDemo()) playerController?.playVideo(autoPlay = true, seekPosition = currentSeekPosition)
                else {
                    playerController?.playVideo(autoPlay = false, seekPosition = currentSeekPosition)
                    viewModel.startLiveTimer(0L)
                }
                if (c.videoType == "Live Class") onLiveClassStarted()
            }
        }
    }

    private fun selectInitialPage() {
        bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_EXPANDED
        // When both tabs exist, the combined page opens. When exactly one exists, the notes index
        // opens. With neither, the last current tab is restored. Both combinedPage and
        // notesTabIndex are 0.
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
        loadVideoConfigValues()
        // A failure while showing the tooltip is only logged, so screen setup still completes.
        try {
            showScreenshotTooltip()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The video height is sized only in portrait, using the default 360 by 640 until real
        // dimensions arrive.
        if (isLandScape().not()) updateVideoHeight(playbackState, videoWidth, playerHeight)

        observeLayoutHeights()
        fetchModuleData()
        if ("prod" == "prod") initProdConfig()

        // The screen stays on for as long as the activity window keeps this flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initAdapter() {
        // The video list exists only in portrait, so in landscape adapter stays null and
        // itemDecorator stays uninitialized.
        if (isLandScape()) return
        // videoId and courseId must be set before this point, otherwise the non-null assertions
        // throw.
        adapter = MasterclassVideoAdapter(
            context = requireContext(),
            videoId = videoId!!,
            courseId = courseId!!,
            lessonId = lessonId,
            batchId = batchId,
            parentType = parentType,
            fragmentManager = parentFragmentManager,
            viewModel = viewModel,
            viewLifecycleOwner = viewLifecycleOwner
        )
        itemDecorator = ItemOffsetDecoration()
        binding.recyclerView?.adapter = adapter
        binding.recyclerView?.addItemDecoration(itemDecorator)
    }
}
