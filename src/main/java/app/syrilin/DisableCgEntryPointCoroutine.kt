/*
 * Stores the given session in AppPrefs, then turns off in-app campaigns on CustomerGluManager only
 * when the session is above zero.
 */
package app.syrilin

import app.prefs.AppPrefs
import app.obredex.ui.CustomerGluManager
import kotlinx.coroutines.CoroutineScope

internal class DisableCgEntryPointCoroutine(
    private val session: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppPrefs.addCgSuperEntryPointSession(session)
        if(session > 0)
            CustomerGluManager.inAppCampaignEnabled = false
    }
}
