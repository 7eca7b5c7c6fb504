/*
 * Turns a course PDF download into a Firebase analytics event. The init block copies eight string
 * attributes into one Bundle under fixed keys, and getEntityBundle hands back that same Bundle on
 * each call, so the values sent are those read at construction.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CoursePdfDownloadedEventAttributes

class CoursePdfDownloadedEvent(coursePdfDownloadedEventAttributes: CoursePdfDownloadedEventAttributes) : AnalyticsEvent() {

    private var attributes = CoursePdfDownloadedEventAttributes()
    private val eventName = "course_pdf_downloaded"
    private var bundle = Bundle()

    init {
        attributes = coursePdfDownloadedEventAttributes
        // Keys are spelled productID and entityID while the source properties use Id; the key
        // strings are what Firebase receives.
        bundle = Bundle().apply {
            putString("productID", coursePdfDownloadedEventAttributes.productId)
            putString("productName", coursePdfDownloadedEventAttributes.productName)
            putString("screen", coursePdfDownloadedEventAttributes.screen)
            putString("clickText", coursePdfDownloadedEventAttributes.clickText)
            putString("target", coursePdfDownloadedEventAttributes.target)
            putString("entityName", coursePdfDownloadedEventAttributes.entityName)
            putString("entityID", coursePdfDownloadedEventAttributes.entityId)
            putString("type", coursePdfDownloadedEventAttributes.type)
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // A null provider, or any provider besides Firebase, gets false.
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    companion object
}
