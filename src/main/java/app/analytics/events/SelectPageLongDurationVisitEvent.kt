/*
 * Reports a long visit to a select page to WebEngage only, turning a timed message into three
 * attributes. The message's title, message and timestamp are filed under productID, productName
 * and timeDuration.
 */
package app.analytics.events

import app.analytics.TimedMessage
import com.dornerio.tbapp.analytics.AnalyticsRouter

class SelectPageLongDurationVisitEvent(private val attributes: TimedMessage) : AnalyticsEvent()  {

    override fun getEventName() = "select_page_long_duration_visit"

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        // A new map on each call keeps repeated getAttributes calls from sharing entries with one
        // another.
        map = HashMap<Any, Any>()
        putAttribute("productID", attributes.title)
        putAttribute("productName", attributes.message)
        putAttribute("timeDuration", attributes.timestamp)
        return map
    }
}
