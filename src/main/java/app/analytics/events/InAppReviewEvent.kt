/*
 * Reports an in-app review as the "in_app_review" event built from a ContactCard. The card is kept
 * and read again each time attributes are requested: getAttributes rebuilds the inherited
 * attribute map from three of its fields. getEventAttributes, getBranchAttributes and
 * getWebEngageAttributes all return the map built by that call. isSupportedBy accepts four
 * providers.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ContactCard
import com.dornerio.tbapp.analytics.AnalyticsRouter

class InAppReviewEvent(inAppReviewEventAttributes: ContactCard) : AnalyticsEvent7() {

    private var reviewAttributes = ContactCard()

    init {
        reviewAttributes = inAppReviewEventAttributes
    }

    /**
     * Adds nothing to the base Bundle and returns super.toBundle() unchanged.
     */
    override fun toBundle(): Bundle {
        val bundle = super.toBundle()

        return bundle
    }

    override fun getEventName(): String {
        return EVENT_NAME
    }

    override fun getEventAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getBranchAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    /**
     * Assigns a new HashMap before the puts, so calls do not accumulate entries; calling it twice
     * yields two separate maps keyed by "testName", "sid" and "activeTargets".
     */
    override fun getAttributes(): HashMap<*, *> {
        attributes = HashMap()
        putAttribute("testName", reviewAttributes.phone)
        putAttribute("sid", reviewAttributes.name)
        putAttribute("activeTargets", reviewAttributes.address)
        return attributes
    }

    /**
     * Only WEB_ENGAGE, MIX_PANEL, FB and INTERCOM return true; FIREBASE, any other provider and
     * null all fall to false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> true
            AnalyticsRouter.AnalyticsProvider.MIX_PANEL -> true
            AnalyticsRouter.AnalyticsProvider.FB -> true
            AnalyticsRouter.AnalyticsProvider.INTERCOM -> true
            else -> false
        }
    }

    companion object {
        const val EVENT_NAME = "in_app_review"
    }
}
