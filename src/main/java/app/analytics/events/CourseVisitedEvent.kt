package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVisitedAttributes

/**
 * Firebase-only "course_visited" event.
 */
class CourseVisitedEvent(courseVisitedAttributes: CourseVisitedAttributes) :
    AnalyticsEvent() {

    private val eventName: String = "course_visited"
    private var attributes: CourseVisitedAttributes = CourseVisitedAttributes()
    private var bundle: Bundle = Bundle()

    /**
     * The bundle is built once from the constructor argument, so later changes to the attributes
     * object do not reach it.
     */
    init {
        attributes = courseVisitedAttributes
        bundle = Bundle().apply {
            putString("productID", courseVisitedAttributes.productID)
            putString("productName", courseVisitedAttributes.productName)
            putString("target", courseVisitedAttributes.target)
            putString("screen", courseVisitedAttributes.screen)
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE
    }

    companion object
}
