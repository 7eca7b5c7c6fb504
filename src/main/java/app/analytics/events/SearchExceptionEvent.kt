package app.analytics.events

import android.os.Bundle
import app.analytics.CourseEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * Firebase-only "search_exception" event.
 */
class SearchExceptionEvent(attribute: CourseEventAttributes) : AnalyticsEvent() {
    private var attribute: CourseEventAttributes = CourseEventAttributes()
    private var bundle: Bundle = Bundle()

    init {
        this.attribute = attribute
        // Reads the constructor parameter, which shadows the property; both refer to the same
        // object here.
        bundle = Bundle().apply {
            putString("search_term", attribute.courseTitle)
            putString("screen", attribute.courseId)
            putString("label", attribute.screen)
        }
    }


    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return "search_exception"
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE
    }

    companion object
}
