/*
 * Builds the select_demo_download_curriculum_click event as a Bundle of six string fields, each
 * copied under its own name, and sends it only to Firebase.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectDemoDownloadCurriculumEventAttributes

class SelectDemoDownloadCurriculumEvent(
    courseTestStartedAttributes: SelectDemoDownloadCurriculumEventAttributes
) : AnalyticsEvent() {

    /**
     * Placeholder default, overwritten in init by the constructor argument before any getter can
     * run.
     */
    private var attributes: SelectDemoDownloadCurriculumEventAttributes =
        SelectDemoDownloadCurriculumEventAttributes()
    private var bundle: Bundle = Bundle()
    private val eventName: String = "select_demo_download_curriculum_click"

    init {
        attributes = courseTestStartedAttributes
        // Built once at construction, so later changes to the attributes object are not reflected
        // in the bundle.
        val bundle = Bundle()
        bundle.putString("productID", attributes.productID)
        bundle.putString("target", attributes.target)
        bundle.putString("productType", attributes.productType)
        bundle.putString("screen", attributes.screen)
        bundle.putString("clickText", attributes.clickText)
        bundle.putString("productName", attributes.productName)
        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // Every other provider, and null, gets false. No attribute map is overridden here.
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object
}
