/*
 * Builds zaltetia_proceeded_to_payment for Firebase, WebEngage and Branch from
 * LessonProgressAttributes. The constructor fills a Bundle with nine entries of mixed types.
 * getAttributes rebuilds the inherited map with the same nine keys on each call, and
 * getWebEngageAttributes returns that map. The Bundle is fixed at construction while the map
 * rereads the attributes on each call, so if the attributes object changes afterwards, only the
 * map shows it.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.LessonProgressAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class ZaltetiaProceededToPaymentEvent(zalteTiaProceededToPaymentEventAttributes: LessonProgressAttributes) :
    AnalyticsEvent() {
    private var attributes = LessonProgressAttributes()
    private var bundle = Bundle()
    private val eventName = "zaltetia_proceeded_to_payment"

    init {
        attributes = zalteTiaProceededToPaymentEventAttributes
        // Types follow the source fields: score, totalCount and progress go in as ints,
        // isCompleted as a boolean and the rest as strings. Readers must use the matching typed
        // getters.
        bundle = Bundle().apply {
            putString("productID", attributes.title)
            putString("productName", attributes.subtitle)
            putInt("productCost", attributes.score)
            putInt("payableAmount", attributes.totalCount)
            putBoolean("couponApplied", attributes.isCompleted)
            putString("couponCode", attributes.message)
            putInt("discountAmount", attributes.progress)
            putString("goalID", attributes.status)
            putString("goalName", attributes.type)
        }
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?>? {
        // This local shadows the attributes field and holds only the map that getAttributes
        // returns; the cast passes it through unchanged.
        val attributes = getAttributes()
        return attributes as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // A new HashMap per call means each result carries exactly these nine keys.
        map = HashMap()
        putAttribute("productID", this.attributes.title)
        putAttribute("productName", this.attributes.subtitle)
        putAttribute("productCost", this.attributes.score)
        putAttribute("payableAmount", this.attributes.totalCount)
        putAttribute("couponApplied", this.attributes.isCompleted)
        putAttribute("couponCode", this.attributes.message)
        putAttribute("discountAmount", this.attributes.progress)
        putAttribute("goalID", this.attributes.status)
        putAttribute("goalName", this.attributes.type)
        return map
    }

    /**
     * Null and any provider outside these three return false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.BRANCH -> true
            else -> false
        }
    }
}
