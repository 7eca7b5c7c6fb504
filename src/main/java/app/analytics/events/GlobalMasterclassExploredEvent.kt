/*
 * Turns a category and click text into the global_masterclass_explored event, whose Bundle is
 * fixed once at construction and sent only to Firebase.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.GlobalMasterclassExploredAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class GlobalMasterclassExploredEvent(
    private val attributes: GlobalMasterclassExploredAttributes
) : AnalyticsEvent() {

    private var bundle = Bundle()
    private val eventName = "global_masterclass_explored"

    init {
        // Values are copied into the Bundle when the object is built, so a later reassignment on
        // attributes doesn't change what is sent.
        bundle = Bundle().apply {
            putString("category", attributes.category)
            putString("clickText", attributes.clickText)
        }
    }


    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }
}
