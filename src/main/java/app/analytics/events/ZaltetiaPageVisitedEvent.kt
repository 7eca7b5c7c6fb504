/*
 * Defines the Zaltetia page-visited event, which keeps the given attributes and builds attribute
 * maps from productID, productName and screen on demand. The two map getters differ only in
 * productType, which getAttributes copies from the attributes. No Bundle getter is overridden.
 */
package app.analytics.events

import app.analytics.ZalteTiaPageVisitedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class ZaltetiaPageVisitedEvent(attributes: ZalteTiaPageVisitedEventAttributes): AnalyticsEvent() {

    private var attributes = ZalteTiaPageVisitedEventAttributes()
    private val eventName = "zaltetia_page_visited"

    init {
        // The right-hand side is the constructor parameter, which shadows the property of the same
        // name.
        this.attributes = attributes
    }

    override fun getEventName(): String = eventName

    /**
     * The WebEngage map always sends productType as "Zaltetia", whatever value the attributes
     * hold.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // Both getters assign a fresh map to the shared field, so calling one after the other
        // rebuilds it rather than merging keys.
        map = HashMap()
        putAttribute("productID", attributes.productID)
        putAttribute("productName", attributes.productName)
        putAttribute("screen", attributes.screen)
        putAttribute("productType", "Zaltetia")
        return map as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("productID", attributes.productID)
        putAttribute("productName", attributes.productName)
        putAttribute("screen", attributes.screen)
        putAttribute("productType", attributes.productType)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // Only Branch; null and every other provider, WebEngage included, get false.
        return  provider == AnalyticsRouter.AnalyticsProvider.BRANCH
    }

    companion object
}
