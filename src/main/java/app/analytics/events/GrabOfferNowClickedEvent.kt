/*
 * Defines the grab_offer_now_clicked event, sent only to WebEngage, from a ComparisonItemData. It
 * overrides no bundle; getAttributes builds a fresh map of screen, click text, discount price and
 * price, and getWebEngageAttributes returns that map cast.
 */
package app.analytics.events

import app.analytics.ComparisonItemData
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class GrabOfferNowClickedEvent(attributes: ComparisonItemData) : AnalyticsEvent7() {

    private val attributes = attributes

    override fun getAttributes(): HashMap<*, *> {
        map = hashMapOf()
        putAttribute(
            "screen",
            this.attributes.screen
        )
        putAttribute(
            "clickText",
            this.attributes.clickText
        )
        putAttribute(
            EVENT_ATTR_DISCOUNT_PRICE,
            this.attributes.discountPrice
        )
        putAttribute(
            EVENT_ATTR_PRICE,
            this.attributes.price
        )

        return map
    }

    override fun getEventName(): String {
        return "grab_offer_now_clicked"
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }
    companion object GrabOfferCompanion {

        /**
         * These key constants are public in the companion, so other code can reference the same
         * attribute names this map uses.
         */
        const val EVENT_ATTR_DISCOUNT_PRICE = "discountPrice"
        const val EVENT_ATTR_PRICE = "price"

    }

}
