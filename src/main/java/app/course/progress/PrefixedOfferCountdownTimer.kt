/*
 * Counts an offer down on a TextView each second and shows the offer-ended string at the end.
 * Under three days the hours, minutes and seconds are wrapped in a caller-given prefix and suffix.
 */
package app.course.progress

import android.os.CountDownTimer
import android.widget.TextView
import com.dornerio.tbapp.resource_module.R
import java.util.concurrent.TimeUnit

class PrefixedOfferCountdownTimer(private val duration: Long,
                                  private val prefix: String,
                                  private val suffix: String,
                                  private val textView: TextView) :
    CountDownTimer(duration, 1000) {

    override fun onFinish() {
        val resources = textView.context
        textView.setText(resources.getString(R.string.offer_ended))
    }

    override fun onTick(millisUntilFinished: Long) {
        // Offers shorter than three days show hours, minutes and seconds
        if (duration < 259200000) {
            // Prefix and suffix become part of the format string, so any % in them is read as a
            // specifier; e.g. 90,061,000 ms with prefix Ends in shows Ends in 25:01:01 followed by
            // the suffix.
            val hms = "$prefix %02d:%02d:%02d $suffix".format(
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
            // Longer offers ignore prefix and suffix and show only whole days, padded to width 2.
            val hms = "%2d Days Left".format(
                TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            )
            textView.text = "$hms"
        }
    }

}
