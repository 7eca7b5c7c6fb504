package analytics.masterclass

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import masterclassevents.MasterclassLandingEventAttributes

/** The masterclass landing page event, sent to WebEngage and Firebase. */
class MasterclassLandingEvent(private val eventAttributes: MasterclassLandingEventAttributes) : AnalyticsEvent() {

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("screen", eventAttributes.screen)
        putAttribute("groupTagID", eventAttributes.groupTagID)
        putAttribute("groupTagName", eventAttributes.groupTagName)
        return map
    }

    override fun getWebEngageAttributes(): HashMap<String, Any>? = getAttributes() as? HashMap<String, Any>

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("screen", eventAttributes.screen)
        putString("groupTagID", eventAttributes.groupTagID)
        putString("groupTagName", eventAttributes.groupTagName)
    }

    override fun getEventName(): String = "masterclass_landing"

    override fun isSupportedBy(provider: AnalyticsProvider) =
        (provider === AnalyticsProvider.WEB_ENGAGE) || (provider === AnalyticsProvider.FIREBASE)
}
