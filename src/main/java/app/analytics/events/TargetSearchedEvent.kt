/*
 * Represents the target_searched event for Firebase and WebEngage, built from a CounterState
 * holding a search label, a screen caption and a count. The Bundle is filled once in init.
 * getWebEngageAttributes builds a new map from the same three fields on every call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.CounterState
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class TargetSearchedEvent(attribute: CounterState) : AnalyticsEvent() {
    
    
    override fun getEventName() = "target_searched"
    
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
    }
    
    //        caption is being passed in which screen it is being searched
    private var attribute = CounterState()
        private var bundle = Bundle()
    
    init {
        // Inside init, the unqualified name means the constructor parameter, which shadows the
        // property, so the qualifier is needed to store it into the property.
        this@TargetSearchedEvent.attribute = attribute
        
    
        bundle = Bundle()
        bundle.run {
            putString("searchedTerm", this@TargetSearchedEvent.attribute.label)
            putString("screen", this@TargetSearchedEvent.attribute.caption)
            // count is stored with putInt, so Firebase receives isSuccess as an integer and not as
            // a string.
            putInt("isSuccess", this@TargetSearchedEvent.attribute.count)
        }
    }
    
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        map = HashMap<String, Any>()
        putAttribute("searchedTerm", attribute.label)
        putAttribute("screen", attribute.caption)
        putAttribute("isSuccess", attribute.count)
        return map as HashMap<String, Any>
    }
    
    override fun getEntityBundle(): Bundle? {
        
        return bundle
    
    }
    
    companion object
}
