/*
 * Reports a pass-pitch popup step with six values from TalneVikPopupActivityEventAttributes.
 * getAttributes fills the map under flow, popupType, category, screen, userType and referrer,
 * while the Bundle comes from the base class's toBundle rather than being built here. Firebase and
 * WebEngage receive it.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.TalneVikPopupActivityEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A step in the pass pitch popup (viewed, closed, explored), with the popup's flow and type.
 */
class TalneVikPitchEvent(private val properties: TalneVikPopupActivityEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "talnevik_pitch"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // The explicit type argument fixes the map as HashMap<String, Any>, the same type
        // getWebEngageAttributes casts it to.
        map = HashMap<String, Any>()
        putAttribute("flow", properties.flow)
        putAttribute("popupType", properties.popupType)
        putAttribute("category", properties.category)
        putAttribute("screen", properties.screen)
        putAttribute("userType", properties.userType)
        putAttribute("referrer", properties.referrer)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
