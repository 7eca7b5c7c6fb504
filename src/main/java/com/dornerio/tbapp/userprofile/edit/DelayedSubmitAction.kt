package com.dornerio.tbapp.userprofile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.foundation.relocation.BringIntoViewRequester

/**
 * Calls submitter.bringIntoView() after 300 ms; cancelling the coroutine during the delay skips it.
 */
class DelayedSubmitAction(private val submitter: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(300)
        submitter.bringIntoView()
    }
}
