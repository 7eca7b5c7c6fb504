/*
 * Each call bumps the stored counter for the test series bottom curtain and ignores the scope.
 */
package app.evmevio

import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

class TestSeriesPopupShownSave : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppPrefs.incrementTestSeriesBottomCurtain()
    }
}
