/*
 * Builds a quiz-submission event from a SubscriptionEventAttributes and an optional override name.
 * The init block picks the name and fills a Firebase Bundle with eight string entries.
 * getWebEngageAttributes builds a separate, larger map from the same attributes each time it is
 * called. isSupportedBy sends the event to WEB_ENGAGE only while the name is still the default.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.SubscriptionEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class QuizSubmittedEvent(
    quizSubmittedAttributes: SubscriptionEventAttributes,
    eventNameAlgo: String?
) : AnalyticsEvent() {
    /**
     * Default name. It doubles as the marker that isSupportedBy checks for the WEB_ENGAGE
     * provider, so changing this literal requires changing that comparison too.
     */
    private var eventName: String = "quiz_submitted"
    private var bundle: Bundle = Bundle()
    /**
     * Placeholder, overwritten in init before any getter can run.
     */
    private var attributes: SubscriptionEventAttributes = SubscriptionEventAttributes()

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    companion object {
        private const val CLICK_TEXT = "clickText"
        private const val KEY_ENTITY_ID = "entityID"
        private const val KEY_BATCH_ID = "type"
        private const val KEY_USER_ID = "target"
        private const val KEY_TIMEZONE = "screen"
        private const val KEY_COURSE_ID = "entityName"
        private const val KEY_PLAN_WEB_ENGAGE = "groupTagID"
        private const val KEY_REGION = "groupTagName"
    }

    /**
     * Reads the attributes at call time and starts each call with a new empty map. The key set
     * differs from the Firebase bundle, so the two providers receive different fields.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        map = hashMapOf()
        putAttribute("course", attributes.orderId)
        putAttribute("testID", attributes.quantity)
        putAttribute("testName", attributes.currency)
        putAttribute("subject", attributes.source)
        putAttribute("exam", attributes.campaignName)
        putAttribute("examList", attributes.campaignId)
        putAttribute("servesOnDate", attributes.timestamp)
        putAttribute("language", attributes.price)
        putAttribute("screen", attributes.screenName)
        putAttribute("target", attributes.brand)
        putAttribute("targetID", attributes.channel)
        putAttribute("targetGroup", attributes.medium)
        putAttribute("targetGroupID", attributes.referrer)
        putAttribute("superGroup", attributes.keyword)
        putAttribute("superGroupID", attributes.result)
        putAttribute("isLive", attributes.trial)
        putAttribute("metaDataType", attributes.tier)
        putAttribute("method", attributes.variant)
        putAttribute("fromBanner", attributes.paid)
        putAttribute("groupTagID", attributes.plan)
        putAttribute("groupTagName", attributes.region)

        // Type arguments are erased at runtime, so this cast checks only that map is a HashMap.
        return map as HashMap<String, Any>
    }

    init {
        attributes = quizSubmittedAttributes
        // A null name keeps the default. Any non-null value, including an empty string, replaces
        // it.
        if (eventNameAlgo != null) {
            this.eventName = eventNameAlgo
        }
        val bundle = Bundle()
        bundle.putString(KEY_ENTITY_ID, attributes.eventName)
        bundle.putString(KEY_BATCH_ID, attributes.userId)
        bundle.putString(KEY_USER_ID, attributes.brand)
        bundle.putString(KEY_TIMEZONE, attributes.screenName)
        bundle.putString(KEY_COURSE_ID, attributes.sessionId)
        bundle.putString(CLICK_TEXT, attributes.productName)
        bundle.putString(KEY_PLAN_WEB_ENGAGE, attributes.plan)
        bundle.putString(KEY_REGION, attributes.region)
        this.bundle = bundle
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // Example: built with eventNameAlgo "quiz_submitted_v" gives WEB_ENGAGE false and FIREBASE
        // true. Built with null, or with "quiz_submitted" itself, gives true for both. A null
        // provider falls to the else branch and yields false.
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE -> {
                eventName == "quiz_submitted"
            }
            AnalyticsProvider.FIREBASE -> {
                // This return exits the function directly, with the same result the branch value
                // would give.
                return true
            }
            else -> {
                false
            }
        }
    }
}
