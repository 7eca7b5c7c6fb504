/*
 * Describes the doubt-answered event, which is sent to Firebase and WebEngage with the same four
 * doubt fields. The constructor writes the bundle once, while getWebEngageAttributes rebuilds the
 * inherited map from the stored attributes each time it is called and casts it to a string-keyed
 * map.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes

/**
 * This class defines the "doubt_answered" event.
 */
class DoubtAnsweredEvent(
    doubtsAnsweredEventAttributes: DoubtsAttributes
) : AnalyticsEvent() {
    private var attributes: DoubtsAttributes = DoubtsAttributes()

    private val eventName: String = "doubt_answered"

    private var bundle = Bundle()

    init {
        attributes = doubtsAnsweredEventAttributes
        bundle.putString("subject", doubtsAnsweredEventAttributes.subject)
        bundle.putString("type", doubtsAnsweredEventAttributes.type)
        bundle.putString("doubtID", doubtsAnsweredEventAttributes.doubtID)
        // hasImage is stored as a boolean, the only value in the bundle that is not a string.
        bundle.putBoolean("hasImage", doubtsAnsweredEventAttributes.hasImage)
    }

    companion object {

    }

    /**** Always use bundles to pass data  */
    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // A fresh map on each call keeps repeated calls from mixing in older keys.
        map = hashMapOf()
        putAttribute("subject", attributes.subject)
        putAttribute("type", attributes.type)
        putAttribute("doubtID", attributes.doubtID)
        putAttribute("hasImage", attributes.hasImage)

        return map as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when(provider) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

}
