/*
 * Describes the select-test-started event for Firebase only, copying eight ContactDetails2 fields
 * into a Bundle once in the constructor. getEntityBundle returns that same instance, so edits made
 * by a caller persist.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ContactDetails2
import com.dornerio.tbapp.analytics.AnalyticsRouter

class SelectTestStartedEvent(private val selectTestStartedAttributes: ContactDetails2) : AnalyticsEvent() {

    /**
     * The name comes from the companion constant, so every instance reports the same name.
     */
    override fun getEventName() = Companion.eventName

    private var bundle = Bundle()

    init {
        bundle.putString("entityID", selectTestStartedAttributes.email)
        bundle.putString("productID", selectTestStartedAttributes.name)
        bundle.putString("type", selectTestStartedAttributes.address)
        bundle.putString("screen", selectTestStartedAttributes.phone)
        bundle.putString("clickText", selectTestStartedAttributes.zipCode)
        bundle.putString("productName", selectTestStartedAttributes.country)
        bundle.putString("target", selectTestStartedAttributes.state)
        bundle.putString("entityName", selectTestStartedAttributes.city)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }



    /**
     * Null and every provider besides FIREBASE get false, so the event reports itself unsupported
     * by WebEngage.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?) = when(provider) {
        AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
        else -> false
    }

    companion object {
        const val eventName = "select_test_started"

    }
}
