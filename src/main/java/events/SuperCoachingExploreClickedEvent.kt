package events

import android.os.Bundle
import app.analytics.SavedCard
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * The explore button under a video of a goal's course tapped; the caller fills the goal into the
 * card (cardName the goal id, cardId its title, cardSaved whether it is subscribed, cardType the
 * kind of page). Sent to Firebase and WebEngage.
 */
class SuperCoachingExploreClickedEvent(private val attributes: SavedCard) : AnalyticsEvent() {

    override fun getEventName(): String = "super_coaching_explore_clicked"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("goalID", attributes.cardName)
        putString("goalTitle", attributes.cardId)
        putBoolean("isGoalSubscribed", attributes.cardSaved)
        putString("type", attributes.cardType)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("goalID", attributes.cardName)
        putAttribute("goalTitle", attributes.cardId)
        putAttribute("isGoalSubscribed", attributes.cardSaved)
        putAttribute("type", attributes.cardType)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
