/*
 * Builds zaltetia_teacher_page_visited for WebEngage, Firebase and Branch from
 * ZaltetiaTeacherPageAttributes. The constructor fills a Bundle with eight entries. getAttributes
 * rebuilds the inherited map with the same eight on each call, and getWebEngageAttributes returns
 * that map cast to nullable keys and values.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ZaltetiaTeacherPageAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class ZaltetiaTeacherPageVisitedEvent(attributes: ZaltetiaTeacherPageAttributes) : AnalyticsEvent() {

    private var attributes = ZaltetiaTeacherPageAttributes()
    private var bundle: Bundle = Bundle()
    private val eventName = "zaltetia_teacher_page_visited"

    init {
        this.attributes = attributes
        bundle = Bundle().apply {
            putString("productID", attributes.productId)
            putString("productName", attributes.productName)
            // goalID and goalName are filled from productId and productName, so each pair carries
            // the same value. For a productId of "12", both productID and goalID hold "12".
            putString("goalID", attributes.productId)
            putString("goalName", attributes.productName)
            putString("screen", attributes.screen)
            // isPaid is stored as a boolean, so Bundle readers need getBoolean.
            putBoolean("isPaid", attributes.isPaid)
            putString("previousScreen", attributes.previousScreen)
            putString("teacherName", attributes.teacherName)
        }
    }

    override fun getEventName() = eventName

    override fun getWebEngageAttributes(): HashMap<String?, Any?>? {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *>? {
        // A fresh HashMap is made each call. The key list mirrors the Bundle above, including the
        // product values repeated under the goal keys, so a change to one list belongs in both.
        map = HashMap()
        putAttribute("productID", this.attributes.productId)
        putAttribute("productName", this.attributes.productName)
        putAttribute("goalID", this.attributes.productId)
        putAttribute("goalName", this.attributes.productName)
        putAttribute("screen", this.attributes.screen)
        putAttribute("isPaid", this.attributes.isPaid)
        putAttribute("previousScreen", this.attributes.previousScreen)
        putAttribute("teacherName", this.attributes.teacherName)

        return map
    }

    /**
     * Null or any other provider returns false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.FIREBASE, AnalyticsProvider.BRANCH -> true
            else -> false
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }
}
