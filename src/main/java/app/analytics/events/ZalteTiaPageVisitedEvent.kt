/*
 * Reports a goal page visit under an event name the caller chooses, so one class can log several
 * visit events. goalId, goalTitle, screen and the isZalteTia flag fill both the Bundle and the
 * attribute map, and Firebase and WebEngage receive it.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PageVisitedAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A goal page visited; the caller names the event.
 */
class ZalteTiaPageVisitedEvent(private val eventName: String, private val attributes: PageVisitedAttributes) : AnalyticsEvent() {

    /**
     * Whatever string the caller passed in is returned unchanged, with no check made on it here.
     */
    override fun getEventName(): String = eventName

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("goalID", attributes.goalId)
        putString("goalName", attributes.goalTitle)
        putBoolean("isZalteTia", attributes.isZalteTia)
        putString("screen", attributes.screen)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalTitle)
        putAttribute("isZalteTia", attributes.isZalteTia)
        putAttribute("screen", attributes.screen)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
