/*
 * Maps one banner's OnBoardingBaseBinding onto Firebase's "view_promotion" event. Only
 * getEntityBundle carries the data, and isSupportedBy admits Firebase alone, so no WebEngage
 * attributes are overridden here.
 */
package events

import android.os.Bundle
import analyticsattributes.OnBoardingBaseBinding
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A promotional banner came into view: Firebase's "view_promotion", with the keys of its
 * "select_promotion" counterpart (SelectPromotionEvent) for the same banner.
 */
class BannerViewEvent(private val attributes: OnBoardingBaseBinding) : AnalyticsEvent() {

    override fun getEventName(): String = "view_promotion"

    /**
     * The snake_case keys are Firebase's standard promotion and item parameters, filled from
     * differently named fields: creative_name from key, creative_slot from position and
     * location_id from screenName. The camelCase keys carry the banner's image, link, schedule and
     * timer.
     */
    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("promotion_id", attributes.id)
        putString("promotion_name", attributes.title)
        putString("promotionType", attributes.promotionType)
        putString("creative_name", attributes.key)
        putString("creative_slot", attributes.position)
        putString("location_id", attributes.screenName)
        putString("imageURL", attributes.imageName)
        putString("deepLink", attributes.deeplink)
        putString("showFrom", attributes.showFrom)
        putString("showTill", attributes.showTill)
        // enableTimer is the only Boolean value; every other key is put as a String.
        putBoolean("enableTimer", attributes.enableTimer)
        putString("timerStartTime", attributes.timerStartTime)
        putString("timerEndTime", attributes.timerEndTime)
        putString("timerText", attributes.timerText)
        putString("item_id", attributes.productId)
        putString("item_name", attributes.productName)
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE
}
