/*
 * Reports a study lesson tab page visit from a NamedEventAttributes key and value, sent as screen
 * and superGroup. Both values go into a Bundle built once and into the inherited map, which
 * getAttributes refills on each call. Only WEB_ENGAGE can receive the event, and only when the
 * constructor's enabled flag is true.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.NamedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class StudyLessonPageVisitedEvent(studyLessonPageVisitedEventAttributes: NamedEventAttributes,  private val enabled: Boolean) : AnalyticsEvent() {


    /**
     * Initialized straight from the constructor parameter, so init can read it without first
     * making a default instance.
     */
    private val attributes =studyLessonPageVisitedEventAttributes
    private var params = Bundle()
    private val eventName = "study_lesson_tab_page_visited"

    init {
        val bundle = Bundle()

        bundle.putString("screen", attributes.key)
        bundle.putString("superGroup", attributes.value)

        params = bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return params
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<Any, Any> {
        // Cleared on each call, so repeated calls return exactly the two entries below.
        map = HashMap()
        super.putAttribute("screen", this.attributes.key)
        super.putAttribute("superGroup", this.attributes.value)
        return map as HashMap<Any, Any>
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            // With enabled false, every provider gets false, including WEB_ENGAGE.
            AnalyticsProvider.WEB_ENGAGE -> enabled
            else -> false
        }
    }

    companion object
}
