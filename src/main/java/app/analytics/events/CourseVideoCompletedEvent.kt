/*
 * Describes the course-video-completed event, which only Firebase accepts. Eight string fields are
 * copied from the attributes into one Bundle in the constructor. getEntityBundle hands back that
 * same instance each time, so a caller that edits it changes what later calls see.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoCompletedEventAttributes

class CourseVideoCompletedEvent(private val courseVideoCompletedEventAttributes: CourseVideoCompletedEventAttributes) : AnalyticsEvent() {

    override fun getEventName() = Companion.eventName

    private var bundle = Bundle()

    init {
        bundle.putString("entityID", courseVideoCompletedEventAttributes.entityID)
        bundle.putString("productID", courseVideoCompletedEventAttributes.productId)
        bundle.putString("screen", courseVideoCompletedEventAttributes.screen)
        bundle.putString("clickText", courseVideoCompletedEventAttributes.clickText)
        bundle.putString("productName", courseVideoCompletedEventAttributes.productName)
        bundle.putString("target", courseVideoCompletedEventAttributes.target)
        bundle.putString("entityName", courseVideoCompletedEventAttributes.entityName)
        bundle.putString("type", courseVideoCompletedEventAttributes.type)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }



    /**
     * A null provider, or any provider other than FIREBASE, falls to else and is rejected; this
     * class overrides no WebEngage attribute hook.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?) = when(provider) {
        AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
        else -> false
    }

    companion object {
        const val eventName = "course_video_completed"

    }
}
