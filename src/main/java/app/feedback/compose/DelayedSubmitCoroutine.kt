package app.feedback.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.foundation.relocation.BringIntoViewRequester

/**
 * Waits 300 ms, then brings the requester's item into view
 */
internal class DelayedSubmitCoroutine(private val submission: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the call on the submission state only runs if the coroutine survives
     * the 300 ms delay.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        submission.bringIntoView()
    }
}
