package app.qna.composables

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Hides the reach-out flag five seconds after it was shown
internal class HideAfterDelayCoroutine(
    private val showReachOutFlag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is cleared after 5000 ms; if the scope is cancelled first, the delay throws and
        // the flag stays set.
        delay(5000L)
        showReachOutFlag.value = false
    }
}
