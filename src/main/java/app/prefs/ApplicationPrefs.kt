package app.prefs

import android.content.Context

/**
 * The application-wide preferences file; creating it at start opens the file so later reads do
 * not wait for the disk.
 */
class ApplicationPrefs(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("application_prefs", Context.MODE_PRIVATE)
}
