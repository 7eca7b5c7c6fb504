/*
 * Reports a story load failure from a KeyValuePair whose key carries the error text and whose
 * value carries the screen. getEntityBundle and getAttributes emit both under "error" and
 * "screen", and only Firebase and WebEngage accept it.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.KeyValuePair
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A story that failed to load: the error and the screen it was shown on.
 */
class StoryErrorEvent(private val attributes: KeyValuePair) : AnalyticsEvent() {

    override fun getEventName(): String = "story_error"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("error", attributes.key)
        putString("screen", attributes.value)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("error", attributes.key)
        putAttribute("screen", attributes.value)
        return map
    }

    /**
     * A null provider compares unequal to both constants, so it yields false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
