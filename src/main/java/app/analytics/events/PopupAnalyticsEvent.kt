package app.analytics.events

import android.os.Bundle
import app.analytics.SavedCard
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A goal pitch popup seen, clicked or closed: the goal, whether it is paid for and the screen, as
 * the callers fill them into SavedCard. The action decides the event name.
 */
class PopupAnalyticsEvent(
    private val attributes: SavedCard,
    private val action: Action
) : AnalyticsEvent() {

    companion object {
        enum class Action(val eventName: String) {
            POPUP_VIEWED("popup_viewed"),
            POPUP_CLICKED("popup_clicked"),
            POPUP_CLOSED("popup_closed"),
        }
    }

    override fun getEventName(): String = action.eventName

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putBoolean("isPaid", attributes.cardSaved)
        putString("goalID", attributes.cardId)
        putString("goalName", attributes.cardName)
        putString("screen", attributes.cardType)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("isPaid", attributes.cardSaved)
        putAttribute("goalID", attributes.cardId)
        putAttribute("goalName", attributes.cardName)
        putAttribute("screen", attributes.cardType)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
