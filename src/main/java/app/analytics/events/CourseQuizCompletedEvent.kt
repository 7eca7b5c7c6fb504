/*
 * Wraps one SessionAttributes snapshot as the course_quiz_completed analytics event. It copies ten
 * of its fields into a Bundle at construction and hands that same Bundle back on every
 * getEntityBundle call. Only the FIREBASE provider accepts it.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.SessionAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CourseQuizCompletedEvent(courseQuizSubmittedAttributes: SessionAttributes) : AnalyticsEvent() {

    private var attributes: SessionAttributes = SessionAttributes()
    private var params = Bundle()
    private val eventName = "course_quiz_completed"


    /**
     * The Bundle is filled once, so reassigning fields on the passed attributes object after
     * construction does not change the event parameters. Keys take values from fields with other
     * names, e.g. sessionId lands under "type" and durationMs under "watchTime" as a long.
     */
    init {
        attributes = courseQuizSubmittedAttributes
        val bundle = Bundle()
        bundle.putString("entityID", this.attributes.screenName)
        bundle.putString("productID", this.attributes.eventName)
        bundle.putString("type", this.attributes.sessionId)
        bundle.putString("screen", this.attributes.source)
        bundle.putString("clickText", this.attributes.label)
        bundle.putString("productName", this.attributes.action)
        bundle.putString("target", this.attributes.referrer)
        bundle.putString("entityName", this.attributes.category)
        bundle.putInt("viewCount", this.attributes.pageCount)
        bundle.putLong("watchTime", this.attributes.durationMs)

        params = bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return params
    }

    /**
     * Returns false for null and for every provider other than FIREBASE.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when(provider){
            AnalyticsProvider.FIREBASE-> true
            else -> false
        }
    }

    companion object
}
