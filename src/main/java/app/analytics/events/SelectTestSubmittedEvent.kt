/*
 * Represents the select_test_submitted event, accepted only by Firebase. Eight ShippingAddress
 * fields are copied into one Bundle, and getEntityBundle returns that same bundle each time.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ShippingAddress
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class SelectTestSubmittedEvent(selectTestSubmittedAttributes: ShippingAddress) :
    AnalyticsEvent() {
    
    private var attributes = ShippingAddress()
    
    init {
        this@SelectTestSubmittedEvent.attributes = selectTestSubmittedAttributes
    }
    
    private var bundle = Bundle()
    
    /**
     * Must stay after the init that assigns attributes, because initializers run top to bottom;
     * moved above it, this block would fill the bundle from the empty default ShippingAddress.
     */
    init {
        bundle = Bundle()
        bundle.run {
            putString("entityID", attributes.recipientEmail)
            putString("productID", attributes.recipientName)
            putString("type", attributes.street)
            putString("screen", attributes.recipientPhone)
            putString("clickText", attributes.postcode)
            putString("productName", attributes.nation)
            putString("target", attributes.region)
            putString("entityName", attributes.town)
        }
    }
    
    override fun getEventName() = "select_test_submitted"
    
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE
    }
    
    override fun getEntityBundle(): Bundle? {
        return bundle
    }
    
    companion object
}
