/*
 * Packages an ItemDetails as the pyp_pdf_downloaded event for Firebase and WebEngage. The Firebase
 * bundle is built once in the constructor. The WebEngage map is rebuilt into the inherited
 * attributes field on every getWebEngageAttributes call. The two payloads use different keys for
 * the same fields: name goes to entityID in the bundle and testID in the map, and size goes to
 * label and pdfName.
 */
package com.dornerio.tbapp.analytics

import android.os.Bundle

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

import app.analytics.events.AnalyticsEvent7 as BaseEvent
import app.analytics.ItemDetails

class PypPdfDownloadedEvent(pypPdfDownloadedEventAttributes: ItemDetails) : BaseEvent() {
    /**
     * Kept so the WebEngage map can be rebuilt later. The default ItemDetails is replaced in init
     * before any use.
     */
    private var pdfAttributes: ItemDetails = ItemDetails()
    private var bundle: Bundle = Bundle()
    private val eventName: String = "pyp_pdf_downloaded"

    init {
        pdfAttributes = pypPdfDownloadedEventAttributes
        bundle = Bundle().apply {
            putString("screen", pypPdfDownloadedEventAttributes.category)
            putString("entityID", pypPdfDownloadedEventAttributes.name)
            putString("entityName", pypPdfDownloadedEventAttributes.code)
            putString("language", pypPdfDownloadedEventAttributes.color)
            // The bundle keeps quantity as the raw Int, while the WebEngage map reduces it to a
            // Boolean.
            putInt(
                "isTestAvailable",
                pypPdfDownloadedEventAttributes.quantity
            )
            putString("label", pypPdfDownloadedEventAttributes.size)
            putString("target", pypPdfDownloadedEventAttributes.brand)
            putString("userType", pypPdfDownloadedEventAttributes.sku)
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    /**
     * Each call replaces the inherited attributes map, so any values put there earlier are
     * discarded.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        attributes = HashMap()
        putAttribute("screen", pdfAttributes.category)
        putAttribute("testID", pdfAttributes.name)
        putAttribute("testName", pdfAttributes.code)
        putAttribute("language", pdfAttributes.color)
        // Only quantity 0 means no test is available. Any other value, including a negative one
        // such as -1, gives true.
        if (pdfAttributes.quantity == 0) {
            putAttribute(
                "isTestAvailable",
                false
            )
        } else {
            putAttribute(
                "isTestAvailable",
                true
            )
        }
        putAttribute("pdfName", pdfAttributes.size)
        putAttribute("target", pdfAttributes.brand)
        // pdfID comes from the price field and appears only in this map, not in the bundle.
        putAttribute("pdfID", pdfAttributes.price)
        putAttribute("userType", pdfAttributes.sku)
        return attributes as HashMap<String, Any>
    }

    /**
     * Returns false for a null provider and for any provider other than WebEngage and Firebase.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = when (provider) {
        AnalyticsProvider.WEB_ENGAGE,
        AnalyticsProvider.FIREBASE, -> true
        else -> false
    }
}
