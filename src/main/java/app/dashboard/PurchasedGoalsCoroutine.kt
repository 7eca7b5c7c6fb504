/*
 * Reads the stored goal subscriptions from AppPrefs and keeps only those whose expiry is in the
 * future.
 */
package app.dashboard

import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import java.util.Date
import kotlinx.coroutines.CoroutineScope

// Collects the goal ids of subscriptions that have not expired yet
internal class PurchasedGoalsCoroutine : suspend (CoroutineScope) -> List<String> {

    override suspend fun invoke(scope: CoroutineScope): List<String> {
        // A null subscription list gives an empty list rather than null.
        return AppPrefs.getGoalSubs()?.mapNotNull {
                    val date = AppUtils.parseServerTime(it.expiry)
                    // Dropped if the expiry fails to parse, or if it equals or precedes now,
                    // because after() is strict.
                    if (date != null && date.after(Date())) {
                        it.goalId
                    } else {
                        null
                    }
                } ?: ArrayList<String>()
    }
}
