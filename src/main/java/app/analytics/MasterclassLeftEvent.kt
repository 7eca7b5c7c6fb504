package app.analytics

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A lesson event of the lessons screen under the name the caller gives ("masterclass_left",
 * "masterclass_lesson_completed", "select_lesson_completed"), with the lesson, its course and the
 * first target.
 */
class MasterclassLeftEvent(attributes: ContentTextState, private val eventName: String) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("entityID", attributes.lessonId)
        putString("entityName", attributes.lessonName)
        putString("productID", attributes.courseId)
        putString("productName", attributes.courseName)
        putString("type", attributes.entityType)
        putString("target", attributes.targetTitle)
    }

    override fun getEventName(): String = eventName

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
