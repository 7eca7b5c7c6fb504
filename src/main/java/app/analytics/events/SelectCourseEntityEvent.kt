/*
 * Reports select_course_entity to FIREBASE and WEB_ENGAGE with two values, type and typeDetail.
 * Both are written under those same keys to a new Bundle or a new map on each call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.SelectCourseEntityAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * An entity of a select course opened.
 */
class SelectCourseEntityEvent(private val attributes: SelectCourseEntityAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "select_course_entity"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("type", attributes.type)
        putString("typeDetail", attributes.typeDetail)
    }

    /**
     * The cast is unchecked: with erasure, it only checks that getAttributes returned a HashMap.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("type", attributes.type)
        putAttribute("typeDetail", attributes.typeDetail)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
