/*
 * Android countdown that ticks once per second. On each tick it passes the remaining time,
 * formatted as hours, minutes and seconds, to setCouponCode with state, and it passes null when
 * the countdown finishes.
 */
package app.coupon

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit

class CountdownTimer internal constructor(
    private val state: MutableState<String?>,
    millis: Long
) : CountDownTimer(millis, 1000L) {
    override fun onFinish() {
        setCouponCode(state, null)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole hours and minutes already counted are subtracted. For example, 3,725,000 ms gives
        // 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, so "01:02:05".
        setCouponCode(
            state,
            String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                ),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished
                    )
                )
            )
        )
    }
}
