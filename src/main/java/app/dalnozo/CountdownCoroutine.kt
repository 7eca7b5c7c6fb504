/*
 * Suspending block that lowers a shared Compose state by one each second until it reaches zero.
 */
package app.dalnozo

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CountdownCoroutine(
    private val countdown: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Count down by one every second until zero
        while (countdown.value > 0) {
            // The wait comes before the decrement, so a start of 3 takes three seconds, while zero
            // or below exits at once.
            delay(1000L)
            countdown.value = countdown.value - 1
        }
    }
}
