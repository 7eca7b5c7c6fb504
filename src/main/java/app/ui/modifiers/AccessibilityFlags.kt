package app.ui.modifiers

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import app.prefs.AppPrefs

@Composable
fun isReducedMotionEnabled(): Boolean {
    val isReducedMotion = LocalInspectionMode.current
    val isAppearanceReduced = isSystemInDarkTheme()

    // In inspection mode the system setting is used, otherwise the stored preference
    return remember {
        // The value is remembered with no keys, so it is read once when this call enters
        // composition; later preference changes are not picked up until then.
        if (isReducedMotion) isAppearanceReduced else AppPrefs.theme == 1
    }
}
