/*
 * Suspending function object that, when invoked, records the held event name and value through
 * AppPrefs; the scope argument is unused.
 */
package app.dashboard

import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class ExamEventNotificationSetter(
    private val eventName: String,
    private val eventValue: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppPrefs.addExamEventNotification(eventName, eventValue)
    }
}
