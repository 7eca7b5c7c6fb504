/*
 * Builds a live-class click event whose bundle and attribute map carry the same ten fields, nine
 * as strings and isPaid as a boolean. The bundle is filled once in init. The attribute map is
 * rebuilt on each getAttributes or getWebEngageAttributes call. The nullable eventName decides
 * both the reported name and whether WEB_ENGAGE accepts the event.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaLiveClassClickedEventAttributes

/**
 * Analytics event for a zaltetia live class click, sent to Firebase always and to WebEngage
 * only when a custom event name is given.
 */
class ZaltetiaLiveClassClickedEvent(
    private val attributes: ZaltetiaLiveClassClickedEventAttributes,
    private val eventName: String?
) : AnalyticsEvent() {

    /**
     * The initializer's Bundle is replaced in init, so only the Bundle created there is ever
     * returned.
     */
    private var bundle = Bundle()

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    init {
        bundle = Bundle()
        bundle.putString("caltaZaId", attributes.caltaZaId)
        bundle.putString("productID", attributes.productId)
        bundle.putString("screen", attributes.screen)
        bundle.putString("productName", attributes.productName)
        bundle.putString("caltaZaName", attributes.caltaZaName)
        bundle.putString("liveClassId", attributes.liveClassId)
        bundle.putString("liveClassName", attributes.liveClassName)
        bundle.putString("goalID", attributes.goalID)
        bundle.putString("goalName", attributes.goalName)
        // Stored as a boolean, so Bundle readers need getBoolean for this key.
        bundle.putBoolean("isPaid", attributes.isPaid)
    }

    /**
     * Example: built with null, this returns "zaltetia_live_class_clicked". Built with "x", it
     * returns "x".
     */
    override fun getEventName(): String {
        return eventName ?: "zaltetia_live_class_clicked"
    }

    /**
     * Both WebEngage and generic attribute callers share the same map contents, built by
     * getAttributes.
     */
    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    /**
     * Each call starts from an empty HashMap in the inherited map and fills it with the ten
     * current attribute values.
     */
    override fun getAttributes(): HashMap<*, *>? {
        map = hashMapOf()
        putAttribute("caltaZaId", attributes.caltaZaId)
        putAttribute("productID", attributes.productId)
        putAttribute("screen", attributes.screen)
        putAttribute("productName", attributes.productName)
        putAttribute("caltaZaName", attributes.caltaZaName)
        putAttribute("liveClassId", attributes.liveClassId)
        putAttribute("liveClassName", attributes.liveClassName)
        putAttribute("isPaid", attributes.isPaid)
        putAttribute("goalID", attributes.goalID)
        putAttribute("goalName", attributes.goalName)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            // The fallback name from getEventName never reaches WEB_ENGAGE. That provider accepts
            // the event only when a name was passed, while FIREBASE accepts either case and a null
            // provider falls to false.
            AnalyticsProvider.WEB_ENGAGE -> eventName != null
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }
}
