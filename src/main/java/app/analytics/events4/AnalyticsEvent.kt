/*
 * Reports a click on a state's test-series explore screen from
 * TestSeriesCategoryExploreActivityEventAttributes, writing five strings into a Bundle and the
 * attribute map under the same keys. The class shares its simple name with its base class, so the
 * superclass is written with its full package to tell the two apart. Firebase and WebEngage accept
 * it.
 */
package app.analytics.events4

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesCategoryExploreActivityEventAttributes

/**
 * A click on a state's test series explore screen: which click (category), the state super group
 * (userType), the target (categoryName), the exam category (type) and the series.
 */
class AnalyticsEvent(private val attributes: TestSeriesCategoryExploreActivityEventAttributes) :
    app.analytics.events.AnalyticsEvent() {

    override fun getEventName(): String = "test_series_category_explore_activity"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("category", attributes.category)
        // userType is sent under the key superGroupId in getAttributes too, so a change on either
        // side has to keep this pair matched.
        putString("superGroupId", attributes.userType)
        putString("categoryName", attributes.categoryName)
        putString("type", attributes.type)
        putString("testSeriesName", attributes.testSeriesName)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("category", attributes.category)
        putAttribute("superGroupId", attributes.userType)
        putAttribute("categoryName", attributes.categoryName)
        putAttribute("type", attributes.type)
        putAttribute("testSeriesName", attributes.testSeriesName)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
