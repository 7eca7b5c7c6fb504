/*
 * Reads a Parcelable video bundle from the intent and accepts either of two bundle classes. It
 * reduces them to four strings: url, hosting, m3u8 and YouTube id. A video with a YouTube id whose
 * hosting or url points at YouTube plays on the embed page in a WebView with JavaScript enabled.
 * Every other video plays in a VideoView with a MediaController and starts once it is prepared.
 * Launcher builds and sends the intent.
 */
package com.dornerio.video_module.commonVideo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebView
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.dornerio.video_module.youtube.YoutubePlayerDialogFragment
import com.dornerio.tbapp.models.videoPlayer.VideoPlayerBundle as ModelVideoPlayerBundle
import com.dornerio.video_module.videoPlayer.VideoPlayerBundle

/**
 * Full-screen player for a single video handed in as "video_player_bundle" (either bundle type).
 * YouTube-hosted videos play through YouTube's embed page; others stream their m3u8, else url.
 */
class CommonVideoActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_VIDEO_PLAYER_BUNDLE = "video_player_bundle"

        val launcher = Launcher()
    }

    class Launcher {
        fun launch(context: Context, bundle: VideoPlayerBundle) {
            val intent = Intent(context, CommonVideoActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_PLAYER_BUNDLE, bundle)
            // The launch time is added as "video_start_time"; onCreate here does not read it.
            intent.putExtra("video_start_time", System.currentTimeMillis())
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val bundle = intent.getParcelableExtra<Parcelable>(EXTRA_VIDEO_PLAYER_BUNDLE)
        val url: String
        val hosting: String
        val m3u8: String
        val ytid: String
        when (bundle) {
            is VideoPlayerBundle -> {
                // Null getters become empty strings, so the checks below need no null handling.
                url = bundle.getUrl().orEmpty(); hosting = bundle.getHosting().orEmpty()
                m3u8 = bundle.getM3U8().orEmpty(); ytid = bundle.getVideoId().orEmpty()
            }
            is ModelVideoPlayerBundle -> {
                url = bundle.url; hosting = bundle.hostingMedium; m3u8 = bundle.m3u8; ytid = bundle.ytid
            }
            else -> {
                // A missing extra, or one of any other type, closes the activity at once.
                finish()
                return
            }
        }
        val isYoutube = ytid.isNotEmpty() &&
            (hosting.contains("youtube", ignoreCase = true) || url.contains("youtu"))
        if (isYoutube) {
            setContentView(WebView(this).apply {
                settings.javaScriptEnabled = true
                loadUrl("https://www.youtube.com/embed/${YoutubePlayerDialogFragment.videoIdOf(ytid)}?autoplay=1")
            })
        } else {
            val videoView = VideoView(this)
            setContentView(videoView)
            videoView.setMediaController(MediaController(this).also { it.setAnchorView(videoView) })
            videoView.setVideoURI(Uri.parse(m3u8.ifEmpty { url }))
            // Playback starts only after the VideoView reports that the media is prepared.
            videoView.setOnPreparedListener { videoView.start() }
        }
    }
}
