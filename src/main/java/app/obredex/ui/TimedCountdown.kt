/*
 * Runs a countdown that ticks every 1000 ms and writes the formatted remaining time into offerText
 * on each tick. When it finishes it sets expiry to expiryOnFinish, so Compose code reading either
 * state sees the change.
 */
package app.obredex.ui

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import com.dornerio.tbapp.base.utils.UiUtils

class TimedCountdown(
    private val offerText: MutableState<String>,
    private val expiryOnFinish: Long,
    private val expiry: MutableState<Long>,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        expiry.value = expiryOnFinish
    }

    override fun onTick(millisUntilFinished: Long) {
        offerText.value = UiUtils.formatDuration(millisUntilFinished)
    }
}
