/*
 * Builds a "video_download_failed" event from the three strings of TripleFieldEventAttributes.
 * They are written under entityID, productName and errorMessage to both a new Bundle and the
 * attribute map, and Firebase and WebEngage are the only providers accepted.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.TripleFieldEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A video download that failed on its DRM licence: the module, its course and the error.
 */
class TripleFieldEvent(private val attributes: TripleFieldEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "video_download_failed"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        // The three keys take, in order, the name, id and type fields, and getAttributes repeats
        // the same pairing.
        putString("entityID", attributes.name)
        putString("productName", attributes.id)
        putString("errorMessage", attributes.type)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("entityID", attributes.name)
        putAttribute("productName", attributes.id)
        putAttribute("errorMessage", attributes.type)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
