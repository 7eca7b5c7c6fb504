/*
 * Clears the first-time blocked-user flag by storing false in AppPrefs on every invocation.
 */
package app.dashboard

import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class SetFirstTimeBlockedUserCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppPrefs.setFirstTimeBlockedUser(false)
    }
}
