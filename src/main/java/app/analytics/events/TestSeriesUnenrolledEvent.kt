/*
 * Records a test-series unenrolment by putting productID, productName, target and screen from
 * TestSeriesUnenrolledAtrributes into the Bundle. The same four go, with the same keys and order,
 * into the attribute map. getWebEngageAttributes reuses that map, and isSupportedBy accepts
 * Firebase and WebEngage alone.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesUnenrolledAtrributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A test series left (unenrolled) by the student.
 */
class TestSeriesUnenrolledEvent(private val attributes: TestSeriesUnenrolledAtrributes) : AnalyticsEvent() {

    override fun getEventName(): String = "test_series_unenrolled"

    /**
     * The keys here and in getAttributes are kept identical, so both outputs describe the event
     * under the same names.
     */
    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("productID", attributes.productID)
        putString("productName", attributes.productName)
        putString("target", attributes.target)
        putString("screen", attributes.screen)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("productID", attributes.productID)
        putAttribute("productName", attributes.productName)
        putAttribute("target", attributes.target)
        putAttribute("screen", attributes.screen)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
