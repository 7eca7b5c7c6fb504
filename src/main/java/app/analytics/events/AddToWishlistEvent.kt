package app.analytics.events

import app.analytics.OrderDraft
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import io.branch.referral.util.BRANCH_STANDARD_EVENT

/**
 * Branch-only event for a course put on the wishlist; AnalyticsTracker reads the draft through
 * addToWishlistAttributes.
 */
class AddToWishlistEvent(val addToWishlistAttributes: OrderDraft) : AnalyticsEvent() {

    override fun getEventName(): String = BRANCH_STANDARD_EVENT.ADD_TO_WISHLIST.name

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.BRANCH
}
