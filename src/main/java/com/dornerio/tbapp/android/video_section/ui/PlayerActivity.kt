/*
 * Plays one YouTube video whose id arrives in the "moduleId" intent extra that launcher.start puts
 * there. onCreate inflates the binding and then runs initPlayer, which ties the player view to the
 * activity lifecycle and initializes it. Once the player is ready, the video is loaded or only
 * cued, depending on whether the activity is resumed at that moment. Entering or leaving full
 * screen changes the orientation and hands system UI handling to FullScreenHelper. The window is
 * marked secure, and a screen view is logged.
 */
package com.dornerio.tbapp.android.video_section.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.FullScreenHelper
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import app.databinding3.YouTubePlayerBinding
import app.analytics.events.PassEventInfo

open class PlayerActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initPlayer runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: YouTubePlayerBinding

    private fun setupFullScreenListener() {
        val fullScreenHelper = FullScreenHelper(this)

        // Entering full screen locks the activity to landscape. Leaving it returns the orientation
        // choice to the system (UNSPECIFIED).
        binding.youtubePlayer?.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

                fullScreenHelper.enterFullScreen()
            }

            override fun onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                fullScreenHelper.exitFullScreen()
            }
        })
    }

    /**
     * The video id is sent under the "moduleId" key, which is the key initPlayer reads back.
     */
    companion object launcher {
        fun start(context: Context, videoId: String) {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra("moduleId", videoId)
            context.startActivity(intent)
        }
    }

    /**
     * When the activity is RESUMED, loadVideo starts playback from 0 seconds. In any other state,
     * cueVideo only prepares the video, so it does not play while the activity is not in front.
     */
    private fun loadOrCueVideo(youTubePlayer: YouTubePlayer, videoId: String) {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            youTubePlayer.loadVideo(videoId, 0f)
        } else {
            youTubePlayer.cueVideo(videoId, 0f)
        }
    }

    private fun initPlayer() {
        // Null when the extra is missing; in that case onReady does nothing and no video is shown.
        val videoId = intent.getStringExtra("moduleId")
        // Lets the player view react to this activity's lifecycle events.
        lifecycle.addObserver(binding.youtubePlayer)

        binding.youtubePlayer.initialize({ youTubePlayer ->
            youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                override fun onReady() {
                    videoId?.let { loadOrCueVideo(youTubePlayer, it) }
                }
            })
            // The full-screen listener is registered only inside the initialization callback, so
            // it exists only after the player has been set up.
            setupFullScreenListener()
        }, true)

        binding.youtubePlayer.playerUIController.showFullscreenButton(false)
        binding.youtubePlayer.playerUIController.showYouTubeButton(false)
        AnalyticsRouter.trackScreen(PassEventInfo("Videos Module - Videos"), this)
        // FLAG_SECURE stops screenshots and keeps the window content out of screen recordings and
        // the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be in place before initPlayer, because initPlayer reads
        // binding.youtubePlayer.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        initPlayer()
    }

}
