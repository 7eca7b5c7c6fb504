/*
 * Returns the ids of goal subscriptions stored in app preferences whose expiry is still in the
 * future.
 */
package app.evmevio

import com.dornerio.tbapp.libs.AppUtils
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

/**
 * Collects the ids of goals whose subscription has not expired yet.
 */
internal class PurchasedGoals : suspend (CoroutineScope) -> List<String> {

    override suspend fun invoke(scope: CoroutineScope): List<String> {
        val goalIds = ArrayList<String>()
        // A null list from prefs skips the loop, so the result is empty.
        AppPrefs.getGoalSubs()?.forEach { goalSubData ->
            val expiryDate = AppUtils.parseServerTime(goalSubData.expiry)
            // Expiries that fail to parse are dropped, and one exactly equal to now counts as
            // expired because after() is strict.
            if (expiryDate != null && expiryDate.after(Date())) {
                // Duplicate goal ids are kept as they appear.
                goalIds.add(goalSubData.goalId)
            }
        }
        return goalIds
    }
}
