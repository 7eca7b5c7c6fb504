/*
 * Maps a FormFields record to the learn_course_new_batch_request_clicked event for Firebase and
 * WebEngage. The constructor copies five fields into a Bundle once. getAttributes rebuilds a map
 * from the stored record on each call, and getWebEngageAttributes hands back that same map. The
 * two payloads differ: only the map has target_id, taken from address, and only the bundle has
 * productName, taken from state.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.FormFields
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class LearnCourseNewBatchRequestEvent(learnCourseNewBatchRequestEventAttribute: FormFields) : AnalyticsEvent() {
    private var attributes:FormFields = FormFields()

    /**
     * Declared without a value; the init block below always assigns it before any getter can run.
     */
    private var bundle: Bundle

    init {
        attributes = learnCourseNewBatchRequestEventAttribute
        val entity: Bundle? = Bundle()
        entity?.putString("productID", learnCourseNewBatchRequestEventAttribute.country)
        entity?.putString("target", learnCourseNewBatchRequestEventAttribute.name)
        entity?.putString("screen", learnCourseNewBatchRequestEventAttribute.city)
        entity?.putString("productName", learnCourseNewBatchRequestEventAttribute.state)
        entity?.putString("productType", learnCourseNewBatchRequestEventAttribute.zipCode)
        bundle = entity ?: Bundle()
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // Because generic types are erased, the cast checks only the HashMap class at runtime.
        return getAttributes() as HashMap<String, Any>
    }

    /**
     *  Returns Event attributes
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("target", attributes.name)
        putAttribute("target_id", attributes.address)
        putAttribute("screen", attributes.city)
        putAttribute("productType", attributes.zipCode)
        putAttribute("productID", attributes.country)
        return map
    }

    override fun isSupportedBy(channel: AnalyticsProvider?): Boolean {
        return when (channel) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    override fun getEventName(): String = Companion.eventName

    companion object {
        const val eventName = "learn_course_new_batch_request_clicked"
    }
}
