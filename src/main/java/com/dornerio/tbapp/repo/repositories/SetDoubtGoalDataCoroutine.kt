/*
 * Saves the doubt-goal bundle given at construction into AppPrefs, packaged as a suspend function
 * object that takes a CoroutineScope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.bundles.activities.DoubtGoalBundle
import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

class SetDoubtGoalDataCoroutine(private val bundle: DoubtGoalBundle) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is never read, so the save runs in whatever coroutine context the caller invokes
     * this from.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AppPrefs.saveDoubtGoalData(bundle)
    }
}
