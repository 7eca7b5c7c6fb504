package app.analytics.events

import android.os.Bundle
import app.analytics.TestAnalysisPageEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * Analytics event for the test analysis page, sent to Firebase and WebEngage with the same five
 * keys.
 */
class TestAnalysisPageEvent(attributes: TestAnalysisPageEventAttributes) : AnalyticsEvent() {

    private var eventName = "test_analysis_page_activity"
    private var bundle: Bundle = Bundle()
    private val attributes: TestAnalysisPageEventAttributes

    /**
     * The bundle is filled once here, so the Firebase bundle holds the values as they were at
     * construction, while the WebEngage map reads them at each call.
     */
    init {
        this.attributes = attributes
        attributes.apply {
            bundle.apply {
                putString("category", category)
                // The "clickText" key is fed from the property spelled clickTest.
                putString("clickText", clickTest)
                putString("screen", screen)
                putString("productType", productType)
                putString("userType", userType)
            }
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE -> true
            AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // Replaces the shared map field on every call; the cast on return only changes the static
        // type.
        map = HashMap<String, Any?>()
        map.apply {
            putAttribute("category", this@TestAnalysisPageEvent.attributes.category)
            putAttribute("clickText", this@TestAnalysisPageEvent.attributes.clickTest)
            putAttribute("screen", this@TestAnalysisPageEvent.attributes.screen)
            putAttribute("productType", this@TestAnalysisPageEvent.attributes.productType)
            putAttribute("userType", this@TestAnalysisPageEvent.attributes.userType)
        }
        return map as HashMap<String, Any>
    }

    companion object
}
