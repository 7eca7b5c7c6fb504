package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseEnrolledAttributes

/**
 * Firebase-only "course_enrolled" event: the enrolment twin of CourseVisitedEvent, sent by the
 * course screen once a free course is enrolled.
 */
class CourseEnrolledEvent(courseEnrolledAttributes: CourseEnrolledAttributes) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("productID", courseEnrolledAttributes.productID)
        putString("productName", courseEnrolledAttributes.productName)
        putString("target", courseEnrolledAttributes.target)
        putString("screen", courseEnrolledAttributes.screen)
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = "course_enrolled"

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE
}
