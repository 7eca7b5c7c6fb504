package events

import android.os.Bundle
import app.analytics.TitledEventAttributes
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * The study tab's group was changed: the group now selected (title) and the one selected before
 * (subtitle). Sent to Firebase and WebEngage.
 */
class TitledEvent(private val attributes: TitledEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "study_group_changed"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("groupName", attributes.title)
        putString("previousGroupName", attributes.subtitle)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("groupName", attributes.title)
        putAttribute("previousGroupName", attributes.subtitle)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
