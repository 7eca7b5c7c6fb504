/*
 * Sends a click on a course component to WebEngage; getWebEngageAttributes just casts the map that
 * getAttributes builds from the CourseDetails2 passed at construction.
 */
package app.analytics.events

import app.analytics.CourseDetails2
import com.dornerio.tbapp.analytics.AnalyticsRouter

class PeltedorComponentClickedEvent(peltedorComponentClickedEventAttributes: CourseDetails2) : AnalyticsEvent() {
    override fun getEventName(): String {
        return "peltedor_component_clicked"
    }

    private var attributes = CourseDetails2()

    init {
        attributes = peltedorComponentClickedEventAttributes
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map per call keeps entries from earlier calls out.
        map = HashMap()
        putAttribute("screen", attributes.courseId)
        putAttribute("goalID", attributes.courseName)
        putAttribute("goalName", attributes.batchName)
        putAttribute("clickText", attributes.teacherName)
        putAttribute("position", attributes.courseStatus)
        // type holds the tier's name rather than the tier object.
        putAttribute("type", attributes.tier.name)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // Firebase, null and any other provider get false.
        return provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    companion object
}
