/*
 * Packages a doubt's subject, type, ID and image flag as the answer_marked_as_best event in two
 * forms: a Bundle built once in the constructor for Firebase, and a HashMap rebuilt on every
 * getWebEngageAttributes call for WebEngage. Both forms use the same four keys read from the same
 * DoubtsAttributes object, which is kept in attributes for the later map build.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.DoubtsAttributes

class AnswerMarkedAsBestEvent(ansMarkedBestEventAttributes: DoubtsAttributes) : AnalyticsEvent() {

    private var bundle = Bundle()
    /**
     * Placeholder that init overwrites with the constructor argument; getWebEngageAttributes reads
     * this field.
     */
    private var attributes = DoubtsAttributes()
    private val eventName = "answer_marked_as_best"

    init {

        this.attributes = ansMarkedBestEventAttributes

        val args = Bundle()
        args.putString("subject", ansMarkedBestEventAttributes.subject)
        args.putString("type", ansMarkedBestEventAttributes.type)
        args.putString("doubtID", ansMarkedBestEventAttributes.doubtID)
        args.putBoolean("hasImage", ansMarkedBestEventAttributes.hasImage)
        bundle = args

    }

    override fun getEventName(): String {
        return eventName
    }
    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * A null provider, or any provider other than these two, returns false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE || provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // Replaces the inherited map with an empty one before filling, so each call builds its
        // entries from scratch.
        map = hashMapOf()
        putAttribute("subject", attributes.subject)
        putAttribute("type", attributes.type)
        putAttribute("doubtID", attributes.doubtID)
        putAttribute("hasImage", attributes.hasImage)
        return map as HashMap<String, Any>
    }

}
