/*
 * Reports a callback request under a name chosen by the caller. The constructor stores that name
 * and writes six string attributes into a Bundle under the private keys. getAttributes rebuilds a
 * map with those same six keys from the stored attributes, and getWebEngageAttributes returns it.
 * isSupportedBy accepts only WEB_ENGAGE.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.RequestCallbackEventAttributes

class RequestCallbackEvent(attributes: RequestCallbackEventAttributes, eName: String) :
    AnalyticsEvent7() {

    /**
     * Has no default and comes only from eName, so separate instances of this class can report
     * different event names.
     */
    private var eventName: String
    private var callbackAttributes = RequestCallbackEventAttributes()
    private val bundle = Bundle()
    /**
     * Fills the field Bundle directly rather than through a local. For example, a screen of "home"
     * is stored under "screen" and later returned by getEntityBundle.
     */
    init {
        this.eventName = eName
        callbackAttributes = attributes
        bundle.putString(GOAL_ID, attributes.goalID)
        bundle.putString(GOAL_NAME, attributes.goalName)
        bundle.putString(CLIENT, attributes.client)
        bundle.putString(SCREEN, attributes.screen)
        bundle.putString(CATEGORY, attributes.category)
        bundle.putString(PRODUCT_TYPE, attributes.productType)
    }
    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        attributes = HashMap()
        putAttribute(GOAL_ID, callbackAttributes.goalID)
        putAttribute(GOAL_NAME, callbackAttributes.goalName)
        putAttribute(CLIENT, callbackAttributes.client)
        putAttribute(SCREEN, callbackAttributes.screen)
        putAttribute(CATEGORY, callbackAttributes.category)
        putAttribute(PRODUCT_TYPE, callbackAttributes.productType)

        return attributes
    }

    /**
     * Uses equality instead of a when, so null and every provider other than WEB_ENGAGE return
     * false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    companion object {
        private const val GOAL_ID = "goalID"
        private const val GOAL_NAME = "goalName"
        private const val CLIENT = "client"
        private const val SCREEN = "screen"
        private const val CATEGORY = "category"
        private const val PRODUCT_TYPE = "productType"
    }
}
