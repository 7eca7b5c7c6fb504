/*
 * Describes the test-series-explore event, which only WebEngage accepts. The constructor copies
 * nine string fields of the attributes into a bundle. getWebEngageAttributes rebuilds the
 * inherited map from the same nine fields under the same keys on every call, then casts it to a
 * string-keyed map. getEntityBundle still returns the bundle even though isSupportedBy accepts
 * WebEngage only.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesExploreActivityEventAttributes

/**
 * This class defines the "test_series_explore_activity" event.
 */
class TestSeriesExploreActivityEvent(
    attributes: TestSeriesExploreActivityEventAttributes
) : AnalyticsEvent() {
    private var eventName: String = "test_series_explore_activity"
    /**
     * Assigned once in init and read by both the bundle and the map builders. If the passed object
     * changes later, maps built afterwards show the change but the bundle does not.
     */
    private val attributes :  TestSeriesExploreActivityEventAttributes
    private var bundle = Bundle()
    init {
        this.attributes = attributes
        bundle.putString("category", this.attributes.category)
        bundle.putString("testSeriesID", this.attributes.testSeriesID)
        bundle.putString("testSeriesName", this.attributes.testSeriesName)
        bundle.putString("screen", this.attributes.screen)
        bundle.putString("userStage", this.attributes.userStage)
        bundle.putString("examStage", this.attributes.examStage)
        bundle.putString("userType", this.attributes.userType)
        bundle.putString("selectedBranch", this.attributes.selectedBranch)
        bundle.putString("selectedBranchId", this.attributes.selectedBranchId)
    }

    companion object { }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // A new map on each call keeps earlier keys from carrying over.
        map = hashMapOf()
        putAttribute("category", this.attributes.category)
        putAttribute("testSeriesID", this.attributes.testSeriesID)
        putAttribute("testSeriesName", this.attributes.testSeriesName)
        putAttribute("screen", this.attributes.screen)
        putAttribute("userStage", this.attributes.userStage)
        putAttribute("examStage", this.attributes.examStage)
        putAttribute("userType", this.attributes.userType)
        putAttribute("selectedBranch", this.attributes.selectedBranch)
        putAttribute("selectedBranchId", this.attributes.selectedBranchId)
        return map as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when(provider) {
            AnalyticsProvider.WEB_ENGAGE -> true

            else -> false
        }
    }
}
