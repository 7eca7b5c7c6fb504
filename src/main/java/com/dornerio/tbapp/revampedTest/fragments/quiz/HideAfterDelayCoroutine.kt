/*
 * Suspending block that waits five seconds and then sets the given view to GONE, for launching
 * inside a coroutine scope.
 */
package com.dornerio.tbapp.revampedTest.fragments.quiz

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HideAfterDelayCoroutine(
    private val view: View
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000)
        view.visibility = View.GONE
    }
}
