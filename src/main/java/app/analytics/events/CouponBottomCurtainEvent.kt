/*
 * Turns a CouponBottomCurtainEventAttributes into an analytics event whose name the caller
 * supplies. The constructor copies ten attribute fields into a Bundle once. getAttributes rebuilds
 * a map from the same fields on every call, and getWebEngageAttributes returns that map cast.
 * isSupportedBy accepts only FIREBASE.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.analytics_events.attributes.CouponBottomCurtainEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CouponBottomCurtainEvent(attributes: CouponBottomCurtainEventAttributes, eName: String) :
    AnalyticsEvent7() {

    private var attributes = CouponBottomCurtainEventAttributes()
    private var bundle = Bundle()
    private var eventName: String
    init {
        this.attributes = attributes
        this.eventName = eName
        // The bundle is filled once here, so it keeps the values the attributes held at
        // construction; later changes to that object show up only in getAttributes.
        val bundle = Bundle()
        bundle.putString("goalID", attributes.goalID)
        bundle.putString("goalName",attributes.goalName)
        bundle.putString("productID",attributes.productIDs)
        bundle.putString("productName",attributes.productNames)
        bundle.putString("productType",attributes.productType)
        bundle.putString("coupon",attributes.couponCode)
        bundle.putString("discount",attributes.discountValuePercent)
        bundle.putString("client",attributes.client)
        bundle.putString("screen", attributes.screen)
        bundle.putString("category",attributes.category)
        this.bundle = bundle
    }

    override fun getAttributes(): HashMap<*, *> {
        // Resetting the inherited map first stops keys from an earlier call carrying over; the ten
        // keys match the bundle's keys one for one.
        map = hashMapOf()
        putAttribute("goalID", this.attributes.goalID)
        putAttribute("goalName", this.attributes.goalName)
        putAttribute("productID", this.attributes.productIDs)
        putAttribute("productName",this.attributes.productNames)
        putAttribute("productType",this.attributes.productType)
        putAttribute("coupon",this.attributes.couponCode)
        putAttribute("discount",this.attributes.discountValuePercent)
        putAttribute("client",this.attributes.client)
        putAttribute("screen", this.attributes.screen)
        putAttribute("category",this.attributes.category)
        return map
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    /**
     * A null provider, or any provider other than FIREBASE, falls to else and returns false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
       return when (provider) {
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }
    companion object CouponEventCompanion

}
