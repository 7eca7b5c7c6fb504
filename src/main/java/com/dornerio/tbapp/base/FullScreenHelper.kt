package com.dornerio.tbapp.base

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Full screen for a video player: entering hides the status and navigation bars (a swipe shows
 * them for a moment), exiting brings them back.
 */
class FullScreenHelper(private val activity: Activity) {

    private val controller: WindowInsetsControllerCompat
        get() = WindowCompat.getInsetsController(activity.window, activity.window.decorView)

    fun enterFullScreen() {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    fun exitFullScreen() {
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
}
