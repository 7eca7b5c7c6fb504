/*
 * Reads goal subscriptions from app preferences and returns the ids still active, using no
 * repository.
 */
package app.testpromotion

import com.dornerio.tbapp.libs.AppUtils
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class PurchasedGoalsSuspend : suspend (CoroutineScope) -> List<String> {
    // Collects the goal ids whose subscription has not expired yet
    override suspend fun invoke(scope: CoroutineScope): List<String> {
        val purchasedGoals = arrayListOf<String>()

        // No stored subscriptions yields an empty list.
        AppPrefs.goalSubs?.forEach {
            val date = AppUtils.parseServerTime(it.expiry)
            // A null parsed date is skipped; after() is strict, so an expiry exactly at the
            // current instant is dropped.
            if (date != null && date.after(Date()))
                purchasedGoals.add(it.goalId)
        }

        return purchasedGoals
    }
}
