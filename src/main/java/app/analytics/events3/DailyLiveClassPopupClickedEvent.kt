/*
 * Builds the analytics event daily_live_class_popup_clicked from a MasterclassExploreParams and
 * offers it in two forms. getAttributes rebuilds a HashMap on every call, and
 * getWebEngageAttributes hands on that same map through a cast. getEntityBundle returns an android
 * Bundle that is filled once, while the object is constructed. Both forms carry the same thirteen
 * keys, each taken from the same field. isSupportedBy accepts both WebEngage and Firebase.
 */
package app.analytics.events3

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import analytics.masterclass.MasterclassExploreParams

class DailyLiveClassPopupClickedEvent(attributes: MasterclassExploreParams) :
    AnalyticsEvent() {
    override fun getAttributes(): HashMap<*, *> {
            // A new empty HashMap is assigned to map before any putAttribute call, so each call
            // returns only the thirteen entries written here and nothing from an earlier call.
            map = HashMap()
            putAttribute("screen",eventAttributes.extraOne)
            putAttribute("groupID", eventAttributes.productName)
            putAttribute("groupName",eventAttributes.groupTagID)
            putAttribute("moduleID",eventAttributes.category)
            putAttribute("moduleName",eventAttributes.goalId)
            putAttribute("productID",eventAttributes.goalName)
            putAttribute("productName",eventAttributes.superFlag)
            putAttribute("lessonID",eventAttributes.groupTagName)
            putAttribute("lessonName",eventAttributes.screen)
            putAttribute("type",eventAttributes.extraTwo)
            putAttribute("goalID",eventAttributes.entityName)
            putAttribute("goalName",eventAttributes.productID)
            putAttribute("category",eventAttributes.entityID)
            return map
        }
    /**
     * The cast checks only that the object is a HashMap; its key and value types are not checked
     * at run time.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any>? = getAttributes() as HashMap<String, Any>
    override fun getEntityBundle(): Bundle = bundle
    override fun getEventName(): String = "daily_live_class_popup_clicked"
    override fun isSupportedBy(provider: AnalyticsProvider) =
        provider === AnalyticsProvider.WEB_ENGAGE || provider === AnalyticsProvider.FIREBASE

    private val eventAttributes: MasterclassExploreParams = attributes
    /**
     * Filled once from the constructor argument, so every getEntityBundle call returns this same
     * Bundle, while getAttributes reads eventAttributes again on each call.
     */
    private var bundle = Bundle().apply {
        putString("screen",attributes.extraOne)
        putString("groupID", attributes.productName)
        putString("groupName",attributes.groupTagID)
        putString("moduleID",attributes.category)
        putString("moduleName",attributes.goalId)
        putString("productID",attributes.goalName)
        putString("productName",attributes.superFlag)
        putString("lessonID",attributes.groupTagName)
        putString("lessonName",attributes.screen)
        putString("type",attributes.extraTwo)
        putString("goalID",attributes.entityName)
        putString("goalName",attributes.productID)
        putString("category",attributes.entityID)
    }

    companion object
}
