/*
 * Builds the flexible_app_updated analytics event for Firebase from a CourseViewDetails object.
 * The init block writes all four values into a Bundle once, and getEntityBundle returns that same
 * Bundle; no attribute map is overridden here.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.CourseViewDetails
import app.exam.MasterclassFilters
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class FlexibleAppUpdatedEvent(flexibleAppUpdatedAttributes: CourseViewDetails) :
    AnalyticsEvent7() {

    private var attributes = CourseViewDetails()
    private var bundle = Bundle()
    /**
     * Declared above the init block, so it already holds its value when init passes it to the
     * screen helper.
     */
    private val eventName = "flexible_app_updated"

    init {
        this.attributes = flexibleAppUpdatedAttributes
        val bundle = Bundle()
        bundle.putString("olderVersion", this.attributes.courseTitle)
        bundle.putString("newVersion", this.attributes.courseId)
        bundle.putString("category", this.attributes.pageUrl)
        bundle.putString("screen", MasterclassFilters.appendZaltetiaSuffix(eventName, this.attributes.sectionName))
        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }
    companion object FlexibleUpdateCompanion
}
