/*
 * Builds a callback-request event from a professional profile and sends it to Branch and Firebase.
 * The same four profile fields are exposed in two ways: a Bundle filled once at construction, and
 * a map that getAttributes rebuilds on every call. getWebEngageAttributes returns that map cast to
 * string keys.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ProfessionalProfile
import com.dornerio.tbapp.analytics.AnalyticsRouter

class ZaltetiaCallbackRequestedEvent(private val attributes: ProfessionalProfile) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("goalID", attributes.firstName)
        putString("screen", attributes.company)
        putString("goalName", attributes.lastName)
        putString("category", attributes.jobTitle)
    }

    override fun getEventName() = "zaltetia_callback_requested"

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // Any other provider returns false, including null and WEB_ENGAGE.
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.BRANCH -> true
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getAttributes(): HashMap<*, *> {
        // These keys match the Bundle's keys, with firstName under goalID and so on, so both
        // payloads carry the same key and value pairs.
        map = HashMap<Any, Any>()
        putAttribute("goalID", attributes.firstName)
        putAttribute("goalName", attributes.lastName)
        putAttribute("screen", attributes.company)
        putAttribute("category", attributes.jobTitle)

        return map
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {

        @Suppress("UNCHECKED_CAST")
        return getAttributes() as HashMap<String, Any>
    }
}
