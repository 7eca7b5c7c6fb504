package events

import android.os.Bundle
import app.analytics.TransactionDetails
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * A current-affairs card opened in another language. The caller fills TransactionDetails: currency
 * is the section, amount the previous language, orderNumber the title, paymentId the date, message
 * the new language, and status Failed when the card has no translation.
 */
class NewsCardOpenEvent(attributes: TransactionDetails) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("section", attributes.currency)
        putString("previousLanguage", attributes.amount)
        putString("title", attributes.orderNumber)
        putString("date", attributes.paymentId)
        putString("language", attributes.message)
        putString("status", attributes.status.name)
    }

    override fun getEventName(): String = "news_card_opened"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
