/*
 * Coroutine task that hands the home page component list to AppPrefs.saveHomePageOrder unchanged,
 * with no JSON conversion done here.
 */
package app.dashboard

import com.dornerio.tbapp.models.misc.UIComponent
import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class HomePageOrderSaver(private val list: List<UIComponent>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppPrefs.saveHomePageOrder(list)
}
