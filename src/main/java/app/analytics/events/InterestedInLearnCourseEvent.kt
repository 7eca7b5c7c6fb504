/*
 * Builds the interested_in_learn_course event from a LiveLearnCourse, choosing providers by the
 * course subtitle and sending different key sets to different providers. Nineteen course fields
 * fill the map from getAttributes, which WebEngage and Branch both receive through casts. Firebase
 * gets a smaller six-key Bundle that getEntityBundle builds fresh on each call. The attributes
 * field starts as an empty LiveLearnCourse and is replaced in init, before any method can run.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.LiveLearnCourse
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class InterestedInLearnCourseEvent(interestedInLearnCourseEventAttributes: LiveLearnCourse) : AnalyticsEvent() {

    private var attributes = LiveLearnCourse()

    init {
        attributes = interestedInLearnCourseEventAttributes
    }

    override fun getEventName() = "interested_in_learn_course"

    /**
     * Both branches accept WebEngage, Mixpanel, FB and Firebase and differ only on Branch, which
     * is refused when the subtitle equals "Railways Exams" exactly, case included. With subtitle
     * "Railways Exams", BRANCH gives false; with "Banking Exams", BRANCH gives true.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when {
            attributes.courseSubtitle == "Railways Exams" -> when (provider) {
                AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.MIX_PANEL, AnalyticsProvider.FB, AnalyticsProvider.FIREBASE -> true
                else -> false
            }
            else -> when (provider) {
                AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.MIX_PANEL, AnalyticsProvider.FB, AnalyticsProvider.FIREBASE, AnalyticsProvider.BRANCH -> true
                else -> false
            }
        }

    }

    /**
     * Replaces the inherited map on every call, so WebEngage and Branch each get a map rebuilt
     * from the current course fields.
     */
    override fun getAttributes(): HashMap<*, *>? {
        map = HashMap<String, Any>()
        putAttribute("productName", attributes.courseName)
        putAttribute("productID", attributes.teacherName)
        putAttribute("productValue", attributes.courseId)
        putAttribute("productType", attributes.courseLanguage)
        putAttribute("productCost", attributes.courseDuration)
        putAttribute("isFree", attributes.live)
        putAttribute("liveLearnCourseStartDate", attributes.liveLearnCourseStartDate)
        putAttribute("liveLearnCourseEndDate", attributes.liveLearnCourseEndDate)
        putAttribute("screen", attributes.courseDescription)
        putAttribute("productDuration", attributes.courseLevel)
        putAttribute("clickText", attributes.courseThumbnail)
        putAttribute("module", attributes.courseStatus)
        putAttribute("isLoggedIn", attributes.enrolled)
        putAttribute("target", attributes.instructorName)
        putAttribute("targetID", attributes.courseUrl)
        putAttribute("targetGroup", attributes.courseImage)
        putAttribute("targetGroupID", attributes.courseCategory)
        putAttribute("superGroup", attributes.courseSubtitle)
        putAttribute("superGroupID", attributes.courseBadge)
        return map
    }

    /**
     * Unlike the map, this is a new Bundle per call, and it holds only six of the keys that
     * getAttributes sets.
     */
    override fun getEntityBundle(): Bundle? {
        val bundle = Bundle()
        bundle.run {
            putString("productID", attributes.teacherName)
            putString("target", attributes.instructorName)
            putString("screen", attributes.courseDescription)
            putString("clickText", attributes.courseThumbnail)
            putString("productType", attributes.courseLanguage)
            putString("productName", attributes.courseName)
        }
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }


    override fun getBranchAttributes(): HashMap<String?, Any?> {
        return this.getAttributes() as HashMap<String?, Any?>
    }

    companion object

}
