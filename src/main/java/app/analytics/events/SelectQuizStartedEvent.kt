/*
 * Describes the select-quiz-started event, sent to Firebase only. At construction, nine string
 * fields of the given OrderInfo are copied into a Bundle, which getEntityBundle returns unchanged.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.OrderInfo
import com.dornerio.tbapp.analytics.AnalyticsRouter

class SelectQuizStartedEvent(selectQuizStartedAttributes: OrderInfo) : AnalyticsEvent() {

    private var attributes = OrderInfo()
    private val eventName = "select_quiz_started"
    /**
     * Each OrderInfo field goes under the key on its line. For example, status is stored as
     * entityID, currency as productName and channel as tabName, so readers of the Bundle must use
     * these key names.
     */
    private val bundle = Bundle().apply {
        putString("entityID", selectQuizStartedAttributes.status)
        putString("productID", selectQuizStartedAttributes.orderNumber)
        putString("type", selectQuizStartedAttributes.billingAddress)
        putString("screen", selectQuizStartedAttributes.trackingCode)
        putString("clickText", selectQuizStartedAttributes.total)
        putString("productName", selectQuizStartedAttributes.currency)
        putString("target", selectQuizStartedAttributes.notes)
        putString("entityName", selectQuizStartedAttributes.deliveryDate)
        putString("tabName", selectQuizStartedAttributes.channel)
    }

    init {
        attributes = selectQuizStartedAttributes
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = eventName

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    companion object
}
