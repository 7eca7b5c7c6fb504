/*
 * Describes a parameterless page-visit event that sends the same single screen entry to Firebase,
 * as a Bundle, and to WebEngage, as an attribute map. It uses no constructor input, so every
 * instance carries identical data.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class GlobalPypPageVisitedEvent : AnalyticsEvent() {
    private val eventName: String = "global_pyp_page_visited"

    /**
     * Declared without an initializer, so the init block further down must assign it before
     * construction ends.
     */
    private var bundle: Bundle
    /**
     * Resets the inherited map to an empty HashMap before the putAttribute call, so repeated calls
     * do not add to an earlier map.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        map = hashMapOf()
        putAttribute("screen", "Global PYP Screen")
        return map as HashMap<String, Any>
    }
    companion object {
        private const val KEY_SCREEN = "screen"
        private const val KEY_SCREEN_NAME = "Global PYP Screen"
    }

    init {
        val bundle = Bundle()
        bundle.putString(KEY_SCREEN, KEY_SCREEN_NAME)
        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
    }
}
