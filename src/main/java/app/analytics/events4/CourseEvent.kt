/*
 * Reports a course-page tap whose keys and values come entirely from BookNowEvent.details, with
 * each name-value pair becoming a Bundle string and a map attribute. The event name is a companion
 * constant, so other code can read CourseEvent.key without an instance. Firebase and WebEngage
 * accept it.
 */
package app.analytics.events4

import analytics.skill.placement.BookNowEvent
import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * Reports a tap on a course page (book now, placement guide, ...) with the course details that the
 * sender set on the [BookNowEvent].
 */
class CourseEvent(private val bookNowEvent: BookNowEvent) : AnalyticsEvent() {

    /**
     * This method is declared nullable but always returns a Bundle, which is empty when details is
     * empty.
     */
    override fun getEntityBundle(): Bundle? {
        val data = Bundle()
        bookNowEvent.details.forEach { (name, value) -> data.putString(name, value) }
        return data
    }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        bookNowEvent.details.forEach { (name, value) -> putAttribute(name, value) }
        return map
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
    }

    override fun getEventName(): String = key

    companion object {
        const val key = "course_page_activity"
    }
}
