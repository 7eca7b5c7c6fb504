/*
 * Wraps a payment order as a Branch-only event named after Branch's standard INITIATE_PURCHASE
 * constant, and leaves bundle building to the base class.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PaymentOrder
import com.dornerio.tbapp.analytics.AnalyticsRouter
import io.branch.referral.util.BRANCH_STANDARD_EVENT

class InitiatePurchaseEvent(val initiatePurchaseEventAttributes: PaymentOrder): AnalyticsEvent() {

    private val items  = initiatePurchaseEventAttributes.items

    override fun getEventName(): String = BRANCH_STANDARD_EVENT.INITIATE_PURCHASE.name

    override fun toBundle(): Bundle {
        val bundle = super.toBundle()
        return bundle
    }

    /**
     * Every provider except BRANCH, null included, is refused.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?) = when(provider) {
        AnalyticsRouter.AnalyticsProvider.BRANCH -> true
        else -> false
    }
}
