/*
 * Suspend block that waits 300 ms, then launches a separate coroutine in the held scope that
 * scrolls the state 1000 pixels down.
 */
package com.dornerio.tbapp.userprofile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.ScrollState

class ScrollToDownDelay(private val scope: CoroutineScope, private val pass: ScrollState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(300)
        // The scroll runs in scope, not here, so cancelling this block after the delay does not
        // stop it.
        scope.launch(block = ScrollToDownAction(pass))
    }
}
