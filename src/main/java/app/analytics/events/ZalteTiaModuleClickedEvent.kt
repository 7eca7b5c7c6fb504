/*
 * Reports a goal-course module opened from the goal dashboard, renaming the seven strings of
 * ModuleClickAttributes on the way out. goalId and goalTitle become goalID and goalName, moduleId
 * becomes moduleID, and courseId and courseName become productID and productName. The Bundle and
 * the attribute map use the same names, and Firebase and WebEngage accept the event.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ModuleClickAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A module of a goal course opened from the goal dashboard.
 */
class ZalteTiaModuleClickedEvent(private val attributes: ModuleClickAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "zaltetia_module_clicked"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("goalID", attributes.goalId)
        putString("goalName", attributes.goalTitle)
        putString("moduleID", attributes.moduleId)
        putString("moduleName", attributes.moduleName)
        putString("type", attributes.type)
        // The course is reported under product keys, so it shares key names with the product
        // events in this package, such as SkillCourseVisitedEvent.
        putString("productID", attributes.courseId)
        putString("productName", attributes.courseName)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalTitle)
        putAttribute("moduleID", attributes.moduleId)
        putAttribute("moduleName", attributes.moduleName)
        putAttribute("type", attributes.type)
        putAttribute("productID", attributes.courseId)
        putAttribute("productName", attributes.courseName)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
