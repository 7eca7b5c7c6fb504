/*
 * Reports a masterclass screenshot capture from a PromoBannerText snapshot to FIREBASE and
 * WEB_ENGAGE. init fills a Bundle once for getEntityBundle. getAttributes refills the inherited
 * map with the same ten keys and sources for the WebEngage path. In both, the screen value comes
 * from passing the event name and the badge field to MasterclassFilters.appendZaltetiaSuffix.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PromoBannerText
import app.exam.MasterclassFilters
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class MasterclassScreenshotCapturedEvent(masterclassScreenshotCapturedAttributes: PromoBannerText): AnalyticsEvent() {

    private var attributes: PromoBannerText = PromoBannerText()
    private var params = Bundle()
    /**
     * Declared before init, so it is already set when init calls getEventName. Kotlin runs
     * property initializers and init blocks in source order. If this moved below init,
     * getEventName would return null there.
     */
    private val eventName : String = "masterclass_screenshot_captured"

    init {
        attributes = masterclassScreenshotCapturedAttributes
        val bundle = Bundle()
        bundle.putString("entityID", attributes.headline)
        bundle.putString("productID", attributes.price)
        bundle.putString("label", attributes.heroImage)
        // Uses getEventName here, while getAttributes passes the eventName field directly. The
        // class is not open, so both give the same value.
        bundle.putString("screen", MasterclassFilters.appendZaltetiaSuffix(getEventName(), attributes.badge))
        bundle.putString("timeStamp", attributes.caption)
        bundle.putString("productName", attributes.tagline)
        bundle.putString("target", attributes.discount)
        bundle.putString("entityName", attributes.legal)
        bundle.putString("groupTagID", attributes.ctaLabel)
        bundle.putString("groupTagName", attributes.ctaUrl)


        params = bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return params
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String,Any>
    }

    override fun getAttributes(): HashMap<Any, Any> {
        // Reset before filling, so each call returns only these ten entries. The keys and sources
        // match the Bundle's, just in another order.
        map = HashMap<Any, Any>()
        super.putAttribute("productID", this.attributes.price)
        super.putAttribute(
            "screen", MasterclassFilters.appendZaltetiaSuffix(this.eventName, this.attributes.badge)
        )
        super.putAttribute("target", this.attributes.discount)
        super.putAttribute("entityID", this.attributes.headline)
        super.putAttribute("productName", this.attributes.tagline)
        super.putAttribute("label", this.attributes.heroImage)
        super.putAttribute("timeStamp", this.attributes.caption)
        super.putAttribute("entityName", this.attributes.legal)
        super.putAttribute("groupTagID", this.attributes.ctaLabel)
        super.putAttribute("groupTagName", this.attributes.ctaUrl)

        return map as HashMap<Any, Any>
    }

    /**
     * FIREBASE and WEB_ENGAGE return true; null and any other provider return false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE -> {
                true
            }
            else -> {
                false
            }
        }
    }

    companion object
}
