package app.coaching

import android.content.Context
import app.analytics.LabelledEventAttributes
import app.analytics.events.CustomClickEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * Reports a tap that leads from a goal's test-series pitch towards joining the goal as the goal
 * page's "entity explored" click, labelled with the goal.
 */
fun trackZalteTiaExplored(
    goalTitle: String,
    context: Context,
    category: String,
    clickText: String
) {
    val labelledEventAttrs = LabelledEventAttributes().apply {
        title = category
        subtitle = "ZalteTia~$goalTitle"
        description = clickText
    }

    AnalyticsRouter.trackEvent(
        CustomClickEvent(labelledEventAttrs, "zaltetia_entity_explored"),
        context
    )
}
