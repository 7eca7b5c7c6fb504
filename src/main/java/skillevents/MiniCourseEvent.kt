package skillevents

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * A tap on a suggested mini course: named by the action's element, carrying its details and
 * component position. Sent to Firebase and WebEngage.
 */
class MiniCourseEvent(private val action: events.AnalyticsEvent) : AnalyticsEvent() {

    override fun getEventName(): String = action.element

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("elementDetails", action.elementDetails)
        putString("componentPosition", action.componentPosition)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("elementDetails", action.elementDetails)
        putAttribute("componentPosition", action.componentPosition)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
