/*
 * Reports a submitted select quiz as "select_quiz_submitted" from a UserProfileDetails. The
 * constructor copies eight string fields into a Bundle under fixed keys, and getEntityBundle
 * returns it. isSupportedBy limits delivery to FIREBASE. This class defines no attribute map of
 * its own.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.UserProfileDetails
import com.dornerio.tbapp.analytics.AnalyticsRouter

class SelectQuizSubmittedEvent(selectQuizSubmittedAttributes: UserProfileDetails) :
    AnalyticsEvent7() {

    private val eventName = EVENT_NAME
    private var quizAttributes = UserProfileDetails()
    private var bundle = Bundle()

    /**
     * Reads the profile fields once, so the Bundle keeps the strings read here even if the profile
     * object changes later.
     */
    init {
        quizAttributes = selectQuizSubmittedAttributes
        val bundle = Bundle()
        bundle.putString("entityID", selectQuizSubmittedAttributes.userName)
        bundle.putString("productID", selectQuizSubmittedAttributes.userId)
        bundle.putString("type", selectQuizSubmittedAttributes.phone)
        bundle.putString("screen", selectQuizSubmittedAttributes.email)
        bundle.putString("clickText", selectQuizSubmittedAttributes.city)
        bundle.putString("productName", selectQuizSubmittedAttributes.country)
        bundle.putString("target", selectQuizSubmittedAttributes.postalCode)
        bundle.putString("entityName", selectQuizSubmittedAttributes.address)
        this.bundle = bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    /**
     * Null and every provider except FIREBASE return false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

    companion object {
        const val EVENT_NAME = "select_quiz_submitted"
    }
}
