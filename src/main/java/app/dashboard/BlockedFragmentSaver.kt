/*
 * Coroutine task that sets the AppPrefs flag for showing the blocked fragment to true.
 */
package app.dashboard

import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class BlockedFragmentSaver : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppPrefs.setShowBlockedFragment(true)
}
