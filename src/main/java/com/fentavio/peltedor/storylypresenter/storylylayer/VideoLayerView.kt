/*
 * Shows a video layer as three stacked full-size children: a thumbnail image, a texture view for
 * the video, and a replay overlay. Playback runs on an ExoPlayer that is assigned to `player` from
 * outside; every control method uses safe calls, so each does nothing while `player` is null. Once
 * `videoSize` is set, the texture view measures itself to the video's aspect ratio.
 * `peltedorLayer` and the callback lambdas must be assigned before the first draw and before any
 * callback fires. `release` cancels pending main-thread work, frees the player and restores the
 * initial state.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.doOnPreDraw
import com.fentavio.peltedor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.binding.VodPostScreenBinding
import app.layer.actions.SafeFrame
import com.google.android.exoplayer2.video.VideoSize
import peltedor.data.PeltedorGroupItem
import peltedor.data.PeltedorItem
import peltedor.data.PeltedorVodLayer
import com.google.android.exoplayer2.ExoPlayer
import kotlin.math.max
import kotlin.math.min

/**
 * The view takes the item and group at construction, so it lacks the standard view constructors
 * that this lint check expects.
 */
@SuppressLint("ViewConstructor")
internal class VideoLayerView(
    context: Context,
    val peltedorItem: PeltedorItem,
    val peltedorGroupItem: PeltedorGroupItem
) : BaseLayerView(context) {

    /**
     * Read during the first pre-draw to choose the thumbnail, so it must be assigned before the
     * view is first drawn.
     */
    internal lateinit var peltedorLayer: PeltedorVodLayer
    var player: ExoPlayer? = null
    /**
     * While null, `VideoTextureView` falls back to default measuring; otherwise its width and
     * height set the aspect ratio.
     */
    var videoSize: VideoSize? = null

    internal val thumbnailView: ImageView
    internal val videoView: VideoTextureView
    internal val replayLayout: ReplayLayout

    /**
     * Calling any of these before it is assigned throws UninitializedPropertyAccessException; the
     * overlay buttons call `onReplayClicked` and `onNextClicked`, and the progress runnable calls
     * `onTimeUpdated`.
     */
    internal lateinit var onBufferStart: () -> Unit
    internal lateinit var onBufferEnd: () -> Unit
    internal lateinit var onCompleted: () -> Unit
    internal lateinit var onTimeUpdated: (positionMs: Long, durationMs: Long) -> Unit
    internal lateinit var onSessionTimeUpdated: (sessionTimeMs: Long) -> Unit
    internal lateinit var onVideoReady: (videoDuration: Int) -> Unit
    internal lateinit var onReplayClicked: () -> Unit
    internal lateinit var onNextClicked: (Boolean) -> Unit

    /**
     * Last position sampled by the progress runnable; `release` resets it to 0.
     */
    internal var playbackPosition: Long = 0
    /**
     * Both handlers use the main looper, so their posted work runs on the UI thread, where the
     * player and the views are touched.
     */
    private val timerHandler by lazy { Handler(Looper.getMainLooper()) }
    private val timerRunnable by lazy { PlaybackProgressRunnable() }
    private val postScreenTimeoutHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Starts at 1, and `release` sets it back to 1.
     */
    internal var playState = 1

    init {
        thumbnailView = ImageView(context).apply {
            setBackgroundColor(Color.BLACK)
            this.isEnabled = false
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        videoView = VideoTextureView(context).apply {
            this.isEnabled = false
        }
        replayLayout = ReplayLayout(context)

        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        // Children added later are drawn on top, so the overlay sits above the video, which sits
        // above the thumbnail.
        addView(thumbnailView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
        addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
        addView(replayLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })

        // Deferred to the first pre-draw because peltedorLayer is lateinit and is only assigned
        // after construction; reading it in init would throw.
        doOnPreDraw {
            // The thumbnail is either a full URL or a path relative to the group's base URL
            val thumbnail = when (peltedorLayer.thumbnailSource) {
                PeltedorVodLayer.ThumbnailSourceType.ThumbnailPath -> "${peltedorGroupItem.baseUrl}${peltedorLayer.thumbnailPath}"
                else -> peltedorLayer.thumbnailUrl
            }
            Glide.with(context.applicationContext)
                .load(thumbnail)
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(thumbnailView)
        }
    }

    override fun onSafeFrame(safeFrame: SafeFrame) {}

    /**
     * Example: with a duration of 200000 ms and percent 25, it seeks to 200000 × 0.25 = 50000 ms.
     */
    override fun seekToPercent(percent: Int) {
        player?.let { simpleExoPlayer ->
            val duration = simpleExoPlayer.duration
            simpleExoPlayer.seekTo((duration * (percent * 0.01)).toLong())
        }
    }

    override fun pause() {
        player?.setPlayWhenReady(false)
    }

    /**
     * Callbacks are removed first so no runnable or timeout touches the player after it is
     * released and nulled.
     */
    override fun release() {
        timerHandler.removeCallbacks(timerRunnable)
        postScreenTimeoutHandler.removeCallbacksAndMessages(null)

        player?.let { player ->
            if (player.isPlaying) {
                player.stop()
            }
        }
        videoSize = null
        player?.release()
        player = null
        playbackPosition = 0
        replayLayout.visibility = View.GONE
        playState = 1
        thumbnailView.visibility = View.INVISIBLE
    }

    override fun play() {
        player?.setPlayWhenReady(true)
    }

    /**
     * Clamped at zero: from 4000 ms, max(-6000, 0) seeks to 0.
     */
    override fun rewind() {
        player?.let { player ->
            player.seekTo(max(player.currentPosition - 10 * 1000L, 0L))
        }
    }

    /**
     * Clamped to the duration: at 95000 of 100000 ms, min(105000, 100000) seeks to 100000.
     */
    override fun fastForward() {
        player?.let { player ->
            player.seekTo(min(player.currentPosition + 10 * 1000L, player.duration))
        }
    }

    /**
     * Fits the video's aspect ratio into the smaller of the measure spec and the parent layer's
     * measured size, keeping the shorter available side fixed.
     */
    inner class VideoTextureView(context: Context) : TextureView(context) {
        @SuppressLint("DrawAllocation")
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val safeArea = videoSize
            if (safeArea == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            var width: Int
            var height: Int

            width = min(MeasureSpec.getSize(widthMeasureSpec), this@VideoLayerView.measuredWidth)
            height = min(MeasureSpec.getSize(heightMeasureSpec), this@VideoLayerView.measuredHeight)
            // Example: with 1080×1920 available and a 1920×1080 video, width ≤ height, so height
            // becomes 1080 × 1080/1920 = 607. With 1920×1080 available and a 1080×1920 video,
            // width becomes 1080 × 1080/1920 = 607.
            if (width <= height) {
                height = (width * (safeArea.height.toDouble() / safeArea.width)).toInt()
            } else {
                width = (height * (safeArea.width.toDouble() / safeArea.height)).toInt()
            }

            setMeasuredDimension(width, height)
        }
    }

    /**
     * Each run samples the position, reports it with the duration and reposts itself 50 ms later,
     * so it keeps going until `release` removes it. With no player, it reports 0 against a
     * duration of 1.
     */
    private inner class PlaybackProgressRunnable : Runnable {
        override fun run() {
            playbackPosition = player?.currentPosition ?: 0
            onTimeUpdated(
                playbackPosition,
                player?.duration ?: 1L
            )
            timerHandler.postDelayed(this, 50)
        }
    }

    /**
     * Translucent overlay that starts hidden and centres the inflated post-screen content.
     */
    inner class ReplayLayout(context: Context) : RelativeLayout(context) {
        init {
            val binding = VodPostScreenBinding.inflate(LayoutInflater.from(context))

            visibility = View.GONE
            setBackgroundColor(Color.parseColor("#B3000000"))
            addView(binding.rootLayout, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(CENTER_IN_PARENT)
            })
            // Cancels any pending post-screen timeout so it can't fire after the choice, hides the
            // overlay and restarts playback from 0.
            binding.replayButton.setOnClickListener {
                onReplayClicked()
                postScreenTimeoutHandler.removeCallbacksAndMessages(null)
                visibility = View.GONE
                player?.seekTo(0)
                player?.setPlayWhenReady(true)
            }
            // Cancels the pending timeout too, but leaves the overlay visible and passes `true` to
            // the owner's next handler.
            binding.nextButton.setOnClickListener {
                postScreenTimeoutHandler.removeCallbacksAndMessages(null)
                onNextClicked(true)
            }
            binding.replayButton.text = context.resources.getString(R.string.st_vod_replay_button_text)
            binding.nextButton.text = context.resources.getString(R.string.st_vod_next_button_text)
        }
    }
}
