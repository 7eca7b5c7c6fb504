/*
 * Reads the selected goal id from app preferences each time it is invoked.
 */
package app.evmevio

import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class SelectedGoalId : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        return AppPrefs.getSelectedGoalId()
    }
}
