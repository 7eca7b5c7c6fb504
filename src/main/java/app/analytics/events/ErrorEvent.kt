package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * An error that a screen or a request met, sent with its message alone.
 */
open class ErrorEvent(private val message: String) : AnalyticsEvent() {

    override fun getEventName(): String = "error"

    override fun getEntityBundle(): Bundle = Bundle().apply { putString("error", message) }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("error", message)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.MIX_PANEL
}
