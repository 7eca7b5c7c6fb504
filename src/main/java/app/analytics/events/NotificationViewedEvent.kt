package app.analytics.events

import android.os.Bundle
import app.analytics.NotificationContent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * Firebase-only "notification_viewed" event; the bundle is filled once from the notification
 * content given at construction.
 */
class NotificationViewedEvent(notificationViewedEventAttributes: NotificationContent) : AnalyticsEvent() {

    private var attributes = NotificationContent()
    private var bundle: Bundle

    init {
        attributes = notificationViewedEventAttributes
        bundle = Bundle().apply {
            // The key here is "entityId" with a lowercase d, unlike "entityID" in other events.
            putString("entityId",attributes.title)
            putString("screen",attributes.body)
            putString("entityName",attributes.subtitle)
            putString("target",attributes.footer)
            putString("category",attributes.label)
            putString("type",attributes.tag)
        }
    }

    override fun getEventName(): String {
        return "notification_viewed"
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    companion object
}
