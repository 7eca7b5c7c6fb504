/*
 * Reports scholarship_page_visited to FIREBASE and WEB_ENGAGE with eight profile values: email,
 * phone, city, country, first and last name, zip code and state. Each getter reads the stored
 * attributes afresh, so both containers get the same keys and values.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ProfileAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A scholarship test page visited.
 */
class ScholarshipPageVisitedEvent(private val attributes: ProfileAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "scholarship_page_visited"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("email", attributes.email)
        putString("phone", attributes.phone)
        putString("city", attributes.city)
        putString("country", attributes.country)
        putString("firstName", attributes.firstName)
        putString("lastName", attributes.lastName)
        // All eight values are strings, and the Bundle keys and map keys are spelled alike. A key
        // added to one must also be added to the other.
        putString("zipCode", attributes.zipCode)
        putString("state", attributes.state)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // Reset first, so entries from an earlier call are dropped.
        map = HashMap()
        putAttribute("email", attributes.email)
        putAttribute("phone", attributes.phone)
        putAttribute("city", attributes.city)
        putAttribute("country", attributes.country)
        putAttribute("firstName", attributes.firstName)
        putAttribute("lastName", attributes.lastName)
        putAttribute("zipCode", attributes.zipCode)
        putAttribute("state", attributes.state)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
