/*
 * Logs that payment card details were filled, for Firebase only, through a Bundle built once at
 * construction.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PaymentCardDetailsFilledAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class PaymentCardDetailsFilledEvent(private val attributes: PaymentCardDetailsFilledAttributes) : AnalyticsEvent()  {

    private val bundle: Bundle = Bundle().apply {
        // Joins card type and bank with a spaced hyphen: type debit and bank X give "debit - X".
        // If either part is null, the string template writes the text null in its place.
        putString("medium", "${attributes.ppCardType} - ${attributes.ppCardBank}")
        putString("type", attributes.ppCardType)
    }

    override fun getEventName() = "payment_card_details_filled"

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }
}
