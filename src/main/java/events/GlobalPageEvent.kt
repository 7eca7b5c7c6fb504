package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import eventattributes.CommonEventAttributes

/**
 * A landing page visited as a whole: its context id, product type and the page-level flag. Sent to
 * Firebase and WebEngage. The event name is chosen here: nothing in the code names it.
 */
class GlobalPageEvent(private val attributes: CommonEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "global_page_visited"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("contextID", attributes.contextId)
        putString("productType", attributes.productType)
        putBoolean("isCommonEvent", attributes.isCommonEvent)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("contextID", attributes.contextId)
        putAttribute("productType", attributes.productType)
        putAttribute("isCommonEvent", attributes.isCommonEvent)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
