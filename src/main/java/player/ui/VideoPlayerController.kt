/*
 * Drives one video screen: it builds an ExoPlayer, binds it to the layout's StyledPlayerView, and
 * routes loading, speed, quality, pausing and release through a LiveStreamPlayer helper. playVideo
 * and playUrl pick the live or on-demand control layout and then load the stream. setFullscreen,
 * setTitle and the other setters restyle views inside the optional control overlay. Taps on
 * overlay icons become EventBus posts or open settings sheets, which call back through
 * ViewCallbacks. Chosen speed and resolution are saved in AppPrefs, sent to analytics and kept in
 * fields that shape the next sheet; saveState captures quality, position and parameters for the
 * next load.
 */
package player.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.button.MaterialButton
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoPlayerInteractionEventAttributes
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.course.lesson.CourseVideoNextActivityClicked
import com.dornerio.tbapp.models.courseVideo.reportVideo.ReportVideoClickEventBus
import com.dornerio.tbapp.models.liveClassPolling.PrinoVexReminder
import com.dornerio.tbapp.models.liveClassPolling.OngoingQuestion
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.video_module.LiveStreamPlayer
import com.dornerio.video_module.R
import com.dornerio.video_module.videoPlayer.EventScreenSizeChange
import com.dornerio.video_module.videoPlayer.OnPlayerTouchEvent
import com.dornerio.video_module.videoPlayer.OnVideoBackPressEvent
import com.dornerio.video_module.videoPlayer.VideoPlayerData
import com.dornerio.video_module.videoSettings.VideoSettingsBottomSheetModal
import com.dornerio.video_module.videoSettings.VideoSettingsBundle
import com.dornerio.video_module.videoSettings.VideoSettingsParamsSheetModal

import app.analytics.events.VideoInteractionEvent
import app.prefs.AppPrefs

import callbacks.ViewCallbacks

import de.greenrobot.event.EventBus

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * Each instance builds its own ExoPlayer at construction. The data argument supplies the ids,
 * names and product type attached to every analytics event this controller sends.
 */
class VideoPlayerController(
    val view: View,
    private val fragmentManager: FragmentManager,
    private val fragmentActivity: FragmentActivity,
    private val data: VideoInteractionData
) : Player.Listener, ViewCallbacks {

    /**
     * Only onOpen and onClose assign this. onProgress and onSizeChanged dismiss it, so they throw
     * UninitializedPropertyAccessException if neither opener has run first.
     */
    lateinit var sheetModal: VideoSettingsParamsSheetModal


    val playerView: StyledPlayerView = view.findViewById(R.id.exoplayer)
    /**
     * Nullable, so every overlay lookup below uses safe calls and does nothing when the layout has
     * no controller view.
     */
    private val controlView: StyledPlayerControlView? = playerView.findViewById(R.id.exo_controller)

    private var isFullscreen: Boolean = false
    /**
     * Read once from a boolean resource when the controller is built. It decides the direction of
     * the fullscreen request, whether heights are applied and whether the title text is set.
     */
    private val isLandscape = view.context.resources.getBoolean(ResourceR.bool.isLandscape)

    private val trackSelector: DefaultTrackSelector = DefaultTrackSelector(view.context)
    /**
     * Null until a settings sheet opens. It is refreshed from playerHelper.qualityHeights each
     * time one opens, so it reflects the tracks of the current stream.
     */
    private var qualityOptions: ArrayList<Int>? = null
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * These defaults, 360 by 640, feed the first applyVideoSize call. That call only stores them;
     * it does not size the view from them.
     */
    private var videoWidth: Int = 360
    private var videoHeight: Int = 640
    private var currentUrl: String = ""

    /**
     * The four values are the minimum buffer, maximum buffer, buffer needed to start playback and
     * buffer needed to resume after a rebuffer, all in milliseconds. Here the player keeps 50 s
     * buffered, starts after 1.5 s and resumes after 5 s.
     */
    private val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(50000, 50000, 1500, 5000)
        .build()

    /**
     * The player shares the track selector and load control above; it is nullable so calls
     * through it are skipped when it is null.
     */
    private var player: ExoPlayer? = ExoPlayer.Builder(view.context)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl).build()

    /**
     * Most playback work goes through this helper rather than through player directly, including
     * loading streams, speed, quality, pausing and position queries.
     */
    private val playerHelper: LiveStreamPlayer =
        LiveStreamPlayer(view.context, playerView, controlView, "", false, "")

    private val mediaSourceBuilder: MediaSource.Factory =
        DefaultMediaSourceFactory(view.context)
    private var playbackSpeed: Float = LiveStreamPlayer.speedNormal
    /**
     * A value of -1 means no fixed height has been chosen. resolveSelectedQuality and
     * onSizeChanged both treat it as the automatic case.
     */
    private var selectedHeight: Int = -1
    /**
     * Overwritten in playVideo by the remote-config default quality when one exists. onSizeChanged
     * uses it only when the user picks height -1.
     */
    private var selectedTrackIndex: Int = LiveStreamPlayer.QUALITY_AUTO
    private var seekListener: PlayerEventListener? = null
    /**
     * Set to true by showLiveUi. buildSettingsBundle reads it to hide the speed control in the
     * settings sheet.
     */
    private var isLive: Boolean = false
    lateinit var videoSettingsBottomSheetModal: VideoSettingsBottomSheetModal
    private var selectedResolution = 0

    /**
     * saveState fills these fields. playUrl and playVideo pass the saved quality and parameters
     * back into loadStream, so a reload after saveState restores them.
     */
    private var playWhenReady: Boolean? = null
    private var savedQuality: Int? = null
    private var savedPosition: Long? = null
    private var savedItem: PlaybackParameters? = null

    /**
     * The player is attached to the view before setupPlayerViews runs, so the listener
     * registration and helper defaults act on a view that already holds the player.
     */
    init {
        playerView.player = player
        setupPlayerViews()
    }

    /**
     * Registers this controller as a Player.Listener, caches the screen size and wires the overlay
     * icons. Passing false to setupQualityClick keeps the quality control visible in the settings
     * sheet.
     */
    private fun setupPlayerViews() {
        player?.addListener(this)
        screenWidth = UiUtils.getScreenWidth(view.context)
        screenHeight = UiUtils.getScreenHeight(view.context)
        applyVideoSize(screenWidth, screenHeight, videoWidth, videoHeight)
        playerView.setOnClickListener { onPlayerTouched(it) }
        controlView?.findViewById<ImageView>(R.id.exo_fullscreen_icon)
            ?.setOnClickListener { onFullscreenClicked(it) }
        playerHelper.initPlayerWithDefaults()
        setupQualityClick(false)
        setupReportClick()
        controlView?.findViewById<ImageView>(R.id.back_iv)
            ?.setOnClickListener { onBackClicked(it) }
    }

    private fun onPlayerTouched(view: View) {
        EventBus.getDefault().post(OnPlayerTouchEvent())
    }

    /**
     * Posts the opposite of the current orientation: from landscape it requests the small size
     * (false), and from portrait it requests fullscreen (true). EventBus subscribers perform the
     * actual change.
     */
    private fun onFullscreenClicked(view: View) {
        if (isLandscape) {
            EventBus.getDefault().post(EventScreenSizeChange(false))
        } else {
            EventBus.getDefault().post(EventScreenSizeChange(true))
        }
    }

    private fun onBackClicked(view: View) {
        // The event carries isLandscape, so subscribers can tell a back press in fullscreen apart
        // from one in the normal layout.
        EventBus.getDefault().post(OnVideoBackPressEvent(isLandscape))
    }

    private fun setupPollClick() {
        // Only showLiveUi calls this, so the poll icon gets its listener the first time the live
        // layout is shown.
        controlView?.findViewById<ImageView>(R.id.poll_iv)
            ?.setOnDebouncedClickListener(2000L, MissedPollQuestionAction)
    }

    private fun setupReportClick() {
        controlView?.findViewById<ImageView>(R.id.report_iv)
            ?.setOnClickListener { onReportClicked(it) }
    }

    private fun onReportClicked(view: View) {
        EventBus.getDefault().post(ReportVideoClickEventBus())
    }

    private fun setupQualityClick(hideCaptionsAndQuality: Boolean) {
        controlView?.findViewById<ImageView>(R.id.exo_quality_icon)
            ?.setOnClickListener { onQualityClicked(hideCaptionsAndQuality, it) }
    }

    /**
     * Builds a fresh bottom sheet on every tap. The sheet gets a bundle reflecting the current
     * speed, selected quality and live state, and this controller is its listener.
     */
    private fun onQualityClicked(hideCaptionsAndQuality: Boolean, view: View) {
        qualityOptions = playerHelper.qualityHeights
        videoSettingsBottomSheetModal = VideoSettingsBottomSheetModal.newInstance(
            buildSettingsBundle(hideCaptionsAndQuality),
            qualityOptions
        )
        if (::videoSettingsBottomSheetModal.isInitialized) {
            videoSettingsBottomSheetModal.setVideoSettingsListener(this)
            videoSettingsBottomSheetModal.show(fragmentManager, videoSettingsBottomSheetModal.tag)
        }
    }

    /**
     * Reversed by expandPlayer. This method hides the report icon, fills the view without
     * letterboxing, stretches the root to its parent and swaps the icon to the collapse drawable.
     */
    private fun setFullscreenMode() {
        controlView?.findViewById<ImageView>(R.id.report_iv)?.visibility = View.GONE
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        view.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.requestLayout()
        playerView.requestLayout()
        controlView?.findViewById<ImageView>(R.id.exo_fullscreen_icon)?.setImageDrawable(
            view.context.getDrawable(ResourceR.drawable.ic_player_fullscreen_collapse_16dp)
        )
        isFullscreen = true
    }

    /**
     * The new speed is sent in text form under the action name PlaybackSpeedChanged; for example,
     * 1.5f is sent as "1.5".
     */
    private fun trackPlaybackSpeedChanged(speed: Float) {
        val productId = data.videoId
        val productName = data.productName
        val videoId = data.productId
        val videoName = speed.toString()
        val productType = data.productType
        AnalyticsRouter.trackEvent(
            VideoInteractionEvent(
                VideoPlayerInteractionEventAttributes(
                    videoId, productName,
                    productId,
                    "PlaybackSpeedChanged", videoName, productType
                )
            ), view.context
        )
    }

    /**
     * onSizeChanged passes the chosen height here, so 720 is sent as "720" and the automatic
     * choice as "-1".
     */
    private fun trackResolutionChanged(resolution: Int) {
        val productId = data.videoId
        val productName = data.productName
        val videoId = data.productId
        val videoName = resolution.toString()
        val productType = data.productType
        AnalyticsRouter.trackEvent(
            VideoInteractionEvent(
                VideoPlayerInteractionEventAttributes(
                    videoId, productName,
                    productId,
                    "ResolutionChanged", videoName, productType
                )
            ), view.context
        )
    }

    /**
     * Hides the duration and position text but keeps the time bar, tinted pale red. It clears the
     * fast-forward image with resource 0, shows the poll icon and then wires the poll tap.
     */
    private fun showLiveUi() {
        isLive = true
        controlView?.apply {
            findViewById<TextView>(R.id.exo_duration)?.visibility = View.GONE
            findViewById<TextView>(R.id.duration_slash)?.visibility = View.GONE
            findViewById<TextView>(R.id.exo_position)?.visibility = View.GONE
            findViewById<DefaultTimeBar>(R.id.exo_progress)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.exo_live_tag)?.visibility = View.VISIBLE
            findViewById<ImageView>(com.google.android.exoplayer2.ui.R.id.exo_ffwd)?.setImageResource(0)
            findViewById<DefaultTimeBar>(R.id.exo_progress)?.setScrubberColor(
                ContextCompat.getColor(
                    view.context,
                    ResourceR.color.pale_red
                )
            )
            findViewById<DefaultTimeBar>(R.id.exo_progress)?.setPlayedColor(
                ContextCompat.getColor(
                    view.context,
                    ResourceR.color.pale_red
                )
            )
            findViewById<ImageView>(R.id.poll_iv)?.visibility = View.VISIBLE
        }
        setupPollClick()
    }

    /**
     * Restores the duration and position text, hides the live tag and poll icon, and tints the
     * time bar dodger blue.
     */
    private fun showVodUi() {
        controlView?.apply {
            findViewById<TextView>(R.id.exo_duration)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.duration_slash)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.exo_position)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.exo_live_tag)?.visibility = View.GONE
            findViewById<DefaultTimeBar>(R.id.exo_progress)?.visibility = View.VISIBLE
            findViewById<DefaultTimeBar>(R.id.exo_progress)?.setScrubberColor(
                ContextCompat.getColor(
                    view.context,
                    ResourceR.color.dodger_blue
                )
            )
            findViewById<DefaultTimeBar>(R.id.exo_progress)?.setPlayedColor(
                ContextCompat.getColor(
                    view.context,
                    ResourceR.color.dodger_blue
                )
            )
            findViewById<ImageView>(R.id.poll_iv)?.visibility = View.GONE
        }

    }

    private fun onNextActivityClicked(it: View) {
        EventBus.getDefault().post(CourseVideoNextActivityClicked())
    }

    private fun showControls() {
        controlView?.findViewById<ConstraintLayout>(R.id.control_view_cl)?.visibility = View.VISIBLE
    }

    /**
     * Reversed by setFullscreenMode. It shows the report icon again, goes back to fit-mode sizing
     * and lets the root wrap its content height, and its width stays as the last layout set it.
     */
    private fun expandPlayer() {
        controlView?.findViewById<ImageView>(R.id.report_iv)?.visibility = View.VISIBLE
        applyVideoSize(screenWidth, screenHeight, videoWidth, videoHeight)
        view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.requestLayout()
        controlView?.findViewById<ImageView>(R.id.exo_fullscreen_icon)?.setImageDrawable(
            view.context.getDrawable(ResourceR.drawable.ic_player_fullscreen_expand_16dp)
        )
        isFullscreen = false
    }

    /**
     * Returns the chosen height only if it is one of the offered heights. Example: with
     * selectedHeight 720 and options [360, 720, 1080] it returns 720. With 480 and the same
     * options, or with -1 and no options, it returns NO_TRACK_SELECTED.
     */
    private fun resolveSelectedQuality(): Int {
        if (selectedHeight == -1 && qualityOptions.isNullOrEmpty()) {
            return LiveStreamPlayer.NO_TRACK_SELECTED
        }
        return qualityOptions?.find { it == selectedHeight } ?: LiveStreamPlayer.NO_TRACK_SELECTED
    }

    /**
     * The speed control is hidden for live streams; the caller's flag decides whether the quality
     * control is hidden.
     */
    private fun buildSettingsBundle(hideCaptionsAndQuality: Boolean): VideoSettingsBundle {
        return VideoSettingsBundle(
            hideSpeedControl = isLive,
            playbackSpeed = playbackSpeed,
            quality = resolveSelectedQuality(),
            hideQualityControl = hideCaptionsAndQuality
        )
    }

    /**
     * Switches the overlay to the state setLiveMode(false) gives and stops playback. It then
     * always hides the reminder, and it posts ShowPrinoVex only when showPoll is true and poll is
     * not null.
     */
    fun onPrinoVex(showPoll: Boolean, poll: OngoingQuestion?) {
        setLiveMode(false)
        playerHelper.stopPlayback()
        EventBus.getDefault().post(PrinoVexReminder.HidePrinoVexReminder())
        if (showPoll && poll != null) {
            EventBus.getDefault().post(PrinoVexReminder.ShowPrinoVex(ongoingQuestion = poll))
        }
    }

    fun setSeekControlsEnabled(enabled: Boolean) {
        if (enabled) {
            controlView?.findViewById<ImageView>(R.id.exo_rew)?.setImageResource(0)
            controlView?.findViewById<ImageView>(com.google.android.exoplayer2.ui.R.id.exo_ffwd)?.setImageResource(0)
            controlView?.findViewById<FrameLayout>(R.id.play_pause_fl)?.visibility = View.GONE
            controlView?.findViewById<DefaultTimeBar>(R.id.exo_progress)?.visibility = View.GONE
            controlView?.findViewById<LinearLayout>(R.id.exo_fullscreen_button)?.visibility =
                View.GONE
        } else {
            controlView?.findViewById<ImageView>(R.id.exo_rew)
                ?.setImageResource(ResourceR.drawable.ic_player_backward)
            controlView?.findViewById<ImageView>(com.google.android.exoplayer2.ui.R.id.exo_ffwd)
                ?.setImageResource(ResourceR.drawable.ic_player_forward)
            controlView?.findViewById<FrameLayout>(R.id.play_pause_fl)?.visibility = View.VISIBLE
            controlView?.findViewById<DefaultTimeBar>(R.id.exo_progress)?.visibility = View.VISIBLE
            controlView?.findViewById<LinearLayout>(R.id.exo_fullscreen_button)?.visibility =
                View.VISIBLE
        }
    }

    /**
     * Only changes views: true shows the go-live tag, position and forward icon and hides the live
     * tag, and false does the reverse. The parameter shadows the isLive field, which this method
     * leaves unchanged.
     */
    fun setLiveMode(isLive: Boolean) {
        if (isLive) {
            controlView?.findViewById<TextView>(R.id.exo_go_live_tag)?.visibility = View.VISIBLE
            controlView?.findViewById<TextView>(R.id.exo_live_tag)?.visibility = View.GONE
            controlView?.findViewById<TextView>(R.id.exo_position)?.visibility = View.VISIBLE
            controlView?.findViewById<ImageView>(com.google.android.exoplayer2.ui.R.id.exo_ffwd)?.visibility =
                View.VISIBLE
            controlView?.findViewById<ImageView>(com.google.android.exoplayer2.ui.R.id.exo_ffwd)
                ?.setImageResource(ResourceR.drawable.ic_player_forward)
        } else {
            controlView?.findViewById<TextView>(R.id.exo_go_live_tag)?.visibility = View.GONE
            controlView?.findViewById<TextView>(R.id.exo_live_tag)?.visibility = View.VISIBLE
            controlView?.findViewById<TextView>(R.id.exo_position)?.visibility = View.GONE
            controlView?.findViewById<ImageView>(com.google.android.exoplayer2.ui.R.id.exo_ffwd)?.visibility =
                View.GONE
            controlView?.findViewById<ImageView>(com.google.android.exoplayer2.ui.R.id.exo_ffwd)
                ?.setImageResource(0)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Each playback state change also reports the current position to seekListener; the call
        // is skipped until setSeekListener has set one.
        seekListener?.onPositionChanged(player?.currentPosition)
    }

    /**
     * Stores the video dimensions and switches to fit mode. Only in landscape does it set the
     * player view's layout height to screenHeight; in portrait the height is left as it was.
     */
    fun applyVideoSize(screenWidth: Int, screenHeight: Int, videoWidth: Int, videoHeight: Int) {
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        if (isLandscape) {
            playerView.layoutParams?.height = screenHeight
        }
    }

    /**
     * Opens the quality sheet, preselected with resolveSelectedQuality's result. Its choice comes
     * back through onSizeChanged, which dismisses the sheet stored here.
     */
    override fun onOpen() {
        qualityOptions = playerHelper.qualityHeights
        sheetModal = VideoSettingsParamsSheetModal.newInstance(
            VideoSettingsParamsSheetModal.qualityType,
            resolveSelectedQuality(),
            qualityOptions
        )
        sheetModal.setVideoSettingsListener(this)
        sheetModal.show(fragmentManager, sheetModal.tag)
    }

    /**
     * Opens the speed sheet, preselected with the current playbackSpeed. Its choice comes back
     * through onProgress, which dismisses the sheet stored here.
     */
    override fun onClose() {
        sheetModal = VideoSettingsParamsSheetModal.newInstance(
            VideoSettingsParamsSheetModal.speedType,
            playbackSpeed,
            qualityOptions
        )
        sheetModal.setVideoSettingsListener(this)
        sheetModal.show(fragmentManager, sheetModal.tag)
    }

    fun setFullscreen(isFullscreen: Boolean) {
        if (isFullscreen) {
            enterFullscreen()
        } else {
            showNormalLayout()
        }
    }

    fun setControlsVisible(visible: Boolean) {
        if (visible) {
            hideControlView()
        } else {
            showControls()
        }
    }

    /**
     * Always uses the live layout and starts playing once ready. Quality, position and parameters
     * come from the last saveState call and are null before one.
     */
    fun playUrl(url: String) {
        currentUrl = url
        showLiveUi()
        playerHelper.loadStream(url, true, savedQuality, savedPosition, savedItem,
            0, 0, true, false, null, true)
    }

    /**
     * Persists the speed first so the next on-demand playVideo reads it back from AppPrefs. It
     * then reports the change, applies it to the helper, keeps it for the next settings bundle and
     * closes the speed sheet opened by onClose.
     */
    override fun onProgress(value: Float) {
        AppPrefs.setVideoSpeedType(value)
        trackPlaybackSpeedChanged(speed = value)
        playerHelper.setPlaybackSpeed(value)
        playbackSpeed = value
        sheetModal.dismiss()
    }

    /**
     * Captures the helper's state before pausing, so the saved position is the one reached when
     * the pause began.
     */
    fun saveState() {
        savedQuality = playerHelper.sessionId
        playWhenReady = playerHelper.isPlaying
        savedPosition = playerHelper.contentPosition
        savedItem = playerHelper.playbackParameters
        playerHelper.pausePlayback()
    }

    fun playVideo(
        url: String,
        progress: Long,
        videoPlayerData: VideoPlayerData,
        playWhenReady: Boolean,
    ) {
        // The screen size is re-read on each load so later sizing uses the current dimensions.
        currentUrl = url
        screenWidth = UiUtils.getScreenWidth(view.context)
        screenHeight = UiUtils.getScreenHeight(view.context)
        // Sizing is skipped if either dimension is 0, which keeps the previous dimensions.
        if (videoPlayerData.videoHeight != 0 && videoPlayerData.videoWidth != 0) {
            applyVideoSize(
                screenWidth,
                screenHeight,
                videoPlayerData.videoHeight,
                videoPlayerData.videoWidth
            )
        }
        if (videoPlayerData.isLiveNow) {
            showLiveUi()
        } else {
            // Only the on-demand path restores the saved speed from AppPrefs; the live path keeps
            // whatever playbackSpeed already holds.
            showVodUi()
            playbackSpeed = AppPrefs.getVideoSpeedKey()
        }
        // Unlike playUrl, the start position here is the progress argument rather than the
        // position captured by saveState.
        playerHelper.loadStream(
            url, playWhenReady,
            savedQuality, progress, savedItem, videoPlayerData.watchProgress,
            videoPlayerData.skipDuration, videoPlayerData.isLiveNow, videoPlayerData.isDRMVod, videoPlayerData.drmVodObject,
            false
        )
        // These are read after the load, so they affect only the next settings sheet and
        // onSizeChanged, not the quality chosen for this load.
        selectedResolution = AppPrefs.getVideoResolutionKey()
        selectedHeight = AppPrefs.getVideoResolutionValue()
        AppRemoteConfig.getInstance().defaultVideoQuality?.let {
            selectedTrackIndex = it.toInt()
        }
        Log.e("VIDEO_DIFF", "play: $playbackSpeed")
        playerHelper.setPlaybackSpeed(playbackSpeed)
        // Runs after any applyVideoSize call above, so in portrait it replaces that call's fit
        // mode with fill.
        if (isLandscape) playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        else playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
    }

    fun initPlayerFactories(
        renderersFactory: RenderersFactory,
        drmSessionManager: DrmSessionManager,
        mediaSourceHolder: MediaSource?,
        startPosition: Long,
        controlView: View?,
    ) {
        playerHelper.initializeAndStart(
            renderersFactory,
            drmSessionManager,
            mediaSourceHolder,
            startPosition,
            controlView
        )
    }

    /**
     * Has no effect in portrait. The cast fails with ClassCastException if the view's layout
     * params are not margin params, and reassigning the params makes the view lay out again.
     */
    fun applyHeight(height: Int) {
        if (isLandscape) {
            val params = playerView.layoutParams as ViewGroup.MarginLayoutParams
            params.height = height
            playerView.layoutParams = params
        }
    }

    /**
     * Releases the ExoPlayer built in this class; resetPlayback releases through playerHelper
     * instead.
     */
    fun releasePlayer() {
        player?.release()
    }

    /** The play position as "mm:ss": its callers take it as the time stamp of a report, a screenshot note or progress. */
    fun getCurrentVideoUrl(): String = getFormattedPosition()

    fun prepare() {
        player?.prepare()
    }

    /** Shows or hides the player's overlay layer (the watermark drawn over the video). */
    fun setWatermarkEnabled(enabled: Boolean) {
        playerView.overlayFrameLayout?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Goes through playerView.player, which init set to the player built here.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        playerView.player?.playWhenReady = playWhenReady
    }

    fun pausePlayback() {
        playerHelper.retryPlayback()
    }

    fun resumePlayback() {
        playerHelper.restartStream()
    }

    fun seekTo(value: Long?) {
        player?.seekTo(value!!)
    }

    /**
     * The back bar is shown in both orientations, but the title text is only set in landscape.
     */
    fun setTitle(title: String) {
        controlView?.findViewById<ConstraintLayout>(R.id.back_cl)?.visibility = View.VISIBLE
        if (isLandscape) {
            controlView?.findViewById<TextView>(R.id.back_tv)?.text = title
        }
    }

    /**
     * INVISIBLE keeps the controls' space in the layout, unlike GONE.
     */
    private fun hideControlView() {
        controlView?.findViewById<ConstraintLayout>(R.id.control_view_cl)?.visibility =
            View.INVISIBLE
    }

    fun getCurrentPosition(): Long? = playerHelper.contentPosition

    fun getDuration(): Long? = playerHelper.durationMs

    fun getPlaybackState(): Int = playerHelper.lastPlaybackState

    /**
     * Splits milliseconds into whole minutes and leftover seconds, padding each to two digits. For
     * example, 125000 ms gives "02:05" and 3723000 ms gives "62:03", because minutes are not
     * folded into hours. A null position gives "00:00".
     */
    fun getFormattedPosition(): String {
        val position = playerHelper.contentPosition
        val mins = position?.let { it / 60000 }
        val secs = position?.let { it % 60000 / 1000 }
        return "${mins?.let { if (it < 10) "0$it" else "$it" } ?: "00"}:${secs?.let { if (it < 10) "0$it" else "$it" } ?: "00"}"
    }

    /**
     * Hands the listener to playerHelper.attachListener.
     */
    fun setSeekListener(exoPlayerSeekEventListener: PlayerEventListener) {
        playerHelper.attachListener(exoPlayerSeekEventListener)
    }

    fun setFullscreenIconVisible(show: Boolean) {
        controlView?.findViewById<ImageView>(R.id.exo_fullscreen_icon)
            ?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Labels the button with the localized "next" string plus ": " and the type; for example, type
     * Quiz gives "<next>: Quiz". Each call replaces the button's previous click listener.
     */
    fun setNextActivityButton(type: String) {
        val nextText = view.context.getString(ResourceR.string.next) + ": $type"
        controlView?.findViewById<MaterialButton>(R.id.next_activity_video_button)?.visibility =
            View.VISIBLE
        controlView?.findViewById<MaterialButton>(R.id.next_activity_video_button)?.text = nextText
        controlView?.findViewById<MaterialButton>(R.id.next_activity_video_button)
            ?.setOnClickListener { onNextActivityClicked(it) }
    }

    /**
     * Runs expandPlayer first, then shows the controls and back bar that enterFullscreen hid.
     */
    fun showNormalLayout() {
        expandPlayer()
        controlView?.findViewById<ConstraintLayout>(R.id.control_view_cl)?.visibility = View.VISIBLE
        controlView?.findViewById<ConstraintLayout>(R.id.back_cl)?.visibility = View.VISIBLE
    }

    fun setPollVisible(visible: Boolean) {
        if (visible)
            controlView?.findViewById<ImageView>(R.id.poll_iv)?.visibility = View.GONE
        else
            controlView?.findViewById<ImageView>(R.id.poll_iv)?.visibility = View.VISIBLE
    }

    fun setReportVisible(visible: Boolean) {
        controlView?.findViewById<ImageView>(R.id.report_iv)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Hides the controls without collapsing their space and removes the back bar. The
     * isInitialized guard skips the dismiss when no quality tap has created a bottom sheet yet.
     */
    fun enterFullscreen() {
        setFullscreenMode()
        controlView?.findViewById<ConstraintLayout>(R.id.control_view_cl)?.visibility =
            View.INVISIBLE
        controlView?.findViewById<ConstraintLayout>(R.id.back_cl)?.visibility = View.GONE
        if (::videoSettingsBottomSheetModal.isInitialized)
            videoSettingsBottomSheetModal.dismiss()
    }

    /**
     * Pauses before releasing, both through the helper.
     */
    fun resetPlayback() {
        playerHelper.pausePlayback()
        playerHelper.releasePlayer()
    }

    /**
     * Persists and reports the choice, then applies it. Height -1 with a non-automatic default
     * index uses that track's height; for example, index 2 whose format is 480 high calls
     * setQualityByHeight(480), and nothing is set if the format is null. Any other height,
     * including -1 when the default is automatic, is passed straight to setQualityByHeight.
     */
    override fun onSizeChanged(height: Int, resolution: Int) {
        AppPrefs.setVideoResolutionType(resolution)
        AppPrefs.setVideoResolution(height)
        trackResolutionChanged(height)
        if (height == -1 && selectedTrackIndex != LiveStreamPlayer.QUALITY_AUTO) {
            val format = playerHelper.getVideoTrackFormat(selectedTrackIndex)
            if (format != null)
                playerHelper.setQualityByHeight(format.videoHeight)
        } else {
            playerHelper.setQualityByHeight(height)
        }
        selectedResolution = resolution
        selectedHeight = height
        // Closes the quality sheet stored by onOpen; this needs sheetModal to have been assigned
        // already.
        sheetModal.dismiss()
    }

    companion object

}
