/*
 * Wraps a LiveChatTroubleShootDialogAttrs and a caller-chosen event name into an event for both
 * FIREBASE and WEB_ENGAGE. Each payload holds a single "label" entry taken from isShowing. Both
 * payloads are built on demand, not during construction.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.LiveChatTroubleShootDialogAttrs

class LiveChatTroubleShootDialogEvent(
    private val attributes: LiveChatTroubleShootDialogAttrs,
    private val eventName: String,
) : AnalyticsEvent() {

    /**
     * Builds a new Bundle on every call. Each caller gets its own copy, and the value reflects
     * isShowing as it is when the method is called.
     */
    override fun getEntityBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(KEY_LABEL, attributes.isShowing)
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    /**
     * Delegates to getAttributes, so both providers receive the same single label entry.
     */
    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *>? {
        map = hashMapOf()
        putAttribute(KEY_LABEL, attributes.isShowing)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
    }

    companion object {
        private const val KEY_LABEL = "label"
    }
}
