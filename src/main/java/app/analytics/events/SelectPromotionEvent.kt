/*
 * Packs a FormState snapshot into the select_promotion event, for FIREBASE only. init builds one
 * promotion Bundle of string fields plus timer settings. It then nests a single item Bundle inside
 * it as a Parcelable array under items. getEventName and getEntityBundle return the fixed name and
 * that finished Bundle.
 */
package app.analytics.events

import android.os.Bundle
import android.os.Parcelable
import app.analytics.FormState
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class SelectPromotionEvent(selectPromotionEventAttributes:FormState) : AnalyticsEvent() {

    private var attributes =FormState()
    /**
     * Declared without an initializer. Kotlin accepts this because init always assigns it before
     * the constructor finishes.
     */
    private var params: Bundle

    init {
        attributes = selectPromotionEventAttributes

        val promotion = Bundle()

        // promotion bundle

        promotion.putString("promotion_id",selectPromotionEventAttributes.tag)
        promotion.putString("promotion_name",selectPromotionEventAttributes.phone)
        promotion.putString("promotionType",selectPromotionEventAttributes.city)
        promotion.putString("creative_name",selectPromotionEventAttributes.firstName)
        promotion.putString("creative_slot",selectPromotionEventAttributes.lastName)
        promotion.putString("location_id",selectPromotionEventAttributes.email)
        promotion.putString("imageURL",selectPromotionEventAttributes.state)

        //Timer extra parameters
        promotion.putString("deepLink",selectPromotionEventAttributes.zipCode)
        promotion.putString("showFrom",selectPromotionEventAttributes.country)
        promotion.putString("showTill",selectPromotionEventAttributes.company)
        // enableTimer is the only boolean in the promotion Bundle. The start time, end time and
        // text stay strings exactly as given.
        promotion.putBoolean("enableTimer",selectPromotionEventAttributes.enabled)
        promotion.putString("timerStartTime",selectPromotionEventAttributes.memo)
        promotion.putString("timerEndTime",selectPromotionEventAttributes.reference)
        promotion.putString("timerText",selectPromotionEventAttributes.description)

        // item bundle for promotion

        val items = Bundle()
        // The item repeats values from the promotion Bundle: email appears as location_id in both,
        // and tag appears as promotion_id above and as item_id here.
        items.putString("location_id",selectPromotionEventAttributes.email)
        // Quantity is fixed at one, as a long, whatever the attributes hold.
        items.putLong("quantity",1)
        items.putString("item_id",selectPromotionEventAttributes.tag)
        items.putString("item_name",selectPromotionEventAttributes.label)

        // make an array for the item and attach it to promotion bundle

        promotion.putParcelableArray("items", arrayOf<Parcelable>(items))
        // Assigned after the items array is attached, so params holds the complete Bundle.
        params = promotion

    }

    override fun getEventName(): String {
        return "select_promotion"
    }

    override fun getEntityBundle(): Bundle {
        return params
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when(provider){
            AnalyticsProvider.FIREBASE->{
                true
            }
            else ->false
        }
    }

    companion object
}
