package testseries.explore

import app.prefs.AppPrefs
import app.obredex.ui.CustomerGluManager
import kotlinx.coroutines.CoroutineScope

// Records the entry point session count and turns the campaign off when the count is positive
internal class DisableCgEntryPointCoroutine(private val count: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * The session count is always recorded, even when it is zero or negative; only a positive
     * count turns the student campaign off.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AppPrefs.addCgPassEntryPointSession(count)
        if(count > 0){
            CustomerGluManager.studentCampaignEnabled = false
        }
    }
}
