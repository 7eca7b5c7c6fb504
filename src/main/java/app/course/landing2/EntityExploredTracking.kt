package app.course.landing2

import android.content.Context
import app.analytics.LabelledEventAttributes
import app.analytics.events.CustomClickEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * Reports a tap on a part of a course's landing page (faculty, lessons, syllabus, FAQ, curriculum)
 * as the goal page's "entity explored" click, labelled with the goal and the course.
 */
fun trackEntityExplored(
    courseName: String,
    goalName: String,
    context: Context,
    category: String,
    clickText: String
) {
    // CustomClickEvent sends title as the category, subtitle as the screen label and description
    // as the click text.
    val labelledEventAttrs = LabelledEventAttributes().apply {
        title = category
        subtitle = "$goalName~$courseName"
        description = clickText
    }


    AnalyticsRouter.trackEvent(
        CustomClickEvent(labelledEventAttrs, "zaltetia_entity_explored"),
        context
    )
}
