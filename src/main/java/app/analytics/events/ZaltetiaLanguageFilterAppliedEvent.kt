/*
 * Represents the zaltetia_course_language_filter_applied event, accepted only by WebEngage. A
 * private helper puts its goal ID, goal name, click text, screen and version number into the
 * inherited map, and that map is rebuilt on each getWebEngageAttributes call.
 */
package app.analytics.events

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class ZaltetiaLanguageFilterAppliedEvent(private val attributes: DalteViaLanguageFilterAttr) :
        AnalyticsEvent() {

    override fun getEventName() = "zaltetia_course_language_filter_applied"

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.WEB_ENGAGE
    }

    private fun buildPropertyMap(): HashMap<String, Any> {
        map = HashMap<String, Any>()
        putAttribute("goalID", attributes.goalID)
        putAttribute("clickText", attributes.clickText)
        putAttribute("screen", attributes.screen)
        putAttribute("goalName", attributes.goalName)
        putAttribute("versionNumber", attributes.versionNumber)
        return map as HashMap<String, Any>
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return buildPropertyMap()
    }


    companion object

}
