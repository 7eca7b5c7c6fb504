/*
 * Reports "view all benefits" opened for a goal from a test series, taking its six values as plain
 * constructor strings instead of an attributes object. getEntityBundle and getAttributes both
 * rename the test-series fields to productID and productName, so the event shares those keys with
 * the product events. Firebase and WebEngage are accepted.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * "View all benefits" of a goal's subscription opened from a test series or test.
 */
class ViewAllBenefitsEvent(
    private val goalId: String,
    private val testSeriesName: String,
    private val testSeriesId: String,
    private val clickText: String,
    private val screen: String,
    private val goalName: String
) : AnalyticsEvent() {

    override fun getEventName(): String = "view_all_benefits"

    /**
     * All six parameters are non-null Strings, so every key in this Bundle holds a string value.
     */
    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("goalID", goalId)
        putString("goalName", goalName)
        putString("productID", testSeriesId)
        putString("productName", testSeriesName)
        putString("clickText", clickText)
        putString("screen", screen)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("goalID", goalId)
        putAttribute("goalName", goalName)
        putAttribute("productID", testSeriesId)
        putAttribute("productName", testSeriesName)
        putAttribute("clickText", clickText)
        putAttribute("screen", screen)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
