/*
 * Reports an opened test analysis with the test's id, name and type and whether the analysis is
 * full. getAttributes builds these into a new map, WebEngage receives that same map, and Firebase
 * gets a bundle from the base class's toBundle.
 */
package events

import app.analytics.events.AnalyticsEvent7
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import eventattributes.TestAnalysisAttributes

/** A test's analysis opened after an attempt. Sent to Firebase and WebEngage. */
class TestAnalysisEvent(private val attributes: TestAnalysisAttributes) : AnalyticsEvent7() {

    override fun getEventName(): String = "test_analysis"

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE

    /**
     * isFullAnalysis is passed with its own type, and the map is new on each call.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("testID", attributes.testId)
        putAttribute("testName", attributes.testName)
        putAttribute("testType", attributes.testType)
        putAttribute("isFullAnalysis", attributes.isFullAnalysis)
        return map
    }

    override fun getEntityBundle() = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>
}
