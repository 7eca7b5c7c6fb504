package app.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in user's locally kept session data: init opens its store at start and clear empties
 * it at logout.
 */
object ErrorMessageMapper {

    private lateinit var prefs: SharedPreferences

    fun init(application: Application) {
        prefs = application.getSharedPreferences("session_data", Context.MODE_PRIVATE)
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
