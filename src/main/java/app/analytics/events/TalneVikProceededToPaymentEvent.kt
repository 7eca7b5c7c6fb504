/*
 * Produces the talnevik_proceeded_to_payment event from a TestResultEventState for Firebase,
 * WebEngage and Branch. The constructor fills a Bundle once, and getAttributes rebuilds on each
 * call a map with the same eleven keys read from the same properties; getWebEngageAttributes
 * returns that map. Because the Bundle is a snapshot and the map reads the stored object later, if
 * the attributes change after construction only the map sees the new values.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.TestResultEventState
import com.dornerio.tbapp.analytics.AnalyticsRouter

class TalneVikProceededToPaymentEvent(private var talneVikProceededToPaymentEventAttributes: TestResultEventState) : AnalyticsEvent() {

    private var bundle = Bundle()
    private val eventName = "talnevik_proceeded_to_payment"

    init {
        val args = Bundle()
        // Each key reads the property beside it, e.g. productID from testName and productName from
        // testId; the pairing in getAttributes must match key for key so both payloads agree.
        args.putString("productID", talneVikProceededToPaymentEventAttributes.testName)
        args.putString("productName", talneVikProceededToPaymentEventAttributes.testId)
        // productCost, payableAmount and discountAmount are stored as Ints and couponApplied as a
        // Boolean, taken from questionCount, score, durationSec and isCompleted.
        args.putInt("productCost", talneVikProceededToPaymentEventAttributes.questionCount)
        args.putInt("payableAmount", talneVikProceededToPaymentEventAttributes.score)
        args.putBoolean("couponApplied", talneVikProceededToPaymentEventAttributes.isCompleted)
        args.putString("couponCode", talneVikProceededToPaymentEventAttributes.referrer)
        args.putInt("discountAmount", talneVikProceededToPaymentEventAttributes.durationSec)
        args.putString("referrer", talneVikProceededToPaymentEventAttributes.screen)
        args.putString("userType", talneVikProceededToPaymentEventAttributes.subject)
        args.putString("screen", talneVikProceededToPaymentEventAttributes.type)
        args.putString("type", talneVikProceededToPaymentEventAttributes.userType)

        bundle = args

    }

    override fun getEventName(): String {
        return eventName
    }
    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // Null or any provider outside these three returns false.
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE || provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE || provider == AnalyticsRouter.AnalyticsProvider.BRANCH
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // Replaces the inherited map with an empty one, then refills it in the same order as the
        // Bundle.
        map = hashMapOf()
        putAttribute("productID", talneVikProceededToPaymentEventAttributes.testName)
        putAttribute("productName", talneVikProceededToPaymentEventAttributes.testId)
        putAttribute("productCost", talneVikProceededToPaymentEventAttributes.questionCount)
        putAttribute("payableAmount", talneVikProceededToPaymentEventAttributes.score)
        putAttribute("couponApplied", talneVikProceededToPaymentEventAttributes.isCompleted)
        putAttribute("couponCode", talneVikProceededToPaymentEventAttributes.referrer)
        putAttribute("discountAmount", talneVikProceededToPaymentEventAttributes.durationSec)
        putAttribute("referrer", talneVikProceededToPaymentEventAttributes.screen)
        putAttribute("userType", talneVikProceededToPaymentEventAttributes.subject)
        putAttribute("screen", talneVikProceededToPaymentEventAttributes.type)
        putAttribute("type", talneVikProceededToPaymentEventAttributes.userType)
        return map
    }

}
