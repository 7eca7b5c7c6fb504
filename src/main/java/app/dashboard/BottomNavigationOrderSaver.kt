/*
 * Coroutine task that turns the bottom navigation component list into a JSON string with the
 * shared Gson instance and saves that string through AppPrefs.
 */
package app.dashboard

import com.dornerio.tbapp.models.misc.UIComponent
import app.prefs.AppPrefs
import json.GsonHolder
import kotlinx.coroutines.CoroutineScope

internal class BottomNavigationOrderSaver(private val lst: List<UIComponent>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            AppPrefs.saveDashboardBottomNavOrder(GsonHolder.gson.toJson(lst))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
