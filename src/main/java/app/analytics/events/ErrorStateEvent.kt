/*
 * Turns an error report into an analytics event named error_state. The constructor copies eleven
 * fields from the supplied attributes into a Bundle, and getEntityBundle returns that Bundle.
 * getAttributes builds a map with the same keys on every call, and the Branch and WebEngage
 * getters hand back that same map. isSupportedBy decides which providers receive the event. The
 * bundle keeps the values read at construction, while the map reads the attributes object again
 * each time it is built.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes

class ErrorStateEvent(eventAttributes: ErrorStateEventAttributes) : AnalyticsEvent7() {

    /**
     * This default instance is replaced in init before any other member reads it.
     */
    private var attributes = ErrorStateEventAttributes()
    private var bundle = Bundle()

    init {
        attributes = eventAttributes
        bundle.putString("sid", eventAttributes.sid)
        bundle.putString("device",attributes.device)
        // Numeric and boolean fields are turned into text so that every bundle entry is a String;
        // getAttributes converts them the same way, so both outputs carry matching values.
        bundle.putString("androidVersion", attributes.androidVersion.toString())
        bundle.putString("screen", attributes.screen)
        bundle.putString("internetMedium", attributes.internetMedium)
        bundle.putString("isPurchasedUser", attributes.isPurchasedUser.toString())
        bundle.putString("errorMsg", attributes.errorMsg)
        bundle.putString("errorCode", attributes.errorCode.toString())
        bundle.putString("api", attributes.api)
        bundle.putString("appVersion", attributes.appVersion)
        bundle.putString("file_line_no", attributes.fileLineNo)

    }

    override fun toBundle(): Bundle? {
        return super.toBundle()
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }


    override fun getEventName(): String {
        return "error_state"
    }

    override fun getBranchAttributes(): HashMap<String, Any>? {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getWebEngageAttributes(): HashMap<String, Any>? {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *>? {
        // A fresh map replaces the inherited one on each call, so entries from an earlier call
        // never carry over.
        map = HashMap()
        putAttribute("sid", attributes.sid)
        putAttribute("device", attributes.device)
        putAttribute("androidVersion", attributes.androidVersion.toString())
        putAttribute("screen", attributes.screen)
        putAttribute("internetMedium", attributes.internetMedium)
        putAttribute("isPurchasedUser", attributes.isPurchasedUser.toString())
        putAttribute("errorMsg", attributes.errorMsg)
        putAttribute("errorCode", attributes.errorCode.toString())
        putAttribute("api", attributes.api)
        putAttribute("appVersion", attributes.appVersion)
        putAttribute("file_line_no", attributes.fileLineNo)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // Mixpanel, FB and Firebase receive the event; WebEngage, a null provider and any other
        // provider get false.
        when (provider) {
            AnalyticsProvider.WEB_ENGAGE -> return false
            AnalyticsProvider.MIX_PANEL -> return true
            AnalyticsProvider.FB -> return true
            AnalyticsProvider.FIREBASE -> return true
            else -> return false
        }
    }

}
