/*
 * Records a visit to the global masterclass page as a Firebase-only event whose bundle holds a
 * single "category" string taken from the ValueHolder2 passed in.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ValueHolder2
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class GlobalMasterclassPageVisitedEvent(attributes: ValueHolder2) :
    AnalyticsEvent7() {

    private val attributes = attributes

    private var bundle = Bundle()
    private val eventName: String = "global_masterclass_page_visited"

    init {
        // The bundle is filled once at construction, so getEntityBundle() always returns that same
        // snapshot.
        val bundle = Bundle()
        bundle.putString("category", attributes.value)
        this.bundle = bundle
    }

    override fun getEventName() : String{
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // Returns true only for FIREBASE, and false for null or any other provider.
        return provider == AnalyticsProvider.FIREBASE
    }

}
