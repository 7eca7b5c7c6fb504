/*
 * Sends a zaltetia_readmore_clicked event to WebEngage only, using a map of three fields from a
 * KeyValuePair2 that is rebuilt on each getAttributes call. The Bundle returned by getEntityBundle
 * stays empty.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.KeyValuePair2
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class ZaltetiaReadMoreClickedEvent: AnalyticsEvent {

    private val eventName: String = "zaltetia_readmore_clicked"

    private var bundle: Bundle? = Bundle()

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    /**
     * The attributes initializer below runs before this body, so the passed pair replaces the
     * default.
     */
    constructor(attributes: KeyValuePair2){
        this.attributes = attributes
    }

    private var attributes: KeyValuePair2 = KeyValuePair2()

    override fun getEventName(): String = eventName

    override fun getWebEngageAttributes(): HashMap<String?, Any?>? {
        // At runtime the cast checks only the HashMap class.
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *>? {
        map = HashMap()
        putAttribute("screen",attributes.key)
        putAttribute("productID",attributes.value)
        putAttribute("productName",attributes.unit)
        return map
    }

    override fun isSupportedBy(channel: AnalyticsProvider?): Boolean {
        return when (channel) {
            AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    companion object
}
