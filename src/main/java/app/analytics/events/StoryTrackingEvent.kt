/*
 * Sends a "story_viewed" event built from a PaymentSettings. Its six string fields and the enabled
 * flag go, under their own property names, into a new Bundle through getEntityBundle and into the
 * shared map through getAttributes. getWebEngageAttributes returns that map, and Firebase and
 * WebEngage are the only providers accepted.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PaymentSettings
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A story of the story strip viewed.
 */
class StoryTrackingEvent(private val attributes: PaymentSettings) : AnalyticsEvent() {

    override fun getEventName(): String = "story_viewed"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("merchantId", attributes.merchantId)
        putString("bankName", attributes.bankName)
        putString("iban", attributes.iban)
        putString("swiftCode", attributes.swiftCode)
        putString("accountHolder", attributes.accountHolder)
        putString("currency", attributes.currency)
        putBoolean("enabled", attributes.enabled)
    }

    /**
     * Because generic arguments are erased at runtime, the cast checks only that the object is a
     * HashMap, and it hands back the map getAttributes just built.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("merchantId", attributes.merchantId)
        putAttribute("bankName", attributes.bankName)
        putAttribute("iban", attributes.iban)
        putAttribute("swiftCode", attributes.swiftCode)
        putAttribute("accountHolder", attributes.accountHolder)
        putAttribute("currency", attributes.currency)
        putAttribute("enabled", attributes.enabled)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
