/*
 * Builds a Firebase-only analytics event for a click on the bottom curtain. The constructor copies
 * seven string attributes into a Bundle once. The overrides then return the fixed event name and
 * that same Bundle to the code that sends events to providers.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.BottomCurtainClickedEventAttributes

class BottomCurtainClickedEvent(attributes: BottomCurtainClickedEventAttributes) : AnalyticsEvent() {

    private var attributes: BottomCurtainClickedEventAttributes =  BottomCurtainClickedEventAttributes()
    private var bundle: Bundle = Bundle()
    private var eventName = "bottom_curtain_clicked"

    init {

        this.attributes = attributes

        // Each key is written as given. A null attribute is stored as a null entry under its key
        // rather than left out.
        bundle.putString("goalID",attributes.goalID)
        bundle.putString("goalName",attributes.goalName)
        bundle.putString("productID",attributes.productID)
        bundle.putString("productName",attributes.productName)
        bundle.putString("type",attributes.type)
        bundle.putString("screen",attributes.screen)
        bundle.putString("clickText",attributes.clickText)
    }

    override fun getEventName(): String {
        return this.eventName
    }

    override fun getEntityBundle(): Bundle {
        return this.bundle
    }

    /**
     * Null and any provider other than FIREBASE give false, so only Firebase accepts this event.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?) =
        when(provider) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
}
