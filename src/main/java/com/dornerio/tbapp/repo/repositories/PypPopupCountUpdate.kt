/*
 * A suspend function object that ignores its scope and calls
 * AppPrefs.incrementTalneVikPypGlobalCount once per invocation.
 */
package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

class PypPopupCountUpdate : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope){
        AppPrefs.incrementTalneVikPypGlobalCount()
    }
}
