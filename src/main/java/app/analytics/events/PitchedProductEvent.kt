/*
 * Describes a pitched-product event whose name is chosen by the caller and which goes to both
 * Firebase and WebEngage. Thirteen ContactForm fields are copied under fixed keys into a Bundle at
 * construction. The same fields are copied again into a map on each getAttributes call, and the
 * WebEngage hook returns that map.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ContactForm
import com.dornerio.tbapp.analytics.AnalyticsRouter

class PitchedProductEvent(attributes: ContactForm, eName: String) : AnalyticsEvent() {

    private val pitchedProductAttributes = attributes
    /**
     * Stored because eName is a plain constructor parameter and would not be reachable from
     * getEventName.
     */
    private val eventName = eName

    private var bundle = Bundle()

    /**
     * The key-to-field pairing here must stay the same as in getAttributes, or Firebase and
     * WebEngage receive different values under one key.
     */
    init {
        bundle.putString("pitchedProductID", attributes.city)
        bundle.putString("pitchedProductName", attributes.country)
        bundle.putString("screen", attributes.phone)
        bundle.putString("target", attributes.postalCode)
        bundle.putString("targetGroup", attributes.street)
        bundle.putString("superGroup", attributes.region)
        bundle.putString("liveTestStartTime", attributes.title)
        bundle.putString("liveTestEndTime", attributes.email)
        bundle.putString("lang", attributes.fullName)
        bundle.putString("testName", attributes.lastName)
        bundle.putString("testID", attributes.firstName)
        bundle.putString("productType", attributes.middleName)
        bundle.putString("productID", attributes.streetLine2)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    /**
     * Casts the result of getAttributes, so WebEngage gets the same mapping as the generic
     * attribute hook.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    /**
     * Resets the inherited attributes map first, so each call returns a new map built only from
     * these thirteen puts.
     */
    override fun getAttributes(): HashMap<*, *>? {
        attributes = HashMap()
        run {
            putAttribute("pitchedProductID", pitchedProductAttributes.city)
            putAttribute("pitchedProductName", pitchedProductAttributes.country)
            putAttribute("screen", pitchedProductAttributes.phone)
            putAttribute("target", pitchedProductAttributes.postalCode)
            putAttribute("targetGroup", pitchedProductAttributes.street)
            putAttribute("superGroup", pitchedProductAttributes.region)
            putAttribute("liveTestStartTime", pitchedProductAttributes.title)
            putAttribute("liveTestEndTime", pitchedProductAttributes.email)
            putAttribute("lang", pitchedProductAttributes.fullName)
            putAttribute("testName", pitchedProductAttributes.lastName)
            putAttribute("testID", pitchedProductAttributes.firstName)
            putAttribute("productType", pitchedProductAttributes.middleName)
            putAttribute("productID", pitchedProductAttributes.streetLine2)
        }
        return attributes
    }

    /**
     * A null provider falls to else and yields false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?) = when (provider) {
        AnalyticsRouter.AnalyticsProvider.FIREBASE, AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> true
        else -> false
    }

    companion object
}
