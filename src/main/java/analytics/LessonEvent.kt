package analytics

import android.os.Bundle
import app.analytics.ClickEventNames
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * A free course's lesson was completed on the lessons screen. The screen fills the holder as:
 * displayName = course name, componentName = course id, componentPosition = lesson id,
 * componentAction = lesson name, currentState = screen, position = first target.
 */
class LessonEvent(attributes: ClickEventNames) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("productName", attributes.displayName)
        putString("productID", attributes.componentName)
        putString("entityID", attributes.componentPosition)
        putString("entityName", attributes.componentAction)
        putString("screen", attributes.currentState)
        putString("target", attributes.position)
    }

    override fun getEventName(): String = "course_lesson_completed"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
