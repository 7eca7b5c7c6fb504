/*
 * Turns one CombinedPassComparisonPageAttributes value into two payloads that share the same five
 * keys. One is a Bundle filled once in init and returned by getEntityBundle. The other is an
 * attribute map rebuilt by getAttributes, which getWebEngageAttributes reuses. isSupportedBy
 * accepts only the FIREBASE and WEB_ENGAGE providers.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.CombinedPassComparisonPageAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CombinedPassComparisonEvent(
    private val attributes: CombinedPassComparisonPageAttributes,
) : AnalyticsEvent() {
    companion object {
    }

    private val bundle = Bundle()

    /**
     * The Bundle keeps the values as they were read at construction, while getAttributes reads
     * attributes afresh on each call.
     */
    init {
        bundle.putString("type", attributes.type)
        bundle.putString("category", attributes.category)
        bundle.putString("userType", attributes.userType)
        bundle.putString("screen", attributes.screen)
        bundle.putString("referrer", attributes.referrer)
    }

    override fun getEntityBundle(): Bundle = bundle

    /**
     * Rebuilds map on every call, so repeated calls never carry over entries from an
     * earlier event.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("type", attributes.type)
        putAttribute("category", attributes.category)
        putAttribute("userType", attributes.userType)
        putAttribute("screen", attributes.screen)
        putAttribute("referrer", attributes.referrer)
        return map as HashMap<String, Any>
    }

    /**
     * Delegates to getAttributes, so each call also replaces the inherited map before returning
     * it.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE

    override fun getEventName(): String = "combined_pass_comparison_page_activity"
}
