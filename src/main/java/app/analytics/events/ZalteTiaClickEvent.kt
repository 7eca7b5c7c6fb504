/*
 * Reports a goal dashboard quick-link click from ZalteTiaClickAttributes. goalId and goalTitle go
 * out as goalID and goalName, and clickText and screen keep their own names, the same way in the
 * Bundle and in the attribute map. Firebase and WebEngage are the accepted providers.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ZalteTiaClickAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A quick link of the goal dashboard clicked.
 */
class ZalteTiaClickEvent(private val attributes: ZalteTiaClickAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "zaltetia_clicked"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("goalID", attributes.goalId)
        putString("goalName", attributes.goalTitle)
        putString("clickText", attributes.clickText)
        putString("screen", attributes.screen)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // Starting from a new map means the returned map is not shared with an earlier call's
        // result.
        map = HashMap()
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalTitle)
        putAttribute("clickText", attributes.clickText)
        putAttribute("screen", attributes.screen)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
