/*
 * Describes the bottom-curtain-closed analytics event, sent to Firebase only. At construction it
 * copies six string fields of the given attributes into one Bundle under fixed keys, and
 * getEntityBundle returns that same Bundle on every call.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.BottomCurtainClosedEventAttributes

class BottomCurtainClosedEvent(attributes: BottomCurtainClosedEventAttributes) : AnalyticsEvent() {

    private var attributes = BottomCurtainClosedEventAttributes()
    /**
     * Inside this initializer the name attributes resolves to the constructor parameter, not the
     * property, so the Bundle holds the caller's values even though the property is still the
     * empty default here.
     */
    private val bundle = Bundle().apply {
        putString("goalID", attributes.goalID)
        putString("goalName", attributes.goalName)
        putString("productID", attributes.productID)
        putString("productName", attributes.productName)
        putString("type", attributes.type)
        putString("screen", attributes.screen)
    }
    private var eventName = "bottom_curtain_closed"

    init {
        this.attributes = attributes
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = eventName
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // A null provider compares unequal and gets false.
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    companion object
}
