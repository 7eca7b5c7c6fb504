/*
 * Records an accepted WhatsApp challenge as a Firebase-only event named "challenge_accepted". Four
 * strings from a KeyValueEntry are copied into a bundle at construction.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.KeyValueEntry
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class WhatsAppChallengeAcceptedEvent(whatsAppChallengeAcceptedEventAttributes: KeyValueEntry):
    AnalyticsEvent7() {

    /**
     * Kept as a val reference to the argument; the bundle is filled from the constructor
     * parameter, not from this field.
     */
    private val attributes = whatsAppChallengeAcceptedEventAttributes

    private var bundle = Bundle()

    private val eventName = "challenge_accepted"

    init {
        val bundle = Bundle()
        bundle.putString("entityName", whatsAppChallengeAcceptedEventAttributes.key)
        bundle.putString("entityID", whatsAppChallengeAcceptedEventAttributes.value)
        bundle.putString("testType", whatsAppChallengeAcceptedEventAttributes.extra)
        bundle.putString("target", whatsAppChallengeAcceptedEventAttributes.hint)
        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // Only FIREBASE yields true; null and all other providers fall to else.
        return when (provider) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

}
