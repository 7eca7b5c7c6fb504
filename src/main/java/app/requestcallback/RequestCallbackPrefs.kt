package app.requestcallback

import android.content.Context
import android.content.SharedPreferences
import app.core.AppContextHolder
import app.requestcallback.state.RequestCallbackUiState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * What the user did with the "request a callback" offer, kept on the device: the goals whose popup
 * was shown or requested, and per goal the last booking state (booked, mobile number).
 */
object RequestCallbackPrefs {

    private const val PREFS_NAME = "request_callback_prefs"
    private const val KEY_REQUESTED_GOALS = "requested_goals"
    private const val KEY_STATE_PREFIX = "request_state_"

    private val gson = Gson()

    private val prefs: SharedPreferences
        get() = AppContextHolder.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getRequestedGoals(): HashMap<String, Boolean>? =
        prefs.getString(KEY_REQUESTED_GOALS, null)?.let {
            gson.fromJson<HashMap<String, Boolean>>(it, object : TypeToken<HashMap<String, Boolean>>() {}.type)
        }

    fun setRequestedGoals(goals: HashMap<String, Boolean>) {
        prefs.edit().putString(KEY_REQUESTED_GOALS, gson.toJson(goals)).apply()
    }

    fun setRequestState(goalId: String, state: RequestCallbackUiState) {
        prefs.edit().putString(KEY_STATE_PREFIX + goalId, gson.toJson(state)).apply()
    }

    /** The booking state saved for the goal, or null when the user never booked for it. */
    fun getRequestState(goalId: String): RequestCallbackUiState? =
        prefs.getString(KEY_STATE_PREFIX + goalId, null)?.let { gson.fromJson(it, RequestCallbackUiState::class.java) }

    fun getCallbackState(goalId: String): RequestCallbackUiState? = getRequestState(goalId)

    fun getRequestCallbackState(goalId: String): RequestCallbackUiState? = getRequestState(goalId)
}
