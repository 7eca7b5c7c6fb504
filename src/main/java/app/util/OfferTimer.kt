/*
 * Formats live-class status strings and runs a countdown for an offer shown in a TextView. The
 * companion parses server time strings through `AppUtils` and compares millisecond values. An
 * `OfferTimer` instance holds at most one `OfferCountDownTimer`, which rewrites the text every
 * second and shows the ended message when it finishes.
 */
package app.util

import android.content.res.Resources
import android.os.CountDownTimer
import android.widget.TextView
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.resource_module.R
import java.util.Date
import java.util.concurrent.TimeUnit

class OfferTimer {

    private var timer: CountDownTimer? = null

    companion object LiveTimeFormatter {
        fun formatLiveStatus(
            resources: Resources,
            curTime: String,
            startTime: String,
            duration: Long
        ): String {

            // The raw duration is divided by 1,000,000 before it is added to the start time as
            // milliseconds.
            val durationInMillis = duration / 1000000
            val curMillis = AppUtils.parseServerTime(curTime).time
            val startTimeMillis = AppUtils.parseServerTime(startTime).time

            val millisBetween =
                AppUtils.millisBetween(AppUtils.parseServerTime(startTime), AppUtils.parseServerTime(curTime))

            // The checks run in order: live, then expired, then starting within one hour
            // (3,600,000 ms). For example, a start 30 minutes ahead gives 1,800,000 < 3,600,000,
            // so the result is "live_in_x_time". Only the final fallback is a formatted day
            // string; the others are fixed keys.
            if (millisBetween < 0 && startTimeMillis + durationInMillis > curMillis) {
                return "live_now"
            } else if (startTimeMillis + durationInMillis < curMillis) {
                return "live_class_expired"
            } else if (startTimeMillis - curMillis < 3600000) {
                return "live_in_x_time"
            }

            return DateUtils2.formatRelativeDay(resources, startTime)

        }

        fun getTimeDifference(startTime: String, curTime: String): Long {
            val start = AppUtils.parseServerTime(startTime)
            val end = AppUtils.parseServerTime(curTime)
            return AppUtils.millisBetween(start, end).toLong()
        }
    }

    fun start(textView: TextView, endTime: Date, curTime: Date) {
        val expiry = endTime.time
        val current = curTime.time
        val diff = expiry - current
        // The timer is created only once, so later calls with new dates have no effect while the
        // first timer exists.
        if (timer == null) {
            timer = OfferCountDownTimer(diff, textView)
            timer?.start()
        }
    }

    class OfferCountDownTimer(
        private val diff: Long,
        private val textView: TextView
    ) : CountDownTimer(diff, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // The format depends on the initial diff, not on the time left. A timer started at 100
            // hours keeps the days format and shows " 2 Days" at 50 hours left.
            if (diff < 72 * 60 * 60 * 1000) {
                // Each field subtracts the larger units already counted. For example, 3,725,000 ms
                // gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown as
                // 01:02:05.
                val text: String = String.format(
                    "%02d:%02d:%02d Left, Hurry up",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )

                textView.text = " $text"
            } else {
                val text: String = String.format(
                    "%2d Days Left, Hurry up",
                    TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                )
                textView.text = "$text"
            }
        }

        override fun onFinish() {
            // The ended text comes from the view's own context, so it follows the app's current
            // resources.
            textView.text = textView.context.getString(R.string.offer_ended)
        }
    }
}
