package events

import android.os.Bundle
import app.analytics.UserProfile2
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * A free course's lesson started or resumed on the lessons screen, under the name the caller gives
 * ("course_lesson_started", "course_lesson_resumed"). The lessons screen fills the holder as:
 * userName = lesson id, website = lesson name, userId = course id, avatarUrl = course name,
 * location = click text, phone = type, email = screen, bio = first target.
 */
class CourseLessonEvent(attributes: UserProfile2, private val eventName: String) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("entityID", attributes.userName)
        putString("entityName", attributes.website)
        putString("productID", attributes.userId)
        putString("productName", attributes.avatarUrl)
        putString("clickText", attributes.location)
        putString("type", attributes.phone)
        putString("screen", attributes.email)
        putString("target", attributes.bio)
    }

    override fun getEventName(): String = eventName

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
