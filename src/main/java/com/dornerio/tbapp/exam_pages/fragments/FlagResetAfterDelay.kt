/*
 * Hides the shared flag three seconds after invocation, but only if it was already true when
 * invoked; otherwise it returns immediately.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class FlagResetAfterDelay(
    private val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visible.value) {
            delay(3000L)
            visible.value = false
        }
    }
}
