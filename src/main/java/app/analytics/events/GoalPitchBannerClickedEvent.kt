package app.analytics.events

import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * WebEngage-only event for a goal pitch banner click, built from the attribute map alone with no
 * bundle.
 */
class GoalPitchBannerClickedEvent(private val attributes: GoalPitchCarouselEventAttrs) : AnalyticsEvent()  {

    override fun getEventName() = "goal_pitch_banner_clicked"

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return buildAttributes()
    }

    private fun buildAttributes(): HashMap<String, Any> {
        // A fresh map on each call keeps attributes from a previous build out of this one.
        map = HashMap<Any, Any>()
        putAttribute("goalID", attributes.goalID)
        putAttribute("goalName", attributes.goalName)
        putAttribute("screen", attributes.screen)
        putAttribute("deeplink", attributes.deepLink)
        putAttribute("key", attributes.key)
        // Only String keys are put above, so the unchecked cast to String keys holds.
        @Suppress("UNCHECKED_CAST")
        return map as HashMap<String, Any>
    }
}
