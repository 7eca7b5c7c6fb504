/*
 * Reports coding_module_started to FIREBASE and WEB_ENGAGE. It sends the same five keys as
 * ModuleClickAnalyticsEvent, read from CodingModuleStartedAttributes, so both events can be joined
 * on entityID and productID.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.CodingModuleStartedAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A coding module page shown.
 */
class ModuleViewAnalyticsEvent(private val attributes: CodingModuleStartedAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "coding_module_started"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("entityID", attributes.moduleId)
        putString("entityName", attributes.moduleName)
        putString("type", attributes.type)
        putString("productID", attributes.courseId)
        putString("productName", attributes.courseName)
    }

    /**
     * The cast to HashMap<String, Any> is unchecked: with erasure, it only checks that
     * getAttributes returned a HashMap.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A new map on each call, so earlier entries are never carried over.
        map = HashMap()
        putAttribute("entityID", attributes.moduleId)
        putAttribute("entityName", attributes.moduleName)
        putAttribute("type", attributes.type)
        putAttribute("productID", attributes.courseId)
        putAttribute("productName", attributes.courseName)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
