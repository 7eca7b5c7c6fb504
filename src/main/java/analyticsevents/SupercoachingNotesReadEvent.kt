/*
 * Firebase-only notes-read event for goal courses. The caller names the event, and nine values,
 * including the goal's id and name, are copied into one Bundle at construction.
 */
package analyticsevents

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaNotesReadEventAttributes

/** Firebase-only notes-read event of a goal (super coaching) course, under the name its caller gives. */
class SupercoachingNotesReadEvent(
    attributes: ZaltetiaNotesReadEventAttributes,
    private val eventName: String
) : AnalyticsEvent() {

    /**
     * The values are captured here, so the attributes must be complete before the event is
     * created; later edits to them are not sent.
     */
    private val bundle: Bundle = Bundle().apply {
        putString("entityID", attributes.entityId)
        putString("type", attributes.type)
        putString("productID", attributes.productId)
        putString("screen", attributes.screen)
        putString("clickText", attributes.clickText)
        putString("entityName", attributes.entityName)
        putString("productName", attributes.productName)
        putString("goalID", attributes.goalId)
        putString("goalName", attributes.goalName)
    }

    /**
     * The name is returned as given, with no fallback, unlike SelectNotesReadEvent's default name.
     */
    override fun getEventName(): String = eventName

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
