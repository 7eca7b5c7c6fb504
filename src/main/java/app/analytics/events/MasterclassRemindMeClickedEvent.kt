/*
 * Builds the masterclass_remind_me_clicked event for both Firebase and WebEngage from one
 * DetailPageText. The constructor fills a Bundle for Firebase. getAttributes rebuilds the
 * inherited map with the same ten keys and values on every call, and getWebEngageAttributes
 * returns that map. Both paths compute screen through MasterclassFilters.appendZaltetiaSuffix from
 * the event name and the discount field, so the two outputs agree as long as that call returns the
 * same result each time.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.DetailPageText
import app.exam.MasterclassFilters
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class MasterclassRemindMeClickedEvent(attributes: DetailPageText) : AnalyticsEvent() {
    private val attributes: DetailPageText
    private var bundle = Bundle()
    private val eventName = "masterclass_remind_me_clicked"

    init {
        this.attributes = attributes
        bundle = Bundle().apply {
            putString("productID", attributes.tagline)
            // screen is derived rather than copied: it is the helper's result for the event name
            // and discount.
            putString("screen", MasterclassFilters.appendZaltetiaSuffix(eventName, attributes.discount))
            putString("productName", attributes.badge)
            putString("target", attributes.caption)
            putString("entityName", attributes.price)
            putString("entityID", attributes.heroImage)
            putString("category", attributes.headline)
            putString("groupTagID", attributes.ctaLabel)
            putString("groupTagName", attributes.ctaUrl)
            putString("goalID", attributes.legal)
        }
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * The map comes from getAttributes, which assigns a new HashMap before filling it, so each
     * call gets a newly built map.
     */
    override fun getWebEngageAttributes(): HashMap<String?, Any?>? {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *>? {
        // Assigning a new HashMap before the putAttribute calls starts each call from an empty
        // map. The keys and values match the Bundle built in init.
        map = HashMap()
        putAttribute("productID", this.attributes.tagline)
        putAttribute("screen", MasterclassFilters.appendZaltetiaSuffix(eventName, this.attributes.discount))
        putAttribute("productName", this.attributes.badge)
        putAttribute("target", this.attributes.caption)
        putAttribute("entityName", this.attributes.price)
        putAttribute("entityID", this.attributes.heroImage)
        putAttribute("category", this.attributes.headline)
        putAttribute("groupTagID", this.attributes.ctaLabel)
        putAttribute("groupTagName", this.attributes.ctaUrl)
        putAttribute("goalID", this.attributes.legal)
        return map
    }

    /**
     * Returns true for FIREBASE and WEB_ENGAGE, and false for null or anything else.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }
}
