/*
 * Describes a WebEngage-only click event whose name the caller passes in, so one class serves many
 * click names. The bundle is never filled, so getEntityBundle returns an empty bundle. The payload
 * is the map that getAttributes rebuilds on each call from the label attributes, and
 * getWebEngageAttributes returns that map.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.LabelledEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class WebEngageClickEvent(
    attributes: LabelledEventAttributes,
    eName: String
) : AnalyticsEvent() {

    private val eventName: String = eName
    private var attributes = LabelledEventAttributes()
    private var bundle = Bundle()
    init {
        this.attributes = attributes
    }

    companion object {
    }

    /****  Always use bundles to pass data *****/
    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *>? {
        map = hashMapOf()
        // The subtitle is sent as screen, the title as category and the description as clickText.
        putAttribute("screen", this.attributes.subtitle)
        putAttribute("category", this.attributes.title)
        putAttribute("clickText", this.attributes.description)

        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when(provider) {
            AnalyticsProvider.WEB_ENGAGE -> true

            else -> false
        }
    }


}
