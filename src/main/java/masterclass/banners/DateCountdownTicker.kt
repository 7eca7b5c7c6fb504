/*
 * Implements a suspend function type, so it can be run wherever a coroutine block taking a scope
 * is expected. It reads and writes the two MutableState values it shares with its caller, and the
 * caller ends the loop by setting date to null.
 */
package masterclass.banners

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.Date
import java.util.concurrent.TimeUnit

// Refreshes the remaining-time text every second while a date is set
internal class DateCountdownTicker(
    private val date: MutableState<Date?>,
    private val text: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (date.value != null) {
            val diff = date.value!!.time - System.currentTimeMillis()
            // Worked example: diff 3,725,000 ms gives hours 1, minutes 62−60=2 and seconds
            // 3725−3720=5, so the text is "01:02:05". Hours do not wrap at 24. A past date yields
            // "" but keeps looping.
            text.value = if (diff > 0)
                "%02d:%02d:%02d".format(
                    TimeUnit.MILLISECONDS.toHours(diff),
                    TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(diff)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(diff) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(diff)
                    )
                )
            else ""
            // Also a cancellation point: cancelling the running coroutine stops the loop here.
            delay(1000)
        }
    }
}
