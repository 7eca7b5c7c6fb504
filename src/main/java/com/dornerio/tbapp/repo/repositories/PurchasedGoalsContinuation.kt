/*
 * Collects the goal ids of stored subscriptions whose expiry is still in the future. As a suspend
 * function object, it can be passed to coroutine builders.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.libs.AppUtils
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class PurchasedGoalsContinuation : suspend (CoroutineScope) -> List<String> {

    // Ids of the goals whose subscription has not expired yet
    override suspend fun invoke(scope: CoroutineScope): List<String> {
        val ids: MutableList<String> = mutableListOf()

        val goalSubs = AppPrefs.goalSubs

        goalSubs?.forEach{ subscription ->
            val date = AppUtils.parseServerTime(subscription.expiry)
            // An expiry that fails to parse (null) drops the subscription. Because after is
            // strict, an expiry equal to now also counts as ended.
            if((date != null) && date.after(Date())){
                ids.add(subscription.goalId)
            }
        }

        return ids
    }
}
