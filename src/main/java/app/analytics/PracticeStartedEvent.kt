/*
 * Builds the "practice_started" analytics event from a PracticeAttributes instance and exposes the
 * same six values both as a Bundle and as a map. getAttributes rebuilds the inherited map through
 * putAttribute. The Branch and WebEngage getters each call it and cast its result, so all three
 * share one set of entries. isSupportedBy limits delivery to five providers.
 */
package app.analytics

import android.os.Bundle
import app.analytics.events.AnalyticsEvent7
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class PracticeStartedEvent(private val attributes: PracticeAttributes) : AnalyticsEvent7() {
    override fun getEventName(): String {
        return "practice_started"
    }


    /**
     * Adds nothing of its own and returns whatever the superclass bundle contains.
     */
    public override fun toBundle(): Bundle {
        return super.toBundle()
    }

    /**
     * Creates a new Bundle on every call, with the same six keys that getAttributes writes to the
     * map.
     */
    public override fun getEntityBundle(): Bundle? {
        val bundle: Bundle = Bundle()
        bundle.putString("entityID", attributes.entityID)
        bundle.putString("type", attributes.type)
        bundle.putString("screen", attributes.screen)
        bundle.putString("entityName", attributes.entityName)
        bundle.putString("clickText", attributes.clickText)
        bundle.putString("target", attributes.target)
        return bundle
    }

    /**
     * Each call rebuilds the map through getAttributes, so the result always reflects the current
     * attribute values.
     */
    override fun getBranchAttributes(): HashMap<String?, Any?> =
        getAttributes() as HashMap<String?, Any?>

    override fun getWebEngageAttributes(): HashMap<String?, Any?> =
        getAttributes() as HashMap<String?, Any?>

    /**
     * Replaces map on every call, so values from an earlier call never linger.
     */
    override fun getAttributes(): HashMap<*, *>? {
        map = HashMap<String?, Any?>()
        // These keys match those in getEntityBundle, so the map and the Bundle carry identical
        // entries.
        putAttribute("entityID", attributes.entityID)
        putAttribute("type", attributes.type)
        putAttribute("screen", attributes.screen)
        putAttribute("entityName", attributes.entityName)
        putAttribute("clickText", attributes.clickText)
        putAttribute("target", attributes.target)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // A null provider matches no listed constant, so it falls through to else and yields
        // false.
        when (provider) {
            AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.BRANCH, AnalyticsProvider.MIX_PANEL, AnalyticsProvider.FIREBASE, AnalyticsProvider.FB ->                 // this event can be tracked by any of the above listed analytics providers
                return true
            else -> return false
        }
    }
}
