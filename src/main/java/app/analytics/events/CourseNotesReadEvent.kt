/*
 * Logs a course-notes read to Firebase only. It carries eight string fields in a Bundle that is
 * filled once when the event is created and returned unchanged by getEntityBundle. No attribute
 * map is overridden here, so the Bundle is the only payload this class defines.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseNotesReadEventAttributes

class CourseNotesReadEvent(private val attributes: CourseNotesReadEventAttributes) :
    AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("entityID", attributes.entityId)
        putString("productID", attributes.productId)
        putString("type", attributes.type)
        putString("screen", attributes.screen)
        putString("clickText", attributes.clickText)
        putString("productName", attributes.productName)
        putString("target", attributes.target)
        putString("entityName", attributes.entityName)
    }

    override fun getEventName(): String {
        return "course_notes_read"
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // A null provider or any other provider compares unequal, so only FIREBASE returns true.
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

}
