/*
 * Packages a LongEventAttributes as the zaltetia_search_results_clicked event for Firebase and
 * WebEngage. The constructor copies the fields into a Firebase bundle once. The WebEngage payload
 * comes from getAttributes, which rebuilds the inherited attributes map from the stored object on
 * every call. Bundle and map share the same field-to-key mapping, and in the bundle the currency
 * field feeds both search_term and searchedTerm.
 */
package com.dornerio.tbapp.analytics

import android.os.Bundle

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

import app.analytics.events.AnalyticsEvent7 as BaseEvent
import app.analytics.LongEventAttributes

class ZaltetiaSearchEvent(attribute: LongEventAttributes) : BaseEvent() {
    /**
     * Kept so getAttributes can rebuild the map later. The default instance is replaced in init
     * before any use.
     */
    private var searchAttributes: LongEventAttributes = LongEventAttributes()
    private var bundle: Bundle = Bundle()

    init {
        searchAttributes = attribute
        bundle = Bundle().apply {
            // The same currency value is also written under searchedTerm at the end of this block,
            // so the bundle carries it twice.
            putString("search_term", attribute.currency)
            putString("screen", attribute.accountName)
            putString("searchID", attribute.accountId)
            putString("category", attribute.orderId)
            putString("productID", attribute.orderStatus)
            putString("productName", attribute.orderDate)
            putString("type", attribute.invoiceId)
            putString("goalID", attribute.planName)
            putString("goalName", attribute.planId)
            putString("moduleId", attribute.planType)
            putString("moduleName", attribute.planPrice)
            putString("moduleType", attribute.paymentMode)
            putString("searchedTerm", attribute.currency)
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return "zaltetia_search_results_clicked"
    }

    /**
     * Delegates to getAttributes, so each WebEngage read rebuilds the map. Because of type
     * erasure, the as? cast cannot check the key and value types.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any>? {
        return getAttributes() as? HashMap<String, Any>
    }

    /**
     * Returns false for a null provider and for any provider other than WebEngage and Firebase.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = when (provider) {
        AnalyticsProvider.WEB_ENGAGE,
        AnalyticsProvider.FIREBASE, -> true
        else -> false
    }

    /**
     * Rebuilds the shared attributes field on every call. As in the bundle, invoiceId fills "type"
     * and paymentMode "moduleType"; "search_term" does not appear here.
     */
    override fun getAttributes(): HashMap<*, *> {
        attributes = HashMap()
        putAttribute("searchID", searchAttributes.accountId)
        putAttribute("productID", searchAttributes.orderStatus)
        putAttribute("productName", searchAttributes.orderDate)
        putAttribute("goalID", searchAttributes.planName)
        putAttribute("goalName", searchAttributes.planId)
        putAttribute("category", searchAttributes.orderId)
        putAttribute("moduleId", searchAttributes.planType)
        putAttribute("moduleName", searchAttributes.planPrice)
        putAttribute("type", searchAttributes.invoiceId)
        putAttribute("screen", searchAttributes.accountName)
        putAttribute("moduleType", searchAttributes.paymentMode)
        putAttribute("searchedTerm", searchAttributes.currency)
        return attributes
    }
}
