/*
 * Returns the goal IDs of stored goal subscriptions whose server-time expiry is still in the
 * future, or an empty list when none are stored.
 */
package app.evmevio

import app.prefs.AppPrefs
import com.dornerio.tbapp.libs.AppUtils
import kotlinx.coroutines.CoroutineScope
import java.util.Date

class ActiveGoalIdsFetch : suspend (CoroutineScope) -> List<String> {

    override suspend operator fun invoke(scope: CoroutineScope): List<String> =
        AppPrefs.getGoalSubs()?.mapNotNull { goal ->
            val maybeDate = AppUtils.parseServerTime(goal.expiry)
            val now = Date()
            // An expiry that fails to parse counts as expired, so that goal is dropped.
            if (maybeDate != null && maybeDate.after(now)) {
                goal.goalId
            } else {
                null
            }
        } ?: listOf()
}
