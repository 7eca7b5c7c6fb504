/*
 * Sends an exam-screen click to Firebase and WebEngage with screen, clickText and category taken
 * from the wrapped ExamScreenEventAttributes. The event name also comes from those attributes, so
 * one class serves every click name a caller chooses.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.ExamScreenEventAttributes

/**
 * A click on the exam screen; the event name is the one the attributes carry.
 */
class AnalyticsEvent10(private val attributes: ExamScreenEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = attributes.eventName

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("screen", attributes.screen)
        putString("clickText", attributes.clickText)
        putString("category", attributes.category)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    /**
     * Assigns a fresh map to the inherited map field, fills it with the same three keys as the
     * bundle, and returns that field. getWebEngageAttributes passes this result on.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("screen", attributes.screen)
        putAttribute("clickText", attributes.clickText)
        putAttribute("category", attributes.category)
        return map
    }

    /**
     * A null provider matches neither value, so it gives false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
