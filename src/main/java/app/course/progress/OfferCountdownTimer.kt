/*
 * Counts an offer down on a TextView, ticking every second and showing the offer-ended string when
 * time runs out. The total duration fixes the format: hours, minutes and seconds under three days,
 * whole days otherwise.
 */
package app.course.progress

import android.os.CountDownTimer
import android.widget.TextView
import com.dornerio.tbapp.resource_module.R
import java.util.concurrent.TimeUnit

class OfferCountdownTimer(private val duration: Long, private val textView: TextView) :
    CountDownTimer(duration, 1000) {

    override fun onFinish() {
        val resources = textView.context
        textView.setText(resources.getString(R.string.offer_ended))
    }

    override fun onTick(millisUntilFinished: Long) {
        // Offers shorter than three days show hours, minutes and seconds
        if (duration < 259200000) {
            // Minutes and seconds are remainders after whole hours and minutes, e.g. 3,725,000 ms
            // shows 01:02:05 Left; hours are not capped, so they can pass 24.
            val hms = "%02d:%02d:%02d Left".format(
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                ),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
            )

            textView.text = " $hms"
        } else {
            val hms = "%2d Days Left".format(
                TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            )
            textView.text = "$hms"
        }
    }

}
