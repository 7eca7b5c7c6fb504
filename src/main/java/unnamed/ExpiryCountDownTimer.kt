/*
 * Counts down in one-second steps, publishing formatted remaining time to Compose state; on finish
 * it copies the shared remaining value into state, then resets that value.
 */
package unnamed

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import com.dornerio.tbapp.base.utils.UiUtils
import java.util.concurrent.atomic.AtomicReference

class ExpiryCountDownTimer internal constructor(
    private val timerText: MutableState<String>,
    private val remaining: AtomicReference<Long?>,
    private val timerMillis: MutableState<Long>,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        // Throws if the shared reference still holds null when the timer ends.
        timerMillis.value = remaining.get()!!
        // Reset to 30 minutes
        remaining.set(1800000L)
    }

    override fun onTick(l: Long) {
        timerText.value = UiUtils.formatDuration(l)
    }
}
