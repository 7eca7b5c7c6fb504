package com.dornerio.tbapp.revampedTest.fragments.test

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Hides the given view four seconds after being launched
class HideAfterDelay(private val view: View) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs inside the caller's scope, so cancelling that scope within the delay keeps the view
     * visible.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(4000)
        view.visibility = View.INVISIBLE
    }
}
