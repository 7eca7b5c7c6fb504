/*
 * When invoked, writes the enrolled flag given at construction into AppPrefs; the scope argument
 * is unused.
 */
package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope
import app.prefs.AppPrefs

internal class SaveMivoRaEnrolledCoroutine(
    private val enrolled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppPrefs.setMivoRaEnrolled(enrolled)
    }
}
