package events

import android.os.Bundle
import app.analytics.ScreenSourceNames
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * A free course's lesson page was visited. The lessons screen fills the holder as: sourceName =
 * lesson id, sourceObject = lesson name, category = course id, subCategory = course name,
 * subjectName = screen, switchModule = first target.
 */
class SearchViewModel(attributes: ScreenSourceNames) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("entityID", attributes.sourceName)
        putString("entityName", attributes.sourceObject)
        putString("productID", attributes.category)
        putString("productName", attributes.subCategory)
        putString("screen", attributes.subjectName)
        putString("target", attributes.switchModule)
    }

    override fun getEventName(): String = "course_lesson_page_visited"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
