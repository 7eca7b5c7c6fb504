/*
 * Builds a Firebase-only "notes_downloaded" event. Ten attribute values are copied into a Bundle
 * when the event is constructed, and getEntityBundle returns that same Bundle each time.
 */
package analyticsevents

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.NotesDownloadedEventsAttributes

/**
 * Firebase-only "notes_downloaded" event: a notes PDF saved from the notes screen, whatever the
 * course kind (productType tells them apart).
 */
class NotesDownloadedEvent(attributes: NotesDownloadedEventsAttributes) : AnalyticsEvent() {

    /**
     * The keys are the names that are sent, for example productId goes out as "productID", so
     * changing a key changes the payload. The values are read only once, so the attributes must be
     * filled in before the event is created.
     */
    private val bundle: Bundle = Bundle().apply {
        putString("productID", attributes.productId)
        putString("productName", attributes.productName)
        putString("productType", attributes.productType)
        putString("entityID", attributes.entityId)
        putString("entityName", attributes.entityName)
        putString("screen", attributes.screen)
        putString("clickText", attributes.clickText)
        putString("target", attributes.target)
        putString("type", attributes.type)
        putString("label", attributes.label)
    }

    override fun getEventName(): String = "notes_downloaded"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
