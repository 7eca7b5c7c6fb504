package app.analytics.events

import android.os.Bundle
import app.analytics.SavedCard
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A goal's page or pitch seen: the goal, whether it is paid for, its subscription state and the
 * screen, as the callers fill them into SavedCard.
 */
class GoalSubscriptionEvent(private val attributes: SavedCard) : AnalyticsEvent() {

    /** The goal page's own events (GoalPitchCarouselEventAttrs): goal id, screen and key as category. */
    constructor(event: GoalPitchCarouselEventAttrs) : this(SavedCard().apply {
        cardId = event.goalID
        cardName = event.key
        cardType = event.screen
    })

    override fun getEventName(): String = "goal_page_visited"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putBoolean("isPaid", attributes.cardSaved)
        putString("goalID", attributes.cardId)
        putString("category", attributes.cardName)
        putString("screen", attributes.cardType)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("isPaid", attributes.cardSaved)
        putAttribute("goalID", attributes.cardId)
        putAttribute("category", attributes.cardName)
        putAttribute("screen", attributes.cardType)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
