/*
 * Reports interest in a course as an analytics event with a fixed name that only Branch and
 * Firebase accept. The init block copies ten attribute fields into a Bundle, which getEntityBundle
 * returns. getAttributes builds a map with the same keys on every call and returns it as non-null.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.InterestedInSelectCourseAttributes

class InterestedInSelectCourseEvent(interestedInSelectCourseAttributes:InterestedInSelectCourseAttributes) : AnalyticsEvent7() {

    private var attributes = InterestedInSelectCourseAttributes()
    private var bundle = Bundle()

    /**
     * No constructor parameter overrides this name, so every instance reports
     * interested_in_select_course.
     */
    private val eventName = "interested_in_select_course"

    init {
        attributes = interestedInSelectCourseAttributes
        bundle = Bundle().apply {
            attributes.run {
                putString("productID",productID)
                putString("productName",productName)
                putString("target",target)
                putString("superGroupID",superGroupId)
                putString("screen",screen)
                putString("category",category)
                putString("productType",productType)
                putString("isCostAvailable",isCostAvailable)
                // value is the only entry stored as an Int; every other key is stored as a String,
                // and getAttributes passes the same Int to putAttribute without converting it.
                putInt("value",value)
                putString("clickText",clickText)
            }
        }
    }

    override fun toBundle(): Bundle {
        return super.toBundle()
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getAttributes(): HashMap<*, *> {
        // A new map replaces the inherited one each time, so repeated calls never accumulate stale
        // keys.
        map = HashMap()
        putAttribute("productID", attributes.productID)
        putAttribute("productName", attributes.productName)
        putAttribute("target", attributes.target)
        putAttribute("superGroupID", attributes.superGroupId)
        putAttribute("screen", attributes.screen)
        putAttribute("category", attributes.category)
        putAttribute("productType", attributes.productType)
        putAttribute("isCostAvailable", attributes.isCostAvailable)
        putAttribute("value", attributes.value)
        putAttribute("clickText", attributes.clickText)

        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // A null provider, and every provider other than Branch and Firebase, falls through to
        // false.
        when (provider) {
            AnalyticsProvider.BRANCH -> return true
            AnalyticsProvider.FIREBASE -> return true
            else -> {}
        }
        return false
    }
}
