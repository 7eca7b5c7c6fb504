/*
 * Writes the hamburger data given at construction into AppPrefs, so the same data is saved again
 * on each invocation.
 */
package app.dashboard

import app.prefs.AppPrefs
import com.dornerio.tbapp.models.dashboard.hamburger.HamburgerDataResponse
import kotlinx.coroutines.CoroutineScope

internal class SetHamburgerDataCoroutine(
    private val data: HamburgerDataResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppPrefs.saveHamburgerData(data)
    }
}
