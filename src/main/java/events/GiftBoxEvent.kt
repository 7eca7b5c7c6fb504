/*
 * Turns one GiftBoxEventAttributes into the "gift_box" event. getEntityBundle writes the Firebase
 * Bundle and getAttributes writes the WebEngage map, both with the same seven keys. A new field
 * has to be added to both methods to reach both providers.
 */
package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import eventattributes.GiftBoxEventAttributes

/** The gift box's activity event (Firebase and WebEngage): viewed, closed or clicked. */
class GiftBoxEvent(private val data: GiftBoxEventAttributes) : AnalyticsEvent() {

    override fun getEventName(): String = "gift_box"

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("product", data.product)
        // campaignID, campaignType and userID may be null; Bundle.putString accepts a null value.
        putString("campaignID", data.campaignId)
        putString("campaignType", data.campaignType)
        putString("screen", data.screen)
        putString("status", data.status)
        // isWin is put as a Boolean, not as a String.
        putBoolean("isWin", data.isWin)
        putString("userID", data.userId)
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        // A fresh map replaces the inherited one on each call.
        map = HashMap()
        putAttribute("product", data.product)
        putAttribute("campaignID", data.campaignId)
        putAttribute("campaignType", data.campaignType)
        putAttribute("screen", data.screen)
        putAttribute("status", data.status)
        putAttribute("isWin", data.isWin)
        putAttribute("userID", data.userId)
        return map
    }

    /**
     * Null or any other provider gets false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
