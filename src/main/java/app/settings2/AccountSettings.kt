package app.settings2

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.prefs.AppPrefs

/**
 * The account settings a screen (screenName) changes: the app theme (0 light, 1 dark) and, across
 * the restart a theme change needs, whether it just changed and where the settings list was
 * scrolled to.
 */
class AccountSettings(context: Context, screenName: String) {

    private val prefs = context.applicationContext.getSharedPreferences("account_settings", Context.MODE_PRIVATE)

    /** Saves the chosen theme as the user's own choice and applies it. */
    fun setThemeMode(mode: Int) {
        AppPrefs.setThemeMode(mode)
        AppCompatDelegate.setDefaultNightMode(
            if (mode == 1) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    fun setLevel(mode: Int) = setThemeMode(mode)

    /** The theme in use: 1 dark, anything else light. */
    fun getSavedCount(): Int = AppPrefs.getThemeMode()

    fun saveThemeAndScroll(changed: Boolean, scroll: Int) {
        prefs.edit().putBoolean(KEY_CHANGED, changed).putInt(KEY_SCROLL, scroll).apply()
    }

    fun isThemeChangedRecently(): Boolean = prefs.getBoolean(KEY_CHANGED, false)

    fun getScrollPosition(): Int = prefs.getInt(KEY_SCROLL, 0)

    private companion object {
        const val KEY_CHANGED = "theme_changed_recently"
        const val KEY_SCROLL = "settings_scroll_position"
    }
}
