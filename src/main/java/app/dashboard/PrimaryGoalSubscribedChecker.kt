/*
 * Coroutine task that reports whether the stored primary goal ID is active according to
 * GoalSubscriptionTypesHelper; it returns false when no ID is stored.
 */
package app.dashboard

import app.course.progress.GoalSubscriptionTypesHelper
import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class PrimaryGoalSubscribedChecker : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return AppPrefs.getNorveRaPrimaryGoalId()?.let { GoalSubscriptionTypesHelper.isGoalActive(it) } ?: false
    }
}
