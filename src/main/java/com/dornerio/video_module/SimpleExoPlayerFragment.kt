/*
 * Plays one course video and reports its progress. The fragment reads a SimpleExoBundle from its
 * arguments, asks the view model for the entity, and waits for a Success with a non-blank m3u8
 * url. It then reports "incomplete", builds a VideoPlayerController2, starts playback after one
 * second and starts a one-second watch-time ticker. onPause saves the position, and unless
 * handleInPiP is set it pauses the player and stops the ticker; onStop releases the player under
 * the same flag, and onResume rebuilds it from the cached response. EventBus events, registered in
 * onStart and unregistered in onDestroy, drive orientation requests, play and pause tracking and
 * watch-time analytics.
 */
package com.dornerio.video_module

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.security.ProviderInstaller
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoScreenAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.courseVideo.reportVideo.ReportVideoClickEventBus
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.video_module.videoPlayer.EventScreenSizeChange
import com.dornerio.video_module.videoPlayer.OnVideoBackPressEvent
import com.dornerio.video_module.videoPlayer.SimpleExoBundle
import com.dornerio.video_module.videoPlayer.VideoPlayerData

import app.analytics.ReviewForm
import events.CourseVideoScreenEvent
import events.ReviewFormEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import de.greenrobot.event.EventBus
import player.ui.DisplayUtils
import player.ui.EventPlayPause
import player.ui.PlayerEventListener
import player.ui.VideoInteractionData
import player.ui.VideoPlayerController2
import video.databinding.PlayerOverlayBinding
import video.provider.VideoPlayerViewModel
import video.provider.VideoPlayerViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import utils.setOrientation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class SimpleExoPlayerFragment :
    BaseFragment() {

    /**
     * Set in onCreateView and null before it, so each UI touch uses safe access and does nothing
     * without a view.
     */
    var binding: PlayerOverlayBinding? = null
        private set
    /**
     * Filled by readArguments; observeViewModel force-unwraps its ids, so a missing bundle or id
     * throws there.
     */
    var bundle: SimpleExoBundle? = null
        private set
    /**
     * Holds the last response given to handleModuleResponse, even one without a url, so that
     * onResume can rebuild a released player and sendCourseAnalytics can read the entity.
     */
    private var courseModuleResponse: CourseModuleResponse? = null
    /**
     * Comes from the bundle's playerEvent; sendWatchTimeEvent writes watchTime into this same
     * object before logging it.
     */
    private var courseVideoAttributes: CourseVideoScreenAttributes? = null
    /**
     * Null before the first playable response and after releasePlayer; initPlayer only builds a
     * controller while this is null.
     */
    var playerManager: VideoPlayerController2? = null
        private set
    private var playStartTime: Long = 0
    private var paused: Boolean = false
    private lateinit var viewModel: VideoPlayerViewModel
    /**
     * Restored in onCreate, refreshed in onPause from currentPositionSeconds, and passed to
     * startPlayback in onResume; it stays null on a first run with no saved state.
     */
    private var videoPosition: Long? = null
    private var watchTime: Long = 0
    private var inPictureInPicture: Boolean = false
    private var videoWidth = 360
    private var videoHeight = 640
    private var orientation = 0
    /**
     * Holds the watch-time tickers. clear() in onPause lets new tickers be added later, while
     * dispose() in onDestroy ends the container, and any subscription added after that is disposed
     * at once.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.simple_exo_player_fragment, container, false
        )
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is bound to this fragment as lifecycle owner, so it handles back only while
        // the fragment is started and is removed when it is destroyed.
        registerBackPressHandler()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Refits the player view after a configuration change, using the stored video size of the
        // current player; without a player nothing happens.
        playerManager?.let { playerManager ->
            applyVideoSize(
                playerManager.videoPlayerData.videoHeight,
                playerManager.videoPlayerData.videoWidth,
                UiUtils.getScreenWidth(requireActivity())
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Bundle.getLong returns 0 when the key is absent, which is the case if no position
            // had been stored before saving.
            videoPosition = savedInstanceState.getLong("VIDEO_POSITION")
        }
    }

    /**
     * The order matters: readArguments must fill bundle before observeViewModel unwraps its ids,
     * and initViewModel must assign the lateinit viewModel before it is used.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViewModel()
        observeViewModel()
        setupViews()
        orientation = DisplayUtils.getScreenWidth(requireContext())
    }

    private fun releasePlayer() {
        // Destroys the controller and nulls the field so the next initPlayer or onResume builds a
        // fresh one; with no player it does nothing.
        playerManager?.destroy()
        playerManager = null
    }

    private fun setupViews() {
    }

    private fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Maps the entity to player data. watchProgress is scaled by 1000, so a stored 42 becomes
     * 42000, and startPlayback passes that value to playVideo as the start position.
     */
    private fun createVideoPlayerData(entity: Entity): VideoPlayerData =
        VideoPlayerData(
            url = entity.m3u8,
            videoHeight = entity.aspectRatio.height,
            videoWidth = entity.aspectRatio.width,
            watchProgress = entity.watchProgress * 1000,
            isLiveNow = entity.isLiveNow ?: false,
            duration = entity.duration
        )

    private fun registerBackPressHandler() {
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In landscape, back requests orientation 1 and stays; in portrait it finishes the
                // whole activity instead of only popping this fragment.
                if (isLandScape) {
                    activity?.setOrientation(1)
                } else {
                    activity?.finish()
                }
            }
        })
    }

    private fun hideLoader() {
        binding?.videoOverlayPb?.visibility = View.GONE
    }

    private fun readArguments() {
        // If no parcelable is stored under this key, bundle and courseVideoAttributes both stay
        // null.
        arguments?.getParcelable<SimpleExoBundle>("video_player_bundle_new")?.let {
            bundle = it
            courseVideoAttributes = it.playerEvent
        }
    }

    private fun applyPlayerBundle() {
        // Overrides the unmuted, non-fullscreen defaults from initPlayer with flags from the
        // bundle, and does nothing unless both the bundle and the player exist.
        bundle?.let {
            playerManager?.apply {
                setMuted(it.reportIcon)
                setFullscreen(it.fullScreenIcon)
            }
        }
    }

    /**
     * Starts the fetch, then observes with viewLifecycleOwner so callbacks stop when the view is
     * destroyed. Error and Loading are ignored, and only Success reaches handleModuleResponse.
     */
    private fun observeViewModel() {
        // Fetch module details
        viewModel.fetchEntityDetails(
            bundle?.videoId!!,
            bundle?.parentId!!,
            bundle?.parentType!!,
            bundle?.lessonId!!
        )

        // Observe module details
        viewModel.getCourseModuleLiveData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is RequestResult.Error -> {}
                is RequestResult.Loading -> {}
                is RequestResult.Success -> handleModuleResponse(result.data as CourseModuleResponse?)
            }
        }

        // Observe loader visibility
        viewModel.getCompletionEvent().observe(viewLifecycleOwner) { state ->
            when (state?.content as Boolean?) {
                // The completion event's content acts as a loader flag: true shows the progress
                // bar, false hides it, and null or non-Boolean content changes nothing.
                true -> showLoader()
                false -> hideLoader()
                else -> Unit
            }
        }
    }

    /**
     * Builds a controller only when none exists, so a call while a player is alive keeps that
     * player and its listener and ignores the new data. Missing bundle ids become empty strings in
     * the tracking info.
     */
    private fun initPlayer(videoPlayerData: VideoPlayerData) {
        playStartTime = System.currentTimeMillis()

        val trackEventInfo = VideoInteractionData(
            bundle?.parentId.orEmpty(),
            "",
            bundle?.parentType.orEmpty(),
            bundle?.videoId.orEmpty()
        )
        if (playerManager == null) {
            playerManager = VideoPlayerController2(
                view,
                requireActivity().supportFragmentManager,
                videoPlayerData,
                trackEventInfo,
                requireActivity()
            )
            // A new player starts unmuted and not fullscreen; applyPlayerBundle may change both
            // straight after.
            playerManager?.setMuted(false)
            playerManager?.setFullscreen(false)
            playerManager?.addSeekEventListener(object : PlayerEventListener {
                override fun onPlaybackStarted() {
                    super.onPlaybackStarted()
                    playerManager?.onVideoStarted()
                }

                override fun onSeekTo(ms: Long) {
                    playerManager?.handleSeek()
                }

                override fun onPositionChanged(ms: Long?) {

                }

                // Runs only while the fragment is attached; publishCompletion(true) reaches the
                // observer above and shows the loader.
                override fun onSeekCompleted(currentPosition: Int, duration: Int) {
                    super.onSeekCompleted(currentPosition, duration)
                    activity?.let { activity ->
                        viewModel.publishCompletion(true)
                        if (!isLandScape) {
                            val screenWidth = DisplayUtils.getScreenWidth(activity)
                            applyVideoSize(currentPosition, duration, screenWidth)
                        }
                    }
                }

                override fun onProgress(progress: Int) {
                    // 2 shows the loader, 3 hides it, 4 marks the video complete
                    when (progress) {
                        2 -> viewModel.publishCompletion(true)
                        3 -> viewModel.publishCompletion(false)
                        4 -> viewModel.notifyModuleCompletion(
                            bundle?.parentId!!,
                            bundle?.videoId,
                            "complete",
                            bundle?.parentType,
                            bundle?.lessonId
                        )
                    }
                }

            })
            // Runs only for a newly built player, before the delayed playVideo call in
            // startPlayback.
            requireActivity().updateSecurityProvider()
        }

    }

    /**
     * A repairable Play services failure shows the Play services error dialog, while a missing
     * Play services install is only logged; in both cases player setup goes on.
     */
    private fun Activity.updateSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(requireContext())
        } catch (e: GooglePlayServicesRepairableException) {
            GooglePlayServicesUtil.getErrorDialog(e.connectionStatusCode, this, 0)?.show()
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e("SecurityException", "Google Play Services not available.")
        }
    }

    private fun handleModuleResponse(moduleResponse: CourseModuleResponse?) {
        val url = moduleResponse?.data?.entity?.m3u8
        courseModuleResponse = moduleResponse
        // Only a non-blank url leads to the "incomplete" report, a new player, the bundle settings
        // and a new ticker.
        if (!url.isNullOrBlank()) {
            viewModel.notifyModuleCompletion(
                bundle?.parentId!!,
                bundle?.videoId,
                "incomplete",
                bundle?.parentType,
                bundle?.lessonId
            )
            // These unwraps rely on the url check above, since a non-blank url means the response,
            // data and entity were all non-null.
            startPlayback(createVideoPlayerData(moduleResponse!!.data!!.entity!!))
            applyPlayerBundle()
            scheduleWatchTimeUpdates()
        }
    }

    private fun scheduleWatchTimeUpdates() {
        // interval emits 0, 1, 2 and so on, one value per second, so watchTime lags elapsed
        // seconds by one. For example, after 5 seconds it holds 4. Each new module response adds
        // another subscription. The count goes on from where it stood, so a restart in onResume
        // keeps the watch time.
        val start = watchTime
        disposables.add(
            Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { time -> time?.let { watchTime = start + it } }
        )
    }

    /**
     * Fills a ReviewForm from bundle ids and the cached entity, using empty strings when values
     * are missing. Only the first course and the first target are read, and an empty list leaves
     * source or the media url unset.
     */
    private fun sendCourseAnalytics() {
        val entity: Entity? = courseModuleResponse?.data?.entity
        val reviewForm = ReviewForm()
            .apply {
                author = bundle?.parentId ?: ""
                headline = bundle?.videoId ?: ""
                body = "SimpleExoPlayer"
                // name wins over entityName, and the same value goes to both locale and timestamp.
                locale = entity?.name ?: entity?.entityName ?: ""
                timestamp = entity?.name ?: entity?.entityName ?: ""
                courseModuleResponse?.data?.entity?.courses?.also { courses ->
                    if (courses.isNotEmpty()) {
                        source = courses[0]?.name ?: ""
                    }
                }

                entity?.target?.also { targets ->
                    if (targets.isNotEmpty()) {
                        setMediaUrl(targets[0]?.title ?: "")
                    }
                }
                tags = bundle?.parentType ?: ""
            }
        AnalyticsRouter.logEvent(ReviewFormEvent(reviewForm), context)
    }

    /**
     * Each call replaces the player: releasePlayer must run first, because initPlayer only builds
     * when the field is null.
     */
    private fun startPlayback(videoPlayerData: VideoPlayerData) {
        // Ensure previous player is stopped and released
        releasePlayer()

        // Initialize a new player for the new video
        initPlayer(videoPlayerData)

        if (playerManager?.playerState == 3) {
            if (playerManager?.playerState == 2) {
                return
            }
        }

        // Start playing the new video after a delay
        lifecycleScope.launch {
            // The coroutine runs in the fragment's lifecycleScope, not the view's. If the player
            // was released during the delay, the playVideo call is skipped, but the analytics are
            // still sent.
            delay(1000)
            playerManager?.playVideo(true, videoPlayerData.watchProgress)
            sendCourseAnalytics()
        }
    }


    private fun showLoader() {
        binding?.videoOverlayPb?.visibility = View.VISIBLE
    }

    fun onEventMainThread(backPress: OnVideoBackPressEvent) {
        // Acts only when the bundle enables the fullscreen icon; the event's isLandScape flag
        // picks orientation 1 when true and 2 when false.
        if (bundle != null && bundle!!.fullScreenIcon) {
            activity?.setOrientation(
                if (backPress.isLandScape()) 1 else 2
            )
        }
    }

    fun onEventMainThread(reportVideoClickEventBus: ReportVideoClickEventBus) {
        trackEvent("title")
    }

    private fun trackEvent(s: String) {
    }


    /**
     * When handleInPiP is false, the player is released after trackPlaybackEnd has read its
     * position.
     */
    override fun onStop() {
        super.onStop()
        viewModel.trackPlaybackEnd(playerManager?.currentPositionSeconds)
        bundle?.let {
            if (!it.handleInPiP) {
                releasePlayer()
            }
        }
        // Progress is posted on every stop, whether or not the player was kept for PiP.
        saveWatchProgress()
    }

    private fun saveWatchProgress() {
        bundle?.let { bundle ->
            viewModel.postVideoModuleProgress(
                bundle.parentId,
                bundle.videoId,
                bundle.lessonId,
                bundle.parentId,
                bundle.parentType
            )
        }
    }

    fun onEventMainThread(eventPlayPause: EventPlayPause) {
        // Both start and pause report the current position to the view model, which receives null
        // when no player exists.
        if (eventPlayPause.isStart) {
            viewModel.trackPlaybackStart(playerManager?.currentPositionSeconds)

            paused = false
        } else {
            paused = true
            viewModel.trackPlaybackEnd(playerManager?.currentPositionSeconds)
        }
    }

    fun onEventMainThread(eventScreenSizeChange: EventScreenSizeChange) {
        // The watch time is logged with the landscape flag from before the switch, and then
        // orientation 1 is requested from landscape and 2 from portrait.
        if (bundle != null && bundle!!.fullScreenIcon) {
            sendWatchTimeEvent(isLandScape)
            activity?.setOrientation(
                if (isLandScape) 1
                else 2
            )
        }
    }

    private fun sendWatchTimeEvent(screenExpandedToFullScreen: Boolean) {
        // Does nothing when the bundle carried no playerEvent. For example, a watchTime of 12 is
        // written as "12" into the shared attributes and logged with the fullscreen flag.
        courseVideoAttributes?.apply {
            this.watchTime = this@SimpleExoPlayerFragment.watchTime.toString()
            AnalyticsRouter.logEvent(
                CourseVideoScreenEvent(this, screenExpandedToFullScreen), context
            )
        }
    }

    fun animateViewHeight(view: View, startHeight: Int, endHeight: Int) {
        // Animates the layout height over 500 ms with accelerate-decelerate easing and requests a
        // layout on each frame; the view must already have layout params.
        ValueAnimator.ofInt(startHeight, endHeight).setDuration(500).apply {
            addUpdateListener { animation ->
                view.layoutParams.height = animation.animatedValue as Int
                view.requestLayout()
            }
        }.run {
            AnimatorSet().apply {
                interpolator = AccelerateDecelerateInterpolator()
                play(this@run)
            }.also { it.start() }
        }
    }

    /**
     * The target height is screenWidth times DisplayUtils.ratio(videoWidth, videoHeight): with a
     * ratio of 0.5 and a width of 1080, the view animates from its current height to 540. Portrait
     * also stores the given size in the fields.
     */
    fun applyVideoSize(videoWidth: Int, videoHeight: Int, screenWidth: Int) {
        if (!isLandScape) {
            this.videoWidth = videoWidth
            this.videoHeight = videoHeight
            val ratio = DisplayUtils.ratio(videoWidth, videoHeight)
            binding?.playerView?.let { view ->
                animateViewHeight(
                    view,
                    view.height,
                    (screenWidth * ratio).toInt()
                )
            }
        } else {
            val ratio = DisplayUtils.ratio(videoWidth, videoHeight)
            binding?.playerView?.let { view ->
                animateViewHeight(
                    view,
                    view.height,
                    (screenWidth * ratio).toInt()
                )
            }
        }
    }

    fun initViewModel() {
        // Scoped to this fragment, so the same view model instance returns after a configuration
        // change.
        viewModel = ViewModelProvider(
            this,
            VideoPlayerViewModelFactory()
        ).get(VideoPlayerViewModel::class.java)
    }

    override fun onStart() {
        // Registration happens before super.onStart and is guarded, because EventBus rejects a
        // second register of the same subscriber. Unregistering waits until onDestroy, so events
        // still arrive while the fragment is stopped.
        if (!EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault()
                .register(this)
        }
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // A player released at stop is built again, as handleModuleResponse builds one: only for a
        // playable url.
        if (playerManager == null) {
            courseModuleResponse?.data?.entity?.takeIf { !it.m3u8.isNullOrBlank() }?.let { entity ->
                initPlayer(createVideoPlayerData(entity))
                applyPlayerBundle()
            }
        }
        // Playback resumes only when a player exists, at videoPosition, which may be null on a
        // first run.
        val url = playerManager?.videoPlayerData?.url
        if (url != null) {
            playerManager?.startPlayback(url, videoPosition)
            // A size of zero means onPause cleared the ticker or none was started. With
            // handleInPiP the old ticker is still held, so no duplicate is added.
            if (disposables.size() == 0) scheduleWatchTimeUpdates()
        }
    }

    override fun onPause() {
        super.onPause()
        // With handleInPiP set, playback and the watch-time ticker keep running while paused.
        // Otherwise the ticker's disposables are cleared, and onResume starts it again.
        if (bundle != null && !bundle!!.handleInPiP) {
            playerManager?.onPause()
            clearDisposables()
        }
        // The position is refreshed on every pause, in PiP too, for use by onResume and
        // onSaveInstanceState.
        if (playerManager?.currentPositionSeconds != null) {
            videoPosition = playerManager?.currentPositionSeconds
        }
    }

    override fun onPictureInPictureModeChanged(isInPiPMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPiPMode)
        this.inPictureInPicture = isInPiPMode
        // Subtitles are turned on when entering PiP and off when leaving. On entry the view is
        // refitted to the screen width converted by pxToDpWithXdpi.
        playerManager?.setSubtitlesEnabled(isInPiPMode)
        if (isInPiPMode) {
            playerManager?.let { playerManager ->
                applyVideoSize(
                    playerManager.videoPlayerData.videoHeight,
                    playerManager.videoPlayerData.videoWidth,
                    UiUtils.pxToDpWithXdpi(requireActivity(), UiUtils.getScreenWidth(requireActivity()))
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved until a position exists; onCreate then reads the missing key as 0.
        videoPosition?.let {
            outState.putLong("VIDEO_POSITION", it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller was built around this view, so it is released together with the view.
        releasePlayer()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // dispose rather than clear, because no onResume can follow onDestroy.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * The arguments must carry a SimpleExoBundle under "video_player_bundle_new"; otherwise
         * observeViewModel throws on the unwrapped ids.
         */
        fun newInstance(bundleExtra: Bundle): SimpleExoPlayerFragment {
            return SimpleExoPlayerFragment().apply {
                arguments = bundleExtra
            }
        }
    }
}
