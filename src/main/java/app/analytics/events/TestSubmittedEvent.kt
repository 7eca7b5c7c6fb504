/*
 * Builds a test-submission event from a StudentAttributes and an optional override name, for both
 * FIREBASE and WEB_ENGAGE. The init block settles the name and fills a Bundle of thirteen entries,
 * twelve strings and one int. getWebEngageAttributes builds a broader map from the same attributes
 * on each call. Unlike QuizSubmittedEvent, overriding the name does not restrict delivery to
 * either provider.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.StudentAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class TestSubmittedEvent(
    testStartedAttributes: StudentAttributes,
    eventNameAlgo: String?
) : AnalyticsEvent() {
    /**
     * Used only when the constructor receives a null eventNameAlgo.
     */
    private var eventName: String = "test_submitted"
    private var bundle: Bundle = Bundle()
    /**
     * Placeholder, replaced in init by the constructor's StudentAttributes before any method can
     * read it.
     */
    private var attributes: StudentAttributes = StudentAttributes()

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    companion object {
        private const val KEY_ENTITY_ID = "entityID"
        private const val KEY_BATCH_ID = "type"
        private const val KEY_USER_ID = "target"
        private const val KEY_COURSE_NAME = "category"
        private const val KEY_TIMEZONE = "screen"
        private const val KEY_EVENT_LABEL = "entityName"
        private const val KEY_BATCH_NAME = "clickText"
        private const val KEY_GENDER = "language"
        private const val KEY_SUBJECT_NAME = "goalID"
        private const val KEY_SUBJECT_ID = "goalName"
        private const val KEY_ATTEMPT_NUMBER = "attemptNo"
        private const val KEY_PLAN_NAME = "productType"
        private const val KEY_PLAN_ID = "userType"
    }

    /**
     * Clears the inherited map on every call and reads the attributes at that moment, so the map
     * reflects the current attribute values rather than a snapshot from construction.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        map = hashMapOf()
        putAttribute("target", attributes.userId)
        putAttribute("group", attributes.name)
        putAttribute("superGroup", attributes.email)
        putAttribute("parentProductCategory", attributes.phone)
        putAttribute("parentProductType", attributes.city)
        putAttribute("parentProductName", attributes.country)
        putAttribute("parentProductID", attributes.state)
        putAttribute("isParentFree", attributes.isVerified)
        putAttribute("testName", attributes.firstName)
        putAttribute("testID", attributes.lastName)
        putAttribute("isLive", attributes.isSubscribed)
        putAttribute("isFree", attributes.isActive)
        putAttribute("language", attributes.gender)
        putAttribute("module", attributes.pincode)
        putAttribute("servesOn", attributes.startDate)
        putAttribute("method", attributes.language)
        putAttribute("screen", attributes.timezone)
        putAttribute("liveTestStartTime", attributes.endDate)
        putAttribute("liveTestEndTime", attributes.dueDate)
        putAttribute("on_time", attributes.expiryDate)
        putAttribute("course", attributes.address)
        putAttribute("exam", attributes.landmark)
        putAttribute("examList", attributes.referralCode)
        putAttribute("isPDFAvailable", attributes.isNewUser)
        putAttribute("goalID", attributes.subjectName)
        putAttribute("goalName", attributes.subjectId)
        // The same attemptCount goes into the bundle under the same "attemptNo" key, so both
        // providers receive this count.
        putAttribute("attemptNo", attributes.attemptCount)
        putAttribute("productType", attributes.planName)
        putAttribute("userType", attributes.planId)

        return map as HashMap<String, Any>
    }

    /**
     * Runs after the property initializers, so the default name and placeholder objects above are
     * overwritten here. The finished Bundle is stored once, and the same instance is returned on
     * every getEntityBundle call.
     */
    init {
        attributes = testStartedAttributes
        if (eventNameAlgo != null) {
            this.eventName = eventNameAlgo
        }
        val bundle = Bundle()
        bundle.putString(KEY_ENTITY_ID, attributes.examName)
        bundle.putString(KEY_BATCH_ID, attributes.batchId)
        bundle.putString(KEY_USER_ID, attributes.userId)
        bundle.putString(KEY_COURSE_NAME, attributes.courseName)
        bundle.putString(KEY_TIMEZONE, attributes.timezone)
        bundle.putString(KEY_EVENT_LABEL, attributes.courseId)
        bundle.putString(KEY_BATCH_NAME, attributes.batchName)
        bundle.putString(KEY_GENDER, attributes.gender)
        bundle.putString(KEY_SUBJECT_NAME, attributes.subjectName)
        bundle.putString(KEY_SUBJECT_ID, attributes.subjectId)
        // Stored with putInt, so Firebase-side readers must use getInt for this key. getString
        // would return null.
        bundle.putInt(KEY_ATTEMPT_NUMBER, attributes.attemptCount)
        bundle.putString(KEY_PLAN_NAME, attributes.planName)
        bundle.putString(KEY_PLAN_ID, attributes.planId)
        this.bundle = bundle
    }

    /**
     * Both providers are always allowed, whatever name was chosen. A null provider yields false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return provider == AnalyticsProvider.WEB_ENGAGE || provider == AnalyticsProvider.FIREBASE
    }
}
