/*
 * Represents the new_target_requested event for Firebase only, putting the requested exam name
 * under the target key in a Bundle that is built once at construction and returned as the same
 * instance each time.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class NewTargetRequestedEvent(private val examName: String) : AnalyticsEvent() {
    
    private var bundle = Bundle()
    
    init {
        bundle = Bundle()
        bundle.run {
            putString("target", examName)
        }
    }
    
    override fun getEventName() = "new_target_requested"
    
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE
    }
    
    override fun getEntityBundle(): Bundle? {
        return bundle
    }
    
    companion object
}
