/*
 * Builds the free lesson viewed event from a PageEventAttributes snapshot for three providers. A
 * Bundle made once in init serves getEntityBundle. getAttributes rebuilds the inherited map on
 * each call, and getWebEngageAttributes reuses that result. The map carries teacherID and
 * teacherName, which the Bundle lacks, so the two outputs do not hold identical parameters.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PageEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class FreeLessonViewedEvent(freeLessonViewedEventAttributes: PageEventAttributes) : AnalyticsEvent() {

    private var attributes: PageEventAttributes = PageEventAttributes()
    private var params = Bundle()
    private val eventName = "zaltetia_free_lesson_viewed"

    init {
        attributes = freeLessonViewedEventAttributes

        val bundle = Bundle()

        // Each key reads a field with another name, e.g. moduleID takes testName and goalName
        // takes sourceName. isPaid is stored as a boolean, the rest as strings.
        bundle.putString("moduleName", attributes.type)
        bundle.putString("moduleID", attributes.testName)
        bundle.putString("moduleType", attributes.category)
        bundle.putString("productName", attributes.userType)
        bundle.putString("productID", attributes.popupType)
        bundle.putBoolean("isPaid", attributes.isPremium)
        bundle.putString("clickText", attributes.screenName)
        bundle.putString("screen", attributes.referrer)
        bundle.putString("goalID", attributes.pageName)
        bundle.putString("goalName", attributes.sourceName)


        params = bundle

    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return params
    }

    /**
     * This cast is unchecked at runtime. The keys are strings only because every key put in
     * getAttributes is a string literal.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<Any, Any> {
        // Resetting the inherited map first keeps repeated calls from carrying over old entries.
        // The map is returned after the putAttribute calls, so those calls must come after this
        // reset.
        map = HashMap<Any, Any>()
        super.putAttribute("moduleName", this.attributes.type)
        super.putAttribute("moduleID", this.attributes.testName)
        super.putAttribute("moduleType", this.attributes.category)
        super.putAttribute("productName", this.attributes.userType)
        super.putAttribute("productID", this.attributes.popupType)
        super.putAttribute("isPaid", this.attributes.isPremium)
        super.putAttribute("clickText", this.attributes.screenName)
        super.putAttribute("screen", this.attributes.referrer)
        super.putAttribute("teacherID", this.attributes.sectionName)
        super.putAttribute("teacherName", this.attributes.subType)
        super.putAttribute("goalID", this.attributes.pageName)
        super.putAttribute("goalName", this.attributes.sourceName)

        return map as HashMap<Any, Any>
    }

    /**
     * WEB_ENGAGE, FIREBASE and BRANCH return true; null or any other provider gets false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.FIREBASE, AnalyticsProvider.BRANCH -> true
            else -> false
        }
    }

    companion object
}
