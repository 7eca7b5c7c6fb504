/*
 * Coroutine task that passes the given fingerprint, which may be null, to
 * AppPrefs.saveSimplBnplFingerprint when invoked.
 */
package app.dashboard

import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class BnplFingerprintSaver(private val fingerprint: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AppPrefs.saveSimplBnplFingerprint(fingerprint)
}
