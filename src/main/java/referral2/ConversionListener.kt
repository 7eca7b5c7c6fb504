/*
 * Extends RetryView with a callback for a reminder tap on a Conversion.
 */
package referral2

import com.dornerio.tbapp.base_question.RetryView
import com.dornerio.tbapp.models.referral.Conversion

interface ConversionListener : RetryView {
    fun onRemindClicked(conversion: Conversion)
}
