/*
 * Builds the purchased_subscription event for FIREBASE only. It copies ten fields of a
 * LearningProgress into a Bundle once at construction: six strings, two doubles (value and amount)
 * and two ints (quantity and duration).
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.LearningProgress
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class PurchasedSubscriptionEvent(purchasedSubscriptionEventAttribute: LearningProgress) : AnalyticsEvent() {


    companion object {
    }
    private var attributes = LearningProgress()
    /**
     * Declared without an initialiser, so it must be assigned during construction. init does this
     * as its last step, and getEntityBundle can only run after construction has finished.
     */
    private var bundle: Bundle

    init {
        attributes = purchasedSubscriptionEventAttribute
        val bundle = Bundle()
        bundle.putString("transaction_id", purchasedSubscriptionEventAttribute.title)
        bundle.putString("coupon", purchasedSubscriptionEventAttribute.subject)
        bundle.putString("currency", purchasedSubscriptionEventAttribute.chapter)
        // The typed put calls fix each key's type, so a reader must fetch value and amount as
        // doubles and quantity and duration as ints.
        bundle.putDouble("value", purchasedSubscriptionEventAttribute.score)
        bundle.putString("productID", purchasedSubscriptionEventAttribute.level)
        bundle.putString("productName", purchasedSubscriptionEventAttribute.source)
        bundle.putString("screen", purchasedSubscriptionEventAttribute.status)
        bundle.putInt("quantity", purchasedSubscriptionEventAttribute.count)
        bundle.putInt("duration", purchasedSubscriptionEventAttribute.index)
        bundle.putDouble("amount", purchasedSubscriptionEventAttribute.ratio)
        this@PurchasedSubscriptionEvent.bundle = bundle
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE

    override fun getEventName(): String = "purchased_subscription"
}
