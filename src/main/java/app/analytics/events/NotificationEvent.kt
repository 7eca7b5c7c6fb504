/*
 * Wraps a notification interaction as a Firebase-only analytics event whose name the caller
 * chooses. Its bundle holds three fields, category, entityId and label, which are copied once at
 * construction.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.NotificationEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class NotificationEvent(notificationEventAttributes:NotificationEventAttributes,event:String) : AnalyticsEvent7() {

    private val eventName = event
    private var attributes = NotificationEventAttributes()
    private var bundle = Bundle()

    init {
        attributes = notificationEventAttributes
        bundle = Bundle().apply {
            attributes.run {
                putString("category", category)
                putString("entityId", entityId)
                putString("label", label)
            }
        }
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }


    /**
     * Firebase is the only provider that returns true; null returns false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        when (provider) {
            AnalyticsProvider.FIREBASE -> return true
            else -> {}
        }
        return false
    }
}
