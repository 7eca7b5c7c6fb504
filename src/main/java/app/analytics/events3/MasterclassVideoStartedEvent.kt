/*
 * Builds the analytics event masterclass_video_started, which both Firebase and WebEngage accept,
 * from a MasterClassVideoStartedEventAttributes. getAttributes rebuilds a fourteen-key map on
 * every call, and getWebEngageAttributes passes that map on through a cast. getEntityBundle
 * returns a Bundle with the same keys, built once at construction. In both forms the screen value
 * goes through MasterclassFilters.appendZaltetiaSuffix together with the event name, while every
 * other field is copied as it is.
 */
package app.analytics.events3

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import app.exam.MasterclassFilters
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterClassVideoStartedEventAttributes

class MasterclassVideoStartedEvent(
    masterclassVideoStartedEventAttributes: MasterClassVideoStartedEventAttributes,
) :
    AnalyticsEvent() {

    override fun getAttributes(): HashMap<*, *> {
            // Starting from an empty map on each call keeps the result to these fourteen keys.
            map = HashMap()
            putAttribute("entityID", eventAttributes.entityID)
            // The field productId goes out under the key productID, the same key the bundle uses.
            putAttribute("productID", eventAttributes.productId)
            // The screen value passes through appendZaltetiaSuffix together with this event's
            // name, so the sent screen can differ from eventAttributes.screen.
            putAttribute(
                "screen",
                MasterclassFilters.appendZaltetiaSuffix(
                    eventName = eventName,
                    screen = eventAttributes.screen
                )
            )
            putAttribute("previousScreen", eventAttributes.previousScreen)
            putAttribute("clickText", eventAttributes.clickText)
            putAttribute("productName", eventAttributes.productName)
            putAttribute("target", eventAttributes.target)
            putAttribute("entityName", eventAttributes.entityName)
            putAttribute("type", eventAttributes.type)
            putAttribute("pitchedProductID", eventAttributes.pitchedProductID)
            putAttribute("pitchedProductName", eventAttributes.pitchedProductName)
            putAttribute("groupTagID", eventAttributes.groupTagID)
            // groupTag is sent under the key groupTagName, matching the bundle.
            putAttribute("groupTagName", eventAttributes.groupTag)
            putAttribute("goalID", eventAttributes.goalId)
            return map
        }
    override fun getWebEngageAttributes(): HashMap<String, Any>? = getAttributes() as HashMap<String, Any>
    override fun getEntityBundle(): Bundle = bundle
    override fun getEventName(): String = "masterclass_video_started"

    /**
     * Either of these two providers gets true; every other provider gets false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider) =
        (provider === AnalyticsProvider.FIREBASE) || (provider === AnalyticsProvider.WEB_ENGAGE)

    /**
     * This must stay declared above bundle. Kotlin runs property initializers in source order, and
     * bundle's initializer reads eventAttributes, which would still be unset if this line came
     * later.
     */
    private var eventAttributes: MasterClassVideoStartedEventAttributes = masterclassVideoStartedEventAttributes
    private var bundle = Bundle().apply {
        putString("entityID", eventAttributes.entityID)
        putString("productID", eventAttributes.productId)
        // Uses the same appendZaltetiaSuffix call, with this event's name, as getAttributes, so
        // the map and the bundle build the screen value the same way.
        putString(
            "screen",
            MasterclassFilters.appendZaltetiaSuffix(
                eventName = eventName,
                screen = eventAttributes.screen
            )
        )
        putString("previousScreen", eventAttributes.previousScreen)
        putString("clickText", eventAttributes.clickText)
        putString("productName", eventAttributes.productName)
        putString("target", eventAttributes.target)
        putString("entityName", eventAttributes.entityName)
        putString("type", eventAttributes.type)
        putString("pitchedProductID", eventAttributes.pitchedProductID)
        putString("pitchedProductName", eventAttributes.pitchedProductName)
        putString("groupTagID", eventAttributes.groupTagID)
        putString("groupTagName", eventAttributes.groupTag)
        putString("goalID", eventAttributes.goalId)
    }

    companion object
}
