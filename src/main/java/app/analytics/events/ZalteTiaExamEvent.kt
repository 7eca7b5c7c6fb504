/*
 * Sends a "zaltetia_exam_clicked" event carrying only the category and label strings of
 * ZalteTiaExamAttributes, in both the Bundle and the attribute map, to Firebase and WebEngage.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ZalteTiaExamAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * An exam action on a goal landing page.
 */
class ZalteTiaExamEvent(private val attributes: ZalteTiaExamAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "zaltetia_exam_clicked"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("category", attributes.category)
        putString("label", attributes.label)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("category", attributes.category)
        putAttribute("label", attributes.label)
        return map
    }

    /**
     * Any other provider, or null, returns false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
