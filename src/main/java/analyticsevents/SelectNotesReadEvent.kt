/*
 * Firebase-only notes-read event. Eight attribute values are copied into one Bundle at
 * construction, and the event name is chosen on each call from customEventName.
 */
package analyticsevents

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectNotesReadEventAttributes

/**
 * Firebase-only notes-read event of a premium course; a non-null customEventName (the
 * masterclass one) replaces the default "select_notes_read", as SelectPdfDownloadedEvent does.
 */
class SelectNotesReadEvent(
    attributes: SelectNotesReadEventAttributes,
    private val customEventName: String?
) : AnalyticsEvent() {

    /**
     * The Bundle's keys are the same whichever name is used, so a custom name only relabels the
     * same payload.
     */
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

    /**
     * A null customEventName falls back to "select_notes_read". An empty string is not null, so it
     * is used as given.
     */
    override fun getEventName(): String = customEventName ?: "select_notes_read"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
