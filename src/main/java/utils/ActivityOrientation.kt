package utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration

/**
 * Turns the screen to [orientation], a Configuration orientation: ORIENTATION_LANDSCAPE (2) turns
 * it to landscape, any other value (ORIENTATION_PORTRAIT, 1) to portrait.
 */
fun Activity.setOrientation(orientation: Int) {
    requestedOrientation = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    } else {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
