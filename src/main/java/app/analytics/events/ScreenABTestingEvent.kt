/*
 * Represents the screen_ab_testing event for Firebase only, putting the Memo's text under the
 * screen key in a Bundle.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.Memo
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class ScreenABTestingEvent(screenABTestingEventAttributes: Memo) : AnalyticsEvent() {
    
    private var attributes = Memo()
    
    init {
        this@ScreenABTestingEvent.attributes = screenABTestingEventAttributes
    }
    
        private var bundle = Bundle()
    
    /**
     * Init blocks run in order, so this one sees attributes already set to the passed Memo and not
     * the empty default.
     */
    init {
        bundle = Bundle()
        bundle.run {
            putString("screen", attributes.text)
        }
    }
    
    override fun getEventName() = "screen_ab_testing"
    
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE
    }
    
    override fun getEntityBundle(): Bundle? {
        return bundle
    }
    
    companion object
}
