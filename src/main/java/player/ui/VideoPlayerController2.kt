package player.ui

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.dornerio.video_module.R
import com.dornerio.video_module.videoPlayer.VideoPlayerData
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoSize

/**
 * The plain video player of the short-video screens (SimpleExoPlayerFragment): one ExoPlayer shown
 * in a player view inside the screen's player container (R.id.player_view), playing
 * [videoPlayerData]'s url. Listeners get the playback state (onProgress), the start of playback,
 * seeks, and the video's size (onSeekCompleted(height, width), as LiveStreamPlayer reports it).
 */
class VideoPlayerController2(
    view: View?,
    fragmentManager: FragmentManager,
    val videoPlayerData: VideoPlayerData,
    trackEventInfo: VideoInteractionData,
    activity: Activity,
) : Player.Listener {

    private val player: ExoPlayer = ExoPlayer.Builder(activity).build()
    private val playerView: StyledPlayerView = StyledPlayerView(activity)
    private val listeners = ArrayList<PlayerEventListener>()
    private var started = false

    init {
        playerView.player = player
        view?.findViewById<ViewGroup>(R.id.player_view)?.addView(
            playerView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        player.addListener(this)
    }

    /** The player's playback state (Player.STATE_IDLE, BUFFERING, READY or ENDED). */
    val playerState: Int get() = player.playbackState

    /** The playback position in whole seconds. */
    val currentPositionSeconds: Long? get() = player.currentPosition / 1000

    fun addSeekEventListener(listener: PlayerEventListener) {
        listeners.add(listener)
    }

    fun setMuted(muted: Boolean) {
        player.volume = if (muted) 0f else 1f
    }

    fun setFullscreen(fullscreen: Boolean) {
        playerView.resizeMode = if (fullscreen) {
            com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
        } else {
            com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }

    fun setSubtitlesEnabled(enabled: Boolean) {
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !enabled)
            .build()
    }

    /** Plays the data's url from [startPosition] ms; [playWhenReady] false only prepares it. */
    fun playVideo(playWhenReady: Boolean, startPosition: Long) {
        val url = videoPlayerData.url ?: return
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)), startPosition)
        player.prepare()
        player.playWhenReady = playWhenReady
    }

    /**
     * Plays [url] again from [positionSeconds] (a currentPositionSeconds value; the start when
     * null), e.g. when the screen resumes.
     */
    fun startPlayback(url: String, positionSeconds: Long?) {
        videoPlayerData.url = url
        playVideo(true, (positionSeconds ?: 0L) * 1000)
    }

    /** The first start of playback: marks the video as started. */
    fun onVideoStarted() {
        started = true
    }

    /** A seek was asked for: playback goes on from the new position. */
    fun handleSeek() {
        if (player.playbackState == Player.STATE_ENDED) {
            player.play()
        }
    }

    fun onPause() {
        player.pause()
    }

    fun destroy() {
        player.removeListener(this)
        playerView.player = null
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        player.release()
        listeners.clear()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        listeners.toList().forEach { it.onProgress(playbackState) }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying && !started) {
            listeners.toList().forEach { it.onPlaybackStarted() }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            listeners.toList().forEach { it.onSeekTo(newPosition.positionMs) }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (videoSize.width == 0 || videoSize.height == 0) return
        videoPlayerData.videoWidth = videoSize.width
        videoPlayerData.videoHeight = videoSize.height
        listeners.toList().forEach { it.onSeekCompleted(videoSize.height, videoSize.width) }
    }
}
