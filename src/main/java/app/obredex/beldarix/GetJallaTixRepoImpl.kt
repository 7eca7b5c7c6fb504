/*
 * Fetches a response for a goal and tag from the goal API through the base repository's async
 * wrapper. Separately, it records a chosen goal and a dashboard page suggestion in preferences on
 * a background coroutine.
 */
package app.obredex.beldarix

import app.api.GoalApi
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.tb_super.beldaRix.JallaTixResponse
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetJallaTixRepoImpl : BaseRepository() {
    private val api = getRetrofit().create(GoalApi::class.java)
    /**
     * Suspends until the Deferred returned by safeAsync finishes, then returns its value.
     */
    suspend fun getJallaTix(goalId: String, tag: String): JallaTixResponse {
        return safeAsync {
            api.getJallaTix(goalId, tag)
        }.await()
    } // end of fun

    /**
     * Returns at once, because both writes run later in a new scope on ioDispatcher, so callers
     * cannot wait for them to finish.
     */
    fun setSharedPrefsDataAfterBeldaRix(goalId: String) {
        // Storing selected goal in sharedprefs
        CoroutineScope(ioDispatcher).launch {
            AppPrefs.saveSelectedGoalId(goalId)
            AppPrefs.saveDashboardPageSuggestion("goalSelectionPage")
        }
    } // end of fun
} // end of repo
