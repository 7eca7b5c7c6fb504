/*
 * Builds the custom_pageview event for FIREBASE only from a QuadEventAttributes value. plan and
 * region always go in as category and pageURL, while level and grade are added only when they are
 * non-empty.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.QuadEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CustomPageViewEvent(customScreenVisitEventAttributes: QuadEventAttributes) :
    AnalyticsEvent() {


    companion object {
    }
    private var attributes = QuadEventAttributes()
    private var bundle: Bundle = Bundle()
    private val eventName: String = "custom_pageview"

    init {
        attributes = customScreenVisitEventAttributes
        val bundle = Bundle()
        bundle.putString("category", customScreenVisitEventAttributes.plan)
        bundle.putString("pageURL", customScreenVisitEventAttributes.region)
        // An empty level or grade leaves its key out of the Bundle entirely instead of sending an
        // empty string. For example, an empty level with grade "7" yields only category, pageURL
        // and groupTagID.
        if (customScreenVisitEventAttributes.level.isNotEmpty()) {
            bundle.putString("groupTagName", customScreenVisitEventAttributes.level)
        }
        if (customScreenVisitEventAttributes.grade.isNotEmpty()) {
            bundle.putString("groupTagID", customScreenVisitEventAttributes.grade)
        }
        this@CustomPageViewEvent.bundle = bundle
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = eventName

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE
}
