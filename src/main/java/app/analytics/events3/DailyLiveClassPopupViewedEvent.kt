/*
 * Builds the Firebase-only analytics event daily_live_class_popup_viewed from a
 * MasterclassGroupingParams. getAttributes returns a newly built HashMap with nine keys.
 * getEntityBundle returns a Bundle that holds the same nine key-to-field pairs and is built once,
 * when the object is constructed.
 */
package app.analytics.events3

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import analytics.masterclass.MasterclassGroupingParams

class DailyLiveClassPopupViewedEvent(attributes: MasterclassGroupingParams) :
    AnalyticsEvent() {
    override fun getAttributes(): HashMap<*, *> {
            // Reassigning map to an empty HashMap on each call keeps entries from a previous call
            // out of the result.
            map = HashMap()
            putAttribute("screen",eventAttributes.goalName)
            putAttribute("groupID", eventAttributes.screen)
            putAttribute("groupName",eventAttributes.groupTag)
            putAttribute("moduleID",eventAttributes.entityID)
            putAttribute("moduleName",eventAttributes.productID)
            putAttribute("productID",eventAttributes.groupTagID)
            putAttribute("productName",eventAttributes.entityName)
            putAttribute("lessonID",eventAttributes.productName)
            putAttribute("lessonName",eventAttributes.goalId)
            return map
        }
    override fun getWebEngageAttributes(): HashMap<String, Any>? = getAttributes() as HashMap<String, Any>
    override fun getEntityBundle(): Bundle = bundle
    override fun getEventName(): String = "daily_live_class_popup_viewed"
    /**
     * Compares by identity against the enum constant, so every provider other than FIREBASE gets
     * false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider) =
        provider === AnalyticsProvider.FIREBASE

    private val eventAttributes: MasterclassGroupingParams = attributes
    /**
     * The initializer reads the constructor parameter directly, so it does not depend on
     * eventAttributes being assigned first.
     */
    private var bundle = Bundle().apply {
        putString("screen",attributes.goalName)
        putString("groupID", attributes.screen)
        putString("groupName",attributes.groupTag)
        putString("moduleID",attributes.entityID)
        putString("moduleName",attributes.productID)
        putString("productID",attributes.groupTagID)
        putString("productName",attributes.entityName)
        putString("lessonID",attributes.productName)
        putString("lessonName",attributes.goalId)
    }

    companion object
}
