/*
 * Represents the category_page_visited event, carrying a super group name and ID to Firebase and
 * WebEngage. The Firebase bundle is filled once at construction and reused, while getAttributes
 * rebuilds the inherited map on each call and getWebEngageAttributes returns that map through a
 * cast.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.CategoryPageVisitedAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CategoryPageVisitedEvent(private val attributes: CategoryPageVisitedAttributes) :
    AnalyticsEvent() {
    
    private var bundle = Bundle()
    
    init {
        bundle = Bundle()
        bundle.run {
            putString("superGroup", attributes.superGroup)
            putString("superGroupID", attributes.superGroupID)
        }
    }
    
    override fun getEventName() = "category_page_visited"
    
    /**
     * Exactly these two providers are accepted; null or any other provider gives false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
    }
    
    override fun getEntityBundle(): Bundle? {
        return bundle
    }
    
    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return this.getAttributes() as HashMap<String?, Any?>
    }
    
    override fun getAttributes(): HashMap<*, *>? {
        map = HashMap<String, Any>()
        putAttribute("superGroup", attributes.superGroup)
        putAttribute("superGroupID", attributes.superGroupID)
        return map
    }
    
    companion object
}
