/*
 * Reports a test's mini analysis view with eight attributes describing the test, its marks and
 * where it was seen. getAttributes builds them into a new map, WebEngage receives that map, and
 * Firebase gets a bundle from the base class's toBundle.
 */
package events

import app.analytics.events.AnalyticsEvent7
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import eventattributes.MiniAnalysisAttributes

/** A test's mini analysis seen on its promotion page. Sent to Firebase and WebEngage. */
class MiniAnalysisViewedEvent(private val attributes: MiniAnalysisAttributes) : AnalyticsEvent7() {

    override fun getEventName(): String = "mini_analysis_viewed"

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE

    /**
     * marks is handed to putAttribute with whatever type attributes.marks has. Starting a new map
     * on each call means keys from an earlier call never linger.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("testID", attributes.testId)
        putAttribute("testName", attributes.testName)
        putAttribute("category", attributes.category)
        putAttribute("type", attributes.type)
        putAttribute("marks", attributes.marks)
        putAttribute("screen", attributes.screen)
        putAttribute("targetName", attributes.targetName)
        putAttribute("source", attributes.source)
        return map
    }

    override fun getEntityBundle() = toBundle()

    /**
     * The cast succeeds because the map getAttributes returns is created as a HashMap<String,
     * Any>.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>
}
