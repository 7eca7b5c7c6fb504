package events

import android.os.Bundle
import app.analytics.TrackingState
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * A study-tab video started, built from the TrackingState the course video view model fills
 * (pageName = entity id, pageGroup = screen, title = entity name, campaign = product name,
 * referrer = target, section = Demo/Free/Paid).
 */
class TrackingStateEvent(private val state: TrackingState) : AnalyticsEvent() {

    override fun getEventName(): String = "study_video_started"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("entityID", state.pageName)
        putAttribute("screen", state.pageGroup)
        putAttribute("entityName", state.title)
        putAttribute("productName", state.campaign)
        putAttribute("target", state.referrer)
        putAttribute("type", state.section)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
