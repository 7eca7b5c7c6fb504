/*
 * Describes the target-removed event for both Firebase and WebEngage. It sends three
 * ContactDetails fields under the keys target, screen and medium, through a Bundle filled at
 * construction and a map rebuilt on each getWebEngageAttributes call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ContactDetails
import com.dornerio.tbapp.analytics.AnalyticsRouter

class TargetRemovedEvent(private val attribute: ContactDetails) : AnalyticsEvent() {

    override fun getEventName() = Companion.eventName

    private var bundle = Bundle()

    init {
        bundle.putString("target", attribute.email)
        bundle.putString("screen", attribute.phone)
        bundle.putString("medium", attribute.address)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }



    /**
     * Assigns a fresh inherited attributes map, so earlier calls leave no entries behind; keep the
     * keys in step with the init block.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        attributes = HashMap()
        run {
            putAttribute("target", attribute.email)
            putAttribute("screen", attribute.phone)
            putAttribute("medium", attribute.address)
        }
        return attributes as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?) = when(provider) {
        AnalyticsRouter.AnalyticsProvider.FIREBASE, AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> true
        else -> false
    }

    companion object {
        const val eventName = "target_removed"

    }
}
