/*
 * Represents the promotions_page_visited event for Firebase only, copying four BoxDimensions
 * values into a Bundle. The init block assigns attributes before filling the bundle. Because
 * bundle has no initializer of its own, init is also what gives it a value.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.BoxDimensions
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class PromotionsPageVisitedEvent(promotionsPageVisitedEventAttributes: BoxDimensions) :
        AnalyticsEvent() {
    
    private var attributes = BoxDimensions()
    
    private var bundle: Bundle
    
    init {
        attributes = promotionsPageVisitedEventAttributes
        bundle = Bundle()
        bundle.run {
            putString("entityId", attributes.width)
            putString("isResultAvailable", attributes.depth)
            putString("entityName", attributes.height)
            putString("category", attributes.color)
        }
    }
    
    override fun getEventName() = "promotions_page_visited"
    
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE
    }
    
    override fun getEntityBundle(): Bundle? {
        return bundle
    }
    
    companion object
}
