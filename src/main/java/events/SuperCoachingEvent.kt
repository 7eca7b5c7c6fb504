package events

import android.os.Bundle
import app.analytics.ToolbarItem
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * Firebase-only "super_coaching" event for a goal's course page. The study plan fills the
 * ToolbarItem as a carrier: color = goal id, icon = goal title, tooltip = course id, label =
 * course name, name = the page ("ZalteTia All Courses"), hint = the product type, active = whether
 * the goal is active.
 */
class SuperCoachingEvent(item: ToolbarItem) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("goalID", item.color)
        putString("goalName", item.icon)
        putString("productID", item.tooltip)
        putString("productName", item.label)
        putString("screen", item.name)
        putString("productType", item.hint)
        putBoolean("isActive", item.active)
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = "super_coaching"

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE
}
