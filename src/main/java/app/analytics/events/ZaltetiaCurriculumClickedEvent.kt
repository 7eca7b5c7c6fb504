/*
 * Reports a click on a course curriculum to both Firebase and WebEngage. The same eight string
 * attributes feed two outputs: a Bundle filled once in init for Firebase, and a map that
 * getAttributes rebuilds on each call and getWebEngageAttributes returns. Both copies carry
 * matching keys, so adding a field means editing init and getAttributes together.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.CourseCurriculumClickedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

class ZaltetiaCurriculumClickedEvent(zalteTiaCourseCurriculumClickedEventAttributes: CourseCurriculumClickedEventAttributes) : AnalyticsEvent() {

    private var attributes = CourseCurriculumClickedEventAttributes()

    override fun getEventName(): String {
        return "zaltetia_curriculum_clicked"
    }

    private var bundle = Bundle()

    /**
     * The attributes field is set before the Bundle is built, and getAttributes later reads that
     * field rather than the parameter.
     */
    init {
        attributes = zalteTiaCourseCurriculumClickedEventAttributes
        bundle = Bundle().apply {
            putString("productID", zalteTiaCourseCurriculumClickedEventAttributes.productId)
            putString("productName", zalteTiaCourseCurriculumClickedEventAttributes.productName)
            putString("productType", zalteTiaCourseCurriculumClickedEventAttributes.productType)
            putString("clickText", zalteTiaCourseCurriculumClickedEventAttributes.clickText)
            putString("screen", zalteTiaCourseCurriculumClickedEventAttributes.screen)
            putString("category", zalteTiaCourseCurriculumClickedEventAttributes.category)
            putString("goalID", zalteTiaCourseCurriculumClickedEventAttributes.goalId)
            putString("goalName", zalteTiaCourseCurriculumClickedEventAttributes.goalName)
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * WebEngage uses the same map as getAttributes, so one edit there covers both.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        // Because of type erasure this cast checks only that the object is a HashMap, not its key
        // and value types.
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        // Assigning a new map discards entries from any previous call before the eight puts.
        map = HashMap()
        putAttribute("productID", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("productType", attributes.productType)
        putAttribute("clickText", attributes.clickText)
        putAttribute("screen", attributes.screen)
        putAttribute("category", attributes.category)
        putAttribute("goalID", attributes.goalId)
        putAttribute("goalName", attributes.goalName)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return (provider == AnalyticsRouter.AnalyticsProvider.FIREBASE) ||
                (provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE)
    }

    companion object
}
