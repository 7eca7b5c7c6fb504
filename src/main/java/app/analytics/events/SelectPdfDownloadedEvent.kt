/*
 * Builds a Firebase event for a select PDF download whose name the caller may override. Eight
 * string attributes are copied into a Bundle in init under fixed keys, and getEntityBundle returns
 * that Bundle unchanged.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectPdfDownloadedEventAttributes

class SelectPdfDownloadedEvent(selectPdfDownloadedEventAttributes: SelectPdfDownloadedEventAttributes, private val customEventName: String?) : AnalyticsEvent() {

    private var attributes = SelectPdfDownloadedEventAttributes()

    override fun getEventName(): String {
        // Only null falls back to select_pdf_downloaded; any other value, even blank, becomes the
        // event name, so "x" is sent as "x".
        return customEventName ?: "select_pdf_downloaded"
    }

    private var bundle = Bundle()

    init {
        attributes = selectPdfDownloadedEventAttributes
        bundle = Bundle().apply {
            // The productID and entityID keys use ID while the properties use Id.
            putString("productID", selectPdfDownloadedEventAttributes.productId)
            putString("productName", selectPdfDownloadedEventAttributes.productName)
            putString("screen", selectPdfDownloadedEventAttributes.screen)
            putString("clickText", selectPdfDownloadedEventAttributes.clickText)
            putString("target", selectPdfDownloadedEventAttributes.target)
            putString("entityName", selectPdfDownloadedEventAttributes.entityName)
            putString("entityID", selectPdfDownloadedEventAttributes.entityId)
            putString("type", selectPdfDownloadedEventAttributes.type)
        }
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
    }

    companion object
}
