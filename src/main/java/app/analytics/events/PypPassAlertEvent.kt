/*
 * Builds a pyp_pass_alert event from a ContactFormState for Firebase and WebEngage. The
 * constructor fills a Bundle with five strings. getWebEngageAttributes builds its map from the
 * same five fields on each call. In the map, email and name go under testID and testName instead
 * of the Bundle's entityID and entityName.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ContactFormState
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class PypPassAlertEvent :AnalyticsEvent{

    /**
     * The property initializers below run after super() and before this body, so these assignments
     * replace the defaults rather than being overwritten by them.
     */
    constructor(pypPassAlertAttributes: ContactFormState) : super() {
        attributes = pypPassAlertAttributes
        val entity: Bundle? = Bundle()
        entity?.putString("screen", pypPassAlertAttributes.address)
        entity?.putString("entityID", pypPassAlertAttributes.email)
        entity?.putString("entityName", pypPassAlertAttributes.name)
        entity?.putString("language", pypPassAlertAttributes.phone)
        entity?.putString("target", pypPassAlertAttributes.note)
        bundle = entity ?: Bundle()
    }


    private var bundle: Bundle? = Bundle()
    private var attributes:ContactFormState = ContactFormState()

    private val eventName: String = "pyp_pass_alert"

    override fun isSupportedBy(channel: AnalyticsProvider?): Boolean {
        return when (channel) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventName(): String = eventName
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // Reset on every call so no stale keys remain from an earlier call.
        map = HashMap()
        putAttribute("screen",attributes.address)
        putAttribute("testID",attributes.email)
        putAttribute("testName",attributes.name)
        putAttribute("language",attributes.phone)
        putAttribute("target",attributes.note)
        return map as HashMap<String, Any>
    }

    companion object
}
