/*
 * Declares what a referral screen offers: an activity check, showing or updating the mixed list,
 * and reminder or conversion feedback, typed to ConversionListener.
 */
package referral2

import com.dornerio.tbapp.base_question.QuestionView
import com.dornerio.tbapp.models.referral.Conversion

interface ReferralView : QuestionView<ConversionListener> {
    fun isActive(): Boolean
    fun showItems(items: ArrayList<Any>)
    fun updateItems(items: ArrayList<Any>)
    fun showReminderSent(conversion: Conversion)
    fun showConversionDetails(conversion: Conversion)
}
