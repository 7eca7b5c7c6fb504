/*
 * Counts down to a fixed date by rewriting a Compose string state about once per second through
 * writeTimerValue, so composables reading it recompose.
 */
package app.pass.offer

import androidx.compose.runtime.MutableState
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Refreshes the HH:MM:SS text of the time left until [date] once a second.
internal class CountdownTicker(
    private val date: Date,
    private val timerState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first write comes after one second, and the state keeps its initial text until then.
        delay(1000)
        // Loops until the coroutine is cancelled, which happens at a delay call.
        while (true) {
            val current = System.currentTimeMillis()
            val millisUntilFinished: Long = date.getTime() - current
            // Example: 3,725,000 ms left gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, so the
            // text is "01:02:05".
            writeTimerValue(
                timerState,
                String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished,
                    ) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(
                        millisUntilFinished,
                    ) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                ),
            )
            delay(1000)
        }
    }
}
