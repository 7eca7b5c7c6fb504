package com.dornerio.tbapp.userprofile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.`t2$g`

/**
 * Calls submitter.a() after 300 ms; cancelling the coroutine during the delay skips it.
 */
class DelayedSubmitAction(private val submitter: `t2$g`) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(300)
        submitter.a()
    }
}
