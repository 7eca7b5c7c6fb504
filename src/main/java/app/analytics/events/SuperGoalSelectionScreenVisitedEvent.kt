package app.analytics.events

import android.os.Bundle
import app.analytics.ToggleEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * WebEngage and Branch event for the zaltetia goal selection screen; the bundle field is
 * never filled here.
 */
class SuperGoalSelectionScreenVisitedEvent(superGoalSelectionScreenVisitedEventAttributes: ToggleEventAttributes) :
    AnalyticsEvent() {

    private val eventName: String = "zaltetia_goal_selection_screen_visited"
    private var attributes = ToggleEventAttributes()
    private var bundle: Bundle = Bundle()

    init {
        attributes = superGoalSelectionScreenVisitedEventAttributes
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.WEB_ENGAGE || provider == AnalyticsProvider.BRANCH
    }

    /**
     * WebEngage gets exactly the map built by getAttributes.
     */
    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        // Only two keys are sent; "isPaid" carries the isEnabled flag.
        map = HashMap<String, Any?>()
        map.apply {
            putAttribute("isPaid", this@SuperGoalSelectionScreenVisitedEvent.attributes.enabled)
            putAttribute("screen", this@SuperGoalSelectionScreenVisitedEvent.attributes.label)
        }
        return map
    }

    companion object
}
