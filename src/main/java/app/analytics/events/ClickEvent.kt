/*
 * Packs four nullable screen and action strings into a Bundle under the event name "Click",
 * filling it once at construction. isSupportedBy answers false for every provider, null included,
 * so routing that checks it never selects this event.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class ClickEvent(
    screenCategory: String?,
    specificScreen: String?,
    action: String?,
    label: String?
) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle()
    private val eventName: String = "Click"

    init {
        bundle.putString("screenCategory", screenCategory)
        bundle.putString("specificScreen", specificScreen)
        bundle.putString("action", action)
        bundle.putString("label", label)
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = eventName

    override fun isSupportedBy(provider: AnalyticsProvider?) = false
}
