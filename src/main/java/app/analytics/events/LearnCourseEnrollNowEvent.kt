/*
 * Describes the learn_course_enroll_now event built from a LiveLearnCourseAttributes. The init
 * block makes a short Bundle of seven values once, while getAttributes builds a larger map of
 * nineteen keys on each call. The WebEngage, generic event and Branch getters all return that same
 * map cast. isSupportedBy accepts WebEngage, Mixpanel, FB and Firebase outright, and Branch only
 * when the batch name is not the railways one.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.LiveLearnCourseAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class LearnCourseEnrollNowEvent(
    learnCourseEnrollNowEventAttributes:
    LiveLearnCourseAttributes
) : AnalyticsEvent7() {

    private var attributes = LiveLearnCourseAttributes()
    private var bundle = Bundle()

    init {
        this.attributes = learnCourseEnrollNowEventAttributes
        val bundle = Bundle()
        bundle.putString(PRODUCT_ID, this.attributes.planId)
        bundle.putString(TARGET, attributes.teacherName)
        bundle.putString(SCREEN, attributes.courseName)
        bundle.putString("clickText", attributes.courseSlug)
        bundle.putString("productType", attributes.planCurrency)
        bundle.putString("productName", attributes.planName)
        bundle.putString(
            "isCostAvailable",
            attributes.batchTimings
        )
        this.bundle = bundle
    }

    /**
     * Only delegates to the base implementation, so it changes no behaviour.
     */
    override fun toBundle(): Bundle {
        return super.toBundle()
    }

    override fun getAttributes(): HashMap<*, *> {
        // The map is reset on each call. Six keys (productName, productID, productType, screen,
        // clickText, target) carry the same values as the bundle, while isCostAvailable appears
        // only in the bundle.
        map = hashMapOf()
        putAttribute("productName", attributes.planName)
        putAttribute(PRODUCT_ID, attributes.planId)
        putAttribute("productValue", attributes.planDuration)
        putAttribute("productType", attributes.planCurrency)
        putAttribute("productCost", attributes.planPrice)
        putAttribute("isFree", attributes.trial)
        putAttribute(
            "liveLearnCourseStartDate",
            attributes.liveLearnCourseStartDate
        )
        putAttribute("liveLearnCourseEndDate", attributes.liveLearnCourseEndDate)
        putAttribute(SCREEN, attributes.courseName)
        putAttribute("productDuration", attributes.courseIndex)
        putAttribute("clickText", attributes.courseSlug)
        putAttribute("module", attributes.courseLabel)
        putAttribute("isLoggedIn", attributes.premium)
        putAttribute(TARGET, attributes.teacherName)
        putAttribute("targetID", attributes.teacherId)
        putAttribute("targetGroup", attributes.teacherEmail)
        putAttribute("targetGroupID", attributes.teacherPhone)
        putAttribute("superGroup", attributes.batchName)
        putAttribute("superGroupID", attributes.batchCode)
        return map
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return "learn_course_enroll_now"
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    /**
     * Returns the same map as getAttributes, so a key added there reaches every provider getter at
     * once.
     */
    override fun getEventAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getBranchAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // This is an exact, case-sensitive string comparison: a batchName of "Railways Exams"
        // turns Branch off, while any other value, including a different case, leaves it on.
        val isRailwayExam = attributes.batchName == "Railways Exams"
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE,
            AnalyticsProvider.MIX_PANEL,
            AnalyticsProvider.FB,
            AnalyticsProvider.FIREBASE -> true
            // Branch is skipped for the railways super group
            AnalyticsProvider.BRANCH -> !isRailwayExam
            else -> false
        }
    }
    companion object LearnCourseCompanion {

        const val PRODUCT_ID = "productID"
        const val TARGET = "target"
        const val SCREEN = "screen"
    }


}
