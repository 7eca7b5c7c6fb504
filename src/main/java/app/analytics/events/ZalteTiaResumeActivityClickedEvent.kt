/*
 * Reports a click on a resume activity as "zaltetia_resume_activity_clicked" from a ShippingForm.
 * The constructor keeps the form and copies seven of its fields into a Bundle under module,
 * product and goal keys. getAttributes rebuilds a map with the same seven keys from the stored
 * form, and getWebEngageAttributes returns it. isSupportedBy accepts WEB_ENGAGE and FIREBASE.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ShippingForm
import com.dornerio.tbapp.analytics.AnalyticsRouter

class ZalteTiaResumeActivityClickedEvent(
    zalteTiaResumeActivityClickedAttributes:
    ShippingForm
) :
    AnalyticsEvent7() {

    private var resumeAttributes = ShippingForm()

    private var bundle = Bundle()

    /**
     * Reads from the resumeAttributes field just assigned rather than from the parameter. Both
     * refer to the same form here, so the Bundle gets the same values either way.
     */
    init {
        resumeAttributes = zalteTiaResumeActivityClickedAttributes

        val bundle = Bundle()
        bundle.putString("moduleID", resumeAttributes.zipCode)
        bundle.putString("productID", resumeAttributes.recipientName)
        bundle.putString("goalID", resumeAttributes.addressLine1)
        bundle.putString("goalName", resumeAttributes.addressLine2)
        bundle.putString("productName", resumeAttributes.deliveryNote)
        bundle.putString("moduleType", resumeAttributes.landmark)
        bundle.putString("moduleName", resumeAttributes.province)

        this.bundle = bundle
    }

    override fun getEventName(): String {
        return EVENT_NAME
    }

    override fun getEntityBundle(): Bundle {
        return bundle!!
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    /**
     * The key order differs from the Bundle, but each key maps to the same form field in both; for
     * example, zipCode goes to "moduleID" in each. A fresh map is assigned first so repeated calls
     * do not accumulate entries.
     */
    override fun getAttributes(): HashMap<*, *> {
        attributes = HashMap()

        // Product details
        putAttribute(PRODUCT_ID, resumeAttributes.recipientName)
        putAttribute(PRODUCT_NAME, resumeAttributes.deliveryNote)

        // Goal details
        putAttribute(GOAL_ID, resumeAttributes.addressLine1)
        putAttribute(GOAL_NAME, resumeAttributes.addressLine2)

        // Module details
        putAttribute(MODULE_TYPE, resumeAttributes.landmark)
        putAttribute(MODULE_ID, resumeAttributes.zipCode)
        putAttribute(MODULE_NAME, resumeAttributes.province)

        return attributes
    }

    /**
     * Null and all other providers return false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> true
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object {
        private const val EVENT_NAME = "zaltetia_resume_activity_clicked"
        private const val GOAL_ID = "goalID"
        private const val GOAL_NAME = "goalName"
        private const val PRODUCT_ID = "productID"
        private const val PRODUCT_NAME = "productName"
        private const val MODULE_ID = "moduleID"
        private const val MODULE_NAME = "moduleName"
        private const val MODULE_TYPE = "moduleType"
    }
}
