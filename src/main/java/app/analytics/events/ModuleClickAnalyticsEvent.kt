/*
 * Reports coding_module_clicked to FIREBASE and WEB_ENGAGE with five values: the module is sent as
 * the entity and its course as the product. getEntityBundle and getAttributes each build their
 * container anew from the same attributes. A key added to one must be added to the other by hand,
 * or the two providers drift apart.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ClickedEventAttribute
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * The coding exercise of a coding module opened.
 */
class ModuleClickAnalyticsEvent(private val attributes: ClickedEventAttribute) : AnalyticsEvent() {

    override fun getEventName(): String = "coding_module_clicked"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        // Module fields map to the entity keys, and course fields map to the product keys.
        putString("entityID", attributes.moduleId)
        putString("entityName", attributes.moduleName)
        putString("type", attributes.type)
        putString("productID", attributes.courseId)
        putString("productName", attributes.courseName)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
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
