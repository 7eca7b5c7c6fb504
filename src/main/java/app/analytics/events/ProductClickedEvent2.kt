/*
 * Reports a product click as "product_clicked" from a ScoreEventAttributes. The constructor copies
 * six strings and one Int into a Bundle, and getWebEngageAttributes builds a map with the same
 * seven keys from the stored attributes. There is no getAttributes override here; the map is built
 * inside getWebEngageAttributes itself. isSupportedBy accepts FIREBASE and WEB_ENGAGE.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ScoreEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class ProductClickedEvent2(productClickedAttributes: ScoreEventAttributes) : AnalyticsEvent7() {

    private val eventName = EVENT_NAME
    private var clickedAttributes = ScoreEventAttributes()
    private var bundle = Bundle()

    init {
        clickedAttributes = productClickedAttributes
        val bundle = Bundle()
        bundle.putString("screen", productClickedAttributes.pincode)
        bundle.putString("entityID", productClickedAttributes.state)
        bundle.putString("entityName", productClickedAttributes.country)
        bundle.putString("category", productClickedAttributes.phoneNumber)
        bundle.putString("productType", productClickedAttributes.city)
        bundle.putString("clickText", productClickedAttributes.emailAddress)
        // "position" is the only non-string entry and is stored with putInt from attemptCount. For
        // example, an attemptCount of 3 is stored as the Int 3, not as the string "3".
        bundle.putInt("position", productClickedAttributes.attemptCount)
        this.bundle = bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * Replaces the inherited map before filling it, so repeated calls carry no keys over. The cast
     * to HashMap<String, Any> is unchecked and returns the same map object that was just filled.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        attributes = HashMap()

        putAttribute("screen", clickedAttributes.pincode)
        putAttribute("entityID", clickedAttributes.state)
        putAttribute("entityName", clickedAttributes.country)
        putAttribute("category", clickedAttributes.phoneNumber)
        putAttribute("productType", clickedAttributes.city)
        putAttribute("position", clickedAttributes.attemptCount)
        putAttribute("clickText", clickedAttributes.emailAddress)
        return attributes as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    companion object {
        const val EVENT_NAME = "product_clicked"
    }
}
