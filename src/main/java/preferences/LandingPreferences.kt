package preferences

import android.content.Context
import android.content.SharedPreferences
import app.core.AppContextHolder

/** Flags of the goal landing page kept on the device: whether the gift-box entry card is highlighted. */
object LandingPreferences {

    private const val PREFS_NAME = "landing_prefs"
    private const val KEY_SHOW_CG_ENTRY_HIGHLIGHT = "show_cg_entry_highlight"

    private val prefs: SharedPreferences
        get() = AppContextHolder.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun setShowCgEntryHighlight(show: Boolean) {
        prefs.edit().putBoolean(KEY_SHOW_CG_ENTRY_HIGHLIGHT, show).apply()
    }
}
