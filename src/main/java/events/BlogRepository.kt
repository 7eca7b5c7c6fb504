/*
 * Turns an ArticleTextState into an analytics event by copying its lesson, course, screen and
 * target values into a Bundle when the event is constructed, pairing them with a fixed event name,
 * and accepting only the Firebase provider.
 */
package events

import android.os.Bundle
import app.analytics.ArticleTextState
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/** A paid (select) course's lesson page was visited: the lesson, its course and the first target. */
class BlogRepository(attributes: ArticleTextState) : AnalyticsEvent() {

    /**
     * Filled once in the constructor, so the bundle keeps the values read at that moment.
     */
    private val bundle: Bundle = Bundle().apply {
        putString("entityID", attributes.lessonId)
        putString("entityName", attributes.lessonName)
        putString("productID", attributes.courseId)
        putString("productName", attributes.courseName)
        putString("screen", attributes.entityType)
        putString("target", attributes.targetTitle)
    }

    override fun getEventName(): String = "select_lesson_page_visited"

    /**
     * Returns the same Bundle instance on every call.
     */
    override fun getEntityBundle(): Bundle = bundle

    /**
     * Any other provider, including null, returns false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
