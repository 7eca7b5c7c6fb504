/*
 * Builds the WebEngage-only analytics event masterclass_group_tag_changed from a
 * MasterclassGroupingChangedEventAttributes. Each getAttributes call rebuilds a map with five
 * keys, and getWebEngageAttributes passes that same map on through an unchecked cast.
 */
package app.analytics.events3

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import analytics.masterclass.MasterclassGroupingChangedEventAttributes

class MasterclassGroupTagChangedEvent(attributes: MasterclassGroupingChangedEventAttributes) :
    AnalyticsEvent() {
    override fun getAttributes(): HashMap<*, *> {
            // Starting from a fresh map on each call means the returned map holds only these five
            // keys.
            map = HashMap()
            putAttribute("screen", eventAttributes.screen)
            putAttribute("groupTagID", eventAttributes.groupTagID) // Group Tag ID
            // The field groupTag is sent under the key groupTagName.
            putAttribute("groupTagName", eventAttributes.groupTag) // Group Tag Name
            putAttribute("entityID", eventAttributes.entityID)
            putAttribute("entityName", eventAttributes.entityName)
            return map
        }
    override fun getWebEngageAttributes(): HashMap<String, Any>? = getAttributes() as HashMap<String, Any>
    override fun getEventName(): String = "masterclass_group_tag_changed"
    /**
     * Only WEB_ENGAGE gets true; every other provider gets false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider) = provider === AnalyticsProvider.WEB_ENGAGE

    private val eventAttributes: MasterclassGroupingChangedEventAttributes = attributes
    private var bundle = Bundle().apply {
        putString("screen", attributes.entityID)
        putString("groupTagID", attributes.groupTagID) // Group Tag ID
        putString("groupTagName", attributes.groupTag) // Group Tag Name
        putString("entityID", attributes.entityName)
        putString("entityName", attributes.screen)
    }

    companion object
}
