package events

import android.os.Bundle
import app.analytics.PassEventAttributes
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * A page-visit event under the name its caller gives, with the seven PassEventAttributes values
 * (the goal pages put the goal id in type and source and the goal title in category and screen).
 * Sent to Firebase and WebEngage.
 */
class PassEvent(
    private val eventName: String,
    private val eventAttributes: PassEventAttributes
) : AnalyticsEvent() {

    override fun getEventName(): String = eventName

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("type", eventAttributes.type)
        putAttribute("category", eventAttributes.category)
        putAttribute("source", eventAttributes.source)
        putAttribute("screen", eventAttributes.screen)
        putAttribute("isPaid", eventAttributes.isPaid)
        putAttribute("referrer", eventAttributes.referrer)
        putAttribute("testID", eventAttributes.testId)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
