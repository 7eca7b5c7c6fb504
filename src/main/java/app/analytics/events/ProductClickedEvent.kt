/*
 * Describes a product click from a PlanState snapshot. A Bundle built once in init is returned by
 * getEntityBundle. getAttributes refills the inherited map for the event, Branch and WebEngage
 * getters, and all three return that map cast to string keys. The enabled flag, true by default,
 * gates every accepted provider except FIREBASE, which always returns true.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PlanState
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class ProductClickedEvent(productClickedEventAttributes: PlanState, private val enabled: Boolean = true): AnalyticsEvent(){

    private var attributes: PlanState = PlanState()
    private var params = Bundle()

    init {
        attributes = productClickedEventAttributes

        val bundle = Bundle()

        bundle.putString("screen", attributes.note)
        bundle.putString("productID", attributes.source)
        bundle.putString("productName", attributes.hint)
        // sessionCount goes in as an int under position. The map stores the same value under
        // productPosition, so the two outputs name it differently.
        bundle.putInt("position", attributes.sessionCount)
        bundle.putString("productType", attributes.medium)
        bundle.putString("category", attributes.campaign)
        bundle.putString("clickText", attributes.startDate)
        bundle.putString("entityID", attributes.endDate)
        bundle.putString("entityName", attributes.reason)

        params = bundle
    }

    override fun getEventName(): String {
        return "product_clicked"
    }

    override fun getEntityBundle(): Bundle {
        return params
    }

    /**
     * All three getters share one build. A change to getAttributes reaches all of them together,
     * and each call resets map.
     */
    override fun getEventAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getBranchAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    /**
     * The map keys differ from the Bundle's. It adds productCost and productValue from score and
     * rank, and renames productType and category to productCategory and list. It also leaves out
     * clickText, entityID and entityName.
     */
    override fun getAttributes(): HashMap<Any, Any> {
        map = HashMap<Any, Any>()
        super.putAttribute("productName", this.attributes.hint)
        super.putAttribute("productID", this.attributes.source)
        super.putAttribute("productCategory", this.attributes.medium)
        super.putAttribute("list", this.attributes.campaign)
        super.putAttribute("productPosition", this.attributes.sessionCount)
        super.putAttribute("productCost", this.attributes.score)
        super.putAttribute("screen", this.attributes.note)
        super.putAttribute("productValue", this.attributes.rank)

        return map as HashMap<Any, Any>
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when(provider){
            AnalyticsProvider.FIREBASE -> true
            // Example: built with enabled = false, FIREBASE still returns true, while WEB_ENGAGE,
            // MIX_PANEL, FB and INTERCOM return false. Null and unlisted providers always return
            // false.
            AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.MIX_PANEL, AnalyticsProvider.FB, AnalyticsProvider.INTERCOM -> enabled
            else -> false
        }
    }

    companion object
}
