/*
 * Describes the doubt-posted event for Firebase and WebEngage. The Bundle is filled once from the
 * constructor argument, and the WebEngage map is rebuilt from the stored attributes on each call.
 * The two payloads differ: similarDoubtsCount goes only into the Bundle.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes

class DoubtPostedEvent(doubtsPostedEventAttributes: DoubtsAttributes) : AnalyticsEvent() {

    private var attributes = DoubtsAttributes()
    private val eventName = "doubt_posted"
    /**
     * Reads the constructor parameter directly, because the attributes property is assigned only
     * later in init.
     */
    private var bundle = Bundle().apply {
        putString("subject", doubtsPostedEventAttributes.subject)
        putString("type", doubtsPostedEventAttributes.type)
        putString("doubtID", doubtsPostedEventAttributes.doubtID)
        putBoolean("hasImage", doubtsPostedEventAttributes.hasImage)
        putInt("similarDoubtsCount", doubtsPostedEventAttributes.similarDoubtCount)
    }

    init {
        attributes = doubtsPostedEventAttributes
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = eventName

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // Assigns a new HashMap to the shared map field before filling it, so keys from an earlier
        // call do not carry over.
        map = HashMap()
        putAttribute("subject", attributes.subject)
        putAttribute("type", attributes.type)
        putAttribute("doubtID", attributes.doubtID)
        putAttribute("hasImage", attributes.hasImage)
        return map as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // Only these two providers; null and every other provider get false.
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
                || provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    companion object
}
