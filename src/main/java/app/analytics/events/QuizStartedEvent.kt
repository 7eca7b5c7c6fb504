/*
 * Describes a quiz start for Firebase and WebEngage. The constructor stores the
 * PurchaseEventAttributes, may swap in a custom event name, and fills a ten-key Firebase bundle
 * once. getWebEngageAttributes() builds a separate, larger map from the same stored object on each
 * call, and isSupportedBy() reads the final event name.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PurchaseEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class QuizStartedEvent(quizStartedAttributes: PurchaseEventAttributes, customName: String?) :
    AnalyticsEvent7() {
    /**
     * This default instance is replaced in init, so by the time any method runs it holds the
     * constructor argument.
     */
    private var attributes: PurchaseEventAttributes = PurchaseEventAttributes()
    private var bundle: Bundle = Bundle()

    /**
     * This is a var because init may overwrite it with customName, and both getEventName() and
     * isSupportedBy() read the result.
     */
    private var eventName = "quiz_started"

    // A custom-named quiz event is sent to WebEngage only under the default name.
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            // Example: customName null or "quiz_started" leaves eventName equal to "quiz_started",
            // giving true. A customName of "quiz_started_v2" gives false here, while Firebase
            // still returns true.
            AnalyticsProvider.WEB_ENGAGE -> eventName == "quiz_started"
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    init {
        attributes = quizStartedAttributes
        // Must run before any dispatch check, because isSupportedBy reads eventName.
        if (customName != null) eventName = customName

        val bundle = Bundle()
        bundle.putString("entityID", quizStartedAttributes.eventName)
        bundle.putString("type", quizStartedAttributes.userId);
        bundle.putString("target", quizStartedAttributes.brand)
        bundle.putString("screen", quizStartedAttributes.screenName)
        bundle.putString("tabName", quizStartedAttributes.category);
        bundle.putString("entityName", quizStartedAttributes.sessionId);
        bundle.putString("clickText", quizStartedAttributes.productName)
        bundle.putString("label", quizStartedAttributes.variant)
        bundle.putString("groupTagID", quizStartedAttributes.region)
        bundle.putString("groupTagName", quizStartedAttributes.tier)
        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        attributes.let {
            // Resetting the inherited map first means keys from earlier calls do not carry over.
            map = HashMap()
            putAttribute("testName", it.currency)
            putAttribute("testID", it.quantity)
            putAttribute("course", it.orderId)
            putAttribute("subject", it.source)
            putAttribute("exam", it.campaignName)
            putAttribute("examList", it.campaignId)
            putAttribute("servesOnDate", it.timestamp)
            putAttribute("language", it.price)
            // screen, target, groupTagID and groupTagName take the same fields the bundle uses for
            // those keys, so both providers agree on these four values.
            putAttribute("screen", it.screenName)
            putAttribute("target", it.brand)
            putAttribute("targetID", it.channel)
            putAttribute("targetGroup", it.medium)
            putAttribute("targetGroupID", it.referrer)
            putAttribute("superGroup", it.keyword)
            putAttribute("superGroupID", it.result)
            putAttribute("fromBanner", it.trial)
            putAttribute("isLive", it.paid)
            putAttribute("groupTagID", it.region)
            putAttribute("groupTagName", it.tier)
        }

        return map as HashMap<String, Any>
    }

}
