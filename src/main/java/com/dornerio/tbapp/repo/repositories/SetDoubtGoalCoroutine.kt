/*
 * Invoked as a suspend function of CoroutineScope, it saves the bundle to AppPrefs in the caller's
 * coroutine context, with no dispatcher switch.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

// Persists the selected doubt goal.
internal class SetDoubtGoalCoroutine(
    private val data: DoubtGoalBundle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppPrefs.saveDoubtGoalData(data)
    }
}
